/*
 * A screen creates one LoginUtil, calls initQQ or initWx with its app id, sets the matching
 * listener and then starts loginQQ or loginWX; for QQ it must also forward onActivityResult. Calls
 * made out of that order hit null fields. Every listener callback runs on the main thread: QQ
 * answers pass through the main-looper handler, and WeChat requests run on an IO thread but are
 * observed on the main thread. The object keeps the activity for its whole life.
 */
package com.garberex.aks.otherslogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberex.aks.otherslogin.listeners.BaseIUiListener;
import com.garberex.aks.otherslogin.listeners.LoginCallBack;
import com.garberex.aks.otherslogin.listeners.UserInfoLiener;
import com.garberex.aks.otherslogin.models.WxUserInfoModel;
import com.garberex.aks.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * QQ and WeChat sign-in for a screen. QQ answers through BaseIUiListener / UserInfoLiener as
 * Handler messages (1001 open id, 1002 user info, 1003 cancel, 1004 error). WeChat answers with a
 * code in WXEntryActivity.WX_CODE, which postWxInfo exchanges for the open id. The WeChat API
 * address is the system property "aks.wx.api.url" (else "aks.base.url"), ending with "/".
 */
public class LoginUtil {

    private static final String DEFAULT_WX_API_URL = "http://127.0.0.1:8080/";
    /**
     * One client for all WeChat requests, shared across instances so connections are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Activity activity;

    private Tencent mTencent;

    private BaseIUiListener qqListener;

    private LoginCallBack.OnQQLoginedListener qqLoginedListener;

    private IWXAPI wxApi;

    private LoginCallBack.OnWxlLoginedListener wxlLoginedListener;

    /**
     * Bound to the main looper, so QQ answers posted from any thread reach the listener on the UI
     * thread; any other what value is ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case 1001:
                    // the profile (1002) is asked for first, so it reaches the screen before the sign-in's answer
                    new UserInfo(activity, mTencent.getQQToken()).getUserInfo(new UserInfoLiener(handler));
                    // Needs setQQLoginedListener to have run first; a null listener throws here on
                    // the main thread.
                    qqLoginedListener.onQQloginedSuccess(data.getString("openId"));
                    break;
                case 1002:
                    qqLoginedListener.onQQloginedUserInfo(data.getString("nickName"), data.getString("gender"), data.getString("imgUrl"));
                    break;
                case 1003:
                    qqLoginedListener.onQQloginedCancel();
                    break;
                case 1004:
                    qqLoginedListener.onQQloginedFailured();
                    break;
            }
        }
    };

    public LoginUtil(Activity activity) {
        this.activity = activity;
    }

    public void initQQ(String appId) {
        // Replaces any earlier instance and listener; loginQQ and onActivityResult both depend on
        // these two fields.
        mTencent = Tencent.createInstance(appId, activity);
        qqListener = new BaseIUiListener(handler, mTencent);
    }

    public void setQQLoginedListener(LoginCallBack.OnQQLoginedListener qqLoginedListener) {
        this.qqLoginedListener = qqLoginedListener;
    }

    public void loginQQ() {
        mTencent.login(activity, "all", qqListener);
    }

    /**
     * To be called from the screen's onActivityResult: hands QQ's answer to the login listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    public void initWx(String appId) {
        wxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        wxApi.registerApp(appId);
    }

    public void setWxlLoginedListener(LoginCallBack.OnWxlLoginedListener wxlLoginedListener) {
        this.wxlLoginedListener = wxlLoginedListener;
    }

    /**
     * Asks WeChat for an authorisation; the code comes back in WXEntryActivity.WX_CODE.
     */
    public void loginWX() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Needs initWx first, else wxApi is null.
        wxApi.sendReq(req);
    }

    /**
     * Exchanges the code for the open id (onWxLoginedSuccess), then, if fetchUserInfo, fetches the
     * user's profile (onWxLoginedUserInfo). Any failure calls onWxLoginedFailured.
     */
    public void postWxInfo(String appId, String appSecret, String code, boolean fetchUserInfo) {
        // The shared code is cleared before the exchange, so it is used at most once even if the
        // request then fails; the code actually sent is the parameter.
        WXEntryActivity.WX_CODE = null;
        // Read at each call, falling back from the WeChat property to the base-URL property to the
        // loopback default; a malformed value makes HttpUrl.get throw here, before any listener is
        // called.
        HttpUrl base = HttpUrl.get(System.getProperty("aks.wx.api.url", System.getProperty("aks.base.url", DEFAULT_WX_API_URL)));
        // addPathSegments appends below the base path, so a base of .../api/ yields
        // .../api/sns/oauth2/access_token with the four query parameters.
        getJson(base.newBuilder().addPathSegments("sns/oauth2/access_token")
                .addQueryParameter("appid", appId)
                .addQueryParameter("secret", appSecret)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code").build())
                .subscribe(token -> {
                    // optString yields "" when openid is missing, so success can be reported with
                    // an empty id.
                    String openId = token.optString("openid");
                    wxlLoginedListener.onWxLoginedSuccess(openId);
                    // Success is already reported by now, so a failed profile request still calls
                    // onWxLoginedFailured afterwards; the listener can see both.
                    if (fetchUserInfo) {
                        getJson(base.newBuilder().addPathSegments("sns/userinfo")
                                .addQueryParameter("access_token", token.optString("access_token"))
                                .addQueryParameter("openid", openId).build())
                                .subscribe(info -> wxlLoginedListener.onWxLoginedUserInfo(new Gson().fromJson(info.toString(), WxUserInfoModel.class)),
                                        e -> wxlLoginedListener.onWxLoginedFailured());
                    }
                }, e -> wxlLoginedListener.onWxLoginedFailured());
    }

    /**
     * GETs a WeChat API answer off the UI thread; an answer with a non-zero errcode is an error.
     */
    private Observable<JSONObject> getJson(HttpUrl url) {
        // fromCallable turns any thrown exception, such as an IOException or a JSONException from
        // a non-JSON body, into onError.
        return Observable.fromCallable(() -> {
            // try-with-resources closes the response and its body even when parsing throws.
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                // optInt gives 0 for an absent errcode, so normal answers pass; for example
                // {"errcode":5,"errmsg":"x"} becomes IOException "5 x".
                if (json.optInt("errcode") != 0) {
                    throw new IOException(json.optInt("errcode") + " " + json.optString("errmsg"));
                }
                return json;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
