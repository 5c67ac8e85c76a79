/*
 * Order detail screen: binds the views of its layout and attaches click handlers, with no order
 * data loaded or written into the views by this code. Back finishes, the address row opens
 * AddAddressActivity and the logistics button opens LogisticsInfoActivity, while the other
 * handlers only show a toast.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;

public class OrderDetailsActivity extends BaseActivity {
    private ImageView img_orderD_back;

    private LinearLayout ll_info_change;

    private TextView tv_orderD_nick;

    private TextView tv_orderD_tel;

    private TextView tv_orderD_address;

    private TextView tv_orderD_storeName;

    private TextView tv_orderD_status;

    private ImageView img_orderD_logo;

    private TextView tv_orderD_name;

    private TextView tv_orderD_price;

    private TextView tv_orderD_num;

    private TextView tv_orderD_sumPrice;

    private TextView tv_orderD_psPrice;

    private TextView tv_orderD_payment;

    private TextView tv_orderD_number;

    private TextView tv_orderD_copy;

    private TextView tv_orderD_pay_type;

    private TextView tv_orderD_creat;

    private TextView tv_orderD_store_tel;

    private LinearLayout ll_orderD_store_call;

    private TextView tv_orderD_cancel;

    private TextView tv_orderD_pay;

    private TextView tv_orderD_pay_time;

    private LinearLayout ll_orderD_pay_time;

    private LinearLayout ll_orderD_express;

    private TextView tv_orderD_express_number;

    private TextView tv_orderD_logistics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, since findViewById only finds views of the
        // current content.
        setContentView(R.layout.activity_order_details);
        setStatusBar();
        // Requests dark status bar content on top of the status bar setup from setStatusBar.
        setStatusBarDarkTheme(this, true);
        initView();
        initListener();
    }

    /**
     * Each id must exist in activity_order_details; a missing one leaves its field null, and
     * initListener then throws for any view it attaches a listener to.
     */
    private void initView() {
        img_orderD_back = findViewById(R.id.img_orderD_back);
        ll_info_change = findViewById(R.id.ll_info_change);
        tv_orderD_nick = findViewById(R.id.tv_orderD_nick);
        tv_orderD_tel = findViewById(R.id.tv_orderD_tel);
        tv_orderD_address = findViewById(R.id.tv_orderD_address);
        tv_orderD_storeName = findViewById(R.id.tv_orderD_storeName);
        tv_orderD_status = findViewById(R.id.tv_orderD_status);
        img_orderD_logo = findViewById(R.id.img_orderD_logo);
        tv_orderD_name = findViewById(R.id.tv_orderD_name);
        tv_orderD_price = findViewById(R.id.tv_orderD_price);
        tv_orderD_num = findViewById(R.id.tv_orderD_num);
        tv_orderD_sumPrice = findViewById(R.id.tv_orderD_sumPrice);
        tv_orderD_psPrice = findViewById(R.id.tv_orderD_psPrice);
        tv_orderD_payment = findViewById(R.id.tv_orderD_payment);
        tv_orderD_number = findViewById(R.id.tv_orderD_number);
        tv_orderD_copy = findViewById(R.id.tv_orderD_copy);
        tv_orderD_pay_type = findViewById(R.id.tv_orderD_pay_type);
        tv_orderD_creat = findViewById(R.id.tv_orderD_creat);
        tv_orderD_store_tel = findViewById(R.id.tv_orderD_store_tel);
        ll_orderD_store_call = findViewById(R.id.ll_orderD_store_call);
        tv_orderD_cancel = findViewById(R.id.tv_orderD_cancel);
        tv_orderD_pay = findViewById(R.id.tv_orderD_pay);
        tv_orderD_pay_time = findViewById(R.id.tv_orderD_pay_time);
        ll_orderD_pay_time = findViewById(R.id.ll_orderD_pay_time);
        ll_orderD_express = findViewById(R.id.ll_orderD_express);
        tv_orderD_express_number = findViewById(R.id.tv_orderD_express_number);
        tv_orderD_logistics = findViewById(R.id.tv_orderD_logistics);
    }

    private void initListener() {
        img_orderD_back.setOnClickListener(view -> finish());
        // Opens the address screen without extras and keeps this activity on the stack.
        ll_info_change.setOnClickListener(view -> toNextPage(AddAddressActivity.class));
        tv_orderD_copy.setOnClickListener(view -> showToast("复制"));
        // One button serves several order actions chosen by its current label; labels other than
        // the three handled ones fall back to the cancel toast, and since this class never sets
        // the text the label comes from the layout.
        tv_orderD_cancel.setOnClickListener(view -> {
            String text = tv_orderD_cancel.getText().toString();
            if (text.equals("取消订单")) {
                showToast("取消");
            } else if (text.equals("确认收货")) {
                showToast("确认收货");
            } else if (text.equals("去评价")) {
                showToast("去评价");
            } else {
                showToast("取消");
            }
        });
        tv_orderD_pay.setOnClickListener(view -> showToast("付款"));
        ll_orderD_store_call.setOnClickListener(view -> showToast("拨打电话"));
        tv_orderD_logistics.setOnClickListener(view -> {
            showToast("查看物流");
            // The toast is shown first, then the logistics screen opens; this activity is not
            // finished, so Back returns here.
            toNextPage(LogisticsInfoActivity.class);
        });
    }
}
