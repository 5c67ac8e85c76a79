/*
 * Product detail screen for the product in the "goodsId" extra. postPage loads the product; on
 * success it binds the head, requests the comment count, and setUpView builds the three pager
 * pages and the service tags. The tab labels and the pager stay in step through initTab's page
 * listener, and the comment label is updated both from postComment and from onRefreshAcivity.
 * onClick ignores the action buttons until goodsInfo has loaded. Ordering needs a signed-in user
 * and passes the product fields to PlaceOrderActivity.
 */
package com.garberex.aks.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.databinding.ActivityGoodsDetailBinding;
import com.garberex.aks.fragments.CommentFragment;
import com.garberex.aks.fragments.GoodsDetailFragment;
import com.garberex.aks.fragments.ShopInfoFragment;
import com.garberex.aks.listeners.OnFragmentListener;
import com.garberex.aks.models.CommentModel;
import com.garberex.aks.models.GoodsDetailModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A plain product ("goodsId"): its head, the goods detail / shop info / comments pages, the map,
 * a call to the shop and ordering through PlaceOrderActivity.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, OnFragmentListener {
    private ActivityGoodsDetailBinding binding;
    private GoodsDetailModel goodsInfo;
    private int goodsId;
    /**
     * logoAdapter is built on the logos list itself, so setUpView refills that same list and then
     * notifies the adapter instead of creating a new one.
     */
    private BaseAdapter logoAdapter;
    private List<String> logos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
        // setFlags replaces every paint flag, so anti-aliasing is set again next to the
        // strike-through.
        binding.tvScPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        initView();
    }

    private void initView() {
        goodsId = getIntent().getExtras().getInt("goodsId");
        binding.btnComment.setOnClickListener(this);
        binding.btnGoodsDetail.setOnClickListener(this);
        binding.btnShopInfo.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        binding.btnCall.setOnClickListener(this);
        binding.start.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);

        logos = new ArrayList<>();
        logoAdapter = new BaseAdapter<>(logos, R.layout.item_logo, 8);
        // Three tags per row, with scrolling off so the tag grid grows with its content inside the
        // page.
        binding.logos.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.logos.setAdapter(logoAdapter);

        loadingDialog.show(getSupportFragmentManager());
        postPage();
    }

    private void postPage() {
        NetConfig.create(API.class)
                .productDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<GoodsDetailModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<GoodsDetailModel> data) {
                        loadingDialog.dismiss();
                        if (data.isSuccess()) {
                            goodsInfo = data.getData();
                            // The comment-count request starts only after the detail has loaded
                            // and runs on its own, so its label may arrive before or after the
                            // pages.
                            postComment();
                            binding.setGoodsInfo(goodsInfo);
                            binding.setTitle(goodsInfo.getStore_name());
                            setUpView();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Only the total of the comments is read, for the tab label.
     */
    private void postComment() {
        NetConfig.create(API.class)
                .commentInfo(goodsId, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<CommentModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<CommentModel>> data) {
                        if (data.isSuccess()) {
                            // The list total becomes the tab label; for example a total of 7 gives
                            // "评价(7)".
                            binding.btnComment.setText("评价(" + data.getData().getTotal() + ")");
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {

                    }
                });
    }

    private void setUpView() {
        initTab();
        binding.start.setVisibility(StringUtil.isEmpty(goodsInfo.getVideo()) ? View.GONE : View.VISIBLE);
        // The first product image serves as the cover here, as the map thumbnail and as the order
        // image.
        GlideUtil.GlidCacheImg(goodsInfo.getProduct_img().get(0), binding.productImg);
        logos.clear();
        logos.addAll(goodsInfo.getProduct_tag());
        // With no tags the whole service row is hidden and the adapter is left as it is; otherwise
        // the refilled list is shown.
        if (logos.size() <= 0) {
            binding.lyService.setVisibility(View.GONE);
        } else {
            logoAdapter.notifyDataSetChanged();
        }
        // Only to-shop service (mode 2) has a place to show on the map.
        binding.btnLocation.setVisibility(goodsInfo.getService_mode() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Before goodsInfo loads, only the three page tabs respond, because every other action
        // reads product fields.
        if (goodsInfo == null && v.getId() != R.id.btn_goods_detail
                && v.getId() != R.id.btn_shop_info && v.getId() != R.id.btn_comment) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_goods_detail:
                // Indices 0, 1 and 2 match the order that getItem in initTab returns the fragments
                // in.
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.btn_shop_info:
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.btn_comment:
                binding.viewPager.setCurrentItem(2);
                break;
            case R.id.btn_call:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goodsInfo.getTel())));
                break;
            case R.id.start:
                Bundle bundle1 = new Bundle();
                bundle1.putString("video_path", goodsInfo.getVideo());
                toNextPage(VideoPreActivity.class, bundle1);
                break;
            case R.id.btn_location:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("latLng", new LatLng(Double.parseDouble(goodsInfo.getLat()), Double.parseDouble(goodsInfo.getLng())));
                bundle2.putString("shopName", goodsInfo.getStore_name());
                bundle2.putString("shopAddr", getAddress());
                bundle2.putString("img", goodsInfo.getProduct_img().get(0));
                toNextPage(MapActivity.class, bundle2);
                break;
            case R.id.btn_pay:
                // A signed-out user is sent to the login screen and no order screen opens.
                if (AksApplication.getUserInfo() == null) {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                    return;
                }
                Bundle bundle3 = new Bundle();
                // The service mode is passed as "type", so the order screen sees the same mode
                // that controls the location button.
                bundle3.putInt("type", goodsInfo.getService_mode());
                bundle3.putInt("productId", goodsId);
                bundle3.putString("storeName", goodsInfo.getStore_name());
                bundle3.putString("productImg", goodsInfo.getProduct_img().get(0));
                bundle3.putString("productName", goodsInfo.getProduct_name());
                bundle3.putString("brandName", goodsInfo.getBrand_name());
                bundle3.putString("price", goodsInfo.getPrice());
                bundle3.putString("storePhone", goodsInfo.getTel());
                bundle3.putString("storeAddress", getAddress());
                toNextPage(PlaceOrderActivity.class, bundle3);
                break;
            default:
                break;
        }
    }

    /**
     * Joins the parts with no separators; for example province A, city B, area C and street D give
     * "ABCD".
     */
    private String getAddress() {
        return goodsInfo.getProvince() + goodsInfo.getCity() + goodsInfo.getArea() + goodsInfo.getAddress();
    }

    /**
     * Highlights the label of page pos (0 goods detail, 1 shop info, 2 comments).
     */
    private void initTv(int pos) {
        binding.btnGoodsDetail.setTextColor(getResources().getColor(pos == 0 ? R.color.color_fcac21 : R.color.text_color));
        binding.btnShopInfo.setTextColor(getResources().getColor(pos == 1 ? R.color.color_fcac21 : R.color.text_color));
        binding.btnComment.setTextColor(getResources().getColor(pos == 2 ? R.color.color_fcac21 : R.color.text_color));
    }

    /**
     * The three fragments and their arguments are built once per load and kept, so getItem returns
     * the same instances every time.
     */
    private void initTab() {
        final GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("des", goodsInfo.getDescription());
        bundle.putSerializable("imgs", (Serializable) goodsInfo.getProduct_img());
        goodsDetailFragment.setArguments(bundle);
        final ShopInfoFragment shopInfoFragment = new ShopInfoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("storeId", goodsInfo.getStore_id());
        shopInfoFragment.setArguments(bundle1);
        final CommentFragment commentFragment = new CommentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("productId", goodsId);
        commentFragment.setArguments(bundle2);
        // Any position other than 1 or 2 falls back to the goods detail page.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 1) {
                    return shopInfoFragment;
                } else if (position == 2) {
                    return commentFragment;
                }
                return goodsDetailFragment;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // Swiping and tab clicks both end in onPageSelected, so the highlight follows whichever
        // page is shown.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                initTv(position);
            }
        });
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Called through OnFragmentListener with a new total; it writes the label in the same format
     * as postComment.
     */
    @Override
    public void onRefreshAcivity(int total) {
        binding.btnComment.setText("评价(" + total + ")");
    }
}
