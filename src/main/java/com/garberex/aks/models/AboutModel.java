package com.garberex.aks.models;

public class AboutModel {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
