/*
 * Robolectric tests of the radio screen, reached through the start screen's third button. Each
 * touch goes to the custom view and is followed by a draw, so pixel checks read the frame that
 * reflects the touch. Played sounds are read from the SoundPool held in the mSoundPool field of
 * the activity's sm member. Replies arrive after seconds of real time on another thread, so
 * waitFor polls the wall clock instead of advancing the looper.
 */
package com.torvenex.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.view.MotionEvent;

import com.torvenex.App;
import com.torvenex.policeequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliceEquipmentRadioTest {

    /**
     * The first three are replies. endedsound plays when the talk button is released, and tog when
     * it is pressed.
     */
    static final int[] SOUNDS = {R.raw.ok, R.raw.location, R.raw.two, R.raw.endedsound, R.raw.tog};

    PoliceEquipmentRadio.MView view;
    ShadowSoundPool pool;
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

    @Before
    public void open() {
        PoliceEquipmentRadio activity = App.open(R.id.button3, PoliceEquipmentRadio.class).get();
        view = activity.mv;
        pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity.sm, "mSoundPool"));
        // One frame is drawn before any touch so that the first pixel checks see the idle colours.
        view.draw(new Canvas(bitmap));
    }

    /** A touch, then the frame that the view draws after it. */
    void touch(int action, float x, float y) {
        App.touch(view, action, x, y);
        view.draw(new Canvas(bitmap));
    }

    boolean played(int sound) {
        return pool.wasResourcePlayed(sound);
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop returns once the condition holds; if ten seconds pass first, the final assert
        // fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void talkButtonSoundsAndRepliesComeInTurn() throws InterruptedException {
        assertEquals(0xFF1B5E20, bitmap.getPixel(240, 100));
        assertEquals(0xFF9E9E9E, bitmap.getPixel(20, 300));
        assertEquals(0xFF303030, bitmap.getPixel(240, 600));
        // A touch at (240, 100) lies outside the talk button and plays none of the sounds.
        touch(MotionEvent.ACTION_DOWN, 240, 100);
        touch(MotionEvent.ACTION_UP, 240, 100);
        for (int sound : SOUNDS) {
            assertFalse(played(sound));
        }

        // Pressing the talk button plays tog and recolours its edge at x = 20. Releasing it plays
        // endedsound and restores the idle colour.
        touch(MotionEvent.ACTION_DOWN, 240, 300);
        assertTrue(played(R.raw.tog));
        assertFalse(played(R.raw.endedsound));
        assertEquals(0xFFFF9800, bitmap.getPixel(20, 300));
        touch(MotionEvent.ACTION_UP, 240, 300);
        assertTrue(played(R.raw.endedsound));
        assertEquals(0xFF9E9E9E, bitmap.getPixel(20, 300));

        // Later presses bring the replies in turn, ok, location, then two. Each comes more than
        // 2.5 s after the release, and endedsound follows more than 5.5 s after. The next turn
        // starts only once boolWait clears.
        for (int reply : new int[] {R.raw.ok, R.raw.location, R.raw.two}) {
            touch(MotionEvent.ACTION_DOWN, 240, 300);
            touch(MotionEvent.ACTION_UP, 240, 300);
            // Cleared after the release so that only sounds from this turn's reply count.
            pool.clearPlayed();
            long start = System.currentTimeMillis();
            waitFor(() -> played(reply));
            assertTrue(System.currentTimeMillis() - start > 2500);
            assertFalse(played(R.raw.endedsound));
            waitFor(() -> played(R.raw.endedsound));
            assertTrue(System.currentTimeMillis() - start > 5500);
            waitFor(() -> !view.boolWait);
        }
    }

    @Test
    public void buttonEdgesMissAndTheCountStartsOver() {
        Image button = view.imgButton;
        // Hits run from x = 1 to 479 and from y = 206 to 364, both ends included; the points just
        // outside on every side miss.
        assertFalse(view.isCollition(0, 300, button));
        assertTrue(view.isCollition(1, 300, button));
        assertFalse(view.isCollition(480, 300, button));
        assertTrue(view.isCollition(479, 206, button));
        assertFalse(view.isCollition(240, 205, button));
        assertTrue(view.isCollition(240, 364, button));
        assertFalse(view.isCollition(240, 365, button));

        // A count of 3 wraps to 1 after a turn. A press while boolWait is set still plays
        // endedsound and leaves the count at 1.
        view.count = 3;
        touch(MotionEvent.ACTION_DOWN, 240, 300);
        touch(MotionEvent.ACTION_UP, 240, 300);
        assertEquals(1, view.count);
        assertTrue(view.boolWait);
        pool.clearPlayed();
        touch(MotionEvent.ACTION_DOWN, 240, 300);
        touch(MotionEvent.ACTION_UP, 240, 300);
        assertTrue(played(R.raw.endedsound));
        assertEquals(1, view.count);
    }
}
