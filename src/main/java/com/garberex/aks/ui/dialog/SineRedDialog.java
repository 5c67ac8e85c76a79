/*
 * Wraps a sine_red_dialog popup with three exits, each of which dismisses it. The go button then
 * calls OnOkClickListener, the no-hint text calls OnHintClickListener, and the close icon calls
 * nothing. Both listeners are optional and are set through chained setters that return this, as do
 * show, hide and dismiss. Every key event is consumed, so only these controls close it.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;

public class SineRedDialog {
    Context context;
    Dialog dialog;

    TextView dtv_sine_nohint,dtv_sine_go;
    ImageView dimg_sine_del;

    private OnOkClickListener onOkClickListener;
    private OnHintClickListener onHintClickListener;

    public interface OnOkClickListener {
        void onOkClick(Context context);
    }
    public interface OnHintClickListener {
        void onHintClick(Context context);
    }



    public SineRedDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.sine_red_dialog);
        dimg_sine_del = dialog.findViewById(R.id.dimg_sine_del);
        dtv_sine_nohint = dialog.findViewById(R.id.dtv_sine_nohint);
        dtv_sine_go = dialog.findViewById(R.id.dtv_sine_go);


        dtv_sine_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A missing listener turns the go button into a plain close.
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(context);
                }
            }
        });
        dtv_sine_nohint.setOnClickListener(v -> {
            dismiss();
            // A separate listener lets callers tell the no-hint choice from the go choice; if it
            // is null, this text only closes the popup.
            if (onHintClickListener != null) {
                onHintClickListener.onHintClick(context);
            }
        });
        dimg_sine_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true for every key, back included, stops the dialog's default key
                // handling from running.
                return true;
            }
        });
    }


    public SineRedDialog show() {
        dialog.show();
        return  this;
    }

    /**
     * Every control in the popup dismisses it; hide is only used when a caller invokes it
     * directly.
     */
    public SineRedDialog hide() {
        dialog.hide();
        return  this;
    }

    public SineRedDialog dismiss() {
        dialog.dismiss();
        return  this;
    }

    public SineRedDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return  this;
    }

    public SineRedDialog setOnHintClickListener(OnHintClickListener onHintClickListener) {
        this.onHintClickListener = onHintClickListener;
        return  this;
    }

}
