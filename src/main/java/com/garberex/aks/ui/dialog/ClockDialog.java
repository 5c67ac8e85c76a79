/*
 * Wraps a Dialog built from clock_dialog that shows gold text and description text above a
 * seven-column grid of ClickListInfo entries. The constructor finds every view, builds the
 * ClockShowAdapter and wires the close image and the cancel text to dismiss. setData, setGoldText,
 * setDescText and setCanselShow then fill it in, each returning this for chaining. show, hide and
 * dismiss pass straight to the wrapped Dialog.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.ClockShowAdapter;
import com.garberex.aks.models.ClickListInfo;

import java.util.ArrayList;

/**
 * 打零花的弹框
 */
public class ClockDialog{
    Context context;
    /**
     * The wrapped dialog, created in the constructor and never replaced.
     */
    Dialog dialog;
    ImageView dimg_clock_del ;
    TextView dtv_clock_gold ;
    TextView dtv_clock_desc ;
    RecyclerView drv_clock_daily ;
    ClockShowAdapter adapter ;
    /**
     * tv_dialog_cancel and v_dialog_lint stay hidden until setCanselShow.
     */
    TextView tv_dialog_cancel;
    View v_dialog_lint;

    /**
     * The list last given to setData. It is still null when the constructor creates the adapter.
     */
    ArrayList<ClickListInfo> strings;


    public ClockDialog(Context context) {
        this.context = context;

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.clock_dialog);

        dimg_clock_del = dialog.findViewById(R.id.dimg_clock_del);
        dtv_clock_gold = dialog.findViewById(R.id.dtv_clock_gold);
        dtv_clock_desc = dialog.findViewById(R.id.dtv_clock_desc);
        drv_clock_daily = dialog.findViewById(R.id.drv_clock_daily);
        tv_dialog_cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        v_dialog_lint = dialog.findViewById(R.id.v_dialog_lint);

        adapter = new ClockShowAdapter(this.context,strings);
        // Seven columns per row; for example, 14 entries fill two rows and 15 start a third.
        drv_clock_daily.setLayoutManager(new GridLayoutManager(this.context,7));
        drv_clock_daily.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        dimg_clock_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // This close path can only be used once setCanselShow has made the view visible.
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // consumes every key, so the back key does not close the dialog
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                return true;
            }
        });

    }

    public ClockDialog setData(ArrayList<ClickListInfo> strings) {
        this.strings = strings;
        // The adapter already exists from the constructor, so setData may be called before or
        // after show.
        adapter.updataList(strings);

        return this;
    }


    public ClockDialog show(){
        dialog.show();
        return this;
    }
    public ClockDialog hide(){
        dialog.hide();
        return this;
    }
    public ClockDialog dismiss(){
        dialog.dismiss();
        return this;
    }

    private OnOkClickListener onOkClickListener;

    public ClockDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    /**
     * Like the other setters, this writes straight into a view, so it may be called before or
     * after show.
     */
    public ClockDialog setGoldText(String text){
        dtv_clock_gold.setText(text);
        return this;
    }
    public ClockDialog setDescText(String text){
        dtv_clock_desc.setText(text);
        return this;
    }
    /**
     * Makes both views visible.
     */
    public ClockDialog setCanselShow(){
        v_dialog_lint.setVisibility(View.VISIBLE);
        tv_dialog_cancel.setVisibility(View.VISIBLE);
        return this;
    }


    public interface OnOkClickListener{
        void onOkClick(Context context);
    }

}
