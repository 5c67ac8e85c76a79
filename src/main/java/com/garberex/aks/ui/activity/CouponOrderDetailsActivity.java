/*
 * Shows one order: onCreate binds the views and attaches an adapter over an empty code list, then
 * requests the order for the signed-in user. When the reply has status 1, the header views are
 * filled and the order's codes go into that same list, which the adapter then redraws. Without a
 * stored user, the request is skipped and the login page opens instead. A loading dialog brackets
 * the request.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.ConsumeAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.CouponOrderModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.GlideUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One order of the "order_id" extra (0 when absent): goods, order number, time and its
 * consumption codes.
 */
public class CouponOrderDetailsActivity extends BaseActivity {
    private TitleBar tb_couponOD_title;
    private TextView tv_couponOD_storeName;
    private ImageView img_couponOD_logo;
    private TextView tv_couponOD_name;
    private TextView tv_couponOD_price;
    private TextView tv_couponOD_num;
    private TextView tv_couponOD_order_number;
    private TextView tv_couponOD_creat;
    private RecyclerView rcv_couponOD_code;
    /**
     * The adapter is given this very list, so the list must only be changed in place (addAll, not
     * reassignment) for the RecyclerView to see the codes.
     */
    private ArrayList<CouponOrderModel.DataBean.CodeListBean> codeList = new ArrayList<>();
    private ConsumeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_order_details);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        initView();
        getOrderDetails();
    }

    private void initView() {
        tb_couponOD_title = findViewById(R.id.tb_couponOD_title);
        tv_couponOD_storeName = findViewById(R.id.tv_couponOD_storeName);
        img_couponOD_logo = findViewById(R.id.img_couponOD_logo);
        tv_couponOD_name = findViewById(R.id.tv_couponOD_name);
        tv_couponOD_price = findViewById(R.id.tv_couponOD_price);
        tv_couponOD_num = findViewById(R.id.tv_couponOD_num);
        tv_couponOD_order_number = findViewById(R.id.tv_couponOD_order_number);
        tv_couponOD_creat = findViewById(R.id.tv_couponOD_creat);
        rcv_couponOD_code = findViewById(R.id.rcv_couponOD_code);
        tb_couponOD_title.setLeftTitle("订单详情");
        // Created before the request is sent, so the reply always finds an adapter to notify.
        adapter = new ConsumeAdapter(mContext, codeList);
        rcv_couponOD_code.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_couponOD_code.setAdapter(adapter);
    }

    private void getOrderDetails() {
        // The user id is part of the request, so without a stored user the request cannot be made.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            // The activity is not finished here; it stays on the back stack under the login page
            // with empty views.
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        // A missing "order_id" extra is sent as 0 rather than failing.
        NetConfig.create(API.class)
                .orderDetails(AksApplication.getUserInfo().getUser_id(), getIntent().getIntExtra("order_id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CouponOrderModel>() {
                    @Override
                    public void responseSuccess(CouponOrderModel model) {
                        loadingDialog.dismiss();
                        // A status of 1 marks success; any other value shows the server's message
                        // and leaves the views empty.
                        if (model.getStatus() == 1) {
                            CouponOrderModel.DataBean data = model.getData();
                            tv_couponOD_storeName.setText(data.getStore_name());
                            GlideUtil.GlidRoundImg(data.getBanner_img(), img_couponOD_logo);
                            tv_couponOD_name.setText(data.getGoods_name());
                            // The total is shown as sent by the server, behind a ￥ sign, with no
                            // formatting.
                            tv_couponOD_price.setText("￥" + data.getTotal_price());
                            tv_couponOD_num.setText("x" + data.getNumber());
                            tv_couponOD_order_number.setText("订单编号：" + data.getOrder_no());
                            // Adding "" turns create_at into a String, the form DateUtils takes.
                            tv_couponOD_creat.setText("创建时间：" + DateUtils.onDateKmAdapterToString(data.getCreate_at() + ""));
                            // The list is never cleared; this is safe only because the request is
                            // made once, from onCreate.
                            codeList.addAll(data.getCode_list());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // The dialog is closed without a message, leaving the screen empty.
                        loadingDialog.dismiss();
                    }
                });
    }
}
