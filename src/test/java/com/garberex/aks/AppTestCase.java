package com.garberex.aks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.activities.SplashActivity;
import com.garberex.aks.dialogs.PayDialog;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.wxapi.WXEntryActivity;
import com.garberex.aks.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Runs the app under Robolectric against the stand-in server (started once, on a free port). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("aks.base.url", server.baseUrl());
            System.setProperty("aks.img.url", server.baseUrl());
        }
    }

    /** Lets answers still in flight land in this test, not in the next one's main looper; resets the payment and QQ stand-ins. */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        PayTask.answerPaid(false);
        Tencent.answer(null);
        WXPayEntryActivity.WX_PAY_REQUEST_CODE = 1;
    }

    /** Lets the main looper run until the condition holds (network answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the given activity to start the next one, then builds that one as the host would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's start: the launcher splash, its 2 s timer, then the screen it opens. */
    protected static NewMainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash, NewMainActivity.class);
    }

    /** Registers a user on the server (setup data), then signs in through the login screen. */
    protected static NewMainActivity signIn(String phone, String password) {
        register(phone, password);
        return logIn(phone, password);
    }

    /** Registers a user on the server (setup data): asks for the SMS code, then registers with it. */
    protected static void register(String phone, String password) {
        post("user/user/getVerifyCode", "mobile", phone, "mobile_type", "0");
        post("user/login/register", "mobile", phone, "password", password, "code", server.sentCode(phone));
    }

    /** Signs a registered user in through the login screen the start opens. */
    protected static NewMainActivity logIn(String phone, String password) {
        NewMainActivity main = start();
        LoginActivity login = next(main, LoginActivity.class);
        login.<TextView>findViewById(R.id.tv_account).setText(phone);
        login.<TextView>findViewById(R.id.tv_pwd).setText(password);
        click(login, R.id.btn_login);
        NewMainActivity signedIn = next(login, NewMainActivity.class);
        assertNotNull(AksApplication.getUserInfo());
        return signedIn;
    }

    /** Sets the signed-in user's pay password on the server (setup data), with the SMS code it asks for. */
    protected static void setPayPassword(String password) {
        String phone = AksApplication.getUserInfo().getMobile();
        post("user/user/getVerifyCode", "mobile", phone, "mobile_type", "1");
        post("user/user/setPayPassword", "user_id", "" + AksApplication.getUserInfo().getUser_id(),
                "token", AksApplication.getUserInfo().getToken(), "pay_password", password, "code", server.sentCode(phone));
    }

    /** A form POST to the stand-in server, as the app sends them; returns the JSON text. */
    protected static String post(String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out as a screen would (scrolled to the position if it is out of view) and returns its row view. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            layOut(list);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    protected static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return dialog.<TextView>findViewById(id).getText().toString();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Types into a text field, then lets the main looper run (the screen may react to the text). */
    protected static void type(Activity activity, int id, String text) {
        activity.<TextView>findViewById(id).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen under another one comes back to the front. */
    protected static void resume(Activity screen) {
        Instrumentation ins = InstrumentationRegistry.getInstrumentation();
        ins.callActivityOnPause(screen);
        ins.callActivityOnResume(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest shown dialog holding the view id, else null. */
    protected static Dialog shown(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        return found;
    }

    /** Waits for a shown dialog holding the view id; returns the latest such one. */
    protected static Dialog dialog(int id) {
        waitFor(() -> shown(id) != null);
        return shown(id);
    }

    /** Types into the pay password dialog (a PayDialog) last shown, which must be showing. */
    protected static void typePassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayDialog && dialog.isShowing());
        edit(dialog.getWindow().getDecorView()).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText edit(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    /** WeChat's part of a sign-in: it answers the auth request by opening WXEntryActivity with this code. */
    protected static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    /** WeChat's part of a payment: its answer reaches WXPayEntryActivity. */
    protected static void wechatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    /** The id of the seed's market activity (mini-game) of a service (16 lottery, 18 red packet ...). */
    protected static String gameId(int serviceId) {
        Matcher m = Pattern.compile("\"id\":(\\d+)").matcher(
                post("user/market_activity/getList", "service_id", "" + serviceId));
        m.find();
        return m.group(1);
    }
}
