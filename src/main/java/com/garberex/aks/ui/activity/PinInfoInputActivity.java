/*
 * Order form for a group or bargain purchase: it shows the goods passed in intent extras, loads
 * the user's default shipping address, lets the user pick WeChat or Alipay, creates an order on
 * the server and then starts the chosen payment. onCreate reads the request map and builds both
 * payment helpers, then initPage fills the views, fetches addresses and, when extra "kai" is 1,
 * opens a group through bargain() to get bargain_record_id. The pay button calls creatOrder
 * directly when "kai" is 1, and otherwise calls joinGroup first, which calls creatOrder on
 * success. Alipay results come back through paySucceed and payFailure. WeChat results come back
 * through the static WXPayEntryActivity.WX_PAY_REQUEST_CODE, which onResume reads. Both success
 * paths open PingDetailsActivity with bargain_record_id.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.AliInfoBean;
import com.garberex.aks.models.BargainModel;
import com.garberex.aks.models.CreatOrderModel;
import com.garberex.aks.models.GetAddressModel;
import com.garberex.aks.models.JoinGroupModel;
import com.garberex.aks.models.WxInfoBean;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.utils.AppManager;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.WxPayUtil;
import com.garberex.aks.utils.alipay.AliCallBack;
import com.garberex.aks.utils.alipay.AlipayUtil;
import com.garberex.aks.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 填写订单信息界面
 */
public class PinInfoInputActivity extends BaseActivity implements AliCallBack.PayCallBack {


    ImageView bimgPinfoBack;
    TextView tvInfoNick;
    TextView tvPinfoTel;
    ImageView bimgPinfoEdit;
    TextView tvPinfoAddress;
    LinearLayout llInfoChange;
    ImageView imgPinfoLogo;
    TextView tvPinfoName;
    TextView tvPinfoPrice;
    TextView tvPinfoNum;
    TextView tvPinfoType;
    EditText etPinfoBz;
    ImageView imgPinfoWeichat;
    LinearLayout bllPinfoWeichat;
    ImageView imgPinfoAlipay;
    LinearLayout bllPinfoAlipay;
    TextView tvPinfoCountPrice;
    TextView btvPinfoPay;
    /**
     * Set only when the user leaves to add a first address, so that onResume fetches the address
     * list once on return.
     */
    private boolean reloadAddressOnResume = false;
    private boolean iswxpay = true;//判断是否微信支付 true 微信  false 支付宝
    /**
     * Stays 0 until a default address is loaded or one is picked from the list, and is sent as is
     * in the order map.
     */
    private int user_address_id = 0;//收货地址ID
    private WxPayUtil wxPayUtil;
    private AlipayUtil alipayUtil;
    /**
     * Holds the "price" extra and is parsed with Float.parseFloat by both payment methods, so it
     * must be a plain decimal string such as "19.90", which becomes 19.9f.
     */
    private String payMoney = "";
    /**
     * Passed to PingDetailsActivity after a successful payment, and set either by bargain() or by
     * joinGroup.
     */
    private String bargain_record_id;
    /**
     * Request parameters supplied by the caller; creatOrder adds "remark" and "user_address_id" to
     * it, so repeated pay attempts overwrite those two keys.
     */
    private HashMap<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_info_input);
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        // The unchecked cast assumes the caller put a HashMap<String, Object> under "map"; the map
        // must be present because creatOrder writes into it.
        map = (HashMap<String, Object>) this.getIntent().getSerializableExtra("map");
        Log.e("000000", "onCreate: " + map.toString());

        // Alipay reports its result back through this activity's PayCallBack methods; WxPayUtil
        // gets no callback, and its result is read in onResume instead.
        alipayUtil = new AlipayUtil(this);
        alipayUtil.setPayCallBack(this);
        wxPayUtil = new WxPayUtil(this);
        initPage();
    }

    /**
     * 参数赋值
     */
    private void initPage() {
        // The single "price" extra fills the unit price, the total shown and payMoney, so the
        // total always equals the unit price on this screen.
        GlideUtil.GlidRoundImg(getIntent().getStringExtra("img"), imgPinfoLogo);
        tvPinfoName.setText(getIntent().getStringExtra("name"));
        tvPinfoPrice.setText(getIntent().getStringExtra("price"));
        tvPinfoNum.setText(getIntent().getStringExtra("num"));
        tvPinfoCountPrice.setText(getIntent().getStringExtra("price"));
        payMoney = getIntent().getStringExtra("price");

        // The address request and, when "kai" is 1, the group request start together, each showing
        // and dismissing the same loadingDialog.
        getAddressList();
        // Opening a group creates the bargain record as the form appears, so bargain_record_id is
        // ready for the success paths.
        if (getIntent().getIntExtra("kai", 0) == 1) bargain();
    }

    /**
     * Called by the binder's debouncing listeners for the five clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bimg_pinfo_back:
                finish();
                break;
            case R.id.bimg_pinfo_edit:
                // Request code 1010 is the one onActivityResult handles to apply the chosen
                // address.
                toNextPage(AddressListActivity.class, 1010);
                break;
            case R.id.bll_pinfo_alipay:
                // The two payment rows act as a radio pair: each click checks its own icon,
                // unchecks the other and sets iswxpay.
                imgPinfoAlipay.setImageResource(R.mipmap.deposit_check);
                imgPinfoWeichat.setImageResource(R.mipmap.deposit_uncheck);
                iswxpay = false;
                break;
            case R.id.bll_pinfo_weichat:
                imgPinfoWeichat.setImageResource(R.mipmap.deposit_check);
                imgPinfoAlipay.setImageResource(R.mipmap.deposit_uncheck);
                iswxpay = true;
                break;
            case R.id.btv_pinfo_pay://支付
                // creatOrder's argument chooses the payment method: 2 is WeChat and 1 is Alipay.
                // Joining passes the group host's id from the "user_id" extra, defaulting to 0.
                if (getIntent().getIntExtra("kai", 0) == 1) {
                    if (iswxpay)
                        creatOrder(2);
                    else
                        creatOrder(1);
                } else
                    joinGroup(getIntent().getIntExtra("user_id", 0));//判断是参团还是开团
                break;
        }
    }

    /**
     * 创建订单
     */
    private void creatOrder(int i) {
        // The remark is added only when the field is non-empty; user_address_id is always sent,
        // even when it is still 0.
        if (!TextUtils.isEmpty(etPinfoBz.getText()))
            map.put("remark", etPinfoBz.getText().toString());
        map.put("user_address_id", user_address_id);

        // Every branch of the response, including failure, dismisses this dialog.
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .addOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CreatOrderModel>() {
                    @Override
                    public void responseSuccess(CreatOrderModel orderModel) {
                        loadingDialog.dismiss();
                        // Only status 1 with non-null data starts a payment; any other status
                        // shows the server message, and null data does nothing further.
                        if (orderModel.getStatus() == 1) {
                            if (orderModel.getData() != null) {
                                // The order number is what the payment methods take as their total
                                // argument; payMoney supplies the amount.
                                String orderData = orderModel.getData().getOrder_no();
                                // Any i other than 1 or 2 would create the order without starting
                                // a payment.
                                if (i == 1) toFWZFBPay(orderData);
                                if (i == 2) toFWWXPay(orderData);
                            }
                        } else
                            showToast(orderModel.getMsg());
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 发起微信支付
     */
    private void toFWWXPay(String total) {
        // Sends the order number and the parsed amount to get WeChat payment parameters, which
        // wxPayUtil then uses to open the payment.
        loadingDialog.show(getSupportFragmentManager());
        float f = Float.parseFloat(payMoney);
        Log.e("1111111", "toFWWXPay: " + f);
        NetConfig.create(API.class)
                .getPayInfo(total, f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<WxInfoBean>() {
                    @Override
                    public void responseSuccess(WxInfoBean model) {
                        if (model.getStatus() == 1) {
                            loadingDialog.dismiss();
                            // Setting the code to 1 before paying marks the payment as pending, so
                            // onResume acts only when the value later becomes 0 (success) or 2
                            // (cancel).
                            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
                            // The numeric timestamp is turned into a string by concatenating it
                            // with an empty string, as pay takes all seven values as strings.
                            wxPayUtil.pay(model.getData().getAppid(), model.getData().getPartnerid(), model.getData().getPrepayid(), model.getData().getNoncestr(), model.getData().getTimestamp() + "", model.getData().getPackageX(), model.getData().getSign());//支付
                            Log.e("99999999", "Appid: " + model.getData().getAppid() +
                                    "--Partnerid:" + model.getData().getPartnerid() +
                                    "--Prepayid:" + model.getData().getPrepayid() +
                                    "--Noncestr:" + model.getData().getNoncestr() +
                                    "--Timestamp:" + model.getData().getTimestamp() +
                                    "--PackageX:" + model.getData().getPackageX() +
                                    "--Sign:" + model.getData().getSign());
                        } else {
                            loadingDialog.dismiss();
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 发起支付宝支付
     */
    private void toFWZFBPay(String total) {
        // Same flow as the WeChat method, but the server returns one payInfo string for the Alipay
        // helper.
        loadingDialog.show(getSupportFragmentManager());
        float f = Float.parseFloat(payMoney);
        Log.e("1111111", "toFWZFBPay: " + f);
        NetConfig.create(API.class)
                .getAliPay(total, f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AliInfoBean>>() {
                    @Override
                    public void responseSuccess(BaseModel<AliInfoBean> model) {
                        // This response is checked with isSuccess(), while the other calls in this
                        // activity compare getStatus() with 1.
                        if (model.isSuccess()) {
                            loadingDialog.dismiss();
                            // The payment result arrives later through paySucceed or payFailure.
                            alipayUtil.Pay(model.getData().getPayInfo());//支付
                        } else {
                            loadingDialog.dismiss();
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK, such as backing out of the address list, leaves the current
        // address and user_address_id unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1010://选择收货地址
                // The address list returns the chosen address as a serializable "data" extra; a
                // null bean changes nothing.
                GetAddressModel.DataBean dataBean = (GetAddressModel.DataBean) data.getSerializableExtra("data");
                if (dataBean != null) {
                    user_address_id = dataBean.getId();
                    tvInfoNick.setText(dataBean.getContact_name() + "");
                    tvPinfoTel.setText(dataBean.getMobile() + "");
                    // Parts are joined without separators, so province, city, area and street
                    // appear as one continuous string.
                    tvPinfoAddress.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                }
                break;
        }
    }

    /**
     * 获取用户收货地址
     */
    private void getAddressList() {
        // Called from initPage and again from onResume after a first address is added.
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .addressList(AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<GetAddressModel>() {
                    @Override
                    public void responseSuccess(GetAddressModel getAddressModel) {
                        loadingDialog.dismiss();
                        if (getAddressModel.getStatus() == 1) {
                            if (getAddressModel.getData() != null) {
                                List<GetAddressModel.DataBean> list = getAddressModel.getData();
                                if (list.size() > 0) {
                                    // Every entry flagged is_default == 1 overwrites the views, so
                                    // if several are flagged the last one wins; if none is
                                    // flagged, the current address and id stay as they were.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getIs_default() == 1) {
                                            GetAddressModel.DataBean dataBean = list.get(i);
                                            user_address_id = list.get(i).getId();
                                            tvInfoNick.setText(dataBean.getContact_name() + "");
                                            tvPinfoTel.setText(dataBean.getMobile() + "");
                                            tvPinfoAddress.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                                        }
                                    }
                                } else {
                                    // With an empty list, the user is offered a way to add an
                                    // address. This goes through toNextPage without a request
                                    // code, so the new address is not fed back through
                                    // onActivityResult; onResume reloads the list instead.
                                    new HintDialog(mContext)
                                            .setTitle("提示")
                                            .setContent("您还没有收货地址,请添加")
                                            .setGoonText("添加")
                                            .setOnOkClickListener(context -> {
                                                // The flag is raised before leaving so onResume
                                                // refetches the list when this screen returns.
                                                reloadAddressOnResume = true;
                                                toNextPage(AddAddressActivity.class);
                                            })
                                            .setCanselShow()
                                            .show();
                                }
                            }
                        } else {
                            // A non-1 status shows the server message and leaves the address
                            // fields untouched.
                            showToast(getAddressModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void paySucceed() {
        //支付成功
        loadingDialog.dismiss();
        showToast("支付成功");
        // The result is set before the stack is trimmed, so whoever opened this form sees
        // RESULT_OK.
        setResult(RESULT_OK);
        // Calls AppManager.finishExcludeActivity with NewMainActivity, then opens the group
        // details page.
        AppManager.finishExcludeActivity(NewMainActivity.class);
        Bundle bundle = new Bundle();
        // bargain_record_id is set by joinGroup, from the "join_record_id" extra, or, when a group
        // is opened with kai == 1, by bargain() as the form opens.
        bundle.putString("bargain_record_id", bargain_record_id);
        toNextPage(PingDetailsActivity.class, bundle);
    }

    @Override
    public void payFailure() {
        //支付失败
        loadingDialog.dismiss();
        showToast("支付失败");
        AppManager.finishExcludeActivity(NewMainActivity.class);
        toNextPage(MyOrderActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the fetch so later resumes do not reload the list again.
        if (reloadAddressOnResume) {
            reloadAddressOnResume = false;
            getAddressList();
        }
        // Code 0 is the WeChat success value. Resetting it to 1 inside the branch makes it run
        // once per payment and keeps the cancel check below from also matching.
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 0) {//微信支付回调  成功
            showToast("支付成功");
            setResult(RESULT_OK);
            getIntent().getIntExtra("server", 0);
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
            AppManager.finishExcludeActivity(NewMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("bargain_record_id", bargain_record_id);
            toNextPage(PingDetailsActivity.class, bundle);
        }
        // Code 2 is the cancel value. It still sets RESULT_OK and opens the order list, like the
        // Alipay failure path.
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 2) {//微信支付回调  用户取消
            showToast("用户取消");
            setResult(RESULT_OK);
            getIntent().getIntExtra("server", 0);
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
            AppManager.finishExcludeActivity(NewMainActivity.class);
            toNextPage(MyOrderActivity.class);
        }
    }

    /**
     * 创建砍价
     */
    private void bargain() {
        // Opens a group for the goods_id and activity_id extras, each defaulting to 0, with the
        // current user as host.
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .makeGroup(getIntent().getIntExtra("goods_id", 0), AksApplication.getUserInfo().getUser_id(), getIntent().getIntExtra("activity_id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BargainModel>() {
                    @Override
                    public void responseSuccess(BargainModel bargainModel) {
                        loadingDialog.dismiss();
                        if (bargainModel.getStatus() == 1) {
                            // Only a status-1 response stores the record id; otherwise
                            // bargain_record_id keeps its previous value.
                            bargain_record_id = bargainModel.getData().getBargain_record_id();
                        } else
                            showToast(bargainModel.getMsg());
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 参团接口
     */
    private void joinGroup(int oHost) {
        // The current user may not join a group they host; matching ids only show a refusal toast
        // and send no request.
        if (oHost != AksApplication.getUserInfo().getUser_id()) {
            loadingDialog.show(getSupportFragmentManager());
            NetConfig.create(API.class)
                    .joinGroup(AksApplication.getUserInfo().getUser_id(), oHost)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<JoinGroupModel>() {
                        @Override
                        public void responseSuccess(JoinGroupModel joinGroupModel) {
                            loadingDialog.dismiss();
                            if (joinGroupModel.getStatus() == 1) {
                                // The int extra becomes a string for the details page, for example
                                // 57 becomes "57", or "0" when the extra is absent.
                                int join_record_id = getIntent().getIntExtra("join_record_id", 0);
                                bargain_record_id = join_record_id + "";
                                if (iswxpay)
                                    creatOrder(2);
                                else
                                    creatOrder(1);
                            }
                            // Status 0 takes the same path as status 1: it stores the join record
                            // id and creates an order with the selected payment method.
                            if (joinGroupModel.getStatus() == 0) {
                                int join_record_id = getIntent().getIntExtra("join_record_id", 0);
                                bargain_record_id = join_record_id + "";
                                if (iswxpay)
                                    creatOrder(2);
                                else
                                    creatOrder(1);
                            } else
                                showToast(joinGroupModel.getMsg());
                        }

                        @Override
                        public void failure(int code) {
                            // A network failure on joining only dismisses the dialog and shows a
                            // toast; no order is created.
                            loadingDialog.dismiss();
                            showToast("获取商品详情失败！");
                        }
                    });
        } else
            showToast("不能参加自己的团");
    }
}
