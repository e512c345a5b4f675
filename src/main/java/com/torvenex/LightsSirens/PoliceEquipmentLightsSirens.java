/*
 * Runs a full-screen flashing-light view with looping siren sounds, both chosen through the
 * options menu. onCreate builds the view, the sound player and two dialogs, and registers this
 * activity as the click listener of every dialog button. A menu item opens a dialog, and onClick
 * sets a light type on the view or plays or stops a siren before closing that dialog. The
 * lifecycle callbacks stop the sound when the activity leaves the foreground.
 */
package com.torvenex.LightsSirens;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.torvenex.policeequipment.R;

public class PoliceEquipmentLightsSirens extends Activity implements View.OnClickListener {

	MView mView;

	private final static int LIGHTS = 0;
	private final static int SIRENS = 1;

	Dialog dialog_lights, dialog_sirens;
	Button btnL1, btnL2, btnL3, btnL4, btnL5, btnL6, btnL7, btnL8, btnL9, btnL10, btnL11, btnL12, btnL13, btnL14,
			btnL15;
	Button btnS1, btnS2, btnS3, btnS4, btnS5, btnS6, btnS7, btnS8, btnS9;
	int light = 1;
	int siren = 1;

	Sounds s;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Forces this window's screen brightness to full while the activity is shown, without
		// changing the system setting.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		this.getWindow().setAttributes(lp);

		// The view is the whole content; its own redraw loop keeps flashing the current light type
		// with no further calls from here.
		mView = new MView(this);
		setContentView(mView);

		// Built with the activity as context so each siren player it creates is tied to this
		// activity.
		s = new Sounds(PoliceEquipmentLightsSirens.this);

		/** Instantiating the Dialog. */
		dialog_lights = new Dialog(this);

		// Both dialogs use the ids button1 and upward, so each lookup goes through its own dialog
		// and finds that dialog's button, not one in the other layout.
		dialog_lights.setContentView(R.layout.custom_dialog_lights);
		dialog_lights.setTitle("Choose light");
		dialog_lights.setCancelable(true);

		// set up buttons
		btnL1 = (Button) dialog_lights.findViewById(R.id.button1);
		// Every button shares this one listener, and onClick tells them apart by the button
		// object.
		btnL1.setOnClickListener(this);
		btnL2 = (Button) dialog_lights.findViewById(R.id.button2);
		btnL2.setOnClickListener(this);
		btnL3 = (Button) dialog_lights.findViewById(R.id.button3);
		btnL3.setOnClickListener(this);
		btnL4 = (Button) dialog_lights.findViewById(R.id.button4);
		btnL4.setOnClickListener(this);
		btnL5 = (Button) dialog_lights.findViewById(R.id.button5);
		btnL5.setOnClickListener(this);
		btnL6 = (Button) dialog_lights.findViewById(R.id.button6);
		btnL6.setOnClickListener(this);
		btnL7 = (Button) dialog_lights.findViewById(R.id.button7);
		btnL7.setOnClickListener(this);
		btnL8 = (Button) dialog_lights.findViewById(R.id.button8);
		btnL8.setOnClickListener(this);
		btnL9 = (Button) dialog_lights.findViewById(R.id.button9);
		btnL9.setOnClickListener(this);
		btnL10 = (Button) dialog_lights.findViewById(R.id.button10);
		btnL10.setOnClickListener(this);
		btnL11 = (Button) dialog_lights.findViewById(R.id.button11);
		btnL11.setOnClickListener(this);
		btnL12 = (Button) dialog_lights.findViewById(R.id.button12);
		btnL12.setOnClickListener(this);
		btnL13 = (Button) dialog_lights.findViewById(R.id.button13);
		btnL13.setOnClickListener(this);
		btnL14 = (Button) dialog_lights.findViewById(R.id.button14);
		btnL14.setOnClickListener(this);
		btnL15 = (Button) dialog_lights.findViewById(R.id.button15);
		btnL15.setOnClickListener(this);

		/** Instantiating the Dialog. */
		dialog_sirens = new Dialog(this);

		// The siren dialog has nine buttons: eight pick a sound and the ninth stops playback.
		dialog_sirens.setContentView(R.layout.custom_dialog_sirens);
		dialog_sirens.setTitle("Choose Sirens");
		dialog_sirens.setCancelable(true);

		// set up buttons
		btnS1 = (Button) dialog_sirens.findViewById(R.id.button1);
		btnS1.setOnClickListener(this);
		btnS2 = (Button) dialog_sirens.findViewById(R.id.button2);
		btnS2.setOnClickListener(this);
		btnS3 = (Button) dialog_sirens.findViewById(R.id.button3);
		btnS3.setOnClickListener(this);
		btnS4 = (Button) dialog_sirens.findViewById(R.id.button4);
		btnS4.setOnClickListener(this);
		btnS5 = (Button) dialog_sirens.findViewById(R.id.button5);
		btnS5.setOnClickListener(this);
		btnS6 = (Button) dialog_sirens.findViewById(R.id.button6);
		btnS6.setOnClickListener(this);
		btnS7 = (Button) dialog_sirens.findViewById(R.id.button7);
		btnS7.setOnClickListener(this);
		btnS8 = (Button) dialog_sirens.findViewById(R.id.button8);
		btnS8.setOnClickListener(this);
		btnS9 = (Button) dialog_sirens.findViewById(R.id.button9);
		btnS9.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The item ids LIGHTS and SIRENS are the values onOptionsItemSelected switches on.
		menu.add(0, LIGHTS, 0, "Lights").setIcon(null);

		menu.add(0, SIRENS, 0, "Sirens").setIcon(null);

		return true;
	}

	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Returning true marks the selection as handled; any other item id returns false so the
		// framework can handle it.
		switch (item.getItemId()) {
		case LIGHTS:

			dialog_lights.show();
			break;
		case SIRENS:

			dialog_sirens.show();
			break;

		// Falls through to false for items this menu did not add.
		default:
			result = false;
			break;
		}

		return result;
	}

	@Override
	public void onClick(View v) {
		// Buttons are compared by reference, so the fields filled in onCreate must still hold the
		// dialogs' own buttons; btnL1 to btnL15 map to light types 0 to 14.
		if (v == btnL1) {
			light = 0;
			// The view reads the new type on its next frame, and its step count carries on from
			// where the old type left it.
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL2) {
			light = 1;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL3) {
			light = 2;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL4) {
			light = 3;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL5) {
			light = 4;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL6) {
			light = 5;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL7) {
			light = 6;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL8) {
			light = 7;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL9) {
			light = 8;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL10) {
			light = 9;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL11) {
			light = 10;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL12) {
			light = 11;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL13) {
			light = 12;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL14) {
			light = 13;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnL15) {
			light = 14;
			mView.set_LightType(light);
			dialog_lights.dismiss();
		} else if (v == btnS1) {
			siren = 0;
			// playSound stops whatever was playing first, so picking a second siren replaces the
			// first instead of layering them.
			s.playSound(siren);
			dialog_sirens.dismiss();
		} else if (v == btnS2) {
			siren = 1;
			s.playSound(siren);
			dialog_sirens.dismiss();
		} else if (v == btnS3) {
			siren = 2;
			s.playSound(siren);
			dialog_sirens.dismiss();
		} else if (v == btnS4) {
			siren = 3;
			s.playSound(siren);
			dialog_sirens.dismiss();
		} else if (v == btnS5) {
			siren = 4;
			s.playSound(siren);
			dialog_sirens.dismiss();
		} else if (v == btnS6) {
			siren = 5;
			s.playSound(siren);
			dialog_sirens.dismiss();
		} else if (v == btnS7) {
			siren = 6;
			s.playSound(siren);
			dialog_sirens.dismiss();
		} else if (v == btnS8) {
			siren = 7;
			s.playSound(siren);
			dialog_sirens.dismiss();
		} else if (v == btnS9) {
			s.stopSounds();
			dialog_sirens.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		// Stops and releases the player before the activity goes away so no sound keeps looping
		// after it.
		s.stopSounds();
		s.destroySounds();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Silences the siren as soon as the activity loses the foreground; onStop calling
		// stopSounds again is harmless because the player is already null.
		s.stopSounds();
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Also stops here in case the activity stops without the pause path having left the player
		// released.
		s.stopSounds();
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
