/*
 * Holds only an int status, which reads 0 until set.
 */
package com.garberex.aks.models;

public class MBaseModel {
    private int status;

    public int getStatus() {
        return status;
    }
}
