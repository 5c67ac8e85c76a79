/*
 * Builds an order confirmation screen from the product and store details in the launching Intent,
 * lets the user change the quantity with a live total, and submits the order. The type extra picks
 * one of two flows. In-store use (type 2) shows the store's address and phone, while every other
 * value shows delivery fields filled from the cached user info in AksApplication. toPay checks the
 * input and hands off to placeOrderDDXF or placeOrderKDWL. On success these open PayActivity with
 * the returned order number and close this screen.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityPlaceOrderBinding;
import com.garberex.aks.models.PlaceModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlaceOrderActivity extends BaseActivity {
    private ActivityPlaceOrderBinding binding;
    /**
     * Running total, recomputed as price times goodsNum. The amount sent to the server is read
     * back from tvPayMoney, not from this field.
     */
    private float payMoney;
    /**
     * Quantity, never below 1, because the minus button refuses to go lower.
     */
    private int goodsNum = 1;
    private int type;//2 到店消费，其他为快递物流
    private int productId;
    private String storeName;
    private String product_img;
    private String product_name;
    /**
     * Unit price as received. It must parse as a float, since initView and both quantity buttons
     * call Float.parseFloat on it.
     */
    private String price;
    private String brandName;
    private String storePhone;
    private String storeAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_order);
        binding.setTitle("生成订单");
        initView();
    }

    private void initView() {
        // Every extra is read from getExtras() without a null check, so the launching Intent must
        // carry a Bundle.
        type = getIntent().getExtras().getInt("type");
        productId = getIntent().getExtras().getInt("productId");
        storeName = getIntent().getExtras().getString("storeName");
        product_img = getIntent().getExtras().getString("productImg");
        product_name = getIntent().getExtras().getString("productName");
        brandName = getIntent().getExtras().getString("brandName");
        price = getIntent().getExtras().getString("price");
        storePhone = getIntent().getExtras().getString("storePhone");
        storeAddress = getIntent().getExtras().getString("storeAddress");
        // Throws if the price extra is missing or not numeric, before any view is filled.
        payMoney = Float.parseFloat(price);
        binding.tvStoreName.setText(storeName);
        GlideUtil.GlidImg(product_img, binding.imgProduct);
        binding.tvProductTitle.setText(brandName + " " + product_name);
        binding.tvUnitPrice.setText(price);
        // At quantity 1 the totals show the raw price string; only after a quantity change do they
        // show the rounded product.
        binding.tvPayMoney.setText(price);
        binding.payMoney.setText(price);
        if (type == 2) {
            binding.tvPlaceType.setText("到店消费");
            binding.lyDdxf.setVisibility(View.VISIBLE);
            binding.lyKdwl.setVisibility(View.GONE);
            binding.storeAddress.setText(storeAddress);
            binding.storePhone.setText(storePhone);
        } else {
            binding.tvPlaceType.setText("快递物流");
            binding.lyDdxf.setVisibility(View.GONE);
            binding.lyKdwl.setVisibility(View.VISIBLE);
            // The delivery contact defaults come from the logged-in user's profile. The address
            // joins province, city, area and the shouhuo_address field with no separators.
            binding.tvName.setText(AksApplication.getUserInfo().getUsername());
            binding.tvPhone.setText(AksApplication.getUserInfo().getMobile());
            binding.tvAddress.setText(AksApplication.getUserInfo().getProvince() +
                    AksApplication.getUserInfo().getCity() +
                    AksApplication.getUserInfo().getArea() +
                    AksApplication.getUserInfo().getShouhuo_address());
        }

        binding.btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At quantity 1 the click is ignored, so the count and totals stay unchanged.
                if (goodsNum == 1)
                    return;
                goodsNum--;
                binding.tvNum.setText(goodsNum + "");
                // The total is unit price times quantity as a float. For example, price "12.5"
                // with goodsNum 3 gives 37.5, whose string goes to StringUtil.round with 2 places
                // for both total views.
                payMoney = Float.parseFloat(price) * goodsNum;
                binding.tvPayMoney.setText(StringUtil.round(payMoney + "", 2));
                binding.payMoney.setText(StringUtil.round(payMoney + "", 2));
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit on the quantity; each press adds one and recomputes the
                // same totals.
                goodsNum++;
                binding.tvNum.setText(goodsNum + "");
                payMoney = Float.parseFloat(price) * goodsNum;
                binding.tvPayMoney.setText(StringUtil.round(payMoney + "", 2));
                binding.payMoney.setText(StringUtil.round(payMoney + "", 2));
            }
        });
    }

    /**
     * Called with the clicked View. The in-store flow skips the contact checks. Delivery checks
     * phone, name and address in that order and stops at the first empty one with a toast.
     */
    public void toPay(View view) {
        if (type == 2) {
            placeOrderDDXF();
        } else {
            if (StringUtil.isEmpty(binding.tvPhone.getText().toString())) {
                showToast("请输入联系电话");
                return;
            }
            if (StringUtil.isEmpty(binding.tvName.getText().toString())) {
                showToast("请输入联系人名称");
                return;
            }
            if (StringUtil.isEmpty(binding.tvAddress.getText().toString())) {
                showToast("请输入收货地址");
                return;
            }
            placeOrderKDWL();
        }
    }

    private void placeOrderDDXF() {
        // Without a logged-in user the request is not sent and the login screen opens instead.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // The loading dialog shown here is dismissed in both callbacks, whatever the outcome.
        loadingDialog.show(getSupportFragmentManager());
        // The request carries the user id, token, product id, the displayed total text, the text
        // of tvDdxfLy and the quantity.
        NetConfig.create(API.class)
                .submitOrderOne(AksApplication.getUserInfo().getUser_id(),
                        AksApplication.getUserInfo().getToken(),
                        productId
                        , binding.tvPayMoney.getText().toString(),
                        binding.tvDdxfLy.getText().toString(), goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<PlaceModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<PlaceModel> result) {
                        loadingDialog.dismiss();
                        if (result.isSuccess()) {
                            Bundle bundle = new Bundle();
                            // PayActivity receives the displayed total, the server's order number
                            // and the type as service_mode. Request code 1001 is passed, and this
                            // screen then finishes at once.
                            bundle.putString("payMoney", binding.tvPayMoney.getText().toString());
                            bundle.putString("orderNum", result.getData().getOrder_no());
                            bundle.putInt("service_mode", type);
                            toNextPage(PayActivity.class, bundle, 1001);
                            finish();
                        } else
                            showToast(result.getMsg());
                    }

                    @Override
                    public void failure(int code) {
                        // On a network failure only the dialog is closed; no message is shown
                        // here.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Follows the same steps as placeOrderDDXF. submitOrderTwo also sends the text of tvDdwlLy and
     * the contact name, phone and address currently shown in the delivery fields.
     */
    private void placeOrderKDWL() {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .submitOrderTwo(AksApplication.getUserInfo().getUser_id(),
                        AksApplication.getUserInfo().getToken(), productId,
                        binding.tvPayMoney.getText().toString(),
                        binding.tvDdwlLy.getText().toString(), goodsNum,
                        binding.tvName.getText().toString(), binding.tvPhone.getText().toString(),
                        binding.tvAddress.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<PlaceModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<PlaceModel> result) {
                        loadingDialog.dismiss();
                        if (result.isSuccess()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("payMoney", binding.tvPayMoney.getText().toString());
                            bundle.putString("orderNum", result.getData().getOrder_no());
                            bundle.putInt("service_mode", type);
                            toNextPage(PayActivity.class, bundle, 1001);
                            finish();
                        } else
                            showToast(result.getMsg());
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
