/*
 * Wraps a red-packet popup built from red_packet_dialog. Tapping the get image dismisses it and
 * then calls the optional OnOkClickListener, while the close image only hides it and triggers no
 * callback. setOnOkClickListener returns this so it can be chained before show().
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;

public class RedPacketDialog {
    Context context;
    Dialog dialog;

    ImageView dimg_red_show, dimg_red_del, dimg_red_get;
    TextView tv_dialog_go_on;


    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener {
        void onOkClick(Context context);
    }

    public RedPacketDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.red_packet_dialog);
        dimg_red_show = dialog.findViewById(R.id.dimg_red_show);
        dimg_red_del = dialog.findViewById(R.id.dimg_red_del);
        dimg_red_get = dialog.findViewById(R.id.dimg_red_get);


        dimg_red_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, the get image simply closes the popup.
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(context);
                }
            }
        });
        dimg_red_del.setOnClickListener(v -> {
            // hide() only makes the window invisible, unlike the dismiss() used by the get image.
            hide();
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

    public RedPacketDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }


}
