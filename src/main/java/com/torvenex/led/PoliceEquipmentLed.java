/*
 * Runs a full-brightness screen whose custom view redraws itself in a loop. Each onDraw clears a
 * TileMap, writes the current word into it on alternate frames, draws the map, sleeps for delay
 * milliseconds and then schedules the next frame. The isSetingsDialogShow flag breaks the loop.
 * The menu key and the settings menu item set it, and a closed panel, the Enter button or a
 * dismissed dialog clear it and restart drawing with invalidate. The settings dialog replaces the
 * word (0 to 4 characters) and the per-frame delay chosen from a spinner.
 */
package com.torvenex.led;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.torvenex.policeequipment.R;

import java.util.ArrayList;

public class PoliceEquipmentLed extends Activity implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * Milliseconds slept after each frame; it is replaced by the spinner value only when Enter
     * accepts the text.
     */
    int delay = 300;
    String strText = "stop";
    MView mv;
    Dialog dialog_setings;
    private static final int SETINGS = 0;
    Spinner spinner;
    EditText editText;
    Button btnEnter;
    /**
     * Delay choices as strings; onClick parses the selected one back to an int.
     */
    ArrayList list;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);


        mv = new MView(this);
        setContentView(mv);

        dialog_setings = new Dialog(this);
        dialog_setings.setContentView(R.layout.custom_dialog_setings);
        dialog_setings.setTitle("Enter your text");
        dialog_setings.setCancelable(true);
        dialog_setings.setOnDismissListener(this);
        btnEnter = (Button) dialog_setings.findViewById(R.id.button1);
        btnEnter.setOnClickListener(this);


        list = new ArrayList();
        list.add("0");
        list.add("100");
        list.add("200");
        list.add("300");
        list.add("400");
        list.add("500");
        list.add("600");


        spinner = (Spinner) dialog_setings.findViewById(R.id.spinner1);

        spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, list));
        // Preselects the "200" entry, while delay keeps 300 until Enter is pressed.
        spinner.setSelection(2);
        editText = (EditText) dialog_setings.findViewById(R.id.editText1);


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Setting the flag stops the draw loop: the frame in progress draws, but it will not
        // request another.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            mv.isSetingsDialogShow = true;

            return false;


        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
        // A menu closed without opening the settings dialog restarts the loop the menu key stopped.
        if (!dialog_setings.isShowing()) {
            mv.isSetingsDialogShow = false;
            mv.invalidate();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        // The item id SETINGS (0) is what onOptionsItemSelected matches.
        menu.add(0, SETINGS, 0, "Setings").setIcon(null);


        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case SETINGS: {
                // The flag is set before the dialog shows, so no new frame is queued while it is
                // open.
                mv.isSetingsDialogShow = true;
                dialog_setings.show();
                return true;

            }
            default:
                break;
        }
        return false;
    }


    public class MView extends View {


        private int posX;
        private int posY;
        TileMap tilemap;
        /**
         * Toggles between 0 and 1 each frame; the word is written only when it is 0.
         */
        int index = 0;
        boolean isSetingsDialogShow = false;

        public MView(Context context) {
            super(context);
            tilemap = new TileMap(context, 800, 480);
        }


        @Override
        protected void onDraw(Canvas vas) {

            tilemap.clearMapinit();

            // Draw the word only on every other frame so the text blinks
            if (index == 0) {

                tilemap.CreateWord(strText);


                index++;
            } else {

                index = 0;
            }


            tilemap.showMap(vas);
            // The sleep runs inside onDraw on the drawing thread. With delay 300 the word is
            // visible for one 300 ms frame and hidden for the next, a 600 ms blink cycle.
            delay(delay);


            // Invalidating from within onDraw queues another draw, which makes the loop continuous
            // until the flag is set.
            if (!isSetingsDialogShow)
                invalidate();

        }


        public void delay(long time) {

            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {

            }

        }

        /**
         * Math.random() lies in [0, 1), so this yields 0 or 1.
         */
        public int randInt() {

            return (int) (Math.random() * 2);

        }

        public Point createPoint(int x, int y) {

            return new Point(x, y);

        }


    }

    @Override
    public void onClick(View v) {

        if (v == btnEnter) {

            String txt = editText.getText().toString();
            // Accepts 0 to 4 characters, including an empty string; longer text leaves the dialog
            // open and shows a toast.
            if (txt.length() < 5) {
                mv.isSetingsDialogShow = false;
                strText = txt;
                // Spinner items come from list, so the parsed delay is one of 0, 100 … 600.
                delay = Integer.parseInt(spinner.getSelectedItem().toString());
                dialog_setings.dismiss();
                // Clearing the flag and invalidating restarts the loop with the new text and
                // delay.
                mv.invalidate();
            } else {
                Toast.makeText(this, "your text need 0-4 char", Toast.LENGTH_SHORT).show();
            }

        }


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also covers cancelling with the back key, since the dialog is cancelable. The loop
        // restarts even when the text was not changed.
        if (dialog == dialog_setings) {

            mv.isSetingsDialogShow = false;
            mv.invalidate();
        }

    }

}
