/*
 * Hosts a tab strip over a LazyViewPager with three pages labelled 传单, 抽奖 and 折扣, carried as
 * ActivityNameBean entries with ids 1 to 3. onCreate looks up the views and fills the list. It
 * then builds MyActivityVpAdapter on the support FragmentManager, attaches it to the pager, links
 * VPindicat to that pager and finally styles the indicator.
 */
package com.garberex.aks.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.MyActivityVpAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.ui.indicator.VPindicat;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.ui.viewpager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyActivity extends BaseActivity {

    private TitleBar title_my_activity;
    private VPindicat mIndicator;
    private FrameLayout fl_iactivity_content;
    private LazyViewPager mViewPager;
    /**
     * The order of entries sets the tab order; the list goes to MyActivityVpAdapter once in
     * onCreate.
     */
    private List<ActivityNameBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        title_my_activity = (TitleBar) findViewById(R.id.title_my_activity);
        mIndicator = (VPindicat) findViewById(R.id.main_lot_indicator);
        fl_iactivity_content = (FrameLayout) findViewById(R.id.fl_lot_content);
        mViewPager = (LazyViewPager) findViewById(R.id.main_lot_viewpager);
        list.add(new ActivityNameBean("传单", 1));
        list.add(new ActivityNameBean("抽奖", 2));
        list.add(new ActivityNameBean("折扣", 3));
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyActivityVpAdapter adapter = new MyActivityVpAdapter(fragmentManager, list);
        mViewPager.setAdapter(adapter);
        // The adapter is set on the pager first, so the indicator is linked to a pager that
        // already has its pages.
        mIndicator.setViewPager(mViewPager);
        setTabPagerIndicator();

    }

    /**
     * 设置indicator
     */
    private void setTabPagerIndicator() {
        // The indicator is #FF5842, while selected and unselected text share #363636, so only the
        // indicator marks the current tab. The padding and text size come from dimension
        // resources, converted to pixels.
        mIndicator.setIndicatorMode(VPindicat.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mIndicator.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.dp_10));
        mIndicator.setIndicatorColor(Color.parseColor("#FF5842"));
        mIndicator.setTextColorSelected(Color.parseColor("#363636"));
        mIndicator.setTextColor(Color.parseColor("#363636"));
        mIndicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
    }
}
