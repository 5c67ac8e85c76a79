/*
 * Generic item list plus max_page; because of erasure, T is not recorded at runtime.
 */
package com.garberex.aks.models;

import java.util.List;

public class ListAwardModel<T> {
    private List<T> list;
    private int max_page;

    public List<T> getList() {
        return list;
    }

    public int getMax_page() {
        return max_page;
    }
}
