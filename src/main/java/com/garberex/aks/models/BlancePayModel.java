/*
 * Carries one int order id, which reads 0 unless set by reflection.
 */
package com.garberex.aks.models;

public class BlancePayModel {
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }
}
