/*
 * Declares the listener interfaces for QQ and WeChat login results. Each has user info, success
 * with an openId and failure; only the QQ one also has a cancel callback.
 */
package com.garberex.aks.otherslogin.listeners;

import com.garberex.aks.otherslogin.models.WxUserInfoModel;

public class LoginCallBack {

    public interface OnQQLoginedListener {

        void onQQloginedUserInfo(String nickName, String gender, String imgUrl);

        void onQQloginedSuccess(String openId);

        void onQQloginedCancel();

        void onQQloginedFailured();
    }

    public interface OnWxlLoginedListener {

        void onWxLoginedUserInfo(WxUserInfoModel userInfo);

        void onWxLoginedSuccess(String openId);

        void onWxLoginedFailured();
    }

}
