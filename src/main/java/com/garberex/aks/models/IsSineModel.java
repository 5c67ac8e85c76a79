/*
 * Status and message wrap one boolean is_sign, read through isIs_sign(); when data is absent,
 * getData() returns null rather than false.
 */
package com.garberex.aks.models;

public class IsSineModel {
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
        private boolean is_sign;

        public boolean isIs_sign() {
            return is_sign;
        }
    }
}
