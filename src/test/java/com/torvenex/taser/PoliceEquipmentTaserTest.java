/*
 * Drives the taser screen under Robolectric by drawing its view into an offscreen bitmap, sampling
 * the centre pixel, and sending simulated touches while checking the shadow vibrator and media
 * player. A single test walks the whole cycle. The idle colour shows first. A press starts a
 * looping buzz and a 1000 ms vibration while sparks flicker. Release stops both and restores the
 * idle colour, and a cancelled gesture cleans up the same way.
 */
package com.torvenex.taser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.torvenex.App;
import com.torvenex.policeequipment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.util.HashSet;
import java.util.Set;

/**
 * Native graphics mode is needed so that drawing on a Canvas really writes pixels that getPixel
 * can read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliceEquipmentTaserTest {

    /**
     * Colour expected at the view's centre whenever it is not pressed.
     */
    static final int T0 = 0xFF263238;

    @Test
    public void holdingVibratesBuzzesAndSparks() {
        PoliceEquipmentTaser activity = App.open(R.id.button2, PoliceEquipmentTaser.class).get();
        PoliceEquipmentTaser.MyView view = activity.mv;
        // The point (24, 40) is the centre of this 48 by 80 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(T0, bitmap.getPixel(24, 40));

        assertTrue(App.touch(view, MotionEvent.ACTION_DOWN, 24, 40));
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        assertEquals(1000, vibrator.getMilliseconds());
        MediaPlayer player = view.mp;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(App.sound(R.raw.taser), shadowOf(player).getDataSource());
        Set<Integer> sparks = new HashSet<>();
        // Forty frames are drawn so that every spark colour is very likely to appear. The set must
        // equal exactly the three colours, so the idle colour must never show while pressed.
        for (int i = 0; i < 40; i++) {
            view.draw(new Canvas(bitmap));
            sparks.add(bitmap.getPixel(24, 40));
        }
        assertEquals(Set.of(0xFFFFEB3B, 0xFF00E5FF, 0xFFE040FB), sparks);

        // Release must cancel the vibration, release the player to END and drop the view's
        // reference to it.
        assertTrue(App.touch(view, MotionEvent.ACTION_UP, 24, 40));
        assertFalse(vibrator.isVibrating());
        assertTrue(vibrator.isCancelled());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(view.mp);
        view.draw(new Canvas(bitmap));
        assertEquals(T0, bitmap.getPixel(24, 40));

        App.touch(view, MotionEvent.ACTION_DOWN, 24, 40);
        // The player is kept here because the cancel below sets view.mp to null.
        player = view.mp;
        // A cancel must clean up like a release and also clear the press flag.
        App.touch(view, MotionEvent.ACTION_CANCEL, 24, 40);
        assertFalse(vibrator.isVibrating());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(view.mp);
        assertFalse(view.press);
    }
}
