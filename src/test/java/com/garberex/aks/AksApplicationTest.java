/*
 * Tests how the app keeps the signed-in user. One test clears the in-memory user and re-runs the
 * application's onCreate, then checks that the user comes back and that the start stays on the
 * main screen. The other points the base URL at an unknown prefix. It checks that a login then
 * ends in the error toast, stores no user and opens nothing.
 */
package com.garberex.aks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.ui.activity.NewMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AksApplicationTest extends AppTestCase {

    @Test
    public void theSignedInUserIsKeptAcrossARestart() {
        signIn("13800000011", "secret11");
        int userId = AksApplication.getUserInfo().getUser_id();
        // a new process: the statics are gone, the application starts again
        AksApplication.setUserInfo(null);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(userId, AksApplication.getUserInfo().getUser_id());
        NewMainActivity main = start();
        // A condition that is already true idles the main looper once, so any screen the main one
        // would post has been started before the asserts.
        waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aServerErrorEndsInTheScreensFailureBranch() {
        LoginActivity login = next(start(), LoginActivity.class);
        String base = System.getProperty("aks.base.url");
        System.setProperty("aks.base.url", base + "no/such/prefix/");
        try {
            login.<TextView>findViewById(R.id.tv_account).setText("13800000012");
            login.<TextView>findViewById(R.id.tv_pwd).setText("secret12");
            click(login, R.id.btn_login);
            waitFor(() -> "网络异常，请稍后再试".equals(lastToast()));
        } finally {
            // Restored even when the wait times out, because every later test reads this shared
            // JVM property.
            System.setProperty("aks.base.url", base);
        }
        assertNull(AksApplication.getUserInfo());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
