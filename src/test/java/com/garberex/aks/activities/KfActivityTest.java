/*
 * Covers the customer-service screen reached from the Mine tab: the hotline call and its
 * CALL_PHONE permission flow, the help centre's list and search leading to an answer page, and the
 * feedback form. openKf signs in a fresh phone for each test, because users stay registered on the
 * shared server.
 */
package com.garberex.aks.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.ui.activity.NewMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class KfActivityTest extends AppTestCase {

    private static KfActivity openKf(String phone) {
        NewMainActivity main = signIn(phone, "secret0");
        click(main, R.id.rb_mine);
        click(main, R.id.bll_mine_kf);
        return next(main, KfActivity.class);
    }

    @Test
    public void hotlineIsCalledOnceThePermissionIsGranted() {
        KfActivity kf = openKf("13920000010");
        click(kf, R.id.btn_phone);
        // The permission request follows the click, so it is awaited. No prompt can be answered
        // here, so results are delivered by hand with the same request code, 1001.
        waitFor(() -> shadowOf(kf).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(kf).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(kf).getNextStartedActivity(); // the system's permission prompt
        String[] call = {Manifest.permission.CALL_PHONE};
        kf.onRequestPermissionsResult(1001, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(kf).getNextStartedActivity());
        // The permission is actually held before the granted result is delivered, as it would be
        // on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        kf.onRequestPermissionsResult(1001, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(kf).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // with the permission held, the next tap calls at once
        click(kf, R.id.btn_phone);
        waitFor(() -> shadowOf(kf).peekNextStartedActivity() != null);
        assertEquals("tel:4008001234", shadowOf(kf).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpCenterSearchOpensTheAnswer() {
        KfActivity kf = openKf("13920000011");
        click(kf, R.id.btn_help_center);
        HelpCenterActivity help = next(kf, HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.list);
        // the rows plus the load-more footer: four answers, then the one matching the search
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        TextView search = help.findViewById(R.id.put_search_tv);
        // The search editor action triggers the search as the keyboard's search key would. Empty
        // text gives a toast and no request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", lastToast());
        search.setText("提现");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two items: the single match plus the load-more footer.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        QuestionActivity question = next(help, QuestionActivity.class);
        assertEquals("如何提现？", question.<TextView>findViewById(R.id.tv_question).getText().toString());
        String url = shadowOf((WebView) question.findViewById(R.id.webview)).getLastLoadedUrl();
        // The answer body is an .html page on the server, loaded into the WebView.
        assertTrue(url, url.startsWith(server.baseUrl()) && url.endsWith(".html"));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        KfActivity kf = openKf("13920000012");
        click(kf, R.id.feed_back);
        FeedBackActivity feedback = next(kf, FeedBackActivity.class);
        // Submitting an empty form shows a toast and keeps the screen open.
        click(feedback, R.id.btn_confirm);
        assertEquals("请输入反馈内容", lastToast());
        feedback.<TextView>findViewById(R.id.tv_content).setText("提现能再快一点吗");
        click(feedback, R.id.btn_confirm);
        // The screen closes after the server accepts the feedback, so the wait covers the request.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", lastToast());
    }
}
