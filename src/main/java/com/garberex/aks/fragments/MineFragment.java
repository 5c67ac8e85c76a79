/*
 * Shows the signed-in user's profile page and routes its buttons to other screens. Each onResume
 * reads the user held by AksApplication. With no user it shows the login prompt and hides the
 * profile and message rows. With a user it fills in name, id, money and avatar, then calls getMsg,
 * which fetches messages on a background thread and shows the newest one on the main thread.
 * onClick sends every tap through one switch, and most targets check for a user first, otherwise
 * showing a toast and opening LoginActivity.
 */
package com.garberex.aks.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.DownloadActivity;
import com.garberex.aks.activities.KfActivity;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.activities.MsgActivity;
import com.garberex.aks.activities.MyInfoActivity;
import com.garberex.aks.activities.MyTaskActivity;
import com.garberex.aks.activities.OrderActivity;
import com.garberex.aks.activities.SettingActivity;
import com.garberex.aks.databinding.FragmentMineBinding;
import com.garberex.aks.models.MsgModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.MyWalletActivity;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; onResume and the getMsg callback both read it, so they rely on the view
     * having been inflated first.
     */
    private FragmentMineBinding binding;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Every clickable view shares this fragment as its listener, so onClick needs a case for
        // each id registered here; an id without a case falls through the switch and does nothing.
        binding.lyLogin.setOnClickListener(this);
        binding.userHeadImg.setOnClickListener(this);
        binding.btnMyInfo.setOnClickListener(this);
        binding.btnWallet.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnMyTask.setOnClickListener(this);
        binding.btnOrder.setOnClickListener(this);
        binding.btnMsg.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnKf.setOnClickListener(this);
        binding.btnDzf.setOnClickListener(this);
        binding.btnDfh.setOnClickListener(this);
        binding.btnYfh.setOnClickListener(this);
        binding.btnYwc.setOnClickListener(this);
        binding.btnDownload.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only on creation, so a login or logout done on
        // another screen shows up here.
        if (AksApplication.getUserInfo() == null) {
            binding.lyLogin.setVisibility(View.GONE);
            binding.btnLogin.setVisibility(View.VISIBLE);
            binding.tvLogin.setVisibility(View.VISIBLE);
            binding.userHeadImg.setImageResource(R.mipmap.icon_head_default);
            binding.btnMsg.setVisibility(View.GONE);
        } else {
            binding.lyLogin.setVisibility(View.VISIBLE);
            binding.btnLogin.setVisibility(View.GONE);
            binding.tvLogin.setVisibility(View.GONE);
            binding.tvName.setText(AksApplication.getUserInfo().getUsername());
            // Concatenating with "" produces a String, so setText shows the id as text rather than
            // treating a number as a string resource id.
            binding.tvUid.setText(AksApplication.getUserInfo().getUser_id() + "");
            binding.tvMoney.setText(AksApplication.getUserInfo().getMoney());
            //显示头像
            if (StringUtil.isEmpty(AksApplication.getUserInfo().getAvatar())) {
                // An empty avatar falls back to the bundled default head image.
                binding.userHeadImg.setImageResource(R.mipmap.icon_head_default);
            } else if (AksApplication.getUserInfo().getAvatar().contains("http://") || AksApplication.getUserInfo().getAvatar().contains("https://")) {
                Log.e("test", AksApplication.getUserInfo().getAvatar());
                GlideUtil.GlidImg(AksApplication.getUserInfo().getAvatar(), binding.userHeadImg);
            } else {
                // Relative avatars are joined to NetConfig.IMG_BASEURL, e.g. an avatar of
                // "u/1.png" loads IMG_BASEURL + "u/1.png".
                GlideUtil.GlidImg(NetConfig.IMG_BASEURL + AksApplication.getUserInfo().getAvatar(), binding.userHeadImg);
            }
            // The message request only runs in the logged-in branch, since it needs that user's id
            // and token.
            getMsg();
        }
    }

    private void getMsg() {
        // Sends the user's id and token plus two fixed arguments of 1, subscribing on the IO
        // scheduler and observing on the main thread so the callback may touch views.
        NetConfig.create(API.class).msgList(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken(), 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<MsgModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<MsgModel>> model) {
                        // A response that is not a success only shows the server's message as a
                        // toast and leaves the message row as it was.
                        if (model.isSuccess()) {
                            // Only the first returned item is shown; an empty list hides the
                            // message row.
                            if (model.getData().getList().size() > 0) {
                                binding.btnMsg.setVisibility(View.VISIBLE);
                                binding.tvMsgTitle.setText(model.getData().getList().get(0).getTitle());
                                binding.tvMsgContent.setText(model.getData().getList().get(0).getContent());
                            } else {
                                binding.btnMsg.setVisibility(View.GONE);
                            }
                        } else {
                            showToast(model.getMsg());
                        }

                    }

                    @Override
                    public void failure(int errorCode) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Every branch except btn_setting, btn_login, btn_kf and btn_download first checks
        // AksApplication.getUserInfo(). With no user, it shows a please-log-in toast and opens
        // LoginActivity instead.
        switch (v.getId()) {
            // These three ids share one branch, so the info button, the profile row and the avatar
            // all open the same screen.
            case R.id.btn_my_info:
            case R.id.ly_login:
            case R.id.user_head_img:
                //个人信息
                if (AksApplication.getUserInfo() != null) {
                    toNextPage(MyInfoActivity.class);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btn_wallet:
                if (AksApplication.getUserInfo() != null) {
                    toNextPage(MyWalletActivity.class);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btn_setting:
                toNextPage(SettingActivity.class);
                break;
            case R.id.btn_my_task:
                if (AksApplication.getUserInfo() != null) {
                    toNextPage(MyTaskActivity.class);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btn_order:
                if (AksApplication.getUserInfo() != null) {
                    Bundle bundle2 = new Bundle();
                    // This sends order_type 1 to OrderActivity, the same value btn_dzf sends, so
                    // both buttons open it with identical arguments.
                    bundle2.putInt("order_type", 1);
                    toNextPage(OrderActivity.class, bundle2);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btnMsg:
                //消息中心
                if (AksApplication.getUserInfo() != null) {
                    toNextPage(MsgActivity.class);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btn_login:
                //登录
                toNextPage(LoginActivity.class);
                break;
            case R.id.btn_kf:
                //客服
                toNextPage(KfActivity.class);
                break;
            case R.id.btn_dzf:
                //待支付
                if (AksApplication.getUserInfo() != null) {
                    // The four status buttons send order_type 1 to 4 in order: btn_dzf 1, btn_dfh
                    // 2, btn_yfh 3, btn_ywc 4.
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("order_type", 1);
                    toNextPage(OrderActivity.class, bundle3);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btn_dfh:
                //待发货
                if (AksApplication.getUserInfo() != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("order_type", 2);
                    toNextPage(OrderActivity.class, bundle3);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btn_yfh:
                if (AksApplication.getUserInfo() != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("order_type", 3);
                    toNextPage(OrderActivity.class, bundle3);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btn_ywc:
                if (AksApplication.getUserInfo() != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("order_type", 4);
                    toNextPage(OrderActivity.class, bundle3);
                } else {
                    showToast("请先登录");
                    toNextPage(LoginActivity.class);
                }
                break;
            case R.id.btn_download:
                toNextPage(DownloadActivity.class);
                break;
        }
    }
}
