/*
 * Relays a QQ user-info response to a Handler as message 1002. Its bundle carries the nickname,
 * gender and figureurl_qq_2 fields under the keys nickName, gender and imgUrl. A null response, a
 * missing field, an error or a cancel sends no message at all.
 */
package com.garberex.aks.otherslogin.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.utils.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 用户信息Listener
 */

public class UserInfoLiener implements IUiListener {

    private Handler handler;

    public UserInfoLiener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(Object o) {
        if (o == null) {
            return;
        }
        try {
            JSONObject jsonResponse = (JSONObject) o;
            // The value is discarded, but getInt still throws when ret is absent or not numeric,
            // and that skips the message.
            jsonResponse.getInt("ret");
            Log.e("QQdata", "json=" + jsonResponse);
            String nickName = jsonResponse.getString("nickname");
            String gender = jsonResponse.getString("gender");
            String imgUrl = jsonResponse.getString("figureurl_qq_2");
            Bundle bundle = new Bundle();
            bundle.putString("nickName", nickName);
            bundle.putString("gender", gender);
            bundle.putString("imgUrl", imgUrl);
            Message message = new Message();
            message.setData(bundle);
            message.what = 1002;
            handler.sendMessage(message);
        } catch (Exception e) {

        }

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
