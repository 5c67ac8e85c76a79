/*
 * Shows the user's lottery records as two tabs, 我参与的 and 我中奖的 (ids 1 and 2), over a LazyViewPager
 * filled by LotSubVpAdapter, with a VPindicator linked to the pager. onCreate sets the status bar
 * and runs initView, which fills the list, attaches the adapter, links and styles the indicator,
 * and only then is the title text set.
 */
package com.garberex.aks.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.LotSubVpAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.ui.indicator.VPindicator;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.ui.viewpager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyLotActivity extends BaseActivity {

    private TitleBar tb_lot_back;
    private VPindicator mIndicator;
    private FrameLayout fl_iactivity_content;
    private LazyViewPager mViewPager;
    private List<ActivityNameBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lot);
        setStatusBarDarkTheme(this, true);
        setStatusBar();
        initView();
        // This comes after initView because tb_lot_back is assigned there; an earlier call would
        // hit a null field.
        tb_lot_back.setLeftText("我的抽奖");

    }

    private void initView() {
        tb_lot_back = (TitleBar) findViewById(R.id.tb_lot_back);
        mIndicator = (VPindicator) findViewById(R.id.main_lot_indicator);
        fl_iactivity_content = (FrameLayout) findViewById(R.id.fl_lot_content);
        mViewPager = (LazyViewPager) findViewById(R.id.main_lot_viewpager);
        // The order of entries sets the tab order in LotSubVpAdapter.
        list.add(new ActivityNameBean("我参与的", 1));
        list.add(new ActivityNameBean("我中奖的", 2));
        FragmentManager fragmentManager = getSupportFragmentManager();
        LotSubVpAdapter adapter = new LotSubVpAdapter(fragmentManager, list);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        setTabPagerIndicator();
    }

    /**
     * 设置indicator
     */
    private void setTabPagerIndicator() {
        // The indicator, selected text and unselected text are all #FFFFFF, so tabs differ only by
        // the indicator's position; the padding and text size come from dimension resources in
        // pixels.
        mIndicator.setIndicatorMode(VPindicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mIndicator.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.dp_10));
        mIndicator.setIndicatorColor(Color.parseColor("#FFFFFF"));
        mIndicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        mIndicator.setTextColor(Color.parseColor("#FFFFFF"));
        mIndicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
    }
}
