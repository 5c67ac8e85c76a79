/*
 * Shows a short toast through the application context; call it on a thread with a Looper, normally
 * the main thread.
 */
package com.garberex.aks.utils;

import android.widget.Toast;

import com.garberex.aks.AksApplication;

/**
 * Short toasts for code that has no Context at hand.
 */
public class ToastUtils {
    public static void showToast(String msg) {
        Toast.makeText(AksApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
