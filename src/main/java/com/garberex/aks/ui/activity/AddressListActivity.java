/*
 * Shows the signed-in user's saved addresses and returns the tapped one to the caller as the
 * activity result. onCreate binds the views, attaches the adapter to addressList and loads the
 * list once. getAddressList fetches on an IO thread and appends the results on the main thread.
 * onResume reloads only when the application-wide refresh flag is set, and it clears the rows
 * first because the fetch appends rather than replaces.
 */
package com.garberex.aks.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.AddressListAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.GetAddressModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Discription 用于选择的地址列表
 */
public class AddressListActivity extends BaseActivity {

    TitleBar tbAddressTitle;
    RecyclerView rcvAddressList;
    TextView btvStoAdd;
    /**
     * Rows shown by the adapter; getAddressList only appends to it, so every reload path must
     * clear it first.
     */
    ArrayList<GetAddressModel.DataBean> addressList = new ArrayList<>();
    AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Must follow setContentView so the generated binder can find the three views; every field
        // use below depends on it.
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        tbAddressTitle.setLeftTitle("收货地址");
        btvStoAdd.setOnClickListener(view -> {
            toNextPage(AddAddressActivity.class);
        });
        adapter = new AddressListAdapter(mContext, addressList);
        rcvAddressList.setLayoutManager(new LinearLayoutManager(mContext));
        rcvAddressList.setAdapter(adapter);
        // Tapping a row returns addressList.get(position) under the "data" extra with RESULT_OK
        // and closes the screen, so adapter positions must match addressList indexes.
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("data", addressList.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        getAddressList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is a static on AksApplication that other screens also read and reset, so
        // whichever screen resumes first consumes it.
        if (AksApplication.refresh) {
            AksApplication.refresh = false;
            // Without this clear a reload would duplicate entries: with two stored addresses, the
            // appended fetch would show four rows.
            if (addressList.size()>0){
                addressList.clear();
                adapter.updataList(addressList);
            }
            getAddressList();
        }
    }

    /**
     * Shows the loading dialog and requests the current user's addresses. A status of 1 appends
     * the returned entries; any other status shows the server message. Both callbacks dismiss the
     * dialog.
     */
    private void getAddressList() {
        loadingDialog.show(getSupportFragmentManager());
        // subscribeOn(io) keeps the request off the UI thread, and observeOn(mainThread) lets the
        // callbacks touch addressList and the adapter.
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
                                List<GetAddressModel.DataBean> data = getAddressModel.getData();
                                // With an empty or null data list the adapter is not notified
                                // here; onResume already notified it after clearing the rows.
                                if (data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        addressList.add(data.get(i));
                                    }
                                    adapter.updataList(addressList);
                                }
                            }
                        } else {
                            showToast(getAddressModel.getMsg());
                        }
                    }

                    // On failure only the dialog is dismissed; the list keeps what it held, which
                    // is empty right after a refresh.
                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }


}
