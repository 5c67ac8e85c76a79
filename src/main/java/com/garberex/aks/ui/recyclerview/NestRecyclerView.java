/*
 * A RecyclerView for use inside another scrolling container. The attribute constructor gives it a
 * vertical linear layout and turns off nested scrolling and overscroll effects, and measuring
 * always lets it take its full content height.
 */
package com.garberex.aks.ui.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 解决嵌套recyclerview
 *
 */

public class NestRecyclerView extends RecyclerView {

    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An UNSPECIFIED height ignores the parent's limit, so the list lays out every row and the
        // outer container does the scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthSpec, expandSpec);
    }

}
