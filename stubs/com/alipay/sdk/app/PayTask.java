// Stand-in for com.alipay.sdk.app.PayTask (Alipay app-pay SDK, not served by any registry). Billing:
// there is no Alipay here, so every payment answers unpaid ("6001", cancelled by the user) unless a
// test has called answerPaid(true); then it answers paid ("9000") for the order it was given.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the following payments succeed. */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * Pays the signed order string ("key=value&..." with a URL-encoded biz_content JSON). The result
     * map holds resultStatus, result (the app-pay response for the order) and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // The stub answers at once, shows no payment screen and ignores showPayLoading, while the
        // Alipay SDK blocks while its own payment UI runs. A paid result here holds only the
        // response object, with no sign or sign_type beside it.
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
            return result;
        }
        try {
            JSONObject response = new JSONObject().put("code", "10000").put("msg", "Success");
            for (String pair : orderInfo.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                if (kv[0].equals("app_id")) {
                    response.put("app_id", value);
                } else if (kv[0].equals("biz_content")) {
                    JSONObject biz = new JSONObject(value);
                    response.put("out_trade_no", biz.optString("out_trade_no"));
                    response.put("total_amount", biz.optString("total_amount"));
                }
            }
            result.put("resultStatus", "9000");
            result.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
            result.put("memo", "");
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException("not an app-pay order string: " + orderInfo, e);
        }
        return result;
    }
}
