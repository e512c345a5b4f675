/*
 * Robolectric tests of the movement alarm screen, reached through the start screen's fourth
 * button. An accelerometer is added to the shadow sensor manager before the screen opens, and
 * reading() sends it values. The looper clock is advanced by hand past the ten-second arming delay
 * that the Start toast announces. Once armed, the first reading is the reference, and a change
 * above the bar's threshold sets isMovementDetected. The next frame of the alarm view then starts
 * the siren, sends an SMS or places a call as the boxes choose.
 */
package com.torvenex.securitysegnal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.SmsManager;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import com.torvenex.App;
import com.torvenex.policeequipment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliceEquipmentSecuritySignalTest {

    SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE);
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    ActivityController<PoliceEquipmentSecuritySignal> controller;
    PoliceEquipmentSecuritySignal activity;
    Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

    @Before
    public void open() {
        // Added before App.open so that the sensor exists when the screen starts.
        shadowOf(sensors).addSensor(accelerometer);
        controller = App.open(R.id.button4, PoliceEquipmentSecuritySignal.class);
        activity = controller.get();
    }

    void reading(float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, y, z})
                .setTimestamp(System.nanoTime()).build());
    }

    /** Draws the alarm view's next frame; returns the colour at its centre. */
    int frame() {
        activity.mv.draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 50);
    }

    void start() {
        activity.findViewById(R.id.button1).performClick();
        assertEquals("After 10 second start . . .", ShadowToast.getTextOfLatestToast());
    }

    void arm() {
        // Ten seconds of looper time is the delay the Start toast announces. In the alarm test,
        // nine seconds leaves the alarm unarmed and the tenth arms it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void setupShowsItsFieldsAndTheBarSetsTheThreshold() {
        EditText number = activity.findViewById(R.id.editText1);
        assertEquals(InputType.TYPE_CLASS_PHONE, number.getInputType());
        assertTrue(activity.findViewById(R.id.editText2) instanceof EditText);
        assertEquals("SMS", ((CheckBox) activity.findViewById(R.id.checkBox1)).getText());
        assertEquals("Call", ((CheckBox) activity.findViewById(R.id.checkBox2)).getText());
        assertEquals("Start", ((Button) activity.findViewById(R.id.button1)).getText());
        SeekBar bar = activity.findViewById(R.id.seekBar1);
        // Max 20 and progress 5 give 0.5, so the threshold is the progress divided by 10. Progress
        // 10 makes it 1.0, which a change of 0.8 stays under and 2.0 exceeds.
        assertEquals(20, bar.getMax());
        assertEquals(5, bar.getProgress());
        assertEquals(0.5, activity.threshold, 1e-9);

        bar.setProgress(10);
        start();
        arm();
        // The first armed reading only sets the reference and never triggers.
        reading(0, 0, 0);
        reading(0.8f, 0, 0);
        assertFalse(activity.isMovementDetected);
        reading(2f, 0, 0);
        assertTrue(activity.isMovementDetected);
    }

    @Test
    public void startArmsThenAMoveSoundsTheAlarmAndItRearms() {
        ((EditText) activity.findViewById(R.id.editText1)).setText("5551234");
        ((EditText) activity.findViewById(R.id.editText2)).setText("moved");
        ((CheckBox) activity.findViewById(R.id.checkBox1)).setChecked(true);
        start();
        // Between Start and an alarm, frames alternate blue and black.
        assertEquals(Color.BLUE, frame());
        assertEquals(Color.BLACK, frame());
        reading(0, 0, 0);
        // Before the tenth second, readings are ignored, even a jump of 5 on every axis.
        reading(5, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        reading(0, 0, 0);
        assertFalse(activity.isMovementDetected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        reading(0, 0, 0);
        // A change of 0.6 on y exceeds the default 0.5 and triggers. The siren starts only when
        // the next frame is drawn, so no player exists yet.
        reading(0, 0.6f, 0);
        assertNull(activity.sd.mp);
        assertEquals(Color.BLUE, frame());
        MediaPlayer siren = activity.sd.mp;
        assertTrue(siren.isPlaying());
        assertTrue(siren.isLooping());
        assertEquals(App.sound(R.raw.siren3), shadowOf(siren).getDataSource());
        // With SMS checked and a number entered, the message text goes to that number.
        assertEquals("5551234", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams()
                .getDestinationAddress());
        assertEquals("moved", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        // During an alarm, frames alternate blue and red, and the same player stays in use across
        // frames.
        assertEquals(Color.RED, frame());
        assertEquals(siren, activity.sd.mp);

        siren.pause();
        // Ten seconds later the alarm rearms. The old player ends even though it was only paused,
        // and frames return to blue and black.
        arm();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(siren).getState());
        assertEquals(Color.BLUE, frame());
        assertEquals(Color.BLACK, frame());
        activity.chbC.setChecked(true);
        // With Call checked, a drop of 1 on z starts a call intent to the entered number and
        // finishes the activity.
        reading(0, 0, -1);
        assertEquals(Color.BLUE, frame());
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());
        assertTrue(activity.isFinishing());

        siren = activity.sd.mp;
        // Pausing ends the current siren and removes every sensor listener.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(siren).getState());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void withNoNumberAMoveSendsAndCallsNothingButSoundsTheSiren() {
        // Both boxes are checked but no number is entered, so a trigger sends and calls nothing,
        // yet the siren still plays.
        activity.chbS.setChecked(true);
        activity.chbC.setChecked(true);
        ((EditText) activity.findViewById(R.id.editText2)).setText("moved");
        start();
        arm();
        reading(0, 0, 0);
        reading(1, 0, 0);
        assertEquals(Color.BLUE, frame());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(activity.sd.mp.isPlaying());
    }

    @Test
    public void eachAxisTriggersButNotTheFirstArmedReadingNorASmallChange() {
        start();
        // This reading comes before arming and does not become the reference. The first armed
        // reading, (9, 9, 9), does, and changes of 0.4 on each axis stay under 0.5.
        reading(3, 3, 3);
        arm();
        assertTrue(activity.isStart);
        reading(9, 9, 9);
        reading(9.4f, 8.6f, 9.4f);
        assertFalse(activity.isMovementDetected);
        // Between successive readings each move changes just one axis by 0.6, first x, then y,
        // then z. The flag is reset each time so that every move must set it again.
        float[][] moves = {{10, 8.6f, 9.4f}, {10, 8, 9.4f}, {10, 8, 8.8f}};
        for (float[] move : moves) {
            activity.isMovementDetected = false;
            reading(move[0], move[1], move[2]);
            assertTrue(activity.isMovementDetected);
        }
    }
}
