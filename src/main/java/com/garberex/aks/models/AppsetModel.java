/*
 * Both money values are kept as Strings, so any comparison or arithmetic must parse them first.
 */
package com.garberex.aks.models;

public class AppsetModel {
    private String min_tixian_money;
    private String user_register_money;

    public String getMin_tixian_money() {
        return min_tixian_money;
    }

    public String getUser_register_money() {
        return user_register_money;
    }
}
