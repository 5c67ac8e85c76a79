/*
 * Status and message wrap a record that holds a minimum and a maximum as Strings; nothing here
 * checks that the minimum is not above the maximum, and comparing them needs a parse.
 */
package com.garberex.aks.models;

public class DeposiModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sys_min_price;
        private String sys_max_price;

        public String getSys_min_price() {
            return sys_min_price;
        }

        public String getSys_max_price() {
            return sys_max_price;
        }
    }
}
