/*
 * Holds only a status int, 0 when the key is absent.
 */
package com.garberex.aks.models;

public class RewardModel {
    private int status;

    public int getStatus() {
        return status;
    }
}
