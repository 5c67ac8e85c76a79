/*
 * An answer whose data holds one int level; an absent data key leaves getData null, an absent
 * level leaves 0.
 */
package com.garberex.aks.models;

public class TablejModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int level;

        public int getLevel() {
            return level;
        }
    }
}
