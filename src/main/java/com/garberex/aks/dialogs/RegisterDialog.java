/*
 * Shows the registration reward amount followed by 元, with a confirm button that dismisses the
 * dialog. The listener is called from onDismiss after the framework's own handling, so set it
 * before the dialog can be closed.
 */
package com.garberex.aks.dialogs;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.DialogFragmentBinding;

/**
 * Shows the red packet a new account got (AksApplication.registerMoney); the listener hears when
 * it closes, however it is closed.
 */
public class RegisterDialog extends DialogFragment {
    /**
     * Not saved across recreation; when it is null, closing the dialog notifies nobody.
     */
    private OnDialogDissmiss onDialogDissmiss;

    public void setOnDialogDissmiss(OnDialogDissmiss listener) {
        onDialogDissmiss = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment, container, false);
        // The amount is read once, when the view is built, so a later change to registerMoney does
        // not update a dialog that is already open.
        binding.tvMoney.setText(AksApplication.registerMoney + "元");
        binding.btnConfirm.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDialogDissmiss != null) {
            onDialogDissmiss.onDismiss();
        }
    }

    public interface OnDialogDissmiss {
        void onDismiss();
    }
}
