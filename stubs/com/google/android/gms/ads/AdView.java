// Stand-in for the ad service's banner view: no ad service is rebuilt here. It shows a plain
// banner, keeps the request it was asked to load and follows the screen's pause, resume and
// destroy.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This stub extends TextView, unlike the real banner, which is a view group that holds a loaded
 * ad.
 */
public class AdView extends TextView {

    public AdRequest request;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * This stub shows its text at once and only stores the request, while the real view loads an
     * ad asynchronously over the network.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        setText("Ad");
    }

    /**
     * In this stub, pause, resume and destroy only set flags for tests to read, and nothing is
     * stopped or released.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
