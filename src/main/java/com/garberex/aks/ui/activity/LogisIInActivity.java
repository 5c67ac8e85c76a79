/*
 * Lets the user pick the courier and enter a tracking number for an after-sales return, then
 * submit them. onCreate binds the views and starts getCommonList, which fills the parallel lists
 * of company names and company records. showPickerView offers those names and stores the chosen
 * company's id in express_id. On submit, onViewClicked requires a non-empty tracking number before
 * sendGoods posts the order id from the intent, the user id, express_id and the number, closing
 * the screen on success.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.LogisSubModel;
import com.garberex.aks.models.LogistiModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物流信息
 */
public class LogisIInActivity extends BaseActivity {


    /**
     * Set by LogisIInActivity$$ViewBinder during ButterKnife.bind; null before that and after
     * unbind.
     */
    TitleBar titleLogisticsTitle;
    TextView btvLogisticsTitle;
    EditText etLogisticsTitle;
    TextView btvLogisticsSubmit;
    //快递公司名称列表
    private ArrayList<String> logistics = new ArrayList<>();
    /**
     * Filled only by a successful company-list response; stays null until then, so the picker
     * callback ignores a pick until the list has loaded.
     */
    private List<LogistiModel.DataBean> data;

    /**
     * Reused for every submit; each call to sendGoods overwrites the same four keys.
     */
    HashMap<String, Object> map = new HashMap<>();

    /**
     * Stays 0 until a company is picked, so a submit without a pick sends express_id 0.
     */
    private int express_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logis_i_in);
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        // Uses a bound field, so it must come after ButterKnife.bind.
        titleLogisticsTitle.setLeftTitle("物流信息");
        getCommonList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btv_logistics_title:
                showPickerView();
                break;
            case R.id.btv_logistics_submit:
                // Only an empty field is rejected; spaces alone pass and are sent as the tracking
                // number.
                if (TextUtils.isEmpty(etLogisticsTitle.getText())) {
                    showToast("请输入物流单号");
                    return;
                }
                sendGoods();
                break;
        }
    }

    private void getCommonList() {
        NetConfig.create(API.class)
                .getCommonList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<LogistiModel>() {
                    @Override
                    public void failure(int errorMsg) {

                    }

                    @Override
                    public void responseSuccess(LogistiModel logistiModel) {
                        // Names are appended in the server's order, so logistics index i names the
                        // record at data index i.
                        if (logistiModel.getStatus() == 1) {
                            if (logistiModel.getData() != null) {
                                data = logistiModel.getData();
                                for (int i=0; i<data.size(); i++) {
                                    logistics.add(data.get(i).getCompany());
                                }
                            }
                        } else {
                            showToast(logistiModel.getMsg());
                        }
                    }
                });
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= logistics.size()) {
                    return;
                }
                btvLogisticsTitle.setText(logistics.get(options1));
                // The id is found by comparing company names rather than by index, and if two
                // records share a name the last match wins, e.g. names [A, B, A] with ids 3, 5, 9
                // give 9 for A.
                for (int i=0; i<data.size(); i++) {
                    if (data.get(i).getCompany().equals(logistics.get(options1))) {
                            express_id = data.get(i).getId();
                    }
                }
            }
        }).setTitleText("请选择快递公司")
                .setTextColorCenter(0xFF171918)
                .setSubmitColor(0xFF666666)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF666666)
                .setSubCalSize(16)
                .setContentTextSize(18)
                .build();
        // The picker reads the list as it is now; opened before the company list loads, it shows
        // no options.
        pvOptions.setPicker(logistics);//一级选择器
        pvOptions.show();
    }

    private void sendGoods() {
        // The order id comes from the launching intent's "id" extra and is 0 when that extra is
        // absent.
        map.put("after_order_id", getIntent().getIntExtra("id", 0));
        map.put("user_id", AksApplication.getUserInfo().getUser_id());
        map.put("express_id", express_id);
        map.put("express_num", etLogisticsTitle.getText().toString());
        NetConfig.create(API.class)
                .refundGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<LogisSubModel>() {
                    @Override
                    public void failure(int errorMsg) {

                    }

                    @Override
                    public void responseSuccess(LogisSubModel logisSubModel) {
                     if (logisSubModel.getStatus() == 1) {
                         showToast(logisSubModel.getMsg());
                         // Sets the application-wide refresh flag and closes the screen; on any
                         // other status only the server message is shown.
                         AksApplication.refresh = true;
                         finish();
                     } else {
                         showToast(logisSubModel.getMsg());
                     }
                    }
                });
    }
}
