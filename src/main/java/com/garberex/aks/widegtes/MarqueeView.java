/*
 * A ViewFlipper set up at construction with a 3-second interval and 500 ms slide animations;
 * setViews swaps in new children and decides whether flipping runs.
 */
package com.garberex.aks.widegtes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical notice strip of the award header: shows the given item views one at a time, each
 * sliding up and out for the next every few seconds.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height: the incoming item rises from one height
        // below into place, while the outgoing one moves one height up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the shown items; flipping runs only when there is more than one.
     */
    public void setViews(List<View> views) {
        // Stopping before removing keeps the flip timer from firing on the old children; an empty
        // list leaves the strip blank.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
