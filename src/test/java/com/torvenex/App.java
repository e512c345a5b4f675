/*
 * Test helpers that reach a screen the way a user does: the package manager's launcher intent must
 * name the start activity, a button gets a real down and up touch, and the intent that the press
 * starts is used to build the target activity. Screen tests call open from their setup, so a
 * button that starts the wrong screen fails there, before any screen check runs.
 */
package com.torvenex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.torvenex.policeequipment.PoliceEquipment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts screens the way the app joins them: launcher entry first, then its buttons. */
public final class App {

    /**
     * Asserting on the launcher intent fails the tests if the manifest's launcher entry names
     * another activity; setup() then runs create, start and resume, so views can be looked up at
     * once.
     */
    public static ActivityController<PoliceEquipment> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PoliceEquipment.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PoliceEquipment.class, intent).setup();
    }

    public static boolean touch(View view, int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The media source that MediaPlayer.create gives for one of the app's raw sounds. */
    public static DataSource sound(int raw) {
        return DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw);
    }

    /** Presses and releases a start-screen button, then starts the screen that it asks for. */
    public static <T extends Activity> ActivityController<T> open(int buttonId, Class<T> screen) {
        // The host plays any of the app's sounds, as a device does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PoliceEquipment start = launch().get();
        View button = start.findViewById(buttonId);
        // Tool buttons swap their image on the down event and start their screen only on the up
        // event, so both halves of the press are needed.
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        touch(button, MotionEvent.ACTION_UP, 1, 1);
        // If the press started nothing this is null, and the next line throws instead of failing
        // an assert.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
