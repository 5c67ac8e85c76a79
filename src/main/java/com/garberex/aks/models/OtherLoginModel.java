/*
 * Holds a user_id and a token, both read-only once filled.
 */
package com.garberex.aks.models;

public class OtherLoginModel {
    private int user_id;
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
