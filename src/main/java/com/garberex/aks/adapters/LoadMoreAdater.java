/*
 * Wraps a BaseAdapter and adds an optional header row at position 0 and an optional footer row at
 * the end, each present only while its flag is set. Ordinary rows are created and bound by the
 * wrapped adapter, with positions shifted by one while the header is on. The header and footer use
 * the views given to the constructor, and in a grid they span every column. The setters do not
 * notify the RecyclerView, so a flag change shows only after the list is refreshed.
 */
package com.garberex.aks.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreAdater extends RecyclerView.Adapter<BaseViewHolder> {

    private BaseAdapter adapter;

    /**
     * These two flags drive getItemCount, getItemViewType and both view creation paths.
     */
    private boolean isLoadMore = false;
    private boolean isLoadHead = false;

 //加载更多 footer
    public static final int TYPE_FOOTER = -1;
  // header
    public static final int TYPE_HEADER = -2;
    private View footerView, headView;

    public LoadMoreAdater(View headView, View footerView, BaseAdapter adapter) {
        this.footerView = footerView;
        this.adapter = adapter;
        this.headView = headView;
    }

    /**
     * Takes one extra view, used as the header when isHead is true and as the footer otherwise.
     */
    public LoadMoreAdater(View headView, BaseAdapter adapter, boolean isHead) {
        if (isHead)
            this.headView = headView;
        else
            this.footerView = headView;
        this.adapter = adapter;
    }

    public LoadMoreAdater(BaseAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer reuse the single views given to the constructor. Every other type is
        // passed to the wrapped adapter, which inflates its one layout.
        if (viewType == TYPE_FOOTER && isLoadMore)
            return new BaseViewHolder(footerView);
        else if (viewType == TYPE_HEADER && isLoadHead)
            return new BaseViewHolder(headView);
        else
            return adapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Nothing is bound into the header view here.
        if (position == 0 && isLoadHead)
            return;
        if (isLoadHead) {
            // With a header the footer sits at data size + 1, and position < 11 means fewer than
            // 10 items. For example, 4 items put the footer at 5 and hide it, while 12 items put
            // it at 13 and show it.
            if (position == adapter.data.size() + 1) {
                if (position == 0 || position < 11) {
                    holder.itemView.setVisibility(View.GONE);
                } else
                    holder.itemView.setVisibility(View.VISIBLE);
                return;
            }
            // Shifts back by one so adapter position 1 maps to data index 0.
            adapter.onBindViewHolder(holder, position - 1);
        } else {
            if (position == adapter.data.size()) {
                // Without a header the footer sits at data size, and the same rule holds: fewer
                // than 10 items hides it.
                if (position == 0 || position < 10) {
                    holder.itemView.setVisibility(View.GONE);
                } else
                    holder.itemView.setVisibility(View.VISIBLE);
                return;
            }
            adapter.onBindViewHolder(holder, position);
        }


    }

    @Override
    public int getItemCount() {
        // Adds one row for each enabled flag, so 5 items with both flags on give 7 rows.
        if (isLoadHead && !isLoadMore)
            return adapter.data.size()+1;
        else if (isLoadMore && !isLoadHead)
            return adapter.data.size()+1;
        else if (isLoadHead && isLoadMore)
            return adapter.data.size()+2;
        else
            return adapter.data.size();

    }


    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setLoadHead(boolean loadHead) {
        isLoadHead = loadHead;
    }

    @Override
    public int getItemViewType(int position) {


        // The footer check runs first. With both flags on and 3 items, the header is at 0, the
        // items at 1 to 3 and the footer at 4. Ordinary rows get type 2, which reaches the wrapped
        // adapter.
        if (position + 1 == getItemCount() && isLoadMore)
            return TYPE_FOOTER;
        else if (position == 0 && isLoadHead)
            return TYPE_HEADER;
        else
            return 2;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {


                @Override
                public int getSpanSize(int position) {

                    // Header and footer cells take the full span count. The lookup is installed
                    // only if the layout manager is already a GridLayoutManager at attach time.
                    return getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
