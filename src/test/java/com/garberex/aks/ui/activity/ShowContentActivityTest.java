/*
 * Checks that the user agreement opens from the login screen and from registration, with its title
 * and the start and a late clause of its text.
 */
package com.garberex.aks.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garberex.aks.AppTestCase;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.activities.PwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShowContentActivityTest extends AppTestCase {

    @Test
    public void theLoginScreenAndRegistrationShowTheUserAgreement() {
        // The login screen is taken as the first screen the app starts.
        LoginActivity login = next(start(), LoginActivity.class);
        click(login, R.id.btv_rule);
        // The agreement's title is shown in its btnBack view.
        assertEquals("千麦用户协议", text(next(login, ShowContentActivity.class), R.id.btnBack));
        // Opening the agreement also selects the agree mark on the login screen.
        assertTrue(login.findViewById(R.id.img_rule).isSelected());
        click(login, R.id.btn_register);
        // Registration is started for a result, so its intent is read from the result queue and
        // the screen built from it.
        Intent toPwd = shadowOf(login).getNextStartedActivityForResult().intent;
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class, toPwd).setup().get();
        click(pwd, R.id.btn_rule);
        ShowContentActivity agreement = next(pwd, ShowContentActivity.class);
        assertEquals("千麦用户协议", agreement.<TextView>findViewById(R.id.btnBack).getText().toString());
        String text = agreement.<TextView>findViewById(R.id.tv_content).getText().toString();
        // Checking both the opening and a late clause shows that the whole text was loaded, not
        // just its start.
        assertTrue(text.startsWith("\n1.1 本《千麦用户服务协议》") && text.contains("14.3 本协议中的标题仅为方便而设"));
    }
}
