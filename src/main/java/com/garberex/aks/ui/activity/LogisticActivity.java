/*
 * Shows the tracking history for one shipment, named by the express_id and express_num intent
 * extras. getExpressInfo fetches the history into logisList, which LogisticAdapter shows as a
 * preview of at most two entries and then in full once the look row is tapped. It then calls
 * getCommonList with the courier code so the courier's name can be looked up and shown. The copy
 * button puts the displayed tracking number on the clipboard.
 */
package com.garberex.aks.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.LogisticAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.LogistiModel;
import com.garberex.aks.models.logisModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.recyclerview.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogisticActivity extends BaseActivity {


    ImageView bimgLogistitsBack;
    TextView tvLogistitsType;
    TextView tvLogistitsNumber;
    TextView btvLogistitsCopy;
    RecyclerView rcvLogistitsList;
    LinearLayout bllLogistitsLook;
    NestRecyclerView rcvLogistitsRecomme;
    private LogisticAdapter adapter;
    /**
     * Passed to the adapter in onCreate and refilled in place; every change is followed by
     * adapter.updataList.
     */
    ArrayList<logisModel.DataBeanX.DataBean> logisList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic);
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        // The adapter is wired to the still-empty list before the request starts, so the screen
        // first shows no rows.
        adapter = new LogisticAdapter(mContext, logisList);
        rcvLogistitsList.setLayoutManager(new LinearLayoutManager(mContext));
        rcvLogistitsList.setAdapter(adapter);
        getExpressInfo();
    }

    /**
     * The look row only reaches this method before tracking data arrives, and no case matches it,
     * so those taps do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bimg_logistits_back:
                finish();
                break;
            case R.id.btv_logistits_copy:
                // Nothing is copied when the tracking number is empty.
                if (TextUtils.isEmpty(tvLogistitsNumber.getText())) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is null; only the tracking number as plain text is copied.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, tvLogistitsNumber.getText().toString()));
                showToast("复制成功");
                break;
        }
    }

    private void getExpressInfo() {
        // Both values come from the launching intent; a missing express_id is sent as 0 and a
        // missing express_num as null.
        NetConfig.create(API.class)
                .getExpressInfo(getIntent().getIntExtra("express_id", 0), getIntent().getStringExtra("express_num"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<logisModel>() {
                    @Override
                    public void failure(int errorMsg) {

                    }

                    @Override
                    public void responseSuccess(logisModel logisModel) {
                        if (logisModel.getStatus() == 1) {
                            logisModel.DataBeanX data = logisModel.getData();
                            if (data != null) {
                                List<logisModel.DataBeanX.DataBean> unusualModelList = data.getData();
                                // The collapsed view keeps at most the first two entries: a
                                // history of 5 shows entries 0 and 1, and a history of 1 shows
                                // just that one.
                                if (unusualModelList.size() == 1) {
                                    logisList.add(unusualModelList.get(0));
                                } else if (unusualModelList.size() > 1) {
                                    logisList.add(unusualModelList.get(0));
                                    logisList.add(unusualModelList.get(1));
                                }
                                //查看信息
                                bllLogistitsLook.setOnClickListener((view) -> {
                                    // Cleared first because the preview entries are already in the
                                    // list; otherwise they would appear twice.
                                    logisList.clear();
                                    for (int i = 0; i < unusualModelList.size(); i++) {
                                        logisList.add(unusualModelList.get(i));
                                    }
                                    bllLogistitsLook.setVisibility(View.GONE);
                                    // setPos(1) marks the final entry, e.g. index 4 of 5, before
                                    // the adapter redraws.
                                    logisList.get(unusualModelList.size() - 1).setPos(1);
                                    adapter.updataList(logisList);
                                });
                                adapter.updataList(logisList);
                                // Concatenating with an empty string turns the number into text
                                // whatever its type.
                                tvLogistitsNumber.setText("" + data.getNu());
                                // The courier code is only known from this response, so the name
                                // lookup is chained here rather than started in onCreate.
                                getCommonList(data.getCom());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the whole courier list and shows the company whose code equals pos; if none matches,
     * the type text is left as it was.
     */
    private void getCommonList(String pos) {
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
                        if (logistiModel.getStatus() == 1) {
                            if (logistiModel.getData() != null) {
                                List<LogistiModel.DataBean> data = logistiModel.getData();
                                for (int i=0; i<data.size(); i++) {
                                    if (pos.equals(data.get(i).getCode())) {
                                        tvLogistitsType.setText(""+data.get(i).getCompany());
                                    }
                                }

                            }
                        } else {
                            showToast(logistiModel.getMsg());
                        }
                    }
                });
    }
}
