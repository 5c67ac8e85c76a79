/*
 * Hosts a tabbed pager whose tab names come from the server. initpage binds the views, sends the
 * search bar to SearchActivity and starts secondList. When a response arrives on the main thread,
 * the tab entries are rebuilt with a fixed leading entry of id 0. A new adapter on the child
 * fragment manager is then set on the pager, and the indicator is bound and styled. Until a
 * successful response arrives the pager has no adapter, and failures leave it that way.
 */
package com.garberex.aks.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.TgSubViewPagerAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.models.TGModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.SearchActivity;
import com.garberex.aks.ui.indicator.VPindicator;
import com.garberex.aks.ui.viewpager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityFragment extends BaseFragment {
    private VPindicator mIndicator;

    private FrameLayout fl_activity_content;
    private LazyViewPager mViewPager;

    /**
     * Tab entries in page order; after a successful response, index 0 holds the entry with id 0,
     * and this same instance is cleared and refilled on every success.
     */
    private List<ActivityNameBean> list = new ArrayList<>();
    private LinearLayout bll_activity_search;


    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_activity, null);
        initpage(view);
        return view;
    }

    private void initpage(View view) {
        mIndicator = (VPindicator) view.findViewById(R.id.main_activity_indicator);
        fl_activity_content = (FrameLayout) view.findViewById(R.id.fl_activity_content);
        mViewPager = (LazyViewPager) view.findViewById(R.id.main_activity_viewpager);
        bll_activity_search = (LinearLayout) view.findViewById(R.id.bll_activity_search);
        bll_activity_search.setOnClickListener(v -> {
            toNextPage(SearchActivity.class);
        });
        // Each call of initpage sends a new request, whose response refills list rather than
        // appending to it.
        secondList();

    }

    /**
     * Requests the tab names on the io scheduler and builds the pager on the main thread, because
     * views may only be touched there. Each successful call replaces the contents of list, so a
     * second call does not duplicate any tab.
     */
    public void secondList() {
        NetConfig.create(API.class)
                .firstList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<TGModel>() {

                    @Override
                    public void responseSuccess(TGModel model) {
                        // Both checks guard the loop below: any status other than 1, or a null
                        // data list, leaves list and the pager as they were. An empty data list
                        // still passes and yields a single tab.
                        if (model.getStatus() == 1&&model.getData()!=null) {
                            List<TGModel.DataBean> data = model.getData();
                            list.clear();
                            // Leading entry with id 0, so server item i lands at page i + 1; for
                            // example three items give four pages, the third item at index 3.
                            list.add(new ActivityNameBean("全部", 0));
                            for (int i = 0; i < data.size(); i++) {
                                list.add(new ActivityNameBean(data.get(i).getName(), data.get(i).getId()));
                            }
                            // The child fragment manager is used because the pages are fragments
                            // nested inside this one.
                            FragmentManager supportFragmentManager = getChildFragmentManager();
                            // A fresh adapter per response replaces any earlier one on the pager.
                            TgSubViewPagerAdapter mViewPagerAdapter = new TgSubViewPagerAdapter(supportFragmentManager, list);
                            mViewPager.setAdapter(mViewPagerAdapter);
                            // setViewPager follows setAdapter, so the indicator is attached to a
                            // pager that already has its pages; styling is applied last.
                            mIndicator.setViewPager(mViewPager);
                            setTabPagerIndicator();
                        }

                    }

                    // Errors are swallowed: the pager keeps whatever adapter it had, or none after
                    // a first failed request.
                    @Override
                    public void failure(int code) {

                    }
                });
    }

    /**
     * Uses white for the indicator and for text in both states, with spacing and text size read
     * from dimension resources as pixels; here it runs only after setViewPager.
     */
    private void setTabPagerIndicator() {
        mIndicator.setIndicatorMode(VPindicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME); // 两种模式可选
        mIndicator.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.dp_10));
        mIndicator.setIndicatorColor(Color.parseColor("#FFFFFF"));
        mIndicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        mIndicator.setTextColor(Color.parseColor("#FFFFFF"));
        mIndicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
}
