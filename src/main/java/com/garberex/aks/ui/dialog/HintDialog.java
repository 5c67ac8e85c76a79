/*
 * Builds a reusable confirmation dialog from the hint_dialog layout, with its title, body and
 * confirm label set through chained setters that each return this. The constructor inflates the
 * layout, looks up the views and wires the buttons, so any setter can be called right after
 * construction and before show(). Confirming dismisses the dialog and then notifies the optional
 * OnOkClickListener. The cancel button and its divider stay hidden until setCanselShow() is
 * called.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garberex.aks.R;

public class HintDialog {
    Context context;
    Dialog dialog;

    TextView tv_dialog_go_on;
    TextView tv_dialog_cancel;
    TextView dtv_dialog_name;
    TextView dtv_dialog_content;
    View v_dialog_lint;


    /**
     * Optional; while it is null the confirm button only dismisses the dialog.
     */
    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener {
        void onOkClick(Context context);
    }

    public HintDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.hint_dialog);
        tv_dialog_go_on = dialog.findViewById(R.id.tv_dialog_go_on);
        dtv_dialog_name = dialog.findViewById(R.id.dtv_dialog_name);
        tv_dialog_cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        dtv_dialog_content = dialog.findViewById(R.id.dtv_dialog_content);
        v_dialog_lint = dialog.findViewById(R.id.v_dialog_lint);
        // The divider and the cancel button start hidden, so by default the dialog has a single
        // button.
        v_dialog_lint.setVisibility(View.GONE);
        tv_dialog_cancel.setVisibility(View.GONE);


        tv_dialog_go_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs with it
                // already closed.
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(context);
                }
            }
        });
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes every key event, the back key included, so the dialog
                // can only be closed through its buttons.
                return true;
            }
        });
    }


    public HintDialog show() {
        dialog.show();
        return this;
    }

    /**
     * hide() only makes the window invisible, while dismiss() removes it.
     */
    public HintDialog hide() {
        dialog.hide();
        return this;
    }

    public HintDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    public HintDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public HintDialog setTitle(String name) {
        this.dtv_dialog_name.setText(name);
        return this;
    }

    public HintDialog setContent(String content) {
        this.dtv_dialog_content.setText(content);
        return this;
    }

    public HintDialog setGoonText(String go_on) {
        tv_dialog_go_on.setText(go_on);
        return this;
    }

    /**
     * Reveals the divider together with the cancel button, since the constructor hid both.
     */
    public HintDialog setCanselShow() {
        v_dialog_lint.setVisibility(View.VISIBLE);
        tv_dialog_cancel.setVisibility(View.VISIBLE);
        return this;
    }

}
