/*
 * An answer whose data holds one reward amount as a double, a binary fraction that may need
 * rounding before display.
 */
package com.garberex.aks.models;

public class RedModel {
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
        private double reward;

        public double getReward() {
            return reward;
        }
    }
}
