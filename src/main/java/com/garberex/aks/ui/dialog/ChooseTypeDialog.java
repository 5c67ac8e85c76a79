/*
 * A right-side dialog panel that lists ActivityNameBean items in a RecyclerView, full height and
 * as wide as its content. Callers pass the list through setData and a position listener through
 * setOnItemClickLisenter. onCreate builds the ChildsAdapter and forwards its item clicks to that
 * listener. The tv_type_sift view only closes the dialog.
 */
package com.garberex.aks.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.adapter.recyclerview.ChildsAdapter;
import com.garberex.aks.models.ActivityNameBean;

import java.util.ArrayList;

public class ChooseTypeDialog extends Dialog {
    Context mContext;
    ChildsAdapter adapter;
    /**
     * The list last given to setData; it is null until then.
     */
    ArrayList<ActivityNameBean> strings;
    RecyclerView rcv_type_sift;
    TextView tv_type_sift;

    public ChooseTypeDialog(Context context) {
        super(context, R.style.ChoosePicDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_type_dialog);
        tv_type_sift = findViewById(R.id.tv_type_sift);
        rcv_type_sift = findViewById(R.id.rcv_type_sift);


       tv_type_sift.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               ChooseTypeDialog.this.dismiss();
           }
       });

        // Here strings is null unless setData ran earlier; a later setData updates the adapter
        // made here.
        adapter = new ChildsAdapter(mContext,strings);
        rcv_type_sift.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_type_sift.setAdapter(adapter);

        // Clicks are relayed with the adapter position i unchanged. Without a listener they are
        // ignored, and the dialog stays open in either case.
        adapter.setOnItemClickLisenter(new ChildsAdapter.OnItemClickLisenter() {
            @Override
            public void onItemClick(int i) {
                if (mOnItemClickLisenter != null){
                    mOnItemClickLisenter.onItemClick(i);
                }
            }
        });
    }

    public interface OnItemClickLisenter{
        void onItemClick(int i);
    }

    /**
     * May be called before or after onCreate; before it, the list is used when the adapter is made.
     */
    public ChooseTypeDialog setData(ArrayList<ActivityNameBean> strings) {
        this.strings = strings;
        // adapter stays null until onCreate, which Dialog runs on the first show, so earlier calls
        // only store the list.
        if (adapter != null) {
            adapter.updataList(strings);
        }
        return this;
    }

    /**
     * Read at click time, so it may be set at any point before a tap.
     */
    private OnItemClickLisenter mOnItemClickLisenter;
    public ChooseTypeDialog setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.mOnItemClickLisenter = onItemClickLisenter;
        return this;
    }

    @Override
    public void show() {
        super.show();

        Window win = getWindow();
        WindowManager.LayoutParams attr = win.getAttributes();
        // RIGHT gravity with wrap width and match height makes a full-height side panel against
        // the right edge.
        attr.gravity = Gravity.RIGHT;
        attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Clearing the decor view padding keeps the panel flush with the screen edges.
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
}
