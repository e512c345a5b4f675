/*
 * Robolectric tests of the lights-and-sirens screen, reached through the start screen's first
 * button. Every offscreen draw goes into one shared 40 by 80 bitmap that is never cleared. The
 * view's flash counter tells which step of its cycle the last frame drew, so checks wait for a
 * step rather than counting frames. Menus are driven through the shadow activity and the dialogs
 * they open. A separate test overrides the view's delay to record the pause after each step.
 */
package com.torvenex.LightsSirens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.torvenex.App;
import com.torvenex.policeequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliceEquipmentLightsSirensTest {

    /**
     * Kept beside the activity so a test can move it through pause.
     */
    ActivityController<PoliceEquipmentLightsSirens> controller;
    PoliceEquipmentLightsSirens activity;
    /**
     * Pixels the view never paints keep their initial value 0, which is fully transparent, so an
     * unlit half reads as 0 while a half painted black reads as Color.BLACK.
     */
    Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);

    @Before
    public void open() {
        controller = App.open(R.id.button1, PoliceEquipmentLightsSirens.class);
        activity = controller.get();
    }

    /** Draws frames until the cycle stands at the step; returns the top and bottom colours. */
    int[] frameAt(int step) {
        // At least one frame is always drawn, so asking for the step the counter already holds
        // draws a full cycle of 43 frames. The step must lie in 0 to 42, the only values the
        // counter takes.
        do {
            activity.mView.draw(canvas);
        } while (activity.mView._FlashCount != step);
        // (20, 10) lies in the top 40 by 40 half and (20, 70) in the bottom half.
        return new int[] {bitmap.getPixel(20, 10), bitmap.getPixel(20, 70)};
    }

    /**
     * Clicks an options-menu item by id and returns the newest dialog, after checking that it is
     * showing and carries the expected title.
     */
    Dialog menu(int item, String title) {
        assertTrue(shadowOf(activity).clickMenuItem(item));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle());
        return dialog;
    }

    @Test
    public void flashesRedOnTopThenBlueBelow() {
        // The first colour flashes on the top at steps 2, 4 and 6 and the second below at 9, 11
        // and 13, matching the groups in the cycle test. The bottom reads 0 until step 9 because
        // nothing has painted it yet.
        assertArrayEquals(new int[] {Color.BLACK, 0}, frameAt(1));
        assertArrayEquals(new int[] {Color.RED, 0}, frameAt(2));
        assertArrayEquals(new int[] {Color.BLACK, 0}, frameAt(7));
        assertArrayEquals(new int[] {Color.BLACK, Color.BLUE}, frameAt(9));

        // Through the window, as a device draws it: the half that is not lit stays dark.
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        do {
            window.draw(new Canvas(screen));
        } while (activity.mView._FlashCount != 2);
        int[] at = new int[2];
        activity.mView.getLocationInWindow(at);
        // The view's offset in the window is added because the decor bitmap holds the whole
        // window. A quarter and three quarters of the view's height are the centres of its two
        // halves.
        int x = at[0] + activity.mView.getWidth() / 2, h = activity.mView.getHeight();
        assertEquals(Color.RED, screen.getPixel(x, at[1] + h / 4));
        int below = screen.getPixel(x, at[1] + h * 3 / 4);
        // Any dark colour passes, each channel below 0x40, rather than one exact value; the hex
        // string is the failure message.
        assertTrue(Integer.toHexString(below),
                Color.red(below) < 0x40 && Color.green(below) < 0x40 && Color.blue(below) < 0x40);
    }

    @Test
    public void eachStepStaysForItsPauseWhileTheUiThreadRuns() {
        // Step 6 is one of the three steps followed by a 300 ms pause, so no invalidate may come
        // at 299 ms of looper time and one must come by 300 ms.
        frameAt(6);
        // Cleared after the frame, so only an invalidate scheduled by that frame's pause is seen.
        shadowOf(activity.mView).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertFalse(shadowOf(activity.mView).wasInvalidated());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shadowOf(activity.mView).wasInvalidated());
    }

    @Test
    public void lightsMenuPicksThePattern() {
        assertEquals("Lights", shadowOf(activity).getOptionsMenu().findItem(0).getTitle());
        Dialog dialog = menu(0, "Choose light");
        // button14 swaps the pattern to green on top and yellow below while keeping the same step
        // timing.
        dialog.findViewById(R.id.button14).performClick();
        assertFalse(dialog.isShowing());
        assertArrayEquals(new int[] {Color.GREEN, 0}, frameAt(2));
        assertArrayEquals(new int[] {Color.BLACK, Color.YELLOW}, frameAt(9));

        // button3 paints both halves together: red on both at step 16, blue on both at step 23.
        menu(0, "Choose light").findViewById(R.id.button3).performClick();
        assertArrayEquals(new int[] {Color.RED, Color.RED}, frameAt(16));
        assertArrayEquals(new int[] {Color.BLUE, Color.BLUE}, frameAt(23));
    }

    @Test
    public void sirensMenuLoopsOneSirenAtATime() {
        assertEquals("Sirens", shadowOf(activity).getOptionsMenu().findItem(1).getTitle());
        // Each of the eight siren buttons must start a new looping player on its own raw sound and
        // end the previous choice's player, so two sirens never overlap.
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8};
        int[] sounds = {R.raw.siren1, R.raw.siren2, R.raw.siren3, R.raw.siren4, R.raw.siren5,
                R.raw.siren6, R.raw.siren7, R.raw.sirenfunny};
        // Holds the previous choice's player so that its END state can be checked after the next
        // choice.
        MediaPlayer before = null;
        Dialog dialog = null;
        for (int i = 0; i < buttons.length; i++) {
            dialog = menu(1, "Choose Sirens");
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            MediaPlayer player = activity.s.mp;
            assertTrue(player.isPlaying());
            assertTrue(player.isLooping());
            assertEquals(App.sound(sounds[i]), shadowOf(player).getDataSource());
            if (before != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            }
            before = player;
        }
        // The dialog is already closed, but its buttons still respond to performClick. button9
        // stops the siren: the last player ends and the activity keeps no player.
        dialog.findViewById(R.id.button9).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertNull(activity.s.mp);

        dialog.findViewById(R.id.button2).performClick();
        MediaPlayer player = activity.s.mp;
        // Pausing first shows that a new choice ends the old player even when it is not playing;
        // pausing the activity then ends the current one as well.
        player.pause();
        dialog.findViewById(R.id.button3).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        player = activity.s.mp;
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void lightFillsItsAreaAndTheDefaultIsEmpty() {
        Light light = new Light();
        // setSetings maps a path number to an area of the canvas: 0 gives an empty rect, 1 the top
        // half, 2 the bottom, 3 the left, 4 the right and 5 the whole bitmap.
        Rect[] areas = {new Rect(), new Rect(0, 0, 40, 40), new Rect(0, 40, 40, 80),
                new Rect(0, 0, 20, 80), new Rect(20, 0, 40, 80), new Rect(0, 0, 40, 80)};
        for (int path = 0; path < areas.length; path++) {
            light.setSetings(canvas, Color.CYAN, path);
            assertEquals(areas[path], light._Rect);
        }
        light.setSetings(canvas, Color.CYAN, 4);
        light.onDraw();
        // With path 4 in cyan, (10, 40) stays 0 and (30, 40) turns cyan, so onDraw fills only the
        // area on the canvas given to setSetings.
        assertEquals(0, bitmap.getPixel(10, 40));
        assertEquals(Color.CYAN, bitmap.getPixel(30, 40));
    }

    @Test
    public void ledCycleHas43StepsAndStartsOver() {
        List<Long> pauses = new ArrayList<>();
        // Overriding delay records each pause instead of waiting, so a whole cycle runs at once
        // and its timing can be read back step by step.
        MView view = new MView(activity) {
            @Override
            public void delay(long delay) {
                pauses.add(delay);
            }
        };
        List<Integer> flashesL = List.of(2, 4, 6, 16, 18, 20, 30, 32, 34);
        List<Integer> flashesR = List.of(9, 11, 13, 23, 25, 27, 37, 39, 41);
        for (int step = 1; step <= 42; step++) {
            // Paths 3 and 4 are the left and right areas from the area test, so the rect's left
            // edge, 0 or 20, shows which side each step used.
            view.led(canvas, Color.CYAN, Color.MAGENTA, 3, 4);
            // Steps 1 to 7, 15 to 21 and 29 to 35 use the left side and the rest use the right.
            // For example, step 2 is cyan on the left, step 8 black on the right and step 9
            // magenta on the right.
            boolean left = step <= 7 || (step >= 15 && step <= 21) || (step >= 29 && step <= 35);
            int color = flashesL.contains(step) ? Color.CYAN
                    : flashesR.contains(step) ? Color.MAGENTA : Color.BLACK;
            assertEquals("step " + step, color, view.light._Paint.getColor());
            assertEquals("step " + step, left ? 0 : 20, view.light._Rect.left);
            // After each step the pause is 35 ms, except after steps 6, 13 and 41, which wait 300
            // ms.
            long pause = step == 6 || step == 13 || step == 41 ? 300 : 35;
            assertEquals("step " + step, pause, (long) pauses.get(step - 1));
        }
        Rect last = view.light._Rect;
        // The 43rd call resets the counter to 0 without adding a pause or replacing the rect. The
        // 44th call starts the next cycle at step 1 with black.
        view.led(canvas, Color.CYAN, Color.MAGENTA, 3, 4);
        assertEquals(0, view._FlashCount);
        assertEquals(42, pauses.size());
        assertSame(last, view.light._Rect);
        view.led(canvas, Color.CYAN, Color.MAGENTA, 3, 4);
        assertEquals(Color.BLACK, view.light._Paint.getColor());
        assertEquals(1, view._FlashCount);
    }
}
