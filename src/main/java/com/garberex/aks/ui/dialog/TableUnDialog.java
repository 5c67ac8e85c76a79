/*
 * Wraps a table_un_dialog notice with two controls, the sure button and the close icon. Each one
 * dismisses the dialog and then calls the optional OnOkClickListener, so both paths end in the
 * same callback and a caller cannot tell them apart.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;

public class TableUnDialog {
    Context context;
    Dialog dialog;

    ImageView dimg_table_un_del;
    TextView dtv_table_un_sure;


    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener {
        void onOkClick(Context context);
    }

    public TableUnDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.table_un_dialog);
        dimg_table_un_del = dialog.findViewById(R.id.dimg_table_un_del);
        dtv_table_un_sure = dialog.findViewById(R.id.dtv_table_un_sure);
        dtv_table_un_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs; with no listener set, the tap
                // only closes it.
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(context);
                }
            }
        });
        dimg_table_un_del.setOnClickListener(v -> {
            // The close icon repeats the sure button's path, so closing also fires the ok
            // callback.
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


    /**
     * Returns this so the listener can be chained before show().
     */
    public TableUnDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return  this;
    }

}
