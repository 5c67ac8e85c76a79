/*
 * Takes payment for one order by Alipay (payType 1), WeChat (2) or account balance (3), with the
 * amount, order number and service mode taken from the launching intent. For Alipay and WeChat,
 * pay fetches payment data with getPayInfo and hands it to AlipayUtil or WxPayUtil. Alipay reports
 * back through paySucceed or payFailure, and a finished WeChat payment is noticed in onRestart
 * through the static WXPayEntryActivity.WX_PAY_REQUEST_CODE. For balance, pay checks the balance
 * and opens PayDialog, onFinish verifies the password and payB charges the balance. Each success
 * path sets RESULT_OK, opens an order detail screen and finishes.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityPayBinding;
import com.garberex.aks.dialogs.PayDialog;
import com.garberex.aks.models.BlancePayModel;
import com.garberex.aks.models.PayModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.WxPayUtil;
import com.garberex.aks.utils.alipay.AliCallBack;
import com.garberex.aks.utils.alipay.AlipayUtil;
import com.garberex.aks.widegtes.PayPwdEditText;
import com.garberex.aks.wxapi.WXPayEntryActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AliCallBack.PayCallBack, PayPwdEditText.OnTextFinishListener {
    private ActivityPayBinding binding;
    /**
     * -1 until a method is chosen; pay() refuses to go on without one.
     */
    private int payType=-1; //支付类型 1、支付宝支付  2、微信支付  3、余额支付
    private WxPayUtil wxPayUtil;
    private AlipayUtil alipayUtil;
    /**
     * This activity implements the password field's onFinish callback, which continues the balance
     * payment.
     */
    private PayDialog payDialog;
    /**
     * Both come from the extras; money stays a string and is parsed to float only for the balance
     * check.
     */
    private String money,orderNum;
    /**
     * orderId is not in the extras: it is filled from the getPayInfo or balancePay response before
     * the detail screen opens. service_model holds the service_mode extra.
     */
    private int orderId,service_model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_pay);
        binding.setTitle("支付");
        initView();
    }

    private void initView() {
        // These keys are the ones OrderXFDetailActivity.confirm writes for a type 1 order.
        money=getIntent().getExtras().getString("payMoney");
        orderNum=getIntent().getExtras().getString("orderNum");
        service_model=getIntent().getExtras().getInt("service_mode");
        binding.tvMoney.setText(money);
        payDialog=new PayDialog(this,this);
        payDialog.setType(1);
        payDialog.setMoney(money);
        wxPayUtil=new WxPayUtil(this);
        alipayUtil=new AlipayUtil(this);
        // Alipay results arrive through paySucceed and payFailure.
        alipayUtil.setPayCallBack(this);
        binding.checkWx.setOnCheckedChangeListener(this);
        binding.checkZfb.setOnCheckedChangeListener(this);
        binding.checkYe.setOnCheckedChangeListener(this);
        binding.btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The two method buttons select a method and sync the Alipay and WeChat checkboxes; the
        // pay button starts payment.
        switch (view.getId()){
            case R.id.btn_wx:
                binding.checkZfb.setChecked(false);
                binding.checkWx.setChecked(true);
                payType=2;
                break;
            case R.id.btn_zfb:
                binding.checkZfb.setChecked(true);
                binding.checkWx.setChecked(false);
                payType=1;
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    private void pay() {
        if (payType==-1){
            showToast("请选择支付方式");
            return;
        }
        // Balance payment compares the amounts as floats and stops here, so it never reaches the
        // pay-info request. It runs only with a logged-in user; with no user it falls through to
        // the login check below.
        if (payType==3 && AksApplication.getUserInfo()!=null){
            // Both strings are parsed as floats: paying 12.50 with a balance of 10.00 compares
            // 12.5 > 10.0 and refuses, while an equal amount is allowed.
            if (Float.parseFloat(money)>Float.parseFloat(AksApplication.getUserInfo().getMoney())){
                showToast("当前可用余额小于支付金额，请选用其他支付方式");
            }else {
                // The password entered next continues the flow in onFinish.
                payDialog.show();
            }
            return ;
        }
        if (AksApplication.getUserInfo()==null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .getPayInfo(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),orderNum,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<PayModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<PayModel> model) {
                        // The loading dialog is left showing here. For Alipay it is cleared by
                        // paySucceed or payFailure; nothing shown dismisses it on the WeChat path.
                        if (model.isSuccess()){
                            // Kept so the success navigation can pass the order to the detail
                            // screen.
                            orderId=model.getData().getOrder_id();
                            if (payType==1){
                                alipayUtil.Pay(model.getData().getAlipay_order_info());
                            }else {
                                // Set to 1 before WeChat opens, so onRestart reacts only if the
                                // value later reads 0.
                                WXPayEntryActivity.WX_PAY_REQUEST_CODE=1;
                                // The numeric timestamp is turned into a string by concatenation
                                // with an empty string.
                                wxPayUtil.pay(model.getData().getWxpay_order_info().getAppid(), model.getData().getWxpay_order_info().getPartnerid(), model.getData().getWxpay_order_info().getPrepayid(),
                                        model.getData().getWxpay_order_info().getNoncestr(), model.getData().getWxpay_order_info().getTimestamp() + "", model.getData().getWxpay_order_info().getPackageX(), model.getData().getWxpay_order_info().getSign());
                            }
                        }else {
                            loadingDialog.dismiss();
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The setChecked calls made below also fire this listener; skipping changes not caused by
        // a press stops them from re-entering and overwriting payType. Unchecking a box by touch
        // leaves payType unchanged.
        if (!compoundButton.isPressed()){
            return;
        }
        switch (compoundButton.getId()){
            case R.id.check_zfb:
                if (checked){
                    payType=1;
                    binding.checkWx.setChecked(false);
                    binding.checkYe.setChecked(false);
                }
                break;
            case R.id.check_wx:
                if (checked){
                    payType=2;
                    binding.checkZfb.setChecked(false);
                    binding.checkYe.setChecked(false);
                }
                break;
            case R.id.check_ye:
                if (checked){
                    payType=3;
                    binding.checkZfb.setChecked(false);
                    binding.checkWx.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE==0){
            WXPayEntryActivity.WX_PAY_REQUEST_CODE=1;
            setResult(RESULT_OK);
            Bundle bundle=new Bundle();
            bundle.putInt("orderId",orderId);
            // service_model 1 leads to OrderDetailActivity with orderType 2; any other value leads
            // to OrderXFDetailActivity with orderType 3.
            if (service_model==1){
                bundle.putInt("orderType",2);
                toNextPage(OrderDetailActivity.class,bundle,1010);
            }else {
                bundle.putInt("orderType",3);
                toNextPage(OrderXFDetailActivity.class,bundle,1010);
            }
            finish();
        }
    }

    @Override
    public void paySucceed() {
        loadingDialog.dismiss();
        setResult(RESULT_OK);
        Bundle bundle=new Bundle();
        bundle.putInt("orderId",orderId);
        if (service_model==1){
            bundle.putInt("orderType",2);
            toNextPage(OrderDetailActivity.class,bundle,1010);
        }else {
            bundle.putInt("orderType",3);
            toNextPage(OrderXFDetailActivity.class,bundle,1010);
        }
        finish();
    }

    @Override
    public void payFailure() {
        // The loading dialog is closed and the screen stays open so another attempt or method can
        // be chosen.
        loadingDialog.dismiss();
        showToast("支付失败");
    }

    @Override
    public void onFinish(String psw) {
        if (AksApplication.getUserInfo()==null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        payDialog.dismiss();
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .payPwdVerify(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken(),psw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel model) {
                        if (model.isSuccess()){
                            // The loading dialog stays up across the verify and charge requests;
                            // payB dismisses it when the charge answers.
                            payB();
                        }else {
                            loadingDialog.dismiss();
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }
    /**
     * Charges the user's balance for orderNum. Every answer and failure closes the loading dialog.
     * A success takes the order id from the response and navigates like the other paths, while a
     * server error shows its message and leaves the screen open to try another method.
     */
    private void payB(){
        if (AksApplication.getUserInfo()==null){
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .balancePay(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken(),orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<BlancePayModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<BlancePayModel> model) {
                        loadingDialog.dismiss();
                        if (model.isSuccess()){
                            orderId=model.getData().getOrder_id();
                            showToast("支付成功");
                            setResult(RESULT_OK);
                            Bundle bundle=new Bundle();
                            bundle.putInt("orderId",orderId);
                            if (service_model==1){
                                bundle.putInt("orderType",2);
                                toNextPage(OrderDetailActivity.class,bundle,1010);
                            }else {
                                bundle.putInt("orderType",3);
                                toNextPage(OrderXFDetailActivity.class,bundle,1010);
                            }
                            finish();
                        }else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
