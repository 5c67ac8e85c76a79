package com.garberex.aks.models;

/**
 * Holds a single order_no string, null if the key is absent.
 */
public class PlaceModel {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
