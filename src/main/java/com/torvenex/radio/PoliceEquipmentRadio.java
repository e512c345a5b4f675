/*
 * Runs a full-screen radio toy. MView draws a background, a header and a button image, each scaled
 * to the canvas. When the button is touched, the activity's SoundManager plays clips. A press
 * plays one clip and shows a pressed image. A release plays another clip, restores the image and,
 * unless a timed sequence is running, moves a counter forward that picks one of three delayed
 * replies.
 */
package com.torvenex.radio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torvenex.policeequipment.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Lint's WrongCall check is suppressed because MView calls methods named onDraw on Image objects
 * directly.
 */
@SuppressLint("WrongCall")
public class PoliceEquipmentRadio extends Activity {

	MView mv;
	SoundManager sm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(lp);
		mv = new MView(this);
		setContentView(mv);
		sm = new SoundManager(getBaseContext());
		// Sound indices follow the order of these calls: 0 ok, 1 location, 2 two, 3 endedsound, 4
		// tog. playSound and timerT rely on this order.
		sm.addSound(R.raw.ok);
		sm.addSound(R.raw.location);
		sm.addSound(R.raw.two);
		sm.addSound(R.raw.endedsound);
		sm.addSound(R.raw.tog);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onPause() {	
		super.onPause();
	}

	@Override
	protected void onStart() {

		super.onStart();

	}

	@Override
	protected void onStop() {

		super.onStop();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}
	
	public class MView extends View implements View.OnTouchListener{
		
		/**
		 * count chooses the reply on each release. boolWait is true while a timerT sequence is
		 * running, and during that time releases do not change count.
		 */
		int count = 0;
		boolean boolWait = false;
		Image imgBack = new Image(getResources().getDrawable(R.drawable.back));
		Image imgDesp = new Image(getResources().getDrawable(R.drawable.desp));
		Image imgButton = new Image(getResources().getDrawable(R.drawable.button));
		
		
		public MView(Context context) {
			super(context);
			setOnTouchListener(this);
		}

		@Override
		protected void onDraw(Canvas canvas){
			// Example on a 1080x1920 canvas: the header covers 0 to 480, and the button starts at
			// 485 and is 384 tall, so it spans 485 to 869.
			imgBack.onDraw(canvas, 0, 0, canvas.getWidth(), canvas.getHeight());
			imgDesp.onDraw(canvas, 0, 0, canvas.getWidth(), canvas.getHeight()/4);
			imgButton.onDraw(canvas, 0, canvas.getHeight()/4 + 5, canvas.getWidth(), canvas.getHeight()/5);
		}
		
		/**
		 * Hit test against the position and size that onDraw last stored in img. The inequalities
		 * are strict, so a touch exactly on an edge misses.
		 */
		public boolean isCollition(float x2, float y2, Image img) {
			return x2 > img.getX() && 
				   x2 < img.getX() + img.getW() &&
				   y2 > img.getY() &&
				   y2 < img.getY() + img.getH();
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					if(isCollition(event.getX(), event.getY(), imgButton)) {
						// Plays tog on press.
						sm.playSound(4);	
						imgButton = new Image(getResources().getDrawable(R.drawable.button1));
						invalidate();
					}
					break;
				case MotionEvent.ACTION_UP:
					
					if(isCollition(event.getX(), event.getY(), imgButton)){
						// Plays endedsound on release.
						sm.playSound(3);
						imgButton = new Image(getResources().getDrawable(R.drawable.button));
						// Trace of the releases: count 0 starts nothing; count 1 starts timerT(0);
						// count 2 starts timerT(1); count 3 starts timerT(2). Releases made while
						// a sequence runs are ignored.
						if(!boolWait){
							answer(count);
							count ++;
						}
						invalidate();
					}
					break;
			}
			return true;
		}
		
		/**
		 * time to play after sound playing
		 * For sound effect
		 */
		public void timerT(final int soundIndex){ 		
			// Ticks come every 1 s after a 1 s delay. Tick 3 (about 3 s) plays the chosen sound.
			// Tick 6 plays endedsound (index 3), clears boolWait and cancels the timer. boolWait is
			// set on the Timer thread and read on the UI thread.
			boolWait = true;
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {				
				int countT = 0;				
				@Override
				public void run() {			
					countT ++;
					if(countT == 3) sm.playSound(soundIndex);
					if(soundIndex == 0 && countT == 6){
						sm.playSound(3);
						boolWait = false;
						Log.d("deb", "sound finish");
						// The local timer is cancelled from inside its own task, so no further
						// ticks run. Indices 0, 1 and 2 end in the same way.
						timer.cancel();
					}
					if(soundIndex == 1 && countT == 6){
						sm.playSound(3);
						boolWait = false;
						Log.d("deb", "sound finish");
						timer.cancel();
					}
					if(soundIndex == 2 && countT == 6){
						sm.playSound(3);
						boolWait = false;
						Log.d("deb", "sound finish");
						timer.cancel();
					}
				}
			}, 1000, 1000);
		}
		/**
		 * check sound index and count click for play
		 * @param i add integer for check sound
		 */
		public void answer(int i){
			if(i == 1){
				timerT(0);
			}else if(i == 2){
				timerT(1);
			}else if(i == 3){
				timerT(2);
				// count is set to 0 here and then incremented by the caller, so the next release
				// starts timerT(0) again instead of repeating the silent first step.
				count = 0;
			}
		}
	}
}
