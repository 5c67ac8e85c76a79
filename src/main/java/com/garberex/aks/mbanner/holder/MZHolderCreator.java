/*
 * The banner calls this once per instantiated page, so each page gets its own holder.
 */
package com.garberex.aks.mbanner.holder;

/**
 * Makes a new MZViewHolder for each MZBannerView page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
