/*
 * Builds the "mine" tab: the user's avatar, name, ID, wallet balance and activity earnings, the
 * sign-in state, and entry points to orders, wallet, settings and other screens. initView inflates
 * the layout, binds every view field in initPage, then attaches click handlers in initListener.
 * That order matters because the handlers use those fields. Login state comes from
 * AksApplication.getUserInfo(): most entries first call checkLoing or an inline copy of it, which
 * sends logged-out users to the login screen. onResume refills the profile labels and fetches
 * income and today's sign-in state from the server each time the tab is shown.
 */
package com.garberex.aks.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.DownloadActivity;
import com.garberex.aks.activities.KfActivity;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.activities.SettingActivity;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.ActivityIncomeModel;
import com.garberex.aks.models.IsSineModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.AboutUsActivity;
import com.garberex.aks.ui.activity.AddressManageActivity;
import com.garberex.aks.ui.activity.EarningsActivity;
import com.garberex.aks.ui.activity.MineInfoActivity;
import com.garberex.aks.ui.activity.MyActivity;
import com.garberex.aks.ui.activity.MyBargainActivity;
import com.garberex.aks.ui.activity.MyLotActivity;
import com.garberex.aks.ui.activity.MyOrderActivity;
import com.garberex.aks.ui.activity.MyWalletActivity;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.SaleAfterActivity;
import com.garberex.aks.ui.activity.SpreadActivity;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment {
    /**
     * View references filled in by initPage and shared by initListener, onResume and the network
     * callbacks.
     */
    private ImageView img_mine_logo, bimg_mine_setting, bimg_mine_kf, bimg_mine_download, img_mine_tgy;
    private TextView tv_mine_earning, tv_mine_qb, tv_mine_nick, tv_mine_id, tv_mine_sign;
    private LinearLayout bll_mine_earning, bll_mine_qb, bll_mine_order, bll_mine_my_activity, bll_mine_help, bll_mine_kf, bll_mine_about, bll_mine_recment, bll_mine_address;
    private View v_mine_recment;

    /**
     * 全部，我的抽奖，我的砍价，待收货，待支付，待使用，已完成
     */
    private LinearLayout bll_mine_all, bll_mine_my_lot, bll_mine_my_kj, bll_mine_dsh, bll_mine_dzf, bll_mine_dsy, bll_mine_done;

/**
 * initPage must run before initListener, since every listener is attached to a field that initPage
 * assigns.
 */
@Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_new_mine, null);
        initPage(view);
        initListener();
        return view;

    }

    private void initListener() {
        // The avatar and the nickname lead to the same place: the profile screen when logged in,
        // the login screen otherwise.
        img_mine_logo.setOnClickListener(view -> {
            if (AksApplication.getUserInfo() == null) {
                showToast("请先登录");
                toNextPage(LoginActivity.class);
            } else {
                toNextPage(MineInfoActivity.class);
            }

        });
        tv_mine_nick.setOnClickListener(view -> {
            if (AksApplication.getUserInfo() == null) {
                showToast("请先登录");
                toNextPage(LoginActivity.class);
            } else {
                toNextPage(MineInfoActivity.class);
            }

        });

        // The settings and KfActivity entries open without any login check.
        bimg_mine_setting.setOnClickListener(view -> {
            toNextPage(SettingActivity.class);
        });


        bimg_mine_kf.setOnClickListener(view -> {
            toNextPage(KfActivity.class);
        });

        // Earnings and wallet repeat the checkLoing logic inline rather than calling it.
        bll_mine_earning.setOnClickListener(view -> {
            if (AksApplication.getUserInfo() == null) {
                showToast("请先登录");
                toNextPage(LoginActivity.class);
            } else {
                toNextPage(EarningsActivity.class);
            }

        });


        bll_mine_qb.setOnClickListener(view -> {
            if (AksApplication.getUserInfo() == null) {
                showToast("请先登录");
                toNextPage(LoginActivity.class);
            } else {
                toNextPage(MyWalletActivity.class);
            }

        });

        bll_mine_order.setOnClickListener(view -> {
        });

        // Order-related entries call checkLoing and return early when it has already redirected to
        // login.
        bll_mine_my_lot.setOnClickListener(view -> {
            if (!checkLoing()) {
                return;
            }
            toNextPage(MyLotActivity.class);
        });

        // Each order tab opens MyOrderActivity with a different int "order_type" in the Bundle: 0
        // here, then 1, 5 and 4 in the handlers below.
        bll_mine_all.setOnClickListener(view -> {
            if (!checkLoing()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 0);
            toNextPage(MyOrderActivity.class, bundle);
        });

        bll_mine_dzf.setOnClickListener(view -> {
            if (!checkLoing()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 1);
            toNextPage(MyOrderActivity.class, bundle);
        });

        bll_mine_dsy.setOnClickListener(view -> {
            if (!checkLoing()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 5);
            toNextPage(MyOrderActivity.class, bundle);
        });

        bll_mine_dsh.setOnClickListener(view -> {
            if (!checkLoing()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 4);
            toNextPage(MyOrderActivity.class, bundle);
        });

        // This tab opens SaleAfterActivity, not MyOrderActivity, and passes no order_type.
        bll_mine_done.setOnClickListener(view -> {
            if (!checkLoing()) {
                return;
            }
            toNextPage(SaleAfterActivity.class);
        });

        // Unlike the MyLotActivity entry above, this one does not check login first.
        bll_mine_my_kj.setOnClickListener(view -> {
            toNextPage(MyBargainActivity.class);
        });

        bll_mine_my_activity.setOnClickListener(view -> {
            if (!checkLoing()) {
                return;
            }
            toNextPage(MyActivity.class);
        });

        bll_mine_help.setOnClickListener(view -> {
        });

        // The handlers from here to the referral entry all open their screens without a login
        // check.
        bll_mine_kf.setOnClickListener(view -> {
            toNextPage(KfActivity.class);
        });

        bll_mine_about.setOnClickListener(view -> {
            toNextPage(AboutUsActivity.class);
        });


        bimg_mine_download.setOnClickListener(view -> {
            toNextPage(DownloadActivity.class);
        });

        bll_mine_address.setOnClickListener(view -> {
            toNextPage(AddressManageActivity.class);
        });

        bll_mine_recment.setOnClickListener(view -> {
            toNextPage(SpreadActivity.class);
        });

        // Runs when the view is built. A logged-in user with role 1 gets the referral entry and
        // its divider hidden and the user ID shown; other roles and logged-out users get the reverse.
        if (AksApplication.getUserInfo() != null && AksApplication.getUserInfo().getRole_id() == 1) {
            // For the role-1 branch: img_mine_tgy is hidden along with the referral entry and
            // shown again in the else branch.
            bll_mine_recment.setVisibility(View.GONE);
            v_mine_recment.setVisibility(View.GONE);
            tv_mine_id.setVisibility(View.VISIBLE);
            img_mine_tgy.setVisibility(View.GONE);
        } else {
            bll_mine_recment.setVisibility(View.VISIBLE);
            v_mine_recment.setVisibility(View.VISIBLE);
            tv_mine_id.setVisibility(View.GONE);
            img_mine_tgy.setVisibility(View.VISIBLE);
        }

        tv_mine_sign.setOnClickListener(view -> {
            ((NewMainActivity) getActivity()).showSign();
            // Re-queries the sign-in state right after the host shows its sign UI, so the label
            // can change to the signed-in text.
            getTodayIsSign();
        });
    }

    /**
     * Returns false after showing a toast and opening the login screen, so callers only need to
     * return when it is false.
     */
    private boolean checkLoing() {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, only the avatar is reset; the nickname, ID and wallet labels keep
        // whatever text they last held.
        if (AksApplication.getUserInfo() == null) {
            img_mine_logo.setImageResource(R.mipmap.logo_women);
        } else {
            tv_mine_nick.setText(AksApplication.getUserInfo().getUsername());
            tv_mine_id.setText("ID  " + AksApplication.getUserInfo().getUser_id());
            // The money value becomes text through string concatenation; there is no number
            // formatting.
            tv_mine_qb.setText(AksApplication.getUserInfo().getMoney() + "");
            if (StringUtil.isEmpty(AksApplication.getUserInfo().getAvatar())) {
                img_mine_logo.setImageResource(R.mipmap.logo_women);
            } else {
                // An avatar holding a full http or https URL is loaded as a circular image. Any
                // other value is treated as a path and prefixed with IMG_BASEURL, so
                // "/uploads/a.png" loads IMG_BASEURL + "/uploads/a.png" without the circle crop.
                if (AksApplication.getUserInfo().getAvatar().contains("http://") ||
                        AksApplication.getUserInfo().getAvatar().contains("https://")) {
                    Log.e("test", AksApplication.getUserInfo().getAvatar());
                    GlideUtil.GlidCirlceImg(AksApplication.getUserInfo().getAvatar(), img_mine_logo);
                } else {
                    GlideUtil.GlidImg(NetConfig.IMG_BASEURL + AksApplication.getUserInfo().getAvatar(), img_mine_logo);
                }

            }
        }
        // Both calls run on every resume; getActivityIncome opens login when logged out, while
        // getTodayIsSign does nothing when logged out.
        refresh();
        getTodayIsSign();

    }

    /**
     * Logged-out users get no request at all, so the sign label keeps its layout text.
     */
    private void getTodayIsSign() {
        if (AksApplication.getUserInfo() == null) {
            return;
        }

        NetConfig.create(API.class).todayIsSign(AksApplication.getUserInfo().getUser_id()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<IsSineModel>() {
                    @Override
                    public void responseSuccess(IsSineModel isSineModel) {
                        if (isSineModel.getStatus() == 1) {
                            // The not-signed branch only sets the text, so a background that was
                            // switched earlier stays for the life of this view.
                            if (!isSineModel.getData().isIs_sign()) {
                                tv_mine_sign.setText("签到领红包");
                            } else {
                                tv_mine_sign.setText("今日已签到");
                                // The drawable comes from the view's own context, which stays
                                // valid after the fragment detaches.
                                tv_mine_sign.setBackground(tv_mine_sign.getContext().getDrawable(R.drawable.mine_left_cercle_background));
                            }
                        } else {
                            // Any status other than 1 shows the server message; network failures
                            // below are ignored and leave the label as it was.
                            showToast(isSineModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int i) {

                    }
                });

    }


    /**
     * Binds the fields by id in the inflated view. Every other method here depends on these
     * assignments, so this runs first in initView.
     */
    private void initPage(View view) {
    img_mine_logo = view.findViewById(R.id.img_mine_logo);
        tv_mine_nick = view.findViewById(R.id.tv_mine_nick);
        tv_mine_id = view.findViewById(R.id.tv_mine_id);

        bimg_mine_setting = view.findViewById(R.id.bimg_mine_setting);
        bimg_mine_kf = view.findViewById(R.id.bimg_mine_kf);
        bll_mine_earning = view.findViewById(R.id.bll_mine_earning);
        bll_mine_qb = view.findViewById(R.id.bll_mine_qb);
        tv_mine_earning = view.findViewById(R.id.tv_mine_earning);
        tv_mine_qb = view.findViewById(R.id.tv_mine_qb);
        bll_mine_order = view.findViewById(R.id.bll_mine_order);

        bll_mine_my_activity = view.findViewById(R.id.bll_mine_my_activity);
        bll_mine_help = view.findViewById(R.id.bll_mine_help);
        bll_mine_kf = view.findViewById(R.id.bll_mine_kf);
        bll_mine_about = view.findViewById(R.id.bll_mine_about);
        bll_mine_recment = view.findViewById(R.id.bll_mine_recment);
        bll_mine_address = view.findViewById(R.id.bll_mine_address);
        v_mine_recment = view.findViewById(R.id.v_mine_recment);
        bimg_mine_download = view.findViewById(R.id.bimg_mine_download);

        img_mine_tgy = view.findViewById(R.id.img_mine_tgy);
        /**
         * 全部，我的抽奖，我的砍价，待收货，待支付，待使用，已完成
         */
        bll_mine_all = view.findViewById(R.id.bll_mine_all);
        bll_mine_my_lot = view.findViewById(R.id.bll_mine_my_lot);
        bll_mine_my_kj = view.findViewById(R.id.bll_mine_my_kj);
        bll_mine_dsh = view.findViewById(R.id.bll_mine_dsh);
        bll_mine_dzf = view.findViewById(R.id.bll_mine_dzf);
        bll_mine_dsy = view.findViewById(R.id.bll_mine_dsy);
        bll_mine_done = view.findViewById(R.id.bll_mine_done);
        tv_mine_sign = view.findViewById(R.id.tv_mine_sign);
    }


    /**
     * A public entry point that currently reloads only the earnings total.
     */
    public void refresh() {
        getActivityIncome();

    }

    /**
     * When logged out, this shows its own long toast on the host activity, opens login, and skips
     * the request.
     */
    private void getActivityIncome() {
        if (AksApplication.getUserInfo() == null) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).getActivityIncome(AksApplication.getUserInfo().getUser_id()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ActivityIncomeModel>() {
                    @Override
                    public void responseSuccess(ActivityIncomeModel activityCategoriesModel) {
                        loadingDialog.dismiss();
                        if (activityCategoriesModel.getStatus() == 1) {
                            // The sum is a double shown through concatenation: 12.5 shows "12.5"
                            // and 3 shows "3.0".
                            double sum = activityCategoriesModel.getData().getSum();
                            tv_mine_earning.setText(sum + "");
                            Log.e("999999", "responseSuccess: " + activityCategoriesModel.toString());
                        } else {
                            showToast(activityCategoriesModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int i) {
                        // A failure only dismisses the dialog; the earnings label keeps its
                        // previous value.
                        loadingDialog.dismiss();
                    }
                });

    }


}
