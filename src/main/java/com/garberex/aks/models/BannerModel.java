/*
 * Holds one cover string for a banner page, returned unchanged or null.
 */
package com.garberex.aks.models;

public class BannerModel {
    private String cover;

    public String getCover() {
        return cover;
    }
}
