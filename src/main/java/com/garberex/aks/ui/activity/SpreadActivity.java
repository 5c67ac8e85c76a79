/*
 * Shows the promotion page: the logged-in user's id as the invitation code, plus a QR code image
 * fetched from the server. getUserCode runs at the end of initListener, stores the returned image
 * URL in url and loads it into the image view; the invite button reads that field to decide
 * whether its dialog can open. With no logged-in user, the request is skipped and the login screen
 * is opened.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.UserCodeModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.InvitedDialog;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
推广界面
 */
public class SpreadActivity extends BaseActivity {
    private ImageView img_spread_back;
    private ImageView img_spread_qrcode;
    private TextView tv_spread_invited_code;
    private TextView btv_spread_invited;
    private LinearLayout bll_spread_invited;
    /**
     * Null until a successful response carries data; while it is empty, the invite dialog cannot
     * open.
     */
    private String url;//二维码地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread);
        setStatusBar();
        initView();
        initListener();
    }

    private void initView() {
        img_spread_back = findViewById(R.id.img_spread_back);
        img_spread_qrcode = findViewById(R.id.img_spread_qrcode);
        tv_spread_invited_code = findViewById(R.id.tv_spread_invited_code);
        btv_spread_invited = findViewById(R.id.btv_spread_invited);
        bll_spread_invited = findViewById(R.id.bll_spread_invited);
        // With no user info, the code text keeps its layout default; the missing login is handled
        // later by getUserCode.
        if (AksApplication.getUserInfo() != null) {
            tv_spread_invited_code.setText(AksApplication.getUserInfo().getUser_id() + "");
        }

    }

    private void initListener() {
        img_spread_back.setOnClickListener(view -> {
            finish();
        });
        btv_spread_invited.setOnClickListener(view -> {
            // The dialog is built and given url before the check but is shown only when url is
            // non-empty; a tap before the response arrives, or after a failure, gets the toast
            // instead.
            InvitedDialog invitedDialog = new InvitedDialog(mContext);
            invitedDialog.setData(url);
            if (!StringUtil.isEmpty(url)) invitedDialog.show();
            else showToast("未获取到用户推广二维码");

        });
        bll_spread_invited.setOnClickListener(view -> {
            toNextPage(InvitedListActivity.class);
        });
        getUserCode();
    }

    /*
    获取用户网络推广二维码
     */
    private void getUserCode() {
        // No request is made without a logged-in user, because the call needs the user's id and
        // token.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // The loading dialog is dismissed in both callbacks, whatever the status.
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .getUserCode(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<UserCodeModel>() {
                    @Override
                    public void responseSuccess(UserCodeModel userCodeModel) {
                        loadingDialog.dismiss();
                        if (userCodeModel.getStatus() == 1) {
                            // A status of 1 with no data leaves url and the image unchanged.
                            if (userCodeModel.getData()!=null) {
                                url = userCodeModel.getData().getUrl();
                                GlideUtil.GlidImg(url, img_spread_qrcode);

                            }

                        } else {
                            showToast(userCodeModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });

    }

}
