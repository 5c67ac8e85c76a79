/*
 * Binds a list of items to a RecyclerView through one holder type. onCreateViewHolder inflates the
 * layout a subclass picks for each view type, and onBindViewHolder hands each item and its
 * position to the subclass's convert. The list reference is stored as given, not copied, so
 * updataList is the way to swap it.
 */
package com.garberex.aks.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list (null means empty): the subclass names the row layout and
 * fills each row through the holder's view helpers.
 */
public abstract class RcvBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    private List<T> mDatas;

    public RcvBaseAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    /**
     * Shows this list; later changes to it show after notifyDataSetChanged().
     */
    public void updataList(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding only happens for positions below getItemCount, which is 0 while the list is
        // null, so get never runs on a null list.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
