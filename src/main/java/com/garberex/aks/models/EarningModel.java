/*
 * Status and message wrap a list of note, money-String and long create_time entries; getData() may
 * return null or an empty list.
 */
package com.garberex.aks.models;

import java.util.List;

public class EarningModel {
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
        private String note;
        private String money;
        /**
         * create_time is a long here but a String in MoneyRecordModel.
         */
        private long create_time;

        public String getNote() {
            return note;
        }

        public String getMoney() {
            return money;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
