/*
 * A trade_name, icon and id triple, read-only once filled, with no status or msg of its own.
 */
package com.garberex.aks.models;

public class TradeModel {
    private String trade_name;
    private String icon;
    private int id;

    public String getTrade_name() {
        return trade_name;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }
}
