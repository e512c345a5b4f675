/*
 * Runs a motion alarm: the form's button swaps in a blinking view and starts a 10 second countdown
 * whose finish sets isStart. From then on each accelerometer reading is compared with the previous
 * one, and a change beyond threshold on any axis sets isMovementDetected. The view's draw loop
 * reacts by sending an SMS and/or placing a call, looping the siren and restarting the countdown.
 * That countdown's finish clears the flag and stops the sound, so the alarm re-arms.
 */
package com.torvenex.securitysegnal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.gsm.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import com.torvenex.policeequipment.R;

public class PoliceEquipmentSecuritySignal extends Activity implements
		View.OnClickListener, SensorListener, SeekBar.OnSeekBarChangeListener {

	Button btn;
	MyView mv;
	public boolean isMovementDetected = false;
	public boolean isSirensWorking = false;
	MyCount myCount;
	/**
	 * Stays false for the 10 seconds after the button is pressed, so readings are ignored until
	 * then; nothing here resets it to false.
	 */
	public boolean isStart = false;
	/**
	 * Makes the SMS, call and siren in onDraw happen once per detection rather than on every
	 * frame.
	 */
	public boolean isSirenPlay = false;
	Sounds sd;
	// sensors
	float x_sens = 0, y_sens = 0, z_sens = 0;
	float x_sens_old = 0, y_sens_old = 0, z_sens_old = 0;
	/**
	 * Largest per-axis change between consecutive readings that is not counted as movement; 0.5
	 * equals the seek bar's initial progress of 5 times 0.1.
	 */
	Double threshold = 0.5;
	/**
	 * Lets the first reading after arming seed the previous values, so that reading is not
	 * compared against zeros.
	 */
	int first = 0;
	EditText editTextNumber;
	EditText editTextSms;
	SeekBar seekbar;
	CheckBox chbS;
	CheckBox chbC;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams layout = getWindow().getAttributes();

		// Full brightness, for this window only.
		layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(layout);

		setContentView(R.layout.main_securitysegnal);

		editTextNumber = (EditText) findViewById(R.id.editText1);
		editTextSms = (EditText) findViewById(R.id.editText2);
		seekbar = (SeekBar) findViewById(R.id.seekBar1);
		seekbar.setMax(20);
		// Set before the listener is attached, so onProgressChanged does not run for it.
		seekbar.setProgress(5);
		seekbar.setOnSeekBarChangeListener(this);

		chbS = (CheckBox) findViewById(R.id.checkBox1);
		chbC = (CheckBox) findViewById(R.id.checkBox2);

		btn = (Button) findViewById(R.id.button1);
		btn.setOnClickListener(this);

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		// 10000 ms with 1000 ms ticks; the same timer serves as the arming delay and as the alarm
		// duration.
		myCount = new MyCount(10000, 1000);

		sd = new Sounds(this);

	}

	/**
	 * Redraws endlessly: each onDraw sleeps 150 ms on the UI thread and calls invalidate, while
	 * flash alternates between 0 and 1 so consecutive frames differ.
	 */
	public class MyView extends View {
		RectF re;
		boolean isBacked = false;
		int flash = 0;
		Paint p = new Paint();

		/**
		 * 
		 * @param context
		 */
		public MyView(Context context) {
			super(context);
			p.setAntiAlias(true); // сглаживание
			p.setColor(Color.BLUE); // цвет
			p.setStyle(Paint.Style.FILL);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(Color.BLACK); // чистим экран, заливаем фон

			if (isMovementDetected == false) {

				re = new RectF((canvas.getWidth() / 2) - 8, canvas.getHeight()
						/ 2 - 8, (canvas.getWidth() / 2) + 8,
						(canvas.getHeight() / 2) + 8);
				if (flash == 0) {
					canvas.drawRoundRect(re, 5, 5, p);
					flash++;
				} else {
					flash = 0;
				}
			} else {
				if (isSirenPlay == false) {
					// turn on sirens
					if (chbS.isChecked()) {

						if (editTextNumber.getText().length() > 0
								&& editTextSms.getText().length() > 0) {
							SmsManager sms = SmsManager.getDefault();
							sms.sendTextMessage(editTextNumber.getText()
									.toString(), null, editTextSms.getText()
									.toString(), null, null);
							Log.d("SMS", "++++++++++ Send sms +++++++++++");
						}

					}
					if (chbC.isChecked()) {
						if (editTextNumber.getText().length() > 0) {
							Intent callIntent = new Intent(Intent.ACTION_CALL);
							callIntent.setData(Uri.parse("tel:"
									+ editTextNumber.getText()));
							// finish() does not end this method, so the siren and countdown below
							// still start until onPause stops the sound.
							startActivity(callIntent);
							Log.d("SMS", "++++++++++ Call +++++++++++");
							// turn off our programm
							finish();
						}

					}
					sd.playSound(0);
					isSirenPlay = true;
					myCount.start();
				}
				re = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
				if (flash == 0) {
					canvas.drawRoundRect(re, 20, 20, p);
					flash++;
				} else {
					Paint p2 = new Paint();
					p2.setColor(Color.RED);
					canvas.drawRoundRect(re, 20, 20, p2);
					flash = 0;
				}

			}

			try {
				Thread.sleep(150); // задержка между кадрами
			} catch (InterruptedException e) {
			}
			invalidate();

		}
	}

	@Override
	public void onClick(View v) {
		if (v == btn) {
			Toast.makeText(this, "After 10 second start . . .",
					Toast.LENGTH_LONG).show();
			// The form views stay referenced by fields after the content is replaced, so onDraw
			// can still read the checkboxes and text.
			mv = new MyView(this);
			setContentView(mv);
			myCount.start();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(btn.getWindowToken(), 0);

		}

	}

	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			isStart = true;
			isMovementDetected = false;
			sd.stopSounds();
			isSirenPlay = false;
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}

	private SensorManager mSensorManager;
	private Sensor mSensor;

	/**
	 * Readings arrive only between onResume and onPause, where the listener is registered and
	 * removed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// sensor
		mSensorManager.registerListener(this, SensorManager.SENSOR_ACCELEROMETER,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sd.stopSounds();
		// turn off sensor
		mSensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(int sensorType, float[] values) {
		if (isStart) {
			x_sens = values[0];
			y_sens = values[1];
			z_sens = values[2];
			if (first == 0) {
				x_sens_old = x_sens;
				y_sens_old = y_sens;
				z_sens_old = z_sens;
				first++;
			}

			// During an alarm no new detection runs, but the previous values below are still
			// updated.
			if (isMovementDetected == false) {
				// Axes are tried X, then Y, then Z, and only the first one outside previous plus
				// or minus threshold is logged. Example: threshold 0.5 and previous x 9.8 give the
				// range 9.3 to 10.3, so a reading of 10.4 triggers.
				if (x_sens > (x_sens_old + threshold)
						|| x_sens < (x_sens_old - threshold)) {
					Log.d("sens", "X+++Move");
					isMovementDetected = true;
				} else {
					if (y_sens > (y_sens_old + threshold)
							|| y_sens < (y_sens_old - threshold)) {
						Log.d("sens", "Y+++Move");
						isMovementDetected = true;
					} else {
						if (z_sens > (z_sens_old + threshold)
								|| z_sens < (z_sens_old - threshold)) {
							Log.d("sens", "Z+++Move");
							isMovementDetected = true;
						}
					}
				}

			}

			x_sens_old = x_sens;
			y_sens_old = y_sens;
			z_sens_old = z_sens;

		}
	}

	@Override
	public void onProgressChanged(SeekBar seek, int progress,
			boolean fromUser) {
		Log.d("sens", "Progress " + progress * 0.1);
		// Example: progress 12 gives about 1.2; progress 0 makes any change at all count as
		// movement.
		threshold = progress * 0.1;

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
