/*
 * Wraps a Drawable with a width and height that default to its intrinsic size. It draws the
 * Drawable at a given position, either at the stored size or at a size passed with each call.
 */
package com.torvenex.taser;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Class Image 
 *
 */
public class Image {	
	
	Drawable image;
	int w;
	int h;
	
	//#############################################################
	public void setH(int h) {
		this.h = h;
	}
	public void setW(int w) {
		this.w = w;
	}
	public int getH() {
		return h;
	}
	public int getW() {
		return w;
	}
	//#############################################################

	public Image(Drawable image) {
		super();
		this.image = image;
		w = this.image.getIntrinsicWidth();
		h = this.image.getIntrinsicHeight();
	}
	//#############################################################
	public void onDraw(Canvas c,int x,int y){		
		image.setBounds(x, y, w+x, h+y);	
		image.draw(c);	
	}
	//#############################################################
	public void onDraw(Canvas c,int x,int y,int w,int h){
		// Uses the passed size instead of the stored w and h, which are left unchanged.
		image.setBounds(x, y, x+w, y+h);	
		image.draw(c);	
	}
	//#############################################################
}
