/*
 * Wraps a table_u_dialog notice whose body text is set with setContent. Its two controls, the sure
 * button and the close icon, behave the same way: each dismisses the dialog and then calls the
 * optional OnOkClickListener. Because both paths fire the same callback, a caller cannot tell
 * which one was used.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;

public class TableUDialog {
    Context context;
    Dialog dialog;

    ImageView dimg_table_u_del;
    TextView dtv_table_u_sure;
    TextView dtv_table_u_content;


    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener {
        void onOkClick(Context context);
    }

    public TableUDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.table_u_dialog);
        dimg_table_u_del = dialog.findViewById(R.id.dimg_table_u_del);
        dtv_table_u_content = dialog.findViewById(R.id.dtv_table_u_content);
        dtv_table_u_sure = dialog.findViewById(R.id.dtv_table_u_sure);
        dtv_table_u_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the listener runs with the notice already closed.
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(context);
                }
            }
        });
        // The close icon also reports through the ok listener, so closing the notice triggers the
        // same caller action as confirming.
        dimg_table_u_del.setOnClickListener(v -> {
            dismiss();
            if (onOkClickListener != null) {
                onOkClickListener.onOkClick(context);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public TableUDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return  this;
    }

    /**
     * Returns this so the text can be set in the same chain as the listener and show().
     */
    public TableUDialog setContent(String content) {
        dtv_table_u_content.setText(content);
        return  this;
    }

}
