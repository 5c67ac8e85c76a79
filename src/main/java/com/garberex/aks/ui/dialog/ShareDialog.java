/*
 * Wraps a share prompt built from share_dialog. The share button dismisses the prompt and then
 * calls the optional OnOkClickListener, and the close icon only hides it without any callback.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * 分享弹窗
 */
public class ShareDialog {
    Context context;
    Dialog dialog;
    TextView tv_dialog_go_on;
    TextView dtv_share_go;
    ImageView dimg_share_del;

    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener {
        void onOkClick(Context context);
    }

    public ShareDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.dialog);
        dialog.setContentView(R.layout.share_dialog);
        dtv_share_go = dialog.findViewById(R.id.dtv_share_go);
        dimg_share_del = dialog.findViewById(R.id.dimg_share_del);

        dtv_share_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the listener runs after the prompt is gone; a null listener
                // makes this a plain close.
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(context);
                }
            }
        });
        dimg_share_del.setOnClickListener(v -> {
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

    /**
     * Returns this so the listener can be set in the same chain that creates the dialog.
     */
    public ShareDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }


}
