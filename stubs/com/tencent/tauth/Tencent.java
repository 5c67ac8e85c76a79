// Stand-in for com.tencent.tauth.Tencent (QQ open SDK, not served by any registry). QQ sign-in is a
// sign-in service: login hands the listener the answer a test has set with answer(...), as QQ would
// after the user agreed; with nothing set it reports onCancel(). No session is kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    private static JSONObject answer;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** For tests only: QQ's answer to the following logins (ret, openid, access_token, expires_in); null: cancel. */
    public static void answer(JSONObject login) {
        answer = login;
    }

    /** Hands the answer set by a test to the listener, else reports that the user cancelled. Returns 0. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (answer == null) {
            listener.onCancel();
        } else {
            listener.onComplete(answer);
        }
        return 0;
    }

    /** No QQ session exists here, so nothing is kept. */
    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    /** The session's token, for QQ's API classes (UserInfo). */
    public QQToken getQQToken() {
        // A new, empty QQToken on each call; the SDK's token carries the app id, openid and access
        // token set on the instance.
        return new QQToken();
    }

    /** Hands a QQ activity result to the listener; login starts no QQ activity, so there is none. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
