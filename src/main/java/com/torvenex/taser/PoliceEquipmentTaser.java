/*
 * Shows a full-brightness, full-screen view that stays on a still image until it is touched. While
 * a finger is down, the phone vibrates, a sound loops, and each frame shows a randomly chosen one
 * of three images. The touch handler sets press and owns the player's lifetime, and onDraw only
 * reads press.
 */
package com.torvenex.taser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torvenex.policeequipment.R;

/**
 * PoliceEquipmentTaser Class
 */
@SuppressLint("WrongCall")
public class PoliceEquipmentTaser extends Activity
{
	MyView  mv;

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 
		
		WindowManager.LayoutParams layout = getWindow().getAttributes();
		 
		layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(layout);
		
		mv = new MyView(this);        
        setContentView(mv);
	} 

	
	public class MyView extends View implements View.OnTouchListener
	{
		
		public int mDelay = 100; 
		public int mScreenH = 0;
		public int mScreenW = 0;
			
		boolean press = false;
		
		MediaPlayer mp = null;
		Vibrator veb = null;
		Context context;
		Paint p;
		
		
		//#############################################################
		public int getmScreenH() {
			return mScreenH;
		}
		//#############################################################
		public void setmScreenH(int mScreenH) {
			this.mScreenH = mScreenH;
		}
		//#############################################################
		public int getmScreenW() {
			return mScreenW;
		}
		//#############################################################
		public void setmScreenW(int mScreenW) {
			this.mScreenW = mScreenW;
		}
		//#############################################################
		public MyView(Context context)
	    {
			super(context);  
			this.context = context;
			// rectangle
			p = new Paint();
			p.setAntiAlias(true); // сглаживание
			p.setColor(Color.BLACK); // цвет 
			p.setStyle(Paint.Style.FILL); 
			// All four images are loaded once when the view is built and reused on every frame.
			t0 = new Image(getResources().getDrawable(R.drawable.t0));
			t1 = new Image(getResources().getDrawable(R.drawable.t1));
			t2 = new Image(getResources().getDrawable(R.drawable.t2));
			t3 = new Image(getResources().getDrawable(R.drawable.t3));
			// event listener
			this.setOnTouchListener(this);
	    }
		//#############################################################
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Vibration lasts at most 1000 ms and is cut short by cancel on release.
				veb = (Vibrator)PoliceEquipmentTaser.this.getSystemService(Context.VIBRATOR_SERVICE);
				veb.vibrate(1000);				
				// A new player is made on each press and released on ACTION_UP or ACTION_CANCEL.
				mp = MediaPlayer.create(context, R.raw.taser);
			    mp.start();
			    mp.setLooping(true);
				press = true;				
				break;
			// Cancel is handled like release, so the sound and vibration stop when the gesture is
			// taken away from this view.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				veb.cancel();
				if (mp != null)
				{
					mp.stop();
					mp.release();
					mp = null;
				}
				press = false;
				break;
			}
			// Returning true claims the gesture, which is what makes the later ACTION_UP reach
			// this listener.
			return true;
		} 
		//#############################################################
		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(Color.WHITE);		
			if(press == false)
			{
				// The image is stretched to the full canvas, ignoring its intrinsic aspect ratio.
				t0.onDraw(canvas, 0,0, canvas.getWidth(), canvas.getHeight());					
			}
			else
			{					
				// Chosen anew each frame, so the three images flicker in random order while
				// pressed.
				int a =	randInt();
				if(a == 0){
					t1.onDraw(canvas, 0,0, canvas.getWidth(), canvas.getHeight());
				}else if(a == 1)
				{
					t2.onDraw(canvas, 0,0, canvas.getWidth(), canvas.getHeight());
				}else if(a == 2)
				{
					t3.onDraw(canvas, 0,0, canvas.getWidth(), canvas.getHeight());
				}								
			}				 
			try {
				// A 10 ms pause followed by invalidate keeps the view redrawing continuously on
				// the UI thread, whether pressed or not.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}		
			invalidate();
		}
		//#############################################################
		public int randInt()	{
			// Math.random returns values in [0, 1), so the result is 0, 1 or 2, one per image; 3
			// is never produced.
			return (int) (Math.random()*3);
		}
		//#############################################################
		// images
		public Image t0;
		public Image t1;
		public Image t2;
		public Image t3;
		
	}  

}
