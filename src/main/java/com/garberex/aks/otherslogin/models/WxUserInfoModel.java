/*
 * Read-only holder of a user's openid, nickname and headimgurl; nothing in this class sets the
 * fields, which have getters only.
 */
package com.garberex.aks.otherslogin.models;

public class WxUserInfoModel {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
