/*
 * Mutable entry that pairs a fixed name with two flags, and the flags can be changed after
 * construction while the name cannot.
 */
package com.garberex.aks.models;

public class ClickListInfo {
    private String name;
    /**
     * Both flags are Boolean wrappers and so may be null; unboxing a null into boolean, as in if
     * (getCheck()), throws NullPointerException.
     */
    private Boolean check;
    private Boolean redPacket;

    public ClickListInfo(String name, Boolean check, Boolean redPacket) {
        this.name = name;
        this.check = check;
        this.redPacket = redPacket;
    }

    public String getName() {
        return name;
    }

    public Boolean getCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public Boolean getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(Boolean redPacket) {
        this.redPacket = redPacket;
    }
}
