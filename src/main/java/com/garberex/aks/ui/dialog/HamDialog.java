/*
 * Wraps a Dialog from ham_dialog that shows an amount, which setGold prefixes with ¥. Its one
 * close image dismisses the dialog and then calls the optional OK listener with the constructor's
 * context. The listener therefore runs when the dialog is closed, not on a separate confirm
 * button.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * 产生零花钱弹框
 */
public class HamDialog{
    Context context;
    Dialog dialog;
    ImageView dimg_ham_del ;
    TextView tv_ham_gold ;


    public HamDialog(Context context) {
        this.context = context;

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.ham_dialog);

        dimg_ham_del = dialog.findViewById(R.id.dimg_ham_del);
        tv_ham_gold = dialog.findViewById(R.id.tv_ham_gold);


        dimg_ham_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                if(onOkClickListener != null) {
                    onOkClickListener.onOkClick(HamDialog.this.context);
                }

            }
        });

    }
    public HamDialog setGold(String gold){
        // Example: setGold("5") shows ¥5; by Java string concatenation, null would show ¥null.
        tv_ham_gold.setText("¥"+gold);
        return this;
    }


    public void show(){
        dialog.show();
    }
    public void hide(){
        dialog.hide();
    }
    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Read only when the close image is tapped, so it can be set after show.
     */
    private HamDialog.OnOkClickListener onOkClickListener;

    public HamDialog setOnOkClickListener(HamDialog.OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }


    public interface OnOkClickListener{
        void onOkClick(Context context);
    }

}
