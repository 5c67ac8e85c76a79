/*
 * Built through its constructor, it pairs a status with a name; after that the name is fixed while
 * setStatus can still change the status.
 */
package com.garberex.aks.models;

public class RefundStatusModel {
    private int status;
    private String name;

    public RefundStatusModel(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }
}
