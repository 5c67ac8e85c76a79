/*
 * Tests third-party sign-in on LoginActivity. A first WeChat or QQ sign-in leads to PwdActivity to
 * bind a phone, and the same account later goes straight to NewMainActivity. The WeChat answer is
 * handed over with wechatAnswers and picked up when the login screen resumes, so each tap is
 * followed by pause().resume() on its controller. QQ answers are primed on the Tencent and
 * UserInfo stubs before the tap. bindPhone finishes the binding and passes PwdActivity's result
 * back to the login screen by hand.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.utils.PreferenceHelper;

import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OtherLoginTest extends AppTestCase {

    /** The login screen the start opens, kept as a controller so it can be paused and resumed. */
    private static ActivityController<LoginActivity> loginScreen() {
        // With no user, start() opens the login screen; its started intent is rebuilt into a
        // LoginActivity controller so the test can drive its lifecycle.
        NewMainActivity main = start();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void wechatSignInBindsAPhoneFirstThenGoesStraightIn() {
        ActivityController<LoginActivity> controller = loginScreen();
        LoginActivity login = controller.get();
        click(login, R.id.btn_wx);
        // The server issues a code bound to the given openid and nickname; that code is what the
        // app exchanges on resume.
        wechatAnswers(server.wxCode("o_jwx_1", "微信甲"));
        controller.pause().resume();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toPwd = shadowOf(login).getNextStartedActivity();
        assertEquals(PwdActivity.class.getName(), toPwd.getComponent().getClassName());
        // type 3 marks a WeChat bind; the extras carry the WeChat id, nickname and an avatar URL
        // served by the test server.
        assertEquals(3, toPwd.getIntExtra("type", 0));
        assertEquals("o_jwx_1", toPwd.getStringExtra("wx_uuid"));
        assertEquals("微信甲", toPwd.getStringExtra("wx_num"));
        assertTrue(toPwd.getStringExtra("imgUrl").startsWith(server.baseUrl()));

        UserInfo user = bindPhone(login, toPwd, "13922000001");
        assertEquals("微信甲", user.getUsername());

        // the same WeChat user again: straight in; a code WeChat never gave is refused
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        click(again.get(), R.id.btn_wx);
        // The server never issued "forged", so the exchange fails with the WeChat-login-failed
        // toast; a real code on the next resume then signs in.
        wechatAnswers("forged");
        again.pause().resume();
        waitFor(() -> "微信登录失败".equals(lastToast()));
        wechatAnswers(server.wxCode("o_jwx_1", "微信甲"));
        again.pause().resume();
        next(again.get(), NewMainActivity.class);
        // The same user id shows that the second sign-in reached the bound account and did not
        // create a new one.
        assertEquals(user.getUser_id(), AksApplication.getUserInfo().getUser_id());
    }

    /** The bind step: a new phone with its SMS code and a password; the user is then in. */
    private static UserInfo bindPhone(LoginActivity login, Intent toPwd, String phone) {
        // PwdActivity is built from the intent the login screen started, since Robolectric does
        // not launch it.
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class, toPwd).setup().get();
        type(pwd, R.id.tv_phone, phone);
        click(pwd, R.id.btn_get_verifycode);
        // Waits for the server to record the SMS code for this phone; that code is then typed
        // back.
        waitFor(() -> server.sentCode(phone) != null);
        type(pwd, R.id.tv_code, server.sentCode(phone));
        type(pwd, R.id.tv_pwd_one, "secret1");
        type(pwd, R.id.tv_pwd_two, "secret1");
        click(pwd, R.id.btn_confirm);
        // the binding bonus is shown in RegisterDialog; closing it ends the page
        dialog(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        waitFor(pwd::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
        // receiveResult delivers PwdActivity's result to the login screen, which then moves on to
        // the main screen.
        shadowOf(login).receiveResult(toPwd, Activity.RESULT_OK, shadowOf(pwd).getResultIntent());
        next(login, NewMainActivity.class);
        // The stored user must carry the bound phone as its mobile.
        UserInfo user = PreferenceHelper.readUserInfo();
        assertEquals(phone, user.getMobile());
        return user;
    }

    @Test
    public void qqSignInBindsAPhoneWithTheQqProfileThenGoesStraightIn() throws JSONException {
        String avatar = server.baseUrl() + "qq/o_qq_1.png";
        // Primes the Tencent stub with a successful login carrying the openid and token, before
        // the tap that asks for them.
        Tencent.answer(new JSONObject().put("ret", 0).put("openid", "o_qq_1")
                .put("access_token", "qq_token_1").put("expires_in", "7776000"));
        com.tencent.connect.UserInfo.answer(new JSONObject().put("ret", 0).put("nickname", "企鹅乙")
                .put("gender", "女").put("figureurl_qq_2", avatar));
        LoginActivity login = loginScreen().get();
        click(login, R.id.btn_qq);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toPwd = shadowOf(login).getNextStartedActivity();
        assertEquals(PwdActivity.class.getName(), toPwd.getComponent().getClassName());
        // account_type 1 marks a QQ bind; the extras carry the QQ openid and nickname.
        assertEquals(1, toPwd.getIntExtra("account_type", 0));
        assertEquals("o_qq_1", toPwd.getStringExtra("qq_uuid"));
        assertEquals("企鹅乙", toPwd.getStringExtra("qq_name"));
        UserInfo user = bindPhone(login, toPwd, "13922000002");
        assertEquals("企鹅乙", user.getUsername());
        assertEquals(avatar, user.getAvatar());

        // With the openid already bound, a second QQ tap goes straight to the main screen as the
        // same user.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.btn_qq);
        next(again, NewMainActivity.class);
        assertEquals(user.getUser_id(), AksApplication.getUserInfo().getUser_id());
    }

    @Test
    public void thirdPartySignInNeedsTheAgreementAndQqReportsCancel() {
        LoginActivity login = loginScreen().get();
        // The first click on bll_rule clears the agreement, so the WeChat tap is refused with a
        // toast; the second click sets it again.
        click(login, R.id.bll_rule);
        click(login, R.id.btn_wx);
        assertEquals("请先同意用户协议", lastToast());
        click(login, R.id.bll_rule);
        click(login, R.id.btn_qq);
        // With no QQ answer primed in this test, the tap ends with the cancel toast and no user is
        // stored.
        assertEquals("已取消QQ登录", lastToast());
        assertNull(AksApplication.getUserInfo());
    }
}
