/*
 * Tests the login screen. A full sign-in keeps the user both in AksApplication and in
 * PreferenceHelper's stored copy, and shows the home content. An empty phone, an empty password
 * and a wrong password each leave no user and open nothing. Registration through PwdActivity
 * returns a result that fills the login form's phone before signing in.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void signInFromTheStartKeepsTheUser() {
        NewMainActivity main = signIn("13800000001", "secret1");
        assertEquals("13800000001", AksApplication.getUserInfo().getMobile());
        // The same user id is stored in preferences, which is what lets AksApplicationTest restore
        // the user after a restart.
        assertEquals(AksApplication.getUserInfo().getUser_id(), PreferenceHelper.readUserInfo().getUser_id());
        assertTrue(main.findViewById(R.id.fl_home_content).isShown());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        register("13800000002", "secret2");
        LoginActivity login = next(start(), LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("手机号码不能为空", lastToast());
        type(login, R.id.tv_account, "13800000002");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        type(login, R.id.tv_pwd, "wrong!");
        click(login, R.id.btn_login);
        // The empty-field checks toast at once, but a wrong password is known only after the
        // server answers, hence the wait.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertNull(AksApplication.getUserInfo());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registrationThroughPwdActivityFillsTheLoginForm() {
        LoginActivity login = next(start(), LoginActivity.class);
        click(login, R.id.btn_register);
        // Taken directly rather than through next(), because the same intent is needed later to
        // hand the result back.
        Intent toPwd = shadowOf(login).getNextStartedActivity();
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class, toPwd).setup().get();
        type(pwd, R.id.tv_phone, "13800000003");
        click(pwd, R.id.btn_get_verifycode);
        waitFor(() -> server.sentCode("13800000003") != null);
        type(pwd, R.id.tv_code, server.sentCode("13800000003"));
        type(pwd, R.id.tv_pwd_one, "secret3");
        // A different second password exercises the local match check, which refuses with a toast
        // right after the click.
        type(pwd, R.id.tv_pwd_two, "secret4");
        click(pwd, R.id.btn_confirm);
        assertEquals("两次密码输入不一致", lastToast());
        type(pwd, R.id.tv_pwd_two, "secret3");
        click(pwd, R.id.btn_confirm);
        // the server gives a registration bonus, shown in RegisterDialog; closing it ends the page
        dialog(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        waitFor(pwd::isFinishing);
        // Hands PwdActivity's result code and intent to the login screen's onActivityResult, as
        // the system would once PwdActivity finishes.
        shadowOf(login).receiveResult(toPwd, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        assertEquals("13800000003", login.<TextView>findViewById(R.id.tv_account).getText().toString());
        click(login, R.id.btn_login);
        next(login, NewMainActivity.class);
        assertEquals("13800000003", AksApplication.getUserInfo().getMobile());
    }
}
