/*
 * Note, money and create_time are all Strings, so amounts and times must be parsed before
 * arithmetic or sorting.
 */
package com.garberex.aks.models;

public class MoneyRecordModel {
    private String note;
    private String money;
    private String create_time;

    public String getNote() {
        return note;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
