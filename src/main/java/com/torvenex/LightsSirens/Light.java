/*
 * Fills one region of a canvas with a solid color: setSetings picks the color and a top, bottom,
 * left, right or full region sized from the canvas, and onDraw paints it. setSetings must run
 * first, since onDraw uses the Rect and Paint it creates.
 */
package com.torvenex.LightsSirens;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Light {

	Rect _Rect;
	Paint _Paint;
	Canvas _Canvas;
	int _Color;
	boolean isRunning = false;

	public void setSetings(Canvas c, int color, int path) // int path = 1 top , 2
															// bottom , 3 left ,
															// 4 right, 5 full.
	{

		_Canvas = c;
		_Color = color;
		_Rect = new Rect();
		_Paint = new Paint();
		_Paint.setColor(_Color);
		_Paint.setStyle(Paint.Style.FILL);
		// Halves use integer division, so on a canvas 1081 pixels high the top half ends at 540
		// and the bottom half starts at 540.
		switch (path) {
		case 1:
			_Rect.set(0, 0, _Canvas.getWidth(), _Canvas.getHeight() / 2);
			break;
		case 2:
			_Rect.set(0, _Canvas.getHeight() / 2, _Canvas.getWidth(), _Canvas.getHeight());
			break;
		case 3:
			_Rect.set(0, 0, _Canvas.getWidth() / 2, _Canvas.getHeight());
			break;
		case 4:
			_Rect.set(_Canvas.getWidth() / 2, 0, _Canvas.getWidth(), _Canvas.getHeight());
			break;
		case 5:
			_Rect.set(0, 0, _Canvas.getWidth(), _Canvas.getHeight());
			break;
		default:// Leaves the rectangle empty
			break;
		}
	}

	public void onDraw() {
		_Canvas.drawRect(_Rect, _Paint);
	}
}
