/*
 * Adds nothing to VPindicator: both constructors pass straight to the parent, which does all
 * layout, drawing and styling.
 */
package com.garberex.aks.ui.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same tab strip as VPindicator (including its IndicatorMode), under the name this screen's
 * layout uses.
 */
public class VPindicat extends VPindicator {

    public VPindicat(Context context) {
        super(context);
    }

    public VPindicat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
