/*
 * Checks the settings screens end to end: the login password change, setting a pay password with
 * its SMS code, the about pages, the update check and logout. Each test signs a new phone number
 * in through the real start flow and opens settings from the Mine tab. Views that the layouts
 * leave without ids are found by their text. Screens built by hand get their results passed back
 * to their callers explicitly. Direct posts to the server confirm what each UI flow changed there.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.dialogs.UploadDialog;
import com.garberex.aks.ui.activity.AboutUsActivity;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.ShowContentActivity;
import com.garberex.aks.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SettingActivityTest extends AppTestCase {

    /** The view showing the given text (for views the layout gives no id). */
    private static View withText(View view, String text) {
        // Depth-first: the view itself is checked before its children, and the first match in
        // child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(Activity activity, String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
        // A condition that already holds makes waitFor idle the main looper exactly once, so work
        // posted by the click handler runs.
        waitFor(() -> true);
    }

    /** Types into a six-box password field (its EditText child). */
    private static void typeDigits(View pwdView, String digits) {
        // Every EditText child receives the whole digit string at once.
        for (int i = 0; i < ((ViewGroup) pwdView).getChildCount(); i++) {
            if (((ViewGroup) pwdView).getChildAt(i) instanceof EditText) {
                ((EditText) ((ViewGroup) pwdView).getChildAt(i)).setText(digits);
            }
        }
    }

    private static SettingActivity openSettings(String phone, String pwd) {
        NewMainActivity main = signIn(phone, pwd);
        click(main, R.id.rb_mine);
        click(main, R.id.bimg_mine_setting);
        return next(main, SettingActivity.class);
    }

    @Test
    public void loginPasswordChangeChecksEachFieldThenTheOldPassword() {
        SettingActivity setting = openSettings("13920000004", "secret4");
        click(setting, R.id.btn_change_login_pwd);
        ChangePwdActivity change = next(setting, ChangePwdActivity.class);
        // Each row gives the old, new and repeated password plus the expected toast. The rows
        // follow the screen's check order: empty old, empty new, empty repeat, length outside 6 to
        // 18 (new44 has 5 characters), then a mismatch.
        String[][] steps = {{"", "", "", "请输入旧密码"}, {"secret4", "", "", "请输入新密码"},
                {"secret4", "new44", "", "请再次输入新密码"}, {"secret4", "new44", "new44", "密码长度必须大于等于6位小于等于18位"},
                {"secret4", "newpwd44", "newpwd45", "两次密码输入不一致"}};
        // All three fields are retyped at each step, so no value from an earlier row carries over.
        for (String[] step : steps) {
            type(change, R.id.pwd_one, step[0]);
            type(change, R.id.pwd_two, step[1]);
            type(change, R.id.pwd_three, step[2]);
            click(change, R.id.btn_confirm);
            assertEquals(step[3], lastToast());
        }
        // pwd_two still holds newpwd44 from the last row, so new and repeat match and only the
        // server's old-password check fails.
        type(change, R.id.pwd_one, "wrong4");
        type(change, R.id.pwd_three, "newpwd44");
        click(change, R.id.btn_confirm);
        waitFor(() -> "原密码错误".equals(lastToast()));
        type(change, R.id.pwd_one, "secret4");
        click(change, R.id.btn_confirm);
        waitFor(change::isFinishing);
        assertEquals("修改成功", lastToast());
        // Signing in on the server with the new password proves the change reached it.
        assertTrue(post("user/login/login", "mobile", "13920000004", "password", "newpwd44").contains("登录成功"));
    }

    @Test
    public void payPasswordNeedsTheSmsCodeThenSixDigitsTwice() {
        SettingActivity setting = openSettings("13920000005", "secret5");
        click(setting, R.id.btn_set_pay_pwd);
        SetPayPwdGetCodeActivity getCode = next(setting, SetPayPwdGetCodeActivity.class);
        // The number is masked, keeping its first three and last four digits.
        assertEquals("139****0005", getCode.<TextView>findViewById(R.id.phone_num).getText().toString());
        tap(getCode, "下一步");
        assertEquals("请输入验证码", lastToast());
        // A code typed before any was requested is refused: the screen wants the code request
        // first.
        type(getCode, R.id.verify_code, "123456");
        tap(getCode, "下一步");
        assertEquals("请获取验证码", lastToast());
        click(getCode, R.id.btn_get_verifycode);
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        String code = server.sentCode("13920000005");
        // the code is checked by the server when the password is set, not by the app
        type(getCode, R.id.verify_code, code.equals("123456") ? "654321" : "123456");
        tap(getCode, "下一步");
        // The next screen is started for a result; it is built by hand from that intent.
        SetPayPwdActivity wrong = Robolectric.buildActivity(SetPayPwdActivity.class,
                shadowOf(getCode).getNextStartedActivityForResult().intent).setup().get();
        typeDigits(wrong.findViewById(R.id.input_pwd), "135790");
        typeDigits(wrong.findViewById(R.id.affirm_pwd), "135790");
        tap(wrong, "确定");
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A wrong code is only caught when the password is submitted, and the screen stays open
        // for another try.
        assertFalse(wrong.isFinishing());
        type(getCode, R.id.verify_code, code);
        tap(getCode, "下一步");
        // The correct code starts a second SetPayPwdActivity for a result, built separately from
        // the failed one.
        ShadowActivity.IntentForResult toSet = shadowOf(getCode).getNextStartedActivityForResult();
        assertEquals(1002, toSet.requestCode);
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class, toSet.intent).setup().get();
        tap(set, "确定");
        assertEquals("请输入提现密码", lastToast());
        typeDigits(set.findViewById(R.id.input_pwd), "135790");
        tap(set, "确定");
        assertEquals("请再次输入提现密码", lastToast());
        typeDigits(set.findViewById(R.id.affirm_pwd), "135791");
        tap(set, "确定");
        assertEquals("两次输入的密码不一致", lastToast());
        typeDigits(set.findViewById(R.id.affirm_pwd), "135790");
        tap(set, "确定");
        waitFor(set::isFinishing);
        assertEquals("设置成功", lastToast());
        // The result is passed back by hand, and receiving it makes the code screen finish.
        shadowOf(getCode).receiveResult(toSet.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(getCode.isFinishing());
        String me = AksApplication.getUserInfo().getUser_id() + "", token = AksApplication.getUserInfo().getToken();
        assertTrue(post("user/user/payPwdVerify", "user_id", me, "token", token, "pay_password", "135790").contains("验证成功"));
    }

    @Test
    public void aboutUpdateCheckAndLogout() {
        SettingActivity setting = openSettings("13920000006", "secret6");
        click(setting, R.id.btn_about_us);
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        // The service phone text comes from the server, hence the wait. Tapping it starts a dial
        // intent, not a call.
        waitFor(() -> "客服电话：4008001234".equals(about.<TextView>findViewById(R.id.tv_phone).getText().toString()));
        click(about, R.id.tv_phone);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        String aboutText = text(about, R.id.tv_content);
        assertTrue(aboutText.startsWith("千麦是"));
        click(about, R.id.btn_our_info);
        ShowContentActivity ours = next(about, ShowContentActivity.class);
        assertEquals("关于我们", text(ours, R.id.btnBack));
        // The about-us page shows the same text as the about screen, under the about-us title.
        assertEquals(aboutText, text(ours, R.id.tv_content));
        click(about, R.id.btn_rule);
        assertEquals("千麦用户协议", text(next(about, ShowContentActivity.class), R.id.btnBack));

        // the server's version equals this app's: no prompt, then "already the latest"
        click(setting, R.id.btn_upload);
        // The first click fetches version info asynchronously. Once that is stored, a second click
        // compares versions locally and toasts that the app is current.
        waitFor(() -> AksApplication.getUploadInfo() != null);
        assertNull(updatePrompt(setting));
        click(setting, R.id.btn_upload);
        assertEquals("当前已是最新版本", lastToast());
        // Lowering the app's recorded version below the server's makes the next check show the
        // UploadDialog.
        AksApplication.VersionName = "0.9";
        click(setting, R.id.btn_upload);
        DialogFragment prompt = updatePrompt(setting);
        prompt.getDialog().findViewById(R.id.btn_upload).performClick();
        // The prompt's button looks for an app market; none answers in this environment, so only a
        // toast follows.
        assertEquals("未找到应用市场", lastToast());

        // Logging out clears the user from memory and from preferences, opens login and finishes
        // settings.
        click(setting, R.id.btv_confirm);
        next(setting, LoginActivity.class);
        assertNull(AksApplication.getUserInfo());
        assertNull(PreferenceHelper.readUserInfo());
        assertTrue(setting.isFinishing());
    }

    private static DialogFragment updatePrompt(SettingActivity setting) {
        // Idles once so a freshly committed dialog fragment is registered before the search; null
        // means no prompt was shown.
        waitFor(() -> true);
        for (Fragment f : setting.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadDialog) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
