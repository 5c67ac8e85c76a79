/*
 * Shows a coupon order's detail screen. onCreate inflates the layout, looks up every view in
 * initView, then attaches click handlers in initListener. That order matters because the handlers
 * dereference the looked-up fields. Several handlers only show a toast. Back closes the screen,
 * the look-more row expands the rule text and hides itself, and pay opens
 * CouponOrderDetailsActivity.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;

public class CouponDetailsActivity extends BaseActivity{

    private ImageView img_couponD_back;
    private TextView tv_couponD_store_name;
    private TextView tv_couponD_store_address;
    private LinearLayout ll_couponD_call;
    private TextView tv_couponD_call;
    private TextView tv_couponD_storeName;
    private TextView tv_couponD_status;
    private ImageView img_couponD_logo;
    private TextView tv_couponD_desc;
    private TextView tv_couponD_price;
    private TextView tv_couponD_num;
    private TextView tv_couponD_sumPrice;
    private TextView tv_couponD_payment;
    private TextView tv_couponD_rule;
    /**
     * Tapping this row expands tv_couponD_rule and then removes the row from the layout.
     */
    private LinearLayout ll_couponD_look;
    private TextView tv_couponD_order_number;
    private TextView tv_orderD_copy;
    private TextView tv_couponD_pay_type;
    private TextView tv_couponD_creat;
    private TextView tv_couponD_cancel;
    private TextView tv_couponD_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        // initView must precede initListener; in reverse order the fields are still null and
        // setting a listener throws NullPointerException.
        initView();
        initListener();
    }

    private void initListener() {
        // The back image simply finishes this activity, returning to whatever started it.
        img_couponD_back.setOnClickListener(view->{
            finish();
        });

        ll_couponD_call.setOnClickListener(view->{
            showToast("拨打电话");
        });

        ll_couponD_look.setOnClickListener(view->{
            showToast("查看更多");
            // 1000 lines lifts the rule text's line limit in practice, so the full text shows.
            tv_couponD_rule.setMaxLines(1000);
            // Hiding the row with GONE also frees its space, and the expansion cannot be triggered
            // twice.
            ll_couponD_look.setVisibility(View.GONE);
        });

        tv_orderD_copy.setOnClickListener(view->{
            showToast("复制");
        });

        tv_couponD_cancel.setOnClickListener(view->{
            showToast("取消订单");
        });

        tv_couponD_pay.setOnClickListener(view->{
            showToast("付款");
            // After the toast, pay moves on to CouponOrderDetailsActivity without closing this
            // screen.
            toNextPage(CouponOrderDetailsActivity.class);
        });
    }

    /**
     * Each result is cast to its field type, so an id that refers to a different widget in the
     * layout fails here with ClassCastException.
     */
    private void initView() {
        img_couponD_back = (ImageView) findViewById(R.id.img_couponD_back);
        tv_couponD_store_name = (TextView) findViewById(R.id.tv_couponD_store_name);
        tv_couponD_store_address = (TextView) findViewById(R.id.tv_couponD_store_address);
        ll_couponD_call = (LinearLayout) findViewById(R.id.ll_couponD_call);
        tv_couponD_call = (TextView) findViewById(R.id.tv_couponD_call);
        tv_couponD_storeName = (TextView) findViewById(R.id.tv_couponD_storeName);
        tv_couponD_status = (TextView) findViewById(R.id.tv_couponD_status);
        img_couponD_logo = (ImageView) findViewById(R.id.img_couponD_logo);
        tv_couponD_desc = (TextView) findViewById(R.id.tv_couponD_desc);
        tv_couponD_price = (TextView) findViewById(R.id.tv_couponD_price);
        tv_couponD_num = (TextView) findViewById(R.id.tv_couponD_num);
        tv_couponD_sumPrice = (TextView) findViewById(R.id.tv_couponD_sumPrice);
        tv_couponD_payment = (TextView) findViewById(R.id.tv_couponD_payment);
        tv_couponD_rule = (TextView) findViewById(R.id.tv_couponD_rule);
        ll_couponD_look = (LinearLayout) findViewById(R.id.ll_couponD_look);
        tv_couponD_order_number = (TextView) findViewById(R.id.tv_couponD_order_number);
        tv_orderD_copy = (TextView) findViewById(R.id.tv_orderD_copy);
        tv_couponD_pay_type = (TextView) findViewById(R.id.tv_couponD_pay_type);
        tv_couponD_creat = (TextView) findViewById(R.id.tv_couponD_creat);
        tv_couponD_cancel = (TextView) findViewById(R.id.tv_couponD_cancel);
        tv_couponD_pay = (TextView) findViewById(R.id.tv_couponD_pay);
    }


}
