/*
 * Status and message wrap a list of entries, each a store name, a shenhe_status int and a long
 * create_at.
 */
package com.garberex.aks.models;

import java.util.List;

public class InvitedModel {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String store_name;
        /**
         * shenhe_status is a raw int, and this class neither limits nor names its values.
         */
        private int shenhe_status;
        private long create_at;

        public String getStore_name() {
            return store_name;
        }

        public int getShenhe_status() {
            return shenhe_status;
        }

        public long getCreate_at() {
            return create_at;
        }
    }
}
