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
public class VPindicato extends VPindicator {

    public VPindicato(Context context) {
        super(context);
    }

    public VPindicato(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
