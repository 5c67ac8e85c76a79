/*
 * Callers must check both getList and getData; the one whose key is absent in an answer stays
 * null.
 */
package com.garberex.aks.net;

import java.util.List;

/**
 * One page of a list. Older endpoints send the items as "list", others as "data".
 */
public class ListModel<T> {
    private List<T> list;
    private List<T> data;
    /**
     * Both counts read 0 when their key is absent.
     */
    private int max_page;
    private int total;

    public List<T> getList() {
        return list;
    }

    public List<T> getData() {
        return data;
    }

    public int getMax_page() {
        return max_page;
    }

    public int getTotal() {
        return total;
    }
}
