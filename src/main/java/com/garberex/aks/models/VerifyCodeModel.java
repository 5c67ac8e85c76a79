/*
 * Read-only holder of one mobile_code string, null unless set by reflection.
 */
package com.garberex.aks.models;

public class VerifyCodeModel {
    private String mobile_code;

    public String getMobile_code() {
        return mobile_code;
    }
}
