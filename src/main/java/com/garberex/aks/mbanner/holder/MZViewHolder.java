/*
 * createView is called before onBind for each page, and the position onBind receives is the data
 * index, not the pager's.
 */
package com.garberex.aks.mbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills one MZBannerView page.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
