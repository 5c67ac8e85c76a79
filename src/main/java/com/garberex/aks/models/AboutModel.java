/*
 * Holds two strings with getters only; an unset field reads as null.
 */
package com.garberex.aks.models;

public class AboutModel {
    private String mobile;
    private String content;

    public String getMobile() {
        return mobile;
    }

    public String getContent() {
        return content;
    }
}
