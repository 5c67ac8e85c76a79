/*
 * A bottom-anchored dialog offering two payment choices and a cancel button. Callers register one
 * listener per choice with chained setters. Tapping a choice dismisses the dialog first and then
 * calls that choice's listener with the context given to the constructor; cancel only dismisses.
 * show adjusts the window so the dialog spans the full width at the bottom of the screen.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

public class ChoosePayTypeDialog extends Dialog {
    Context mContext;
    LinearLayout dtv_zfb;
    LinearLayout btv_weixin;
    TextView tv_cancel;

    public ChoosePayTypeDialog(Context context) {
        super(context, R.style.ChoosePicDialog);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_pay_type_dialog);
        dtv_zfb = findViewById(R.id.dtv_zfb);
        btv_weixin = findViewById(R.id.btv_weixin);
        tv_cancel = findViewById(R.id.tv_cancel);

        dtv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A choice with no listener set only closes the dialog.
                if(onZfbClickListener != null) {
                    onZfbClickListener.onZfbClick(mContext);
                }
            }
        });
        btv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(onWeixinClickListener != null) {
                    onWeixinClickListener.onWeixinClick(mContext);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
    /**
     * Both listeners are read only when a choice is tapped, so they may be set before or after
     * show.
     */
    private OnZfbClickListener onZfbClickListener;
    private OnWeixinClickListener onWeixinClickListener;
    /**
     * Returns this so that the two setters can be chained after the constructor.
     */
    public ChoosePayTypeDialog setOnZfbClickListener(OnZfbClickListener onZfbClickListener) {
        this.onZfbClickListener = onZfbClickListener;
        return this;
    }
    public ChoosePayTypeDialog setOnWeixinClickListener(OnWeixinClickListener onWeixinClickListener) {
        this.onWeixinClickListener = onWeixinClickListener;
        return this;
    }
    @Override
    public void show() {
        super.show();

        // Runs on every show, so the bottom, full-width, content-height layout is applied each
        // time the dialog appears.
        Window win = getWindow();
        WindowManager.LayoutParams attr = win.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Clearing the decor view padding lets the content reach the left, right and bottom edges
        // of the screen.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(attr);

    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface OnZfbClickListener{
        void onZfbClick(Context context);
    }
    public interface OnWeixinClickListener{
        void onWeixinClick(Context context);
    }
}
