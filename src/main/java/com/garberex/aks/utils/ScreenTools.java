/*
 * Lazily created, process-wide helper that reads display metrics through the application context.
 */
package com.garberex.aks.utils;

import android.content.Context;

/**
 * Screen size and dp conversion from one context's display metrics.
 */
public class ScreenTools {
    private static ScreenTools mScreenTools;
    private Context context;

    private ScreenTools(Context context) {
        // Keeping the application context stops the shared instance from holding an Activity; the
        // context of the first caller is the only one ever used.
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        if (mScreenTools == null) {
            mScreenTools = new ScreenTools(context);
        }
        return mScreenTools;
    }

    public int dip2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel, so 10dp at density 2.75 gives 27.5 + 0.5, which
        // is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
