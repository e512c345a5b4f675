/*
 * Shows the app's start menu. onCreate sets full window brightness, loads a banner ad and makes
 * this activity the touch listener of ten buttons, so every touch goes through onTouch, which
 * tells the buttons apart by reference. Of the six feature buttons, five show a pressed image on
 * down, then restore it and open their screen on release. The sixth only shows a toast on release.
 * The four link buttons open a page as soon as they are pressed. An options menu opens an about
 * dialog, and the ad view is paused, resumed and destroyed along with the activity.
 */
package com.torvenex.policeequipment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvenex.LightsSirens.PoliceEquipmentLightsSirens;
import com.torvenex.led.PoliceEquipmentLed;
import com.torvenex.radio.PoliceEquipmentRadio;
import com.torvenex.securitysegnal.PoliceEquipmentSecuritySignal;
import com.torvenex.taser.PoliceEquipmentTaser;

public class PoliceEquipment extends Activity implements View.OnTouchListener {
	
	/**
	 * onTouch compares the view it gets with these fields by reference, so each field must hold
	 * the exact view that was registered in onCreate.
	 */
	Button _btn_LightsSirens;
	Button _btn_LedText;
	Button _btn_Taser;
	Button _btn_Radio;
	Button _btn_Security;
	Button _btn_Flash;
	Button _btn_like;
	Button _btn_follow;
	Button _btn_rateit;
	Button _btn_more;
	Dialog dialog_about;
	TextView textAbout;
	AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		//For start up Brightness maximum
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The override is full brightness (1.0). It affects only this window while it is shown;
		// the system brightness setting is not changed.
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		// Changing lp does nothing on its own; setAttributes applies the new value to the window.
		getWindow().setAttributes(lp); 
		//For create ADView
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The request sets no options. The ad loads in the background, and the lifecycle methods
		// below pause, resume and destroy the view along with the activity.
		adView.loadAd(adRequest);
		
		_btn_LightsSirens = (Button) findViewById(R.id.button1);
		// A touch listener gives onTouch both the press and the release, and the image swap needs
		// both.
		_btn_LightsSirens.setOnTouchListener(this);
		 _btn_Taser= (Button) findViewById(R.id.button2);
		_btn_Taser.setOnTouchListener(this);
		 _btn_Radio= (Button) findViewById(R.id.button3);
		_btn_Radio.setOnTouchListener(this);
		 _btn_Security= (Button) findViewById(R.id.button4);
		_btn_Security.setOnTouchListener(this);
		 _btn_LedText= (Button) findViewById(R.id.button5);
		_btn_LedText.setOnTouchListener(this);
		 _btn_Flash= (Button) findViewById(R.id.button6);
		_btn_Flash.setOnTouchListener(this);
		
		 //About dialog
		dialog_about = new Dialog(this);
		dialog_about.setContentView(R.layout.about);
		dialog_about.setTitle("About Police equipment");
		dialog_about.setCancelable(true);
		// findViewById is called on the dialog, not the activity, because the about layout is the
		// dialog's content.
		textAbout = (TextView) dialog_about.findViewById(R.id.textViewAbout);
		textAbout.setText("This is about asd asdfl kajsdflafs");
		 
		_btn_like= (Button) findViewById(R.id.button7);
		_btn_like.setOnTouchListener(this);
		_btn_follow= (Button) findViewById(R.id.button8);
		_btn_follow.setOnTouchListener(this);
		_btn_rateit= (Button) findViewById(R.id.button9);
		_btn_rateit.setOnTouchListener(this);
		_btn_more= (Button) findViewById(R.id.button10);
		_btn_more.setOnTouchListener(this);
		
		
	}
	/**
	 * Item ID for the menu entry; onOptionsItemSelected matches on it.
	 */
	private static final int ABOUT = 0;
	@Override
	     public boolean onCreateOptionsMenu(Menu menu) {
	         super.onCreateOptionsMenu(menu);
	         // Adds the entry with group 0, item ID ABOUT and order 0, with no icon.
	         menu.add(0,ABOUT,0,"About").setIcon(null);
	         return true;
	     }
	
	 @Override
     public boolean onOptionsItemSelected(MenuItem item) {
             // Stays false for any item that is not ABOUT, so that item is reported as not
             // handled.
             boolean result = false;
             switch(item.getItemId()){ 
             		case ABOUT:
             			AlertDialog.Builder ad=new AlertDialog.Builder(this);
             			ad.setIcon(R.drawable.ic_launcher);
                 		ad.setTitle("About Police equipment");
                 		// This inflates a fresh copy of the about layout each time. It is separate
                 		// from the copy held inside dialog_about.
                 		ad.setView(LayoutInflater.from(this).inflate(R.layout.about, null));
                 		
                 		// The empty listener still adds an OK button, and pressing it closes the
                 		// dialog.
                 		ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int arg1) {
                             }});
                 		ad.show();
                         result = true;
                     break;
             }
             return result;
     }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A second finger reports a pointer action rather than ACTION_DOWN or ACTION_UP, so it
		// falls through to the default branch.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// On down, each feature button gets its pressed image, the drawable whose name ends in
			// 2. Each link button opens its page right away.
			if(v == _btn_LightsSirens){
				_btn_LightsSirens.setBackgroundDrawable(getResources()
             			.getDrawable(R.drawable.lightsiren2));
			}
			else if (v == _btn_Taser ) {
				_btn_Taser.setBackgroundDrawable(getResources().getDrawable(R.drawable.taser2));
				
			}
			else if (v == _btn_Radio) {
				_btn_Radio.setBackgroundDrawable(getResources().getDrawable(R.drawable.radio2));
				
			}
			else if (v == _btn_Security) {
				_btn_Security.setBackgroundDrawable(getResources().getDrawable(R.drawable.security2));
				
			}
			else if (v == _btn_LedText) {
				_btn_LedText.setBackgroundDrawable(getResources().getDrawable(R.drawable.ledtext2));
				
			}
			else if (v == _btn_Flash) {
				_btn_Flash.setBackgroundDrawable(getResources().getDrawable(R.drawable.flash2));
				
			}
			else if (v == _btn_like) {
				
				Uri uri = Uri.parse("https://www.facebook.com/pages/Example-Studio/100000000000000");
				// ACTION_VIEW with an https URI lets the system choose an app that handles web
				// links.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
			else if (v == _btn_follow) {
				
				Uri uri = Uri.parse("https://twitter.com/#!/ExampleStudio");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
			else if (v == _btn_rateit) {
				
				// Opens the store listing for this app's own package.
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.torvenex.policeequipment&feature=more_from_developer");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
			else if (v == _btn_more) {
				
				Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
			break;
		case MotionEvent.ACTION_UP:
			// On up, the button's normal image is restored and the feature's activity starts. The
			// up event goes to the view that received the down, so this runs even if the finger
			// has slid off the button.
			if(v == _btn_LightsSirens){
				_btn_LightsSirens.setBackgroundDrawable(getResources()
             			.getDrawable(R.drawable.lightsiren));
				Intent intent = new Intent(this,
						PoliceEquipmentLightsSirens.class);
				startActivity(intent);
			}
			else if (v == _btn_Taser ) {
				_btn_Taser.setBackgroundDrawable(getResources().getDrawable(R.drawable.taser));
				Intent intent = new Intent(this,
						PoliceEquipmentTaser.class);
				startActivity(intent);
			}
			else if (v == _btn_Radio) {
				_btn_Radio.setBackgroundDrawable(getResources().getDrawable(R.drawable.radio));
				Intent intent = new Intent(this,
						PoliceEquipmentRadio.class);
				startActivity(intent);
			}
			else if (v == _btn_Security) {
				_btn_Security.setBackgroundDrawable(getResources().getDrawable(R.drawable.security));
				Intent intent = new Intent(this,
						PoliceEquipmentSecuritySignal.class);
				startActivity(intent);
			}
			else if (v == _btn_LedText) {
				_btn_LedText.setBackgroundDrawable(getResources().getDrawable(R.drawable.ledtext));
				Intent intent = new Intent(this,
						PoliceEquipmentLed.class);
				startActivity(intent);
			}
			else if (v == _btn_Flash) {
				_btn_Flash.setBackgroundDrawable(getResources().getDrawable(R.drawable.flash));
				// Instead of starting an activity, this button only shows a short toast.
				Toast.makeText(this, "soon . . .", Toast.LENGTH_SHORT).show();
			}
			break;
			
			default:
				break;
		}
		// The activity's own onTouchEvent result is returned. When it is false, the button's
		// default touch handling still runs after this listener.
		return super.onTouchEvent(event);
	}
	@Override
	public void onPause() {
		// The ad view is paused before super.onPause and resumed after super.onResume, so it is
		// active only while the activity is in the foreground.
		adView.pause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}
	@Override
	public void onDestroy() {
		// Frees the ad view's resources; it must not be used after this.
		adView.destroy();
		super.onDestroy();
	}
}
