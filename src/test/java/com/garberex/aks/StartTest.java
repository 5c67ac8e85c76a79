/*
 * Checks a first launch without a stored user. start() runs the splash and its timer, and next()
 * requires the login screen. collect prints every visible, non-empty text, so the run shows what
 * that screen offers, and no user may be stored.
 */
package com.garberex.aks;

import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberex.aks.activities.LoginActivity;

import org.junit.Test;

/**
 * The start command (README): the launcher splash, its timer, then the screen that follows,
 * printed with its visible texts. From a clean state that is the login screen.
 */
public class StartTest extends AppTestCase {

    @Test
    public void startOpensTheLoginScreenWithoutAStoredUser() {
        LoginActivity login = next(start(), LoginActivity.class);
        StringBuilder texts = new StringBuilder();
        collect(login.getWindow().getDecorView(), texts);
        System.out.println("screen: " + login.getClass().getName() + "\n" + texts);
        assertNull(AksApplication.getUserInfo());
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also checks ancestors, so once a group is hidden, none of its children are
        // visited or printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
