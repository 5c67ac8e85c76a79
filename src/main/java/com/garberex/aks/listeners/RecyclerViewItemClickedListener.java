/*
 * The int is the adapter position, so it indexes the implementer's own data list.
 */
package com.garberex.aks.listeners;

/**
 * Reports the position of a clicked list row.
 */
public interface RecyclerViewItemClickedListener {
    void onItemClicked(int position);
}
