/*
 * No-argument callback; the implementer keeps all paging state.
 */
package com.garberex.aks.listeners;

/**
 * Asks the screen for the next page when a list reaches its end.
 */
public interface ListDataListener {
    void loadMore();
}
