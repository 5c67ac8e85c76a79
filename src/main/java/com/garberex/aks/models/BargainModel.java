/*
 * Holds a status code, a message and one nested record whose only value is a String record id;
 * nothing here assigns the fields, so each stays 0 or null unless set by reflection.
 */
package com.garberex.aks.models;

public class BargainModel {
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
        private String bargain_record_id;

        public String getBargain_record_id() {
            return bargain_record_id;
        }
    }
}
