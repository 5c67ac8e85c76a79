/*
 * Gives every screen built on it a context field, the dialog returned by
 * LoadingDialog.getInstance, and an entry in AppManager from onCreate to onDestroy. Subclasses set
 * their layout first, then call setStatusBar and after it setStatusBarDarkTheme. The toNextPage
 * overloads start other screens, with an optional bundle or request code.
 */
package com.garberex.aks.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.garberex.aks.dialogs.LoadingDialog;
import com.garberex.aks.utils.AppManager;

/**
 * Base of the new screens: a context, the shared loading dialog, status-bar helpers, toasts and
 * navigation. Each screen is kept in AppManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        loadingDialog = LoadingDialog.getInstance();
        // This is paired with removeActivity in onDestroy, so AppManager holds only screens that
        // have been created and not yet destroyed.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 沉浸式状态栏: the status bar turns transparent over the screen; a layout already set keeps
     * its controls below it (fitsSystemWindows).
     */
    protected void setStatusBar() {
        Window window = getWindow();
        // The window must draw the system bar backgrounds for the colour set below to take effect;
        // the layout flags then let content extend under the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup content = findViewById(android.R.id.content);
        // If no layout has been set yet, the content frame is empty and only the window changes
        // apply.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /**
     * dark: dark status-bar icons and text, for light screens (Android 6.0+). Call it after
     * setStatusBar(), which resets the flags.
     */
    protected void setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Starting from the current flags keeps the fullscreen and stable bits set by
            // setStatusBar; only the light-status-bar bit is turned on or off.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 显示Toast
     */
    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 移动到下一个页面
     */
    public void toNextPage(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 携带Bundle
     */
    public void toNextPage(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The bundle's entries become the intent's extras, which the next screen reads from its
        // starting intent.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same request code.
     */
    public void toNextPage(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
