/*
 * An order-confirmation screen: it shows one product passed in through intent extras and lets the
 * user change the quantity while the total updates. The user also picks a delivery address, either
 * the server's default or one chosen from AddressListActivity, before paying with Alipay or
 * WeChat. Buying runs in a fixed order: the pay-type dialog calls creatOrder, which posts the
 * order, then the returned order number and the quantity-times-price amount are sent to fetch
 * payment parameters for the chosen SDK utility. Alipay results arrive through the PayCallBack
 * methods. WeChat results arrive through the static WXPayEntryActivity.WX_PAY_REQUEST_CODE, which
 * onResume checks. Both outcomes finish every activity except NewMainActivity and open
 * MyOrderActivity.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.AliInfoBean;
import com.garberex.aks.models.CreatOrderModel;
import com.garberex.aks.models.GetAddressModel;
import com.garberex.aks.models.WxInfoBean;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.ChoosePayTypeDialog;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.utils.AppManager;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.WxPayUtil;
import com.garberex.aks.utils.alipay.AliCallBack;
import com.garberex.aks.utils.alipay.AlipayUtil;
import com.garberex.aks.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoInputActivity extends BaseActivity implements AliCallBack.PayCallBack {

    private ImageView img_info_back;//返回
    private TextView tv_info_nick;//收货人
    private TextView tv_info_tel;//联系方式
    private TextView tv_info_address;//收货地址
    private ImageView img_info_logo;//商品图
    private TextView tv_info_name;//商品名称
    private TextView tv_info_price;//商品单价
    private TextView tv_info_pricej;//减
    private TextView tv_info_price_add;//加
    private EditText et_info_price_content;//数量内容
    private EditText et_info_bz;//备注
    private LinearLayout ll_info_change;//切换收货地址
    private TextView tv_info_buy;//立即购买
    private TextView tv_info_count_price;//价格合计
    /**
     * Set to 1 or 2 when a payment button is chosen, but creatOrder's response callback reads its
     * own parameter of the same name, not this field.
     */
    private int payType = 0;
    private AlipayUtil alipayUtil;
    private WxPayUtil wxPayUtil;
    /**
     * Sent with the order only when non-zero.
     */
    private int activity_id = 0; //活动id
    private int goods_id;

    /**
     * Request body for addOrder; because it is a field, keys are only added or overwritten across
     * calls, never removed.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Stays 0 until getAddressList finds a default address or onActivityResult receives a chosen
     * one; the current value is sent as-is.
     */
    private int user_address_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_input);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        initView();
        initListener();
        initData();
        // An extra "kk" of 1 loads the user's default address at once; otherwise the address
        // fields stay empty until one is chosen.
        int order_id = getIntent().getIntExtra("kk", 0);
        int yhq = getIntent().getIntExtra("yhq", 0);
        if (order_id == 1) {
            getAddressList();
        }
        // An extra "yhq" of 1 hides the row that opens the address picker, so the address can then
        // only come from getAddressList.
        if (yhq == 1) {
            ll_info_change.setVisibility(View.GONE);
        } else {
            ll_info_change.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the product views from extras; the total starts as the unit price string itself,
     * unformatted.
     */
    private void initData() {
        Intent intent = getIntent();
        String logo = intent.getStringExtra("logo");
        String full_name = intent.getStringExtra("full_name");
        String sale_price = intent.getStringExtra("sale_price");
        goods_id = intent.getIntExtra("goods_id", 0);
        activity_id = intent.getIntExtra("activity_id", 0);
        GlideUtil.GlidRoundImg(logo, img_info_logo);
        tv_info_name.setText(full_name);
        tv_info_price.setText(sale_price);
        tv_info_count_price.setText(sale_price);
    }

    private void initListener() {
        img_info_back.setOnClickListener(view -> finish());
        // Decrement reads both the quantity and the unit price back from the views, so each click
        // recomputes from what is shown; e.g. quantity 3 and price "9.9" give 2 * 9.9 = 19.8,
        // shown as "19.80".
        tv_info_pricej.setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_info_price_content.getText())) {
                showToast("请输入数量");
            } else {
                int price = Integer.parseInt(et_info_price_content.getText().toString());
                // Only an exact value of 1 blocks the decrement; any larger value is lowered by
                // one.
                if (price == 1) {
                    showToast("最低数量为1");
                    return;
                } else {
                    price = price - 1;
                }
                Double price_money = price * Double.parseDouble(tv_info_price.getText().toString());
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                tv_info_count_price.setText("" + decimalFormat.format(price_money));
                et_info_price_content.setText("" + price);
            }

        });
        // Same recomputation as the decrement with no upper bound; e.g. quantity 2 and price "5"
        // give 3 * 5 = 15, shown as "15.00".
        tv_info_price_add.setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_info_price_content.getText())) {
                showToast("请输入数量");
            } else {
                int price = Integer.parseInt(et_info_price_content.getText().toString());
                price = price + 1;
                Double price_money = price * Double.parseDouble(tv_info_price.getText().toString());
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                tv_info_count_price.setText("" + decimalFormat.format(price_money));
                et_info_price_content.setText("" + price);
            }

        });

        // Request code 1010 is matched in onActivityResult to take the chosen address.
        ll_info_change.setOnClickListener(view -> {
            toNextPage(AddressListActivity.class, 1010);
        });
        tv_info_buy.setOnClickListener(view -> {

            // An empty quantity or the exact text "0" is rejected before the pay-type dialog
            // appears.
            if (TextUtils.isEmpty(et_info_price_content.getText())) {
                showToast("请输入数量");
            } else {
                if (et_info_price_content.getText().toString().equals("0")) {
                    showToast("最低数量为1");
                } else {
                    new ChoosePayTypeDialog(mContext)
                            .setOnZfbClickListener(dialog -> {
                                payType = 1;
                                creatOrder(1);
                            })
                            .setOnWeixinClickListener(dialog -> {
                                payType = 2;
                                creatOrder(2);
                            })
                            .show();
                }
            }

        });

    }

    /**
     * Builds the order body from the views, the signed-in user and intent extras, then posts it;
     * on success it moves straight on to the matching payment request.
     */
    private void creatOrder(int payType) {
        map.put("goods_id", goods_id);
        map.put("remark", "" + et_info_bz.getText().toString());
        map.put("number", et_info_price_content.getText().toString());
        map.put("user_id", AksApplication.getUserInfo().getUser_id());
        if (activity_id != 0) {
            map.put("activity_id", activity_id);

        }
        // Falls back to 1 when the launching intent has no "source" extra.
        map.put("source", getIntent().getIntExtra("source", 1));
        map.put("user_address_id", user_address_id);
        // An "id" extra, when non-zero, is sent as sales_record_id.
        int id = getIntent().getIntExtra("id", 0);
        if (id != 0) {
            map.put("sales_record_id", id);
        }
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .addOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<CreatOrderModel>() {
                    @Override
                    public void responseSuccess(CreatOrderModel model) {
                        loadingDialog.dismiss();
                        // Status 1 means the order was created; if data is null nothing more
                        // happens and the loading dialog is already gone.
                        if (model.getStatus() == 1) {
                            if (model.getData() != null) {
                                String data = model.getData().getOrder_no();
                                // This payType is the method parameter captured by the callback,
                                // so the branch follows the button that started this request.
                                if (payType == 1) {
                                    toFWZFBPay(data);
                                }
                                if (payType == 2) {
                                    toFWWXPay(data);

                                }
                            }

                        } else {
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
     * Requests WeChat pay parameters for the order number; the amount is recomputed from the
     * views, e.g. quantity 3 and price "12.5" send 37.5f.
     */
    private void toFWWXPay(String data) {
        loadingDialog.show(getSupportFragmentManager());
        float v = (float) (Integer.parseInt(et_info_price_content.getText().toString()) * Double.parseDouble(tv_info_price.getText().toString()));
        NetConfig.create(API.class)
                .getPayInfo(data, v)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<WxInfoBean>() {
                    @Override
                    public void responseSuccess(WxInfoBean model) {
                        if (model.getStatus() == 1) {
                            loadingDialog.dismiss();
                            // Set to 1 before launching WeChat so onResume only reacts once
                            // WXPayEntryActivity has changed it to 0 or 2.
                            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
                            wxPayUtil.pay(model.getData().getAppid(), model.getData().getPartnerid(), model.getData().getPrepayid(), model.getData().getNoncestr(), "" + model.getData().getTimestamp(), model.getData().getPackageX(), model.getData().getSign());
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
     * Requests an Alipay order string for the order number, with the same quantity-times-price
     * amount as the WeChat path.
     */
    private void toFWZFBPay(String data) {
        loadingDialog.show(getSupportFragmentManager());
        float v = (float) (Integer.parseInt(et_info_price_content.getText().toString()) * Double.parseDouble(tv_info_price.getText().toString()));
        NetConfig.create(API.class)
                .getAliPay(data, v)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AliInfoBean>>() {
                    @Override
                    public void responseSuccess(BaseModel<AliInfoBean> model) {
                        if (model.isSuccess()) {
                            loadingDialog.dismiss();
                            // The outcome returns through paySucceed or payFailure, since initView
                            // registered this activity as the AlipayUtil callback.
                            alipayUtil.Pay(model.getData().getPayInfo());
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

    private void initView() {
        img_info_back = (ImageView) findViewById(R.id.img_info_back);
        tv_info_nick = (TextView) findViewById(R.id.tv_info_nick);
        tv_info_tel = (TextView) findViewById(R.id.tv_info_tel);
        tv_info_address = (TextView) findViewById(R.id.tv_info_address);
        img_info_logo = (ImageView) findViewById(R.id.img_info_logo);
        tv_info_name = (TextView) findViewById(R.id.tv_info_name);
        tv_info_price = (TextView) findViewById(R.id.tv_info_price);
        tv_info_pricej = (TextView) findViewById(R.id.tv_info_pricej);
        tv_info_price_add = (TextView) findViewById(R.id.tv_info_price_add);
        et_info_price_content = (EditText) findViewById(R.id.et_info_price_content);
        et_info_bz = (EditText) findViewById(R.id.et_info_bz);
        ll_info_change = (LinearLayout) findViewById(R.id.ll_info_change);
        tv_info_buy = (TextView) findViewById(R.id.tv_info_buy);
        tv_info_count_price = (TextView) findViewById(R.id.tv_info_count_price);
        // Registering the callback here, before any buy click, is what routes Alipay results back
        // to this activity.
        alipayUtil = new AlipayUtil(this);
        alipayUtil.setPayCallBack(this);
        wxPayUtil = new WxPayUtil(this);
    }

    @Override
    public void paySucceed() {
        loadingDialog.dismiss();
        showToast("支付成功");
        setResult(RESULT_OK);
        AppManager.finishExcludeActivity(NewMainActivity.class);
        toNextPage(MyOrderActivity.class);
    }

    @Override
    public void payFailure() {
        loadingDialog.dismiss();
        showToast("支付失败");
        AppManager.finishExcludeActivity(NewMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", 1);
        toNextPage(MyOrderActivity.class, bundle);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A code of 0 is handled as a WeChat success and 2 as a user cancel; each branch puts the
        // code back to 1 so a later resume does not run it again.
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 0) {
            showToast("支付成功");
            setResult(RESULT_OK);
            getIntent().getIntExtra("server", 0);
            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;

            AppManager.finishExcludeActivity(NewMainActivity.class);
            toNextPage(MyOrderActivity.class);
        }
        if (WXPayEntryActivity.WX_PAY_REQUEST_CODE == 2) {
            showToast("用户取消");
            setResult(RESULT_OK);
            getIntent().getIntExtra("server", 0);

            WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;

            AppManager.finishExcludeActivity(NewMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 1);
            toNextPage(MyOrderActivity.class, bundle);
        }
        // A shared flag set elsewhere asks for a reload of the address list; it is cleared first
        // so the reload happens once.
        if (AksApplication.refresh) {
            AksApplication.refresh = false;
            getAddressList();
        }
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .addressList(AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<GetAddressModel>() {
                    @Override
                    public void responseSuccess(GetAddressModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            if (model.getData() != null) {
                                List<GetAddressModel.DataBean> data = model.getData();
                                if (data.size() > 0) {
                                    // Scans the whole list, so if several entries are default the
                                    // last one wins; with no default entry the shown address and
                                    // user_address_id are left as they were.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getIs_default() == 1) {
                                            GetAddressModel.DataBean dataBean = data.get(i);
                                            user_address_id = data.get(i).getId();
                                            tv_info_nick.setText("" + dataBean.getContact_name());
                                            tv_info_tel.setText("" + dataBean.getMobile());
                                            tv_info_address.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                                        }
                                    }
                                } else {
                                    // An empty list prompts the user to add an address; the new
                                    // address is picked up through the refresh flag in onResume.
                                    new HintDialog(mContext)
                                            .setTitle("提示")
                                            .setContent("您还没有收货地址,请添加")
                                            .setGoonText("添加")
                                            .setOnOkClickListener(dialog -> {
                                                toNextPage(AddAddressActivity.class);
                                            })
                                            .setCanselShow()
                                            .show();
                                }
                            }
                        } else {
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
        // Results that are not RESULT_OK are ignored, so backing out of the picker keeps the
        // current address.
        if (resultCode != RESULT_OK) {

        } else {
            //收货地址返回
            if (requestCode == 1010) {
                // The picker returns a serialized DataBean under "data"; a null bean leaves the
                // current address unchanged.
                GetAddressModel.DataBean localPro = (GetAddressModel.DataBean) data.getSerializableExtra("data");
                if (localPro != null) {
                    user_address_id = localPro.getId();
                    tv_info_nick.setText("" + localPro.getContact_name());
                    tv_info_tel.setText("" + localPro.getMobile());
                    tv_info_address.setText(localPro.getProvince() + localPro.getCity() + localPro.getArea() + localPro.getAddress());
                }
            }
        }
    }
}
