/*
 * Shows, hides and queries the soft keyboard through the InputMethodManager service obtained from
 * the given Context.
 */
package com.garberex.aks.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * 弹出或隐藏输入法键盘
     *
     */
    public static void showOrHide(Context mContext) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 0 is the show flag and HIDE_NOT_ALWAYS the hide flag for the toggle.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭输入法键盘
     *
     */
    public static void showOrHide(Context mContext,View editText) {

       InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The given view's window token picks which window's keyboard is closed, so any view in
        // that window will do.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * 关闭输入法键盘
     *
     */
    public static void showOrHide(Context mContext,Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focus == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    /**
     * 判断输入法键盘是否显示
     *
     *
     * @return boolean 是否显示
     */
    public  static boolean isShowing(Context mContext) {

        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() reports whether a view in this process is the input method's current target.
        return inputMethodManager.isActive();
    }
}
