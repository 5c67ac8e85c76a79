/*
 * Builds a ViewPager with a row of dots laid over its bottom centre. setPages swaps in the data,
 * rebuilds one dot per item and installs an adapter with a count of Integer.MAX_VALUE when there
 * are two or more items, so virtual positions wrap by modulo. It starts near the middle of that
 * range, so the user can swipe both ways. The loop Runnable is posted on this view and advances a
 * page every DELAY ms, reposting itself until pause removes it. Call setPages before start.
 */
package com.garberex.aks.mbanner;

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

import com.garberex.aks.mbanner.holder.MZHolderCreator;
import com.garberex.aks.mbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping banner (MZBanner API): setPages gives the data and a holder creator that builds each
 * page; start/pause turn auto-play on and off. With more than one page it loops endlessly; page
 * listeners get the data position.
 */
public class MZBannerView<T> extends FrameLayout {
    /**
     * Milliseconds between automatic advances, used for the first post and for each repost.
     */
    private static final int DELAY = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * setPages replaces this list wholesale. The adapter and listeners read the field at call
     * time, so they always see the latest list.
     */
    private List<T> datas = new ArrayList<>();
    private MZHolderCreator creator;
    /**
     * Moves one item forward with animation and reposts itself, so one post keeps the banner
     * cycling. Starting in the middle leaves about 1.07 billion steps of room.
     */
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reduces the virtual position to a data index before highlighting its dot.
                selectDot(position % datas.size());
            }
        });
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. For example, 6dp at density 2.75 is 16.5 + 0.5 = 17, then
        // truncated to 17.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setPages(List<T> pages, MZHolderCreator holderCreator) {
        datas = pages;
        creator = holderCreator;
        // Old dots are removed so that repeated setPages calls don't stack indicators.
        indicator.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(new View(getContext()), lp);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With one item there is no looping and the count is 1; with zero items the pager
                // shows nothing.
                return datas.size() > 1 ? Integer.MAX_VALUE : datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Maps the virtual position to an index. For example, position 1073741825 with 3
                // items gives 1073741825 % 3 = 2.
                int realPosition = position % datas.size();
                // A new holder and view are created for each instantiated position; destroyed
                // views are not reused.
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(getContext());
                holder.onBind(getContext(), realPosition, datas.get(realPosition));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (datas.size() > 1) {
            // start is 1073741823. Subtracting start % size lands on a multiple of the size, so
            // the first page is item 0. With 4 items that gives 1073741823 - 3 = 1073741820, and
            // with 3 items the start stays the same because the remainder is 0.
            int start = Integer.MAX_VALUE / 2;
            viewPager.setCurrentItem(start - start % datas.size(), false);
        }
        if (!datas.isEmpty()) {
            // With a single item no setCurrentItem call happens, so the first dot is selected here
            // directly.
            selectDot(0);
        }
    }

    private void selectDot(int index) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each call builds a new oval per dot: white for the current index and
            // half-transparent white for the rest.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicator.getChildAt(i).setBackground(d);
        }
    }

    /**
     * Starts auto-play: the next page every three seconds (only with more than one page).
     */
    public void start() {
        // Clearing first stops repeated start calls from queuing two loops, which would advance
        // pages twice as often.
        removeCallbacks(loop);
        if (datas.size() > 1) {
            postDelayed(loop, DELAY);
        }
    }

    public void pause() {
        removeCallbacks(loop);
    }

    /**
     * The listener gets data positions (0..size-1), not the looping pager's.
     */
    public void addPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // The wrapper translates only positions, reducing them modulo the data size when each
        // event fires; offsets and scroll state pass through unchanged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position % datas.size(), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position % datas.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }
}
