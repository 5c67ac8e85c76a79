/*
 * Keeps the process-wide state that every screen reads through static fields and accessors.
 * onCreate captures the application context and version name, and restores the stored user and
 * update info from PreferenceHelper. It then fires two background requests for the first-level
 * categories and the app settings. Their results land on the main thread some time later, so
 * readers of firstCate, minTxMoney and registerMoney may see the defaults at first. postUserInfo
 * reloads the user from the server and writes it both to memory and to storage.
 */
package com.garberex.aks;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.garberex.aks.models.AppsetModel;
import com.garberex.aks.models.FirstCateModel;
import com.garberex.aks.models.UploadModel;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.PreferenceHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the app-wide state: the signed-in user (null when signed out), the update info, the
 * located city and the server settings. User and update info are restored from PreferenceHelper
 * at start, so a restart keeps the signed-in user.
 */
public class AksApplication extends Application {
    /**
     * Assigned once in onCreate, so it is null only before the application has been created.
     */
    private static Context context;
    private static UserInfo userInfo;
    private static UploadModel uploadInfo;
    private static String mProvince;
    private static String mCity;
    /**
     * mLat and mLng start at 0.0 and are plain public fields that other screens write when a
     * location is known.
     */
    public static double mLat;
    public static double mLng;
    /**
     * versionName of this app, compared with the server's version_number
     */
    public static String VersionName;
    /**
     * 最小提现金额, empty until the app settings are loaded
     */
    public static String minTxMoney;
    /**
     * 注册红包金额, "0" means no bonus
     */
    public static String registerMoney = "0";
    /**
     * Set by a screen that changed data another screen shows; that screen reloads and clears it.
     */
    public static boolean refresh;
    /**
     * 第一级分类, the tabs of the product screen (CouponFragment)
     */
    public static List<FirstCateModel.DataBean> firstCate;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        try {
            // Read from this app's own package entry, so the lookup is expected to succeed.
            VersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Not finding its own package means the install is unusable, so startup fails loudly
            // instead of running with a null version.
            throw new IllegalStateException(e);
        }
        // Either value may be null, for example after a sign-out or before any update check has
        // been saved.
        userInfo = PreferenceHelper.readUserInfo();
        uploadInfo = PreferenceHelper.readUploadInfo();
        // Both requests are asynchronous and only start here; onCreate returns before either one
        // answers.
        getFirstCate();
        getAppsetInfo();
    }

    public static Context getContext() {
        return context;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * null signs the user out
     */
    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static UploadModel getUploadInfo() {
        return uploadInfo;
    }

    public static void setUploadInfo(UploadModel info) {
        uploadInfo = info;
    }

    public static String getmProvince() {
        return mProvince;
    }

    public static void setmProvince(String province) {
        mProvince = province;
    }

    public static String getmCity() {
        return mCity;
    }

    public static void setmCity(String city) {
        mCity = city;
    }

    /**
     * 从服务器刷新用户信息, kept here and in PreferenceHelper
     */
    public static void postUserInfo(int user_id, String token) {
        // The token and the id go to the server together; the reply replaces the in-memory user
        // only when the server reports success.
        NetConfig.create(API.class).getUserInfo(token, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UserInfo>>() {
                    @Override
                    public void responseSuccess(BaseModel<UserInfo> model) {
                        // A reply that is not a success leaves the current user untouched, and so
                        // does a network failure through the empty failure callback.
                        if (model.isSuccess()) {
                            setUserInfo(model.getData());
                            // Persisting the user here is what lets the next start restore this
                            // fresh copy instead of the older one.
                            PreferenceHelper.saveUserInfo(model.getData());
                        }
                    }

                    @Override
                    public void failure(int code) {
                    }
                });
    }

    /**
     * 获取第一级分类
     */
    private void getFirstCate() {
        NetConfig.create(API.class).firstList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<FirstCateModel>() {
                    @Override
                    public void responseSuccess(FirstCateModel model) {
                        // Only status 1 replaces the list, so a failed load leaves firstCate null.
                        if (model.getStatus() == 1) {
                            firstCate = model.getData();
                        }
                    }

                    @Override
                    public void failure(int code) {
                    }
                });
    }

    /**
     * 获取app data数据: 最小提现金额, 注册送钱数额
     */
    private void getAppsetInfo() {
        NetConfig.create(API.class).appSet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<AppsetModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<AppsetModel> model) {
                        if (model.isSuccess()) {
                            // Both values are replaced together from one reply; on failure
                            // registerMoney stays "0" and minTxMoney stays unset.
                            minTxMoney = model.getData().getMin_tixian_money();
                            registerMoney = model.getData().getUser_register_money();
                        }
                    }

                    @Override
                    public void failure(int code) {
                    }
                });
    }
}
