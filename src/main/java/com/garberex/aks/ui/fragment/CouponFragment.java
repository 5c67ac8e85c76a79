/*
 * Builds a tabbed product pager synchronously while the view is created, with no network call,
 * from the category list held statically in AksApplication.firstCate. The same list backs both the
 * pager adapter and the category dialog opened from the classify icon, so a dialog position
 * doubles as a page index. The search bar opens SearchProductActivity.
 */
package com.garberex.aks.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.ProductViewPagerAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.models.FirstCateModel;
import com.garberex.aks.ui.activity.SearchProductActivity;
import com.garberex.aks.ui.dialog.ChooseTypeDialog;
import com.garberex.aks.ui.indicator.VPindicato;
import com.garberex.aks.ui.viewpager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {

    private FrameLayout fl_activity_content;
    private ImageView bimg_coupon_classify;
    LazyViewPager mViewPager;
    private LinearLayout bll_activity_search;
    private VPindicato mIndicator;
    /**
     * Tab entries in page order: the id-0 entry at index 0, then the firstCate entries in their
     * own order.
     */
    private ArrayList<ActivityNameBean> list=new ArrayList<>();
    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_coupon, null);
        initPage(view);
        return view;
    }

    private void initPage(View view) {
        mIndicator = (VPindicato) view.findViewById(R.id.coupon_indicator);
        fl_activity_content = (FrameLayout) view.findViewById(R.id.fl_activity_content);
        mViewPager = (LazyViewPager) view.findViewById(R.id.coupon_viewpager);
        bimg_coupon_classify = (ImageView) view.findViewById(R.id.bimg_coupon_classify);
        bll_activity_search = (LinearLayout) view.findViewById(R.id.bll_activity_search);
        // firstCate must be non-null by the time the view is built, since size() is called on it;
        // an empty list gives a single tab.
        List<FirstCateModel.DataBean> firstCate = AksApplication.firstCate;
        // Cleared first so that running initPage again on the same instance does not duplicate
        // tabs.
        list.clear();
        list.add(new ActivityNameBean("全部",0));
        for (int i = 0; i < firstCate.size(); i++) {
            list.add(new ActivityNameBean(firstCate.get(i).getName(),firstCate.get(i).getId()));
        }
        FragmentManager supportFragmentManager = getChildFragmentManager();
        ProductViewPagerAdapter productViewPagerAdapter = new ProductViewPagerAdapter(supportFragmentManager, list);
        mViewPager.setAdapter(productViewPagerAdapter);
        mIndicator.setViewPager(mViewPager);
        setTabPagerIndicator();

        // A new dialog is created on every tap and receives the current list after show().
        bimg_coupon_classify.setOnClickListener(v->{
            ChooseTypeDialog dialog = new ChooseTypeDialog(mContext);
            dialog.show();
            dialog.setData(list);
            dialog.setOnItemClickLisenter(new ChooseTypeDialog.OnItemClickLisenter() {
                @Override
                public void onItemClick(int position) {
                    // The clicked position is used directly as a page index, so the dialog's rows
                    // must follow the order of list; position 2, for instance, opens the page for
                    // firstCate.get(1).
                    mViewPager.setCurrentItem(position);
                    dialog.hide();
                }
            });
        });
        bll_activity_search.setOnClickListener(v->{
            toNextPage(SearchProductActivity.class);
        });

    }


    /**
     * Selected text is white and unselected text a light grey (#ebebeb), and spacing and text size
     * come from the dp_9 and sp_13 resources.
     */
    private void setTabPagerIndicator() {
        mIndicator.setIndicatorMode(VPindicato.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME); // 两种模式可选
        mIndicator.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.dp_9));
        mIndicator.setIndicatorColor(Color.parseColor("#FFFFFF"));
        mIndicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        mIndicator.setTextColor(Color.parseColor("#ebebeb"));
        mIndicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_13));
    }

}
