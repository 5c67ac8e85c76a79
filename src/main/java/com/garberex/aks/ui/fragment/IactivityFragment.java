/*
 * Shows five fixed tabs with hard-coded names and ids, with no network request, in a pager backed
 * by ActivitySubVpAdapter on the child fragment manager. initPage fills the entries, sets the
 * adapter, then binds and styles the indicator. The search bar opens SearchMarketActivity.
 */
package com.garberex.aks.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.ActivitySubVpAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.ui.activity.SearchMarketActivity;
import com.garberex.aks.ui.indicator.VPindicator;
import com.garberex.aks.ui.viewpager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class IactivityFragment extends BaseFragment {
    private VPindicator mIndicator;
    private FrameLayout fl_iactivity_content;
    private LazyViewPager mViewPager;
    private LinearLayout bll_activity_search;
    /**
     * Holds the tab entries in page order; page index i shows the i-th entry added in initPage.
     */
    private List<ActivityNameBean> list =new ArrayList<>();

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_i_activity, null);
        initPage(view);
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPage(View view) {
        mIndicator = (VPindicator) view.findViewById(R.id.main_iactivity_indicator);
        fl_iactivity_content = (FrameLayout) view.findViewById(R.id.fl_iactivity_content);
        mViewPager = (LazyViewPager) view.findViewById(R.id.main_iactivity_viewpager);
        bll_activity_search = (LinearLayout) view.findViewById(R.id.bll_activity_search);
        // Entries are appended without clearing, so this relies on initPage running once per
        // fragment instance. The ids are not consecutive, so a page index cannot be turned into an
        // id by arithmetic.
        list.add(new ActivityNameBean("0元抽奖", 16));
        list.add(new ActivityNameBean("幸运大转盘", 17));
        list.add(new ActivityNameBean("拼手气红包", 18));
        list.add(new ActivityNameBean("幸运跑跑跑", 23));
        list.add(new ActivityNameBean("砸金蛋", 24));
        FragmentManager supportFragmentManager = getChildFragmentManager();
        ActivitySubVpAdapter activitySubVpAdapter = new ActivitySubVpAdapter(supportFragmentManager, list);
        mViewPager.setAdapter(activitySubVpAdapter);
        // setViewPager follows setAdapter, so the indicator reads a pager that already has its
        // five pages.
        mIndicator.setViewPager(mViewPager);
        setTabPagerIndicator();

        bll_activity_search.setOnClickListener(v->{
            toNextPage(SearchMarketActivity.class);
        });
    }

    /**
     * Uses the same all-white styling as ActivityFragment's tabs, with spacing and text size read
     * from dimension resources as pixels.
     */
    private void setTabPagerIndicator() {
        mIndicator.setIndicatorMode(VPindicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME); // 两种模式可选
        mIndicator.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.dp_10));
        mIndicator.setIndicatorColor(Color.parseColor("#FFFFFF"));
        mIndicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        mIndicator.setTextColor(Color.parseColor("#FFFFFF"));
        mIndicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
    }

    private void initListener() {

    }
}
