/*
 * Holds only a status code and a message, with no setters; unset fields read 0 and null.
 */
package com.garberex.aks.models;

public class CancelRefundModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
