/*
 * One LoadingDialog fragment shared by every screen. getInstance creates it lazily and then always
 * returns the same object. The dialog has no title, cannot be cancelled by the user, and shows the
 * dialog_loading layout on a transparent window. show and dismiss use getFragmentManager as the
 * shown flag, so only the first of repeated calls acts. A show from a second screen while the
 * dialog is up on another is skipped too.
 */
package com.garberex.aks.dialogs;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.databinding.DialogLoadingBinding;

/**
 * The one loading dialog all screens share. show() while it is already shown and dismiss() while
 * it is not shown do nothing.
 */
public class LoadingDialog extends DialogFragment {
    /**
     * Static, so the state checked by show and dismiss is shared by every caller.
     */
    private static LoadingDialog instance;

    public static LoadingDialog getInstance() {
        // The lazy check is not synchronized, so it relies on callers being on one thread.
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default theme for the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
        // The back key and outside touches do not close it; only dismiss() does.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with attachToRoot false, since the dialog adds the returned root itself.
        DialogLoadingBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, container, false);
        return binding.getRoot();
    }

    /**
     * The fragment manager is set as soon as show() is called, before the dialog appears, so a
     * second show() in a row is skipped too.
     */
    public void show(FragmentManager manager) {
        // For example, a show() while the dialog is up finds a manager and does nothing.
        if (getFragmentManager() == null) {
            show(manager, "LoadingDialog");
        }
    }

    /**
     * Also called from request callbacks that may arrive after the screen saved its state.
     */
    @Override
    public void dismiss() {
        // The state-loss variant avoids the exception that a plain dismiss raises after the state
        // is saved.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
