/*
 * Binds each award message row through BaseAdapter, then fills the row's inner contentList with
 * that row's ListBean entries. The inner list uses a plain BaseAdapter on item_tv with binding
 * variable id 10. Its linear layout manager refuses vertical scrolling, so the entries move with
 * the outer list.
 */
package com.garberex.aks.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.garberex.aks.R;
import com.garberex.aks.databinding.ItemAwardMsgBinding;
import com.garberex.aks.models.AwardMsgModel;

import java.util.ArrayList;
import java.util.List;

public class AwardMsgAdapter extends BaseAdapter {

    private List<AwardMsgModel.ListBean> msgs;
    private BaseAdapter adapter;
    private Context context;

    public AwardMsgAdapter(Context context, List data, int layoutId, int bindingBrId) {
        super(data, layoutId, bindingBrId);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        msgs = new ArrayList<>();
        // On every bind the entries are copied into a fresh list and a new inner adapter is built.
        // The msgs and adapter fields therefore hold only the most recently bound row's.
        msgs.addAll(((AwardMsgModel) data.get(position)).getList());
        adapter = new BaseAdapter(msgs, R.layout.item_tv, 10);
        ((ItemAwardMsgBinding) holder.getBinding()).contentList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ((ItemAwardMsgBinding) holder.getBinding()).contentList.setAdapter(adapter);
    }


}
