/*
 * A read-only award summary with ids, two status codes and a long end_time. Every field defaults
 * to 0, so a 0 may also mean the value was missing.
 */
package com.garberex.aks.models;

public class AwardModel {
    private int id;
    private int tag;
    private int status1;
    private int status2;
    private long end_time;

    public int getId() {
        return id;
    }

    public int getTag() {
        return tag;
    }

    public int getStatus1() {
        return status1;
    }

    public int getStatus2() {
        return status2;
    }

    public long getEnd_time() {
        return end_time;
    }
}
