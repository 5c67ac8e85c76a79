/*
 * A FrameLayout holding a ViewPager with a row of dot views above it. The adapter reports
 * Integer.MAX_VALUE pages and maps each position onto viewList by modulo; realIndex then folds
 * padded copies back to the viewSize real entries that drive the dots and the listener. A
 * self-reposting Runnable moves the pager on one page at a time while startLoop(true) is in
 * effect. Call setViewSize before setViewList, because the first dot is only highlighted when
 * viewSize is already set.
 */
package com.garberex.aks.widegtes.banners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Endless banner over a list of page views with a row of dots for the real entries. The pager
 * reuses each page view in turn, so the list needs at least three views (callers pad short lists
 * with copies of the first entries).
 */
public class BannerView extends FrameLayout {
    private static final int LOOP_TIME = 3000;
    private final ViewPager viewPager;
    private final LinearLayout dots;
    private List<View> viewList;
    private int viewSize;
    private OnIndicalarChangedListenner onIndicalarChangedListenner;
    /**
     * Moves one page on and reposts itself, so a single post keeps the banner turning until
     * startLoop removes it.
     */
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, LOOP_TIME);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        // Added after the pager so the dots draw above it, 8dp from the bottom edge.
        addView(dots, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without a dot count, the modulo in realIndex would divide by zero.
                if (viewSize == 0) {
                    return;
                }
                selectDot(realIndex(position));
                if (onIndicalarChangedListenner != null) {
                    onIndicalarChangedListenner.onIndicalarChanged(realIndex(position));
                }
            }
        });
    }

    /**
     * The real entry a pager position shows: padded copies (A,B -> A,B,A) map back to their entry.
     */
    private int realIndex(int position) {
        // For example, list A,B,A (size 3) with viewSize 2: position 5 gives 5 % 3 = 2, then 2 % 2
        // = 0, which is entry A.
        return position % viewList.size() % viewSize;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel, so 6dp at density 1.5 gives 9.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Number of real entries, i.e. of dots.
     */
    public void setViewSize(int size) {
        viewSize = size;
        dots.removeAllViews();
        for (int i = 0; i < size; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
    }

    private void selectDot(int index) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Dots have no background until this runs, so they stay invisible until a page is
            // selected or setViewList highlights the first.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dots.getChildAt(i).setBackground(d);
        }
    }

    /**
     * Shows the pages, starting on the first one far from both ends so it can be swiped either way.
     */
    public void setViewList(List<View> list) {
        viewList = list;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty list reports no pages, so position % size is never taken with a size of
                // 0.
                return viewList.isEmpty() ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // With the pager's default of one page kept on each side, three neighbouring
                // positions are live at once; removing the view from its old parent lets it move
                // to the new position.
                View view = viewList.get(position % viewList.size());
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view may already serve another position, so it is left in place.
            }
        });
        if (!list.isEmpty()) {
            int start = Integer.MAX_VALUE / 2;
            // Rounds down to a multiple of the list size so the start position maps to index 0;
            // for example, Integer.MAX_VALUE / 2 = 1073741823 with 4 views drops 3 to 1073741820.
            start -= start % list.size();
            viewPager.setCurrentItem(start, false);
        }
        if (viewSize > 0 && !list.isEmpty()) {
            selectDot(realIndex(viewPager.getCurrentItem()));
        }
    }

    /**
     * Starts (true) or stops (false) turning to the next page every three seconds.
     */
    public void startLoop(boolean start) {
        // Clearing first makes repeated calls idempotent, so two starts do not double the speed.
        removeCallbacks(loop);
        if (start) {
            postDelayed(loop, LOOP_TIME);
        }
    }

    public void setOnIndicalarChangedListenner(OnIndicalarChangedListenner listener) {
        onIndicalarChangedListenner = listener;
    }

    public interface OnIndicalarChangedListenner {
        void onIndicalarChanged(int position);
    }
}
