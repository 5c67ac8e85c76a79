/*
 * A status and msg wrapper around a DataBean that pairs an int count with an amount kept as a
 * String. getData is null when there is no payload, so check it before reading num or money.
 */
package com.garberex.aks.models;

public class AwaedCountModel {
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
        private int num;
        private String money;

        public int getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }
    }
}
