// Stand-in for com.tencent.tauth.Tencent (QQ open SDK, not served by any registry). QQ sign-in is a
// sign-in service: with no QQ here, login reports onCancel() to the listener, so no session is kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** No QQ app or QQ server is reachable, so the sign-in is reported as cancelled. Returns 0. */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
        return 0;
    }

    /** No QQ session exists here, so nothing is kept. */
    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    /** Hands a QQ activity result to the listener; login starts no QQ activity, so there is none. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
