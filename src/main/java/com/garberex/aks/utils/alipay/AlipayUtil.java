/*
 * Runs an Alipay payment off the UI thread and reports success or failure back on it.
 */
package com.garberex.aks.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a signed order string with Alipay. PayTask blocks, so it runs on a thread of its own; the
 * result reaches the callback on the UI thread: resultStatus "9000" is paid, anything else is not.
 */
public class AlipayUtil {

    private Activity activity;

    private AliCallBack.PayCallBack payCallBack;

    public AlipayUtil(Activity activity) {
        this.activity = activity;
    }

    public void setPayCallBack(AliCallBack.PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    /**
     * Needs setPayCallBack first, since the result is always delivered to payCallBack.
     */
    public void Pay(final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Comparing from the literal side also treats a missing resultStatus as not paid.
            boolean paid = "9000".equals(result.get("resultStatus"));
            // Delivered through runOnUiThread, so listeners may update views directly.
            activity.runOnUiThread(() -> {
                if (paid) {
                    payCallBack.paySucceed();
                } else {
                    payCallBack.payFailure();
                }
            });
        }).start();
    }
}
