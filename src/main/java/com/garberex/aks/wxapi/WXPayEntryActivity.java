/*
 * Receives WeChat's payment answer. onCreate passes the launching intent to the SDK, which calls
 * onResp here, or the screen closes when the SDK does not handle it. Only a pay-type answer
 * updates the static WX_PAY_REQUEST_CODE, which the paying screen reads afterwards, and every
 * answer closes the screen.
 */
package com.garberex.aks.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the result of a payment.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Result of the last WeChat payment: 0 = paid, 2 = cancelled by the user, another negative
     * value = WeChat's error code. 1 = no result; payers set it before paying and after reading it.
     */
    public static int WX_PAY_REQUEST_CODE = 1;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only the cancel code is rewritten. Success and every other errCode are copied
            // unchanged.
            WX_PAY_REQUEST_CODE = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : resp.errCode;
        }
        finish();
    }
}
