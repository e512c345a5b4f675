package com.torvenex.radio;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Wraps a Drawable with a Rect. right and bottom hold width and height, not edges. getW/getH read
 * them back as sizes, and the draw bounds are built as x + w and y + h.
 */
public class Image{
	
	Rect rect = new Rect();
	Drawable image;
	
	/*
	 * getter and setter
	 */
	
	public Rect getRect(){
		return rect;
	}
	
	public void setImageRect(){
		image.setBounds(getRect());
	}
	
	/**
	 * set position object and wide high
	 * @param x point x of object
	 * @param y point y of object
	 * @param w wide of object
	 * @param h hight of object
	 */
	public void setRect(int x, int y, int w, int h){
		// Replaces the rect object, but the drawable bounds are not updated until a setter or
		// setImageRect runs.
		Rect rect = new Rect();
		rect.left = x;
		rect.top = y;
		rect.right = w;
		rect.bottom = h;
		this.rect = rect;
	}
	
	/**
	 * get position X of object
	 * @return interger #X of object
	 */
	public int getX(){
		return getRect().left;
	}
	
	/**
	 * get position Y of object
	 * @return interger #Y of object
	 */
	public int getY(){
		return getRect().top;
	}
	
	/**
	 * set high of object
	 * @param h high of object
	 */
	public void setH(int h){
		getRect().bottom = h;
		setImageRect();
	}
	
	/**
	 * set wide of object
	 * @param w wide of object
	 */
	public void setW(int w){
		getRect().right  = w;
		setImageRect();
	}
	
	/**
	 * set position point x of object
	 * @param x Position point x of object
	 */
	public void setX(int x){
		getRect().left = x;
		setImageRect();
	}
	
	/**
	 * set position point Y of object
	 * @param y Position point Y of object
	 */
	public void setY(int y){
		getRect().top = y;
		setImageRect();
	}
	
	/**
	 * @return interger #Hight of object
	 */
	public int getH(){
		return getRect().bottom;
	}
	
	/**
	 * @return integer #Wide of object
	 */
	public int getW(){
		return getRect().right;
	}
	
	/**
	 * @param i Drawable of image
	 */
	public Image(Drawable i) {
		image = i;
		// The image starts at the origin at its intrinsic size. A drawable with no intrinsic size
		// reports -1.
		setH (image.getIntrinsicHeight());
		setW (image.getIntrinsicWidth());
	}	
	/**
	 * ondraw of image
	 * @param canvas Canvas for draw image
	 * @param x point X of image
	 * @param y point Y of image
	 */
	public void onDraw(Canvas canvas, int x, int y){
		setX(x);
		setY(y);
		// This overload keeps the current width and height and only moves the image.
		image.setBounds(getX(), getY(), getW() + x , getH() + y);
		image.draw(canvas);
	}
	
	/**
	 * draw image
	 * @param canvas Canvas for draw image
	 * @param x position X of image
	 * @param y position Y of image
	 * @param w wide of image 
	 * @param h high of image
	 */
	public void onDraw(Canvas canvas, int x, int y, int w, int h){
		setX(x);
		setY(y);
		setW(w);
		setH(h);
		// Example: x=0, y=205, w=480, h=160 gives bounds (0, 205, 480, 365).
		image.setBounds(getX(), getY(), getX() + getW(), getY() + getH());
		image.draw(canvas);
	}

}
