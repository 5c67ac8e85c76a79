/*
 * setViewPager builds one TextView per page inside a horizontal LinearLayout and listens to the
 * pager. Scroll events store the page position and swipe fraction and trigger a redraw. Page
 * selection recolours the titles and scrolls the strip to centre the new tab. onMeasure gives
 * every tab the same width before the normal measure runs. dispatchDraw then paints the dividers
 * and the moving bar over the tabs from the stored position and fraction. The style setters only
 * store a value and then restyle, remeasure or redraw.
 */
package com.garberex.aks.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab per page titled by the adapter's getPageTitle, a bar under
 * the current tab that follows the swipe, and thin dividers between tabs. A tap on a tab turns to
 * its page. VPindicat and VPindicato are the same widget under other names.
 */
public class VPindicator extends HorizontalScrollView {

    /**
     * How tabs are laid out. MODE_NOWEIGHT_EXPAND_SAME: every tab as wide as the widest one;
     * when they all fit they stretch to share the full width, otherwise the strip scrolls.
     */
    public enum IndicatorMode {
        MODE_NOWEIGHT_EXPAND_SAME
    }

    /**
     * The only child of this scroll view; each of its children is one tab TextView, in page order.
     */
    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Page at the left edge of the current swipe and the fraction (0 to 1) moved toward the next
     * page; dispatchDraw reads both to place the bar.
     */
    private int currentPosition;
    private float currentOffset;
    private int indicatorColor = Color.parseColor("#FF615B");
    private int dividerColor = Color.TRANSPARENT;
    private int textColor = Color.parseColor("#333333");
    private int textColorSelected = Color.parseColor("#FF615B");
    private int dividerPadding;
    private int textSize;
    private final int indicatorHeight;
    /**
     * All sizes are in px and are worked out from the display density in the constructor.
     */
    private final int tabPadding;

    public VPindicator(Context context) {
        this(context, null);
    }

    public VPindicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row fill the view when it is narrower, which onMeasure relies on when it
        // stretches the tabs to share the width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        // At a density of 3, this gives a 6 px bar, 30 px tab padding and a 36 px divider gap.
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (10 * density);
        dividerPadding = (int) (12 * density);
        // Uses scaledDensity, so the default 14 sp title follows the user's font-size setting.
        textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter, which must already be set.
     */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the swipe, so the bar is drawn from this tab
                // toward the next by positionOffset.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The offset is reset so the bar rests exactly under the selected tab until the
                // next scroll event.
                currentOffset = 0;
                updateTabStyles();
                View tab = tabs.getChildAt(position);
                // Centres the tab: with a tab at left 300 and width 100 in a 360 px view, this
                // scrolls to 300 + 50 - 180 = 170; HorizontalScrollView clamps values outside the
                // scroll range.
                smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Old tabs are dropped so a second call rebuilds the strip from the adapter's current
        // pages.
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The pager's adapter is read here without a null check, so it must be set before this
        // call.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // position is a final copy of i, so each tab turns the pager to its own page.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Syncs with a pager that is already on a later page, so the first draw puts the bar under
        // the right tab.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The selected colour follows the pager's current item, not currentPosition, which may
            // still hold a mid-swipe page.
            tab.setTextColor(i == pager.getCurrentItem() ? textColorSelected : textColor);
        }
        // A new text size changes the tab widths, so a new layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = tabs.getChildCount();
        if (count > 0) {
            int widest = 0;
            for (int i = 0; i < count; i++) {
                View tab = tabs.getChildAt(i);
                // Resetting to WRAP_CONTENT first keeps the width fixed in the previous pass from
                // hiding a title's natural width.
                tab.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                tab.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                widest = Math.max(widest, tab.getMeasuredWidth());
            }
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // With 3 tabs, a widest of 100 and 360 px of room, 300 < 360, so each tab gets 120 and
            // they fill the row; with 5 tabs, 500 ≥ 360, so each keeps 100 and the 500 px row
            // scrolls.
            int tabWidth = widest * count < width ? width / count : widest;
            for (int i = 0; i < count; i++) {
                tabs.getChildAt(i).getLayoutParams().width = tabWidth;
            }
        }
        // Runs after the widths are set, so the normal measure lays the tabs out at the shared
        // width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = tabs.getChildCount();
        // Nothing is drawn before setViewPager adds tabs, or while the stored position points past
        // them.
        if (count == 0 || currentPosition >= count) {
            return;
        }
        int height = getHeight();
        // Tab positions are relative to the tab row, so the row's left edge is added to place them
        // in this view.
        int offsetX = tabs.getLeft();
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            float x = offsetX + tabs.getChildAt(i).getRight();
            // Each divider is 1 px wide and sits at the right edge of every tab but the last; the
            // default colour is transparent, so dividers show only after setDividerColor.
            canvas.drawRect(x, dividerPadding, x + 1, height - dividerPadding, paint);
        }
        // The bar is as wide as the tab's title and slides between titles while swiping.
        float center = center(currentPosition), width = titleWidth(currentPosition);
        // Example: centres 60 and 180 with an offset of 0.5 put the bar at 120, and title widths
        // 40 and 60 make it 50 wide; no blending happens on the last tab.
        if (currentOffset > 0 && currentPosition < count - 1) {
            center += (center(currentPosition + 1) - center) * currentOffset;
            width += (titleWidth(currentPosition + 1) - width) * currentOffset;
        }
        paint.setColor(indicatorColor);
        // The bar is indicatorHeight px tall and drawn along the bottom edge of the view.
        canvas.drawRect(offsetX + center - width / 2, height - indicatorHeight, offsetX + center + width / 2, height, paint);
    }

    private float center(int position) {
        View tab = tabs.getChildAt(position);
        return (tab.getLeft() + tab.getRight()) / 2f;
    }

    private float titleWidth(int position) {
        TextView tab = (TextView) tabs.getChildAt(position);
        // Measured with the tab's own paint, so the width follows the text size set in
        // updateTabStyles.
        return tab.getPaint().measureText(tab.getText().toString());
    }

    /** The one mode there is; tabs are always laid out so. */
    public void setIndicatorMode(IndicatorMode mode) {
        // The argument is not stored; this only asks for a new layout pass.
        requestLayout();
    }

    /**
     * Top and bottom gap of the dividers, in px.
     */
    public void setDividerPadding(int px) {
        dividerPadding = px;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    /**
     * Title size in px.
     */
    public void setTextSize(int px) {
        textSize = px;
        updateTabStyles();
    }
}
