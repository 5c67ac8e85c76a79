// Stand-in for com.tencent.connect.UserInfo (QQ open SDK, not served by any registry). Asks QQ for
// the signed-in user's profile: hands the listener the answer a test has set with answer(...); with
// nothing set it reports onCancel().
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class UserInfo {

    private static JSONObject answer;

    public UserInfo(Context context, QQToken token) {
    }

    /** For tests only: QQ's answer to the following profile requests (ret, nickname, gender, figureurl_qq_2). */
    public static void answer(JSONObject profile) {
        answer = profile;
    }

    public void getUserInfo(IUiListener listener) {
        // The stub calls the listener at once on the caller's thread. The SDK answers later, after
        // a network request.
        if (answer == null) {
            listener.onCancel();
        } else {
            listener.onComplete(answer);
        }
    }
}
