/*
 * Loads the signed-in user's store records once when the screen is created and lists them in a
 * RecyclerView. When the server returns no entries, an empty-state layout is shown instead.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.InvitedAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.InvitedModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitedListActivity extends BaseActivity {

    private ImageView img_invited_back;
    private RecyclerView rcv_invited_list;
    private InvitedAdapter adapter;
    private LinearLayout ll_invited_wwl;

    /**
     * The list owned by the screen and handed to the adapter; responses are appended to it.
     */
    ArrayList<InvitedModel.DataBean> datas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_list);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        initView();
    }

    private void initView() {
        img_invited_back = (ImageView) findViewById(R.id.img_invited_back);
        rcv_invited_list = (RecyclerView) findViewById(R.id.rcv_invited_list);
        ll_invited_wwl = (LinearLayout) findViewById(R.id.ll_invited_wwl);
        // The adapter is created over the still-empty list; getStoreRecord fills that list and
        // then pushes it to the adapter.
        adapter = new InvitedAdapter(mContext, datas);
        rcv_invited_list.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_invited_list.setAdapter(adapter);
        img_invited_back.setOnClickListener(view -> finish());
        getStoreRecord();
    }

    /**
     * Sends the user id and token; status 1 with non-null data fills the list, any other status
     * shows the server message, and a failure only dismisses the loading dialog.
     */
    private void getStoreRecord() {
        loadingDialog.show(getSupportFragmentManager());

        NetConfig.create(API.class)
                .getStoreRecord(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<InvitedModel>() {
                    @Override
                    public void responseSuccess(InvitedModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            if (model.getData() != null) {

                                List<InvitedModel.DataBean> data = model.getData();
                                // Appends rather than replaces; the screen loads only once, from
                                // initView.
                                datas.addAll(data);
                                // An empty list hides the RecyclerView and shows the empty-state
                                // layout.
                                if (data.size() > 0) {
                                    ll_invited_wwl.setVisibility(View.GONE);
                                    rcv_invited_list.setVisibility(View.VISIBLE);
                                } else {
                                    rcv_invited_list.setVisibility(View.GONE);
                                    ll_invited_wwl.setVisibility(View.VISIBLE);
                                }
                                adapter.updataList(datas);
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
}
