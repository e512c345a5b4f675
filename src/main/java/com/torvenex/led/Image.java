/*
 * Wraps a Drawable, keeping a width and height that start at its intrinsic size and can be
 * changed, and draws it at a canvas position with either that stored size or an explicit one.
 */
package com.torvenex.led;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class Image {
    Drawable image;
    int w;
    int h;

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

    public Image(Drawable image) {
        this.image = image;
        w = image.getIntrinsicWidth();
        h = image.getIntrinsicHeight();
    }

    public void onDraw(Canvas vas, int x, int y) {

        // Bounds take right and bottom edges, so the stored size is added to the origin.
        image.setBounds(x, y, this.w + x, this.h + y);
        image.draw(vas);
    }


    public void onDraw(Canvas vas, int x, int y, int w, int h) {


        image.setBounds(x, y, x + w, y + h);
        image.draw(vas);
    }
}
