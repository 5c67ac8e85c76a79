/*
 * Converts dp to px with the system display density, rounding to the nearest pixel: at density
 * 2.625, 10 dp is 26.25 + 0.5, giving 26 px.
 */
package com.garberex.aks.utils;

import android.content.res.Resources;

/**
 * dp to px with the system display density, so callers need no Context.
 */
public class DensityUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
