/*
 * Receives WeChat's answer to a sign-in or share. onCreate passes the launching intent to the SDK,
 * which calls onReq or onResp on this screen; if the SDK does not handle the intent, the screen
 * closes at once. onResp keeps only a successful auth answer's code, in the static WX_CODE, so the
 * screen that started the login can read it later. Every answer, successful or not, then closes
 * the screen.
 */
package com.garberex.aks.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the answer to a sign-in (authorisation) or a share.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Code of the last granted authorisation; the waiting screen exchanges it with
     * LoginUtil.postWxInfo in its onResume, which clears it (a code is good for one exchange).
     */
    public static String WX_CODE;

    /**
     * Set to 1 by a screen before LoginUtil.loginWX() when the code authorises a withdrawal.
     */
    public static int isAuth;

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
        // Share answers and failed or cancelled sign-ins leave WX_CODE unchanged, so it holds
        // whatever code was last granted.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WX_CODE = ((SendAuth.Resp) resp).code;
        }
        finish();
    }
}
