/*
 * A TextSwitcher that fills its two text views from makeView and cycles through a string array on
 * a self-reposting Runnable. setResources loads the lines, setTextStillTime starts the timer, and
 * attach and detach restart or cancel it, so no callback runs while the view is off screen.
 */
package com.garberex.aks.widegtes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * Vertical news ticker: shows the given lines one at a time, each scrolling up into place after
 * the still time has passed, and starts over after the last one.
 */
public class TextSwitchView extends TextSwitcher implements TextSwitcher.ViewFactory {
    private String[] resources;
    private int index;
    private long stillTime;
    /**
     * Shows the next line and then posts itself again, so one post keeps the ticker running until
     * removeCallbacks.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNextText();
            postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    @Override
    public View makeView() {
        // TextSwitcher calls the factory for each of its two children, which take turns as the
        // shown line and the incoming line.
        TextView tv = new TextView(getContext());
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * Shows the first line at once, without animation.
     */
    public void setResources(String[] res) {
        resources = res;
        index = 0;
        // The index resets to 0, so the next tick shows res[1]; an empty array shows an empty
        // line.
        setCurrentText(res.length > 0 ? res[0] : "");
    }

    /**
     * Sets how long each line stays, in ms, and (re)starts the ticking.
     */
    public void setTextStillTime(long time) {
        stillTime = time;
        // Removing first keeps repeated calls from queuing a second loop that would tick twice as
        // often.
        removeCallbacks(next);
        postDelayed(next, stillTime);
    }

    private void showNextText() {
        if (resources == null || resources.length == 0) {
            return;
        }
        // Wraps around: with three lines, index 2 goes to 0.
        index = (index + 1) % resources.length;
        setText(resources[index]);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // stillTime stays 0 until setTextStillTime runs, so re-attaching before that starts
        // nothing.
        if (stillTime > 0) {
            removeCallbacks(next);
            postDelayed(next, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
