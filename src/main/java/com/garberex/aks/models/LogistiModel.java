/*
 * Status and message wrap a list of entries, each an int id with company and code Strings, and the
 * list may be null or empty. Nothing here keeps ids unique across entries.
 */
package com.garberex.aks.models;

import java.util.List;

public class LogistiModel {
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
        private int id;
        private String company;
        private String code;

        public int getId() {
            return id;
        }

        public String getCompany() {
            return company;
        }

        public String getCode() {
            return code;
        }
    }
}
