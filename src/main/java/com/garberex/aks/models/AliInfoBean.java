/*
 * Holds one string; getPayInfo returns it unchanged, or null if it was never set.
 */
package com.garberex.aks.models;

public class AliInfoBean {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
