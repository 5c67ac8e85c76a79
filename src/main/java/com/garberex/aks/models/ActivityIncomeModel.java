/*
 * A status and msg wrapper around a DataBean payload that holds a single double sum. getData is
 * null when there is no payload, so check it before reading the sum.
 */
package com.garberex.aks.models;

public class ActivityIncomeModel {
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
        private double sum;

        public double getSum() {
            return sum;
        }
    }
}
