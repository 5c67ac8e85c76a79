/*
 * Turns the QQ SDK's authorisation callbacks into Handler messages. A response with ret 0 stores
 * the openid and the access token with its expiry on the shared Tencent instance, then sends
 * message 1001 with the openId in its bundle under "openId". An error sends 1004 and a cancel
 * sends 1003. A null response, or one missing any field read here, sends nothing.
 */
package com.garberex.aks.otherslogin.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ授权回调
 */

public class BaseIUiListener implements IUiListener {

    private Tencent mTencent;

    private Handler handler;

    public BaseIUiListener(Handler handler, Tencent mTencent) {
        this.handler = handler;
        this.mTencent = mTencent;
    }

    @Override
    public void onComplete(Object o) {
        if (o == null) {
            return;
        }
        try {
            JSONObject jsonResponse = (JSONObject) o;
            // Only a ret of 0 is treated as success. Any other value is reported to the handler
            // as an authorisation error.
            int ret = jsonResponse.getInt("ret");
            Log.e("test", "ret=" + ret);
            if (ret == 0) {
                String openID = jsonResponse.getString("openid");
                String accessToken = jsonResponse.getString("access_token");
                String expires = jsonResponse.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                // Only the openId goes to the handler; the token and its expiry stay on mTencent.
                Bundle bundle = new Bundle();
                bundle.putString("openId", openID);
                Message message = new Message();
                message.setData(bundle);
                message.what = 1001;
                handler.sendMessage(message);
            } else {
                handler.sendEmptyMessage(1004);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 授权出错的回调
     *
     * @param uiError
     */
    @Override
    public void onError(UiError uiError) {
        // Errors reuse code 1004 from the non-zero ret case, so the handler sees both the same
        // way.
        handler.sendEmptyMessage(1004);
    }

    /**
     * 授权取消的回调
     */
    @Override
    public void onCancel() {
        handler.sendEmptyMessage(1003);
    }
}
