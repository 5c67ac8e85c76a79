/*
 * Shows a city selector and a tab strip whose pages list goods per trade, with a fixed recommended
 * page first. getTradeInfo fetches the trades on a background thread, and on success initTab
 * rebuilds the tabs and a new ViewPager adapter from tradeData. Picking a city, or a call to
 * refresh, updates the location and refetches, which rebuilds the pager. Starting a new request
 * cancels the previous one, and destroying the view cancels the one in flight.
 */
package com.garberex.aks.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.MainActivity;
import com.garberex.aks.databinding.FragmentTaskBinding;
import com.garberex.aks.models.TradeModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.DensityUtils;
import com.garberex.aks.utils.IndicatorUtil;
import com.garberex.aks.utils.ProvincePickerUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskFragment extends BaseFragment implements ProvincePickerUtil.OnPickerListener, View.OnClickListener {
    private FragmentTaskBinding binding;
    private TjFragment tjFragment;
    private List<TradeModel> tradeData;
    private ProvincePickerUtil pickerUtil;
    /**
     * Holds the in-flight trade request so that a newer request or view destruction can cancel it.
     */
    private Subscription tradeSubscription;
    /**
     * Counts pager adapters created, so each new adapter gets item ids distinct from the previous
     * one's.
     */
    private int pagerGeneration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here keeps a late response from calling initTab on a view that no longer
        // exists.
        if (tradeSubscription != null) {
            tradeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void initView() {
        //初始化位置选择器
        binding.tvCity.setText(AksApplication.getmCity());
        // The picker starts at the stored province and city with no area, hides the area column,
        // loads its data, then takes this fragment as listener.
        pickerUtil = new ProvincePickerUtil(getContext());
        pickerUtil.setDefaultAddre(AksApplication.getmProvince(), AksApplication.getmCity(), "");
        pickerUtil.setShowArea(false);
        pickerUtil.initProvinceCityData();
        pickerUtil.setOnPickerListener(this);

        binding.btnChoiceAddress.setOnClickListener(this);

        // Created before the first request because the callback clears and refills this same list.
        tradeData = new ArrayList<>();

        //获取初始化数据
        getTradeInfo();

    }

    private void getTradeInfo() {
        // Cancelling the earlier request means only the latest call's response can rebuild the
        // tabs.
        if (tradeSubscription != null) {
            tradeSubscription.unsubscribe();
        }
        tradeSubscription = NetConfig.create(API.class).getTradeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<TradeModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<TradeModel>> model) {
                        // A response that is not a success leaves tradeData and the tabs
                        // unchanged.
                        if (model.isSuccess()) {
                            tradeData.clear();
                            tradeData.addAll(model.getData());
                            initTab();
                        }
                    }

                    @Override
                    public void failure(int errorCode) {

                    }
                });
    }

    private void initTab() {
        //设置tab的宽度间距
        IndicatorUtil.setTabWidth(binding.taskTab, DensityUtils.dp2px(15));
        //初始化tab
        binding.taskTab.addTab(binding.taskTab.newTab().setText("推荐"));
        // Tab 0 is the recommended page, so trade i sits at tab i + 1, matching the position - 1
        // lookups in the adapter below.
        for (int i = 0; i < tradeData.size(); i++) {
            binding.taskTab.addTab(binding.taskTab.newTab().setText(tradeData.get(i).getTrade_name()));
        }
        //添加监听
        tjFragment = new TjFragment();
        binding.taskTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //初始化viewPager
        final long generation = pagerGeneration++;
        // FragmentPagerAdapter tags its fragments by item id, so putting the generation in the
        // high 32 bits stops a rebuilt adapter from reusing the previous adapter's fragments. With
        // generation 2 and position 3, the id is (2 << 32) | 3 = 8589934595.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public long getItemId(int position) {
                return (generation << 32) | position;
            }
            @Override
            public Fragment getItem(int position) {
                // Position 0 returns the tjFragment made in this initTab call. Every other
                // position gets a new GoodsFragment whose tradeId comes from tradeData[position -
                // 1], e.g. position 2 uses the second trade.
                if (position == 0) {
                    return tjFragment;
                } else {
                    GoodsFragment fragment = new GoodsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("tradeId", tradeData.get(position - 1).getId());
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }

            @Override
            public int getCount() {
                // One page per trade plus the recommended page, so an empty trade list still
                // yields one page.
                return tradeData.size() + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "推荐";
                } else {
                    return tradeData.get(position - 1).getTrade_name();
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager repopulates the tab strip from the adapter's getPageTitle, so those
        // titles must stay in step with the ones added above.
        binding.taskTab.setupWithViewPager(binding.viewPager);
        // ViewPager treats a limit below 1 as 1, so the neighbouring page is still created ahead
        // of time.
        binding.viewPager.setOffscreenPageLimit(0);

        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onPicker(String province, String city, String area) {
        // Saves the choice app-wide first, so the label and later reads of AksApplication see the
        // new city.
        AksApplication.setmProvince(province);
        AksApplication.setmCity(city);
        binding.tvCity.setText(AksApplication.getmCity());

        pickerUtil.setDefaultAddre(province, city, area);

        // Sets the static MainActivity.refresh flag to 1 before refetching; refresh() below does
        // not set it.
        MainActivity.refresh = 1;

        getTradeInfo();
    }

    /**
     * Re-reads province and city from AksApplication with an empty area, then refetches; it uses
     * binding and pickerUtil, so the view must already exist.
     */
    public void refresh() {
        binding.tvCity.setText(AksApplication.getmCity());
        pickerUtil.setDefaultAddre(AksApplication.getmProvince(), AksApplication.getmCity(), "");

        getTradeInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choice_address:
                // uploadDefaultLocation runs before show, so whatever it sets is in place when the
                // picker appears.
                pickerUtil.uploadDefaultLocation();
                pickerUtil.show();
                break;
        }
    }
}
