/*
 * Shows a bottom dialog with one navigation button and a cancel button. The map button calls the
 * listener the host set, and cancel only dismisses. A static helper reports whether a package is
 * installed, so callers can decide whether to offer that choice.
 */
package com.garberex.aks.dialogs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garberex.aks.R;
import com.garberex.aks.databinding.DialogNavgtionBinding;

/**
 * Bottom sheet to choose the map app for navigation (AMap) or cancel.
 */
public class NavgationDialog extends DialogFragment {
    /**
     * This field is not saved in the instance state, so after the fragment is recreated it is null
     * and the map button does nothing until the listener is set again.
     */
    private OnNavClickedListener onNavClickedListener;

    public void setOnNavClickedListener(OnNavClickedListener listener) {
        onNavClickedListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 requests no title bar and keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogNavgtionBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_navgtion, container, false);
        binding.btnGaode.setOnClickListener(v -> {
            if (onNavClickedListener != null) {
                onNavClickedListener.onNavClicked();
            }
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, so its size is set here and not
        // in onCreateView. Full width plus bottom gravity pins it to the screen's bottom edge.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface OnNavClickedListener {
        void onNavClicked();
    }
}
