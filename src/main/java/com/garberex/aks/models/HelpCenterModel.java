/*
 * Pairs a title with a url String; both stay null until set.
 */
package com.garberex.aks.models;

public class HelpCenterModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
