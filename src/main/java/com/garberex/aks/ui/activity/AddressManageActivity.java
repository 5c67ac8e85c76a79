/*
 * Lets the user edit and delete saved addresses and start adding new ones. Edit opens
 * AddAddressActivity with the chosen entry under "data". Delete asks for confirmation in a
 * HintDialog and then calls delAddress. Every reload path clears addressList and notifies the
 * adapter before getAddressList appends fresh data; these paths are onResume when the application
 * refresh flag is set, and a successful delete. Unlike the selection list, getAddressList here
 * notifies the adapter even when the response holds no addresses.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.SaleAddressAdapter;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.GetAddressModel;
import com.garberex.aks.models.MBaseModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressManageActivity extends BaseActivity {

    TitleBar tbSaddressTitle;
    RecyclerView rcvSaddressList;
    TextView btvSaddressTitle;
    /**
     * Rows shared with SaleAddressAdapter; getAddressList appends to it, so callers clear it
     * before reloading.
     */
    ArrayList<GetAddressModel.DataBean> addressList = new ArrayList<>();
    SaleAddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        tbSaddressTitle.setLeftTitle("地址管理");
        adapter = new SaleAddressAdapter(mContext, addressList);
        rcvSaddressList.setLayoutManager(new LinearLayoutManager(mContext));
        rcvSaddressList.setAdapter(adapter);
        // Results arrive through the main-thread scheduler, so the listeners set below are in
        // place before any row is added.
        getAddressList();
        adapter.setOnItemEditClickListener(position -> {
            // The entry is read at click time by adapter position, so positions must match
            // addressList indexes.
            GetAddressModel.DataBean dataBean = addressList.get(position);
            Intent intent = new Intent(mContext, AddAddressActivity.class);
            intent.putExtra("data",dataBean);
            startActivity(intent);
        });
        adapter.setOnItemDelClickListener(position -> {
            new HintDialog(mContext)
                    .setTitle("提示")
                    .setContent("确定删除当前地址信息？")
                    .setGoonText("确定")
                    .setOnOkClickListener(context -> {
                        // The position is captured when delete is tapped, but the id is read only
                        // when OK is pressed, from addressList as it stands then.
                        delAddress(addressList.get(position).getId());
                    })
                    .setCanselShow()
                    .show();
        });
        btvSaddressTitle.setOnClickListener(view -> {
            toNextPage(AddAddressActivity.class);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same static flag the selection list reads; resetting it here means the first screen to
        // resume consumes it.
        if (AksApplication.refresh){
            AksApplication.refresh = false;
            if (addressList.size()>0){
                addressList.clear();
                adapter.updataList(addressList);
            }
            getAddressList();
        }
    }

    /**
     * Sends the current user id together with the address id ids. Only status 1 toasts, clears and
     * reloads; any other status changes nothing and shows no message.
     */
    private void delAddress(int ids) {
        int id = AksApplication.getUserInfo().getUser_id();
        NetConfig.create(API.class)
                .delAddress(id,ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<MBaseModel>() {
                    @Override
                    public void responseSuccess(MBaseModel baseModel) {
                        if (baseModel.getStatus() == 1){
                            showToast("删除成功");
                            // getAddressList appends, so skipping this clear after deleting one of
                            // three addresses would show 3 + 2 = 5 rows.
                            if (addressList.size()>0){
                                addressList.clear();
                                adapter.updataList(addressList);
                            }
                            getAddressList();
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        // Only the dialog is dismissed on failure; the list stays as it was.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Shows the loading dialog and fetches the user's addresses. A status of 1 appends the
     * entries, and any other status toasts the server message.
     */
    private void getAddressList() {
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
                                List<GetAddressModel.DataBean> data = getAddressModel.getData();
                                if (data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        addressList.add(data.get(i));
                                    }
                                }
                                // Runs even when data is empty: deleting the last address yields
                                // size 0, and this call still renders the list as empty.
                                adapter.updataList(addressList);
                            }
                        } else {
                            showToast(getAddressModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
