/*
 * Shows the signed-in user's system messages in a paged, load-more list, with a button that clears
 * them all. Both loading and deleting need AksApplication's user info. When it is missing, the
 * code shows a toast and opens the login page instead of making a request. postPage fetches one
 * page of ten using the user id and token. Page 1 replaces the list and later pages append to it,
 * and the server's max_page bounds how far loadMore goes. Clearing messages is confirmed in a
 * dialog before deleteMsg calls the server; a successful clear closes the activity.
 */
package com.garberex.aks.activities;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.databinding.ActivityMsgBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.models.MsgModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgActivity extends BaseActivity implements ListDataListener {
    private ActivityMsgBinding binding;
    private BaseAdapter adapter;
    private List<MsgModel> data;
    /**
     * pageNum is the page last requested and totalPage is the server's max_page; totalPage is 0
     * before the first success, so loadMore reports the end until a page has loaded.
     */
    private int pageNum, totalPage;
    private int onePageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg);
        binding.setTitle("系统消息");
        initView();
    }

    private void initView() {
        data = new ArrayList<>();
        // The adapter is built on this same list, so postPage's changes appear after
        // notifyDataChanged; the number 10 is passed through to BaseAdapter as given.
        adapter = new BaseAdapter<MsgModel>((ArrayList<MsgModel>) data, R.layout.item_msg, 10);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);

        binding.btnDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete();
            }
        });

        // Shown before the first load and dismissed in postPage's callbacks or by its login check.
        loadingDialog.show(getSupportFragmentManager());
        postPage(1);
    }

    private void delete() {
        // Nothing is deleted unless the user taps the positive button; the negative button only
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("是否清空系统消息？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteMsg();
                    }
                }).show();
    }

    private void deleteMsg() {
        // Without a signed-in user, the request would have no id or token to send, so the user is
        // sent to log in instead.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .deleteMsg(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel model) {
                        loadingDialog.dismiss();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            // After all messages are cleared the activity closes instead of
                            // reloading the list.
                            finish();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        // A failed request only hides the dialog; the messages stay listed and no
                        // toast is shown.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void postPage(int pageNum) {
        if (AksApplication.getUserInfo() == null) {
            // The dialog shown in initView is closed here because neither network callback will
            // run.
            loadingDialog.dismiss();
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // pageNum changes only when a request is actually made, so the login check leaves it as it
        // was.
        this.pageNum = pageNum;
        NetConfig.create(API.class)
                .msgList(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken(), this.pageNum, onePageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<MsgModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<MsgModel>> model) {
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        if (model.isSuccess()) {
                            // A first-page result replaces old rows, so reloading page 1 does not
                            // duplicate messages.
                            if (MsgActivity.this.pageNum == 1)
                                data.clear();
                            data.addAll(model.getData().getList());
                            // The server's page count bounds loadMore; for example, max_page 3
                            // allows requests for pages 2 and 3 and then marks the end.
                            totalPage = model.getData().getMax_page();
                            binding.list.notifyDataChanged();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        if (MsgActivity.this.pageNum > 1) {
                            // Steps back so the next loadMore retries the page that failed; page 1
                            // is never decremented.
                            MsgActivity.this.pageNum--;
                        }
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                    }
                });
    }

    @Override
    public void loadMore() {
        if (pageNum < totalPage) {
            pageNum++;
            // The response is handled later on the main thread, so the LOADING state set next is
            // in place before the callback sets Finish.
            postPage(pageNum);
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
        } else {
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }
}
