/*
 * Robolectric tests of the LED text screen, reached through the start screen's fifth button. The
 * view draws one state of a blinking text per frame and, while it keeps running, invalidates
 * itself to ask for the next; frame() sees that request through the shadow's invalidated flag.
 * Expected boards come from a fresh TileMap of the same size laying out the same letters. lit()
 * sums tile values, so an all-off board sums to 0.
 */
package com.torvenex.led;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import com.torvenex.App;
import com.torvenex.policeequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliceEquipmentLedTest {

    PoliceEquipmentLed activity;
    Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);

    @Before
    public void open() {
        activity = App.open(R.id.button5, PoliceEquipmentLed.class).get();
    }

    /** Draws one frame; returns whether the board asked for the next one. */
    boolean frame() {
        // Cleared first so the result reflects only this draw. False means the board stopped, as
        // it does while the settings dialog or options menu is open.
        shadowOf(activity.mv).clearWasInvalidated();
        activity.mv.draw(canvas);
        return shadowOf(activity.mv).wasInvalidated();
    }

    /** Draws frames, two at most, until the blinking text stands on the board. */
    int[][] shown() {
        // The blink alternates lit and blank frames, so at most two frames reach the lit one. The
        // first frame is always drawn; a second is drawn only if the first left every tile off.
        for (int i = 0; i < 2 && (i == 0 || lit(activity.mv.tilemap.getMapTiles()) == 0); i++) {
            assertTrue(frame());
        }
        return activity.mv.tilemap.getMapTiles();
    }

    /** The board that the text makes, letter by letter in its slots. */
    int[][] board(String text) {
        TileMap map = new TileMap(activity, 800, 480);
        for (int i = 0; i < text.length(); i++) {
            // createChar takes a one-letter string and a slot index counted from 0.
            map.createChar(text.substring(i, i + 1), i);
        }
        return map.getMapTiles();
    }

    int lit(int[][] tiles) {
        int lit = 0;
        for (int[] row : tiles) {
            for (int tile : row) {
                lit += tile;
            }
        }
        return lit;
    }

    @Test
    public void blinksStopAsBlockLetters() {
        // The first frame shows STOP, the default text, with the sampled cell in the lit colour.
        // The next frame is blank and that cell takes the off colour, then STOP returns.
        assertTrue(frame());
        assertArrayEquals(board("STOP"), activity.mv.tilemap.getMapTiles());
        assertEquals(0xFFFF3030, bitmap.getPixel(37, 12));
        assertEquals(0xFF202020, bitmap.getPixel(12, 12));
        assertTrue(frame());
        assertEquals(0, lit(activity.mv.tilemap.getMapTiles()));
        assertEquals(0xFF202020, bitmap.getPixel(37, 12));
        assertTrue(frame());
        assertArrayEquals(board("STOP"), activity.mv.tilemap.getMapTiles());
    }

    @Test
    public void setingsDialogSetsTextAndDelay() {
        assertTrue(shadowOf(activity).clickMenuItem(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Enter your text", shadowOf(dialog).getTitle());
        // Opening the settings dialog stops the board, so the frame drawn now asks for no
        // successor.
        assertFalse(frame());
        Spinner spinner = dialog.findViewById(R.id.spinner1);
        assertEquals("200", spinner.getSelectedItem());
        EditText text = dialog.findViewById(R.id.editText1);

        // Five characters are refused with a toast and the dialog stays open for another try.
        text.setText("abcde");
        dialog.findViewById(R.id.button1).performClick();
        assertEquals("your text need 0-4 char", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Lower case is accepted and shown as capitals, since the board equals the one for "SOS".
        // Spinner entry 0 sets the delay to 0, where the preselected entry reads "200".
        text.setText("sos");
        spinner.setSelection(0);
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.delay);
        assertArrayEquals(board("SOS"), shown());

        // A full menu key press opens the options menu, which stops the board. Closing the menu
        // resumes it, and an onKeyUp for the menu key alone stops it again.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_MENU));
        }
        assertFalse(frame());
        activity.closeOptionsMenu();
        assertTrue(frame());
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertFalse(frame());
        // Cancelling keeps the earlier text: "ab", typed before the cancel, is dropped, and once
        // the looper runs SOS blinks again.
        shadowOf(activity).clickMenuItem(0);
        text.setText("ab");
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(board("SOS"), shown());
    }

    @Test
    public void fillCellAlwaysSetsItsStartCell() {
        TileMap map = new TileMap(activity, 800, 480);
        // (1, 2) to (3, 5) fills an end-exclusive block of 2 by 3 cells, so the sum is 6, with (2,
        // 4) inside and (3, 4) outside. An empty or reversed range, such as (3, 4) to (3, 4) or
        // (5, 6) to (2, 1), still writes its start cell, giving the sum 1 + 2 = 3.
        map.fillCell(3, 4, 3, 4, 1);
        map.fillCell(5, 6, 2, 1, 2);
        assertEquals(1, map.getTileIndex(3, 4));
        assertEquals(2, map.getTileIndex(5, 6));
        assertEquals(3, lit(map.getMapTiles()));
        // clearMapinit zeroes the board, since the later sum counts only the new block.
        map.clearMapinit();
        map.fillCell(1, 2, 3, 5, 1);
        assertEquals(6, lit(map.getMapTiles()));
        assertEquals(1, map.getTileIndex(2, 4));
        assertEquals(0, map.getTileIndex(3, 4));
    }

    @Test
    public void everyLetterStaysInItsSlotAndDiffers() {
        // In each of the four slots, every capital letter must light only its slot's columns,
        // light at least one tile, and differ in shape from every other letter in that slot.
        // Leading spaces light nothing, and neither does the digit 1.
        for (int slot = 0; slot < 4; slot++) {
            Set<String> shapes = new HashSet<>();
            for (char c = 'A'; c <= 'Z'; c++) {
                int[][] tiles = board("    ".substring(0, slot) + c);
                StringBuilder shape = new StringBuilder();
                for (int[] row : tiles) {
                    for (int column = 0; column < row.length; column++) {
                        // Slot n covers columns 8n to 8n + 7; slot 2, for example, is columns 16
                        // to 23.
                        boolean inSlot = column >= slot * 8 && column < slot * 8 + 8;
                        assertTrue(c + " in slot " + slot, inSlot || row[column] == 0);
                        if (inSlot) {
                            shape.append(row[column]);
                        }
                    }
                }
                assertNotEquals(c + " is lit", 0, lit(tiles));
                assertTrue(c + " differs", shapes.add(shape.toString()));
            }
            assertEquals(0, lit(board("    ".substring(0, slot) + "1")));
        }
    }
}
