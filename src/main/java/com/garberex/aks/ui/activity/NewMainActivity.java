/*
 * Hosts the main tab screen: five radio buttons switch which fragment is visible in the single
 * container fl_home_content, and showSign opens a daily sign-in dialog. Each tab's fragment is
 * created on first selection and afterwards only hidden or shown, so it keeps its state between
 * switches. After a process restore, the instances the fragment manager already holds are bound
 * back to the fields before the first tab is shown. Every switch first requires a logged-in user;
 * without one it opens LoginActivity and finishes. The sign-in request fills two shared lists with
 * a seven-day streak grid and hands them to ClockDialog.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.ClickListInfo;
import com.garberex.aks.models.ClickShowModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.ClockDialog;
import com.garberex.aks.ui.fragment.ActivityFragment;
import com.garberex.aks.ui.fragment.CouponFragment;
import com.garberex.aks.ui.fragment.HomeFragment;
import com.garberex.aks.ui.fragment.IactivityFragment;
import com.garberex.aks.ui.fragment.MineFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewMainActivity extends BaseActivity {

    //首页
    public HomeFragment homeFragment;
    //活动
    public ActivityFragment activityFragment;
    public CouponFragment couponFragment;
    public MineFragment mineFragment;
    //爱客商
    public IactivityFragment iactivityFragment;

    /**
     * Shared between changeFragment and hideFragments(Fragment): it must be begun before the hide
     * helpers run, because they add their hide operations to this transaction.
     */
    public FragmentTransaction mTransaction;

    private RadioButton rb_activity;

    private RadioButton rb_coupon;

    private RadioButton rb_spread;

    private RadioButton rb_mine;

    private RadioButton rb_homepage;

    private FrameLayout fl_home_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        setStatusBar();
        // Rebinding must happen before initView, because initView calls changeFragment(0); with
        // null fields a second HomeFragment would be added on top of the restored one.
        if (savedInstanceState != null) {
            restoreFragments();
        }
        initView();
        initPage();
    }


    private void restoreFragments() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) homeFragment = (HomeFragment) f;
            else if (f instanceof ActivityFragment) activityFragment = (ActivityFragment) f;
            else if (f instanceof CouponFragment) couponFragment = (CouponFragment) f;
            else if (f instanceof MineFragment) mineFragment = (MineFragment) f;
            else if (f instanceof IactivityFragment) iactivityFragment = (IactivityFragment) f;
        }
    }

    private void initPage() {
        // Tab indices follow changeFragment's table: the spread button opens ActivityFragment (1)
        // and the activity button opens IactivityFragment (4).
        rb_homepage.setOnClickListener(view -> changeFragment(0, null));
        rb_spread.setOnClickListener(view -> changeFragment(1, null));
        rb_activity.setOnClickListener(view -> changeFragment(4, null));
        rb_coupon.setOnClickListener(view -> changeFragment(2, null));
        rb_mine.setOnClickListener(view -> changeFragment(3, null));
    }

    private void initView() {
        fl_home_content = findViewById(R.id.fl_home_content);
        rb_homepage = findViewById(R.id.rb_homepage);
        rb_spread = findViewById(R.id.rb_spread);
        rb_activity = findViewById(R.id.rb_activity);
        rb_coupon = findViewById(R.id.rb_coupon);
        rb_mine = findViewById(R.id.rb_mine);

        // changeFragment never changes the radio buttons, so the checked state is set here to
        // match the first page.
        rb_homepage.setChecked(true);
        changeFragment(0, null);
    }

    //更多活动
    public void moreActivity() {
        // Public jump helpers check the matching button first so the bar agrees with the fragment
        // that changeFragment then shows.
        rb_spread.setChecked(true);
        changeFragment(1, null);
    }

    //更多活动
    public void moreHotActivity() {
        rb_activity.setChecked(true);
        changeFragment(4, null);
    }



    //更多优惠券
    public void moreDiscountActivity() {
        rb_coupon.setChecked(true);
        changeFragment(2, null);
    }


    /**
     * 0：首页
     * 4：活动
     * 2：优惠券
     * 1：福利
     * 3：我的
     */
    private void changeFragment(int index, Bundle bundle) {
        // Begun even on the login path, where it is never committed because the method returns
        // before commit.
        mTransaction = getSupportFragmentManager().beginTransaction();
        // Without stored user info no tab can be shown; the activity is finished so Back from the
        // login screen does not return here.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            finish();
            return;
        } else {
            // All existing fragments are hidden first, so exactly the target fragment ends up
            // visible after commit.
            hideFragments();
            switch (index) {
                case 0:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        mTransaction.add(R.id.fl_home_content, homeFragment);
                    } else {
                        mTransaction.show(homeFragment);
                        // A fragment that already exists is refreshed on reselection, but only
                        // once its view exists.
                        if (homeFragment.getView() != null) homeFragment.refresh();
                    }
                    // Every caller shown passes a null bundle, so no arguments are set by the
                    // current code.
                    if (bundle != null) {
                        homeFragment.setArguments(bundle);
                    }
                    break;
                case 1:
                    if (activityFragment == null) {
                        activityFragment = new ActivityFragment();
                        mTransaction.add(R.id.fl_home_content, activityFragment);
                    } else {
                        mTransaction.show(activityFragment);
                    }
                    if (bundle != null) {
                        activityFragment.setArguments(bundle);
                    }
                    break;
                case 2:
                    if (couponFragment == null) {
                        couponFragment = new CouponFragment();
                        mTransaction.add(R.id.fl_home_content, couponFragment);
                    } else {
                        mTransaction.show(couponFragment);
                    }
                    if (bundle != null) {
                        couponFragment.setArguments(bundle);
                    }
                    break;
                case 3:
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        mTransaction.add(R.id.fl_home_content, mineFragment);
                    } else {
                        mTransaction.show(mineFragment);
                        // The mine tab is refreshed on every reselection and, below, user info is
                        // posted again with the current id and token.
                        mineFragment.refresh();
                    }
                    if (bundle != null) {
                        mineFragment.setArguments(bundle);
                    }
                    AksApplication.postUserInfo(AksApplication.getUserInfo().getUser_id(),
                            AksApplication.getUserInfo().getToken());
                    break;

                case 4:
                    if (iactivityFragment == null) {
                        iactivityFragment = new IactivityFragment();
                        mTransaction.add(R.id.fl_home_content, iactivityFragment);
                    } else {
                        mTransaction.show(iactivityFragment);
                    }
                    if (bundle != null) {
                        iactivityFragment.setArguments(bundle);
                    }
                    break;
            }
        }
        // Commit schedules the add, show and hide operations, which the fragment manager applies
        // later.
        mTransaction.commit();
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments() {
        hideFragments(homeFragment);
        hideFragments(activityFragment);
        hideFragments(couponFragment);
        hideFragments(mineFragment);
        hideFragments(iactivityFragment);
    }

    /**
     * Fragments whose tab was never opened are still null and are skipped.
     */
    private void hideFragments(Fragment fragment) {
        if (fragment != null) {
            mTransaction.hide(fragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the loading dialog, runs dailySign for the current user on the io scheduler and
     * handles the result on the main thread; it expects AksApplication.getUserInfo() to be
     * non-null.
     */
    private void getDailySign() {
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class)
                .dailySign(AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ClickShowModel>() {
                    @Override
                    public void responseSuccess(ClickShowModel data) {
                        loadingDialog.dismiss();
                        // Status 1 is treated as success; any other status only toasts the
                        // server's message.
                        if (data.getStatus() == 1) {
                            ClickShowModel.DataBean model = data.getData();
                            List<ClickShowModel.DataBean.ExtraInfoBean> listInfo = model.getExtraInfo();
                            String gold = model.getReward();
                            // Reward text is parsed as a double and shown with two decimals, e.g.
                            // "3.5" becomes "3.50".
                            DecimalFormat df = new DecimalFormat("######0.00");
                            double value = Double.parseDouble(gold);
                            // The seven day labels live in a field, so they are built on the first
                            // call and reused afterwards.
                            if (strings.size() == 0) {
                                strings.add("1天");
                                strings.add("2天");
                                strings.add("3天");
                                strings.add("4天");
                                strings.add("5天");
                                strings.add("6天");
                                strings.add("7天");
                            }
                            // Cleared so that a repeated call rebuilds exactly seven fresh entries
                            // instead of appending more.
                            if (clickList.size() > 0) {
                                clickList.clear();
                            }
                            //初始化页面数据
                            for (int j = 0; j < strings.size(); j++) {
                                clickList.add(new ClickListInfo(strings.get(j), false, false));
                            }
                            //去掉超出7天的大红包
                            for (int i = 0; i < listInfo.size(); i++) {
                                if (listInfo.get(i).getTimes() > 7) {
                                    listInfo.remove(i);
                                    i--;
                                }
                            }
                            //当前连续签到数
                            int kTim = model.getKeeps_sign_times();
                            //设置已签到的日子
                            if (kTim > 0) {
                                // The first kTim days are marked signed; e.g. kTim 3 marks indices
                                // 0, 1 and 2, and any streak of 7 or more marks all seven.
                                for (int i = 0; i < clickList.size(); i++) {
                                    if (i <= (kTim - 1)) {
                                        clickList.get(i).setCheck(true);
                                    }
                                }
                            }
                            //设置有大红包的日子
                            for (int k = 0; k < listInfo.size(); k++) {
                                // Times is a 1-based day number, so day 5 sets the flag at index
                                // 4.
                                clickList.get(listInfo.get(k).getTimes() - 1).setRedPacket(true);
                            }
                            String price = "";
                            int n = 0;
                            // k is today's index; with kTim 0 it starts at the first day.
                            int k = Math.max(kTim - 1, 0);
                            // With a streak of 7 or more no countdown is built and the dialog gets
                            // an empty description.
                            if (kTim < 7) {
                                //跳过当天，数到下一个有大红包的日子
                                for (int j = k; j < clickList.size() && (!clickList.get(j).getRedPacket() || n == 0); j++) {
                                    n++;
                                }
                                price = "再签" + n + "天，即可领取大红包";
                            }
                            new ClockDialog(mContext)
                                    .setData(clickList)
                                    .setGoldText(df.format(value) + "")
                                    .setDescText(price)
                                    .show();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    // A failed request only closes the loading dialog; no message is shown.
                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Both lists persist across calls and are filled by getDailySign on the main thread before the
     * dialog is built.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<ClickListInfo> clickList = new ArrayList<>();


    /**
     * Public entry point that starts the sign-in request and dialog.
     */
    public void showSign() {
        getDailySign();
    }

}
