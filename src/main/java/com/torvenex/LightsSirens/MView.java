package com.torvenex.LightsSirens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Suppresses the lint check that flags direct calls to a method named onDraw, such as
 * light.onDraw() below.
 */
@SuppressLint("WrongCall")
public class MView extends View {

	/**
	 * Selected pattern 0..14, set from the activity's light dialog.
	 */
	int _LightType = 0;
	int _FlashCount = 0;

	/**
	 * Pause in milliseconds after most steps; delay is the longer pause used after some third
	 * flashes. One 43-frame cycle waits 40*35 + 3*300 = 2300 ms, step 43 keeping the pause of 42.
	 */
	int flash = 35;
	int delay = 300;
	/**
	 * The pause the last step asked for, and the one waiting request for the next frame.
	 */
	long pause = 0;
	Runnable next = this::invalidate;

	/**
	 * One Light is reused for every step; each setSetings call replaces its rectangle and paint.
	 */
	Light light = new Light();

	public MView(Context context) {
		super(context);
	}

	public void set_LightType(int _LightType) {
		this._LightType = _LightType;
	}

	/**
	 * Draws one step of the sequence per frame; the end asks for the next frame once the step's
	 * pause is over, so the view redraws continuously. Types outside 0..14 draw nothing and leave
	 * _FlashCount unchanged.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		// Wig-wag types pass 5 for both areas, so the two colours alternate over the full screen
		// instead of the top and bottom halves.
		if (_LightType == 0) // Red/blue
			led(canvas, Color.RED, Color.BLUE, 1, 2);
		else if (_LightType == 1) // Yellow
			led(canvas, Color.YELLOW, Color.YELLOW, 1, 2);
		else if (_LightType == 2) // Red/blue Wig-wag
			led(canvas, Color.RED, Color.BLUE, 5, 5);
		else if (_LightType == 3) // Yellow Wig-wag
			led(canvas, Color.YELLOW, Color.YELLOW, 5, 5);
		else if (_LightType == 4) // Red/White
			led(canvas, Color.RED, Color.WHITE, 1, 2);
		else if (_LightType == 5) // Blue/Blue
			led(canvas, Color.BLUE, Color.BLUE, 1, 2);
		else if (_LightType == 6) // Red/White Wig-wag
			led(canvas, Color.RED, Color.WHITE, 5, 5);
		else if (_LightType == 7) // Blue/Blue Wig-wag
			led(canvas, Color.BLUE, Color.BLUE, 5, 5);
		else if (_LightType == 8) // Yellow/White
			led(canvas, Color.YELLOW, Color.WHITE, 1, 2);
		else if (_LightType == 9) // Red/Red
			led(canvas, Color.RED, Color.RED, 1, 2);// FIRE
		else if (_LightType == 10) // Yellow/White Wig-wag
			led(canvas, Color.YELLOW, Color.WHITE, 5, 5);
		else if (_LightType == 11) // Red/Red/ Wig-wag
			led(canvas, Color.RED, Color.RED, 5, 5);// FIRE
		else if (_LightType == 12) // Green/Green
			led(canvas, Color.GREEN, Color.GREEN, 1, 2);
		else if (_LightType == 13) // Green/Yellow
			led(canvas, Color.GREEN, Color.YELLOW, 1, 2);
		else if (_LightType == 14) // Green/Green Wig-wag
			led(canvas, Color.GREEN, Color.GREEN, 5, 5);
		removeCallbacks(next);
		postDelayed(next, pause);
	}

	/*
	 * Draws one step of the flash sequence per call; colorL is shown in area
	 * rec1, colorR in area rec2.
	 */
	public void led(Canvas canvas, int colorL, int colorR, int rec1, int rec2) {
		// Incremented before the switch, so the first step is case 1. Steps 1..42 form three
		// left/right rounds; step 43 hits default, draws nothing and resets to 0, giving a
		// 43-frame cycle.
		_FlashCount++;
		switch (_FlashCount)
		{
		case 1: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw(); // Draw to canvas
			delay(flash);
			break;

		case 2: // Flash 1
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right, 5=Full
			light.onDraw(); // Draw to canvas
			delay(flash);
			break;

		case 3: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 4: // Flash 2
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 5: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 6: // Flash 3
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			// Steps 6, 13 and 41 use the longer pause after a third flash, while 20, 27 and 34 use
			// the short one.
			delay(delay);
			break;

		case 7: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 8: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 9: // Flash 1
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 10: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 11: // Flash 2
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 12:// Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 13: // Flash 3
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(delay);
			break;

		case 14:// Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		/* Start over */
		case 15: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 16: // Flash 1
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 17:// Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 18: // Flash 2
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 19: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 20: // Flash 3
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 21: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 22: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 23: // Flash 1
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 24: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 25: // Flash 2
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 26: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 27: // Flash 3
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 28: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		/* Start over x2 */
		case 29: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 30: // Flash 1
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 31: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 32: // Flash 2
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 33: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 34: // Flash 3
			light.setSetings(canvas, colorL, rec1); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 35: // Black out
			light.setSetings(canvas, Color.BLACK, rec1);
			light.onDraw();
			delay(flash);
			break;

		case 36: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 37: // Flash 1
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 38: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 39: // Flash 2
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(flash);
			break;

		case 40: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		case 41: // Flash 3
			light.setSetings(canvas, colorR, rec2); // 1=top , 2=bottom , 3=left , 4=right
			light.onDraw();
			delay(delay);
			break;

		case 42: // Black out
			light.setSetings(canvas, Color.BLACK, rec2);
			light.onDraw();
			delay(flash);
			break;

		default:
			_FlashCount = 0;
			break;
		}
	}

	/**
	 * Sets how many milliseconds the step just drawn stays before the next frame, without blocking
	 * the UI thread that runs onDraw.
	 */
	public void delay(long delay) {
		pause = delay;
	}
}
