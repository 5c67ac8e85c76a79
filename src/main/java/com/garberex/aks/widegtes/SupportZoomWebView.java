/*
 * A WebView with pinch zoom turned on and a multi-touch override of parent touch interception.
 */
package com.garberex.aks.widegtes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that pinch-zooms inside a ViewPager: zoom is on (without the on-screen buttons) and a
 * two-finger gesture keeps the parent from taking the touch as a page swipe.
 */
public class SupportZoomWebView extends WebView {

    public SupportZoomWebView(Context context) {
        this(context, null);
    }

    public SupportZoomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setSupportZoom(true);
        // Built-in zoom controls enable pinch zoom; hiding their display keeps only the gesture.
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 && getParent() != null) {
            // The parent keeps this request only until the gesture ends; single-finger drags are
            // not affected and can still scroll the parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
