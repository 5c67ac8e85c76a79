/*
 * Builds a WeChat PayReq from order fields that the caller supplies already signed, and sends it
 * through the WeChat SDK.
 */
package com.garberex.aks.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid order to WeChat. The result comes back through WXPayEntryActivity, which writes
 * it to WXPayEntryActivity.WX_PAY_REQUEST_CODE.
 */
public class WxPayUtil {

    private Context context;

    public WxPayUtil(Context context) {
        this.context = context;
    }

    public void pay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // The app id is registered before sending, and each PayReq field is passed on unchanged,
        // so every value must be exactly the one the sign covers.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        api.sendReq(req);
    }
}
