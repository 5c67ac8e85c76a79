/*
 * Shows the user's orders as swipeable tabs. Seven fixed tab titles go to OrderViewPagerAdapter,
 * which backs a LazyViewPager, and the VPindicator is then bound to that pager and styled. The tab
 * shown first comes from the "order_type" intent extra, read only after the adapter is in place.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.garberex.aks.R;
import com.garberex.aks.adapter.viewpager.OrderViewPagerAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.ui.indicator.VPindicator;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.ui.viewpager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    private TitleBar tb_order_back;
    private VPindicator vpd_order_indicator;
    private LazyViewPager lvp_order_viewpager;
    /**
     * Tab titles in display order; a title's index here is its page index, so titles must be added
     * in the same order the adapter expects.
     */
    private List<String> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        initView();
    }

    /**
     * Order matters: the title list is filled before the adapter is built from it, the pager gets
     * its adapter before the indicator is bound, and styling and the initial page are applied only
     * after that binding.
     */
    private void initView() {
        tb_order_back = findViewById(R.id.tb_order_back);
        vpd_order_indicator = findViewById(R.id.vpd_order_indicator);
        lvp_order_viewpager = findViewById(R.id.lvp_order_viewpager);
        tb_order_back.setLeftTitle("我的订单");
        list.add("全部");
        list.add("待支付");
        list.add("待成单");
        list.add("待发货");
        list.add("待收货");
        list.add("待使用");
        list.add("已完成");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(supportFragmentManager, list);
        lvp_order_viewpager.setAdapter(orderViewPagerAdapter);
        vpd_order_indicator.setViewPager(lvp_order_viewpager);
        setTabPagerIndicator();
        Intent intent = getIntent();
        // A missing extra gives 0 and opens the first tab; the value goes straight to
        // setCurrentItem, so 3 opens the fourth title and 6 the last.
        int order_type = intent.getIntExtra("order_type", 0);
        lvp_order_viewpager.setCurrentItem(order_type);
    }

    /**
     * Selected text and the indicator line use the same colour, and unselected text uses another;
     * padding and text size come from dimension resources, so they scale with the device.
     */
    private void setTabPagerIndicator() {    // VPindicator的属性设置
        vpd_order_indicator.setIndicatorMode(VPindicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        vpd_order_indicator.setDividerColor(Color.parseColor("#ffffff"));
        vpd_order_indicator.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.dp_10));
        vpd_order_indicator.setIndicatorColor(Color.parseColor("#FF615B"));
        vpd_order_indicator.setTextColorSelected(Color.parseColor("#FF615B"));
        vpd_order_indicator.setTextColor(Color.parseColor("#FF111111"));
        vpd_order_indicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_15));
    }
}
