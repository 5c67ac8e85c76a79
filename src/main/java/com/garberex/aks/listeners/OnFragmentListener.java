/*
 * The int is passed through unchanged; the implementer decides what it updates.
 */
package com.garberex.aks.listeners;

/**
 * Lets a fragment pass a count (e.g. the comment total) up to its host activity.
 */
public interface OnFragmentListener {
    void onRefreshAcivity(int total);
}
