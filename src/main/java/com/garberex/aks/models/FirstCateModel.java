/*
 * Status plus a list of name and id pairs; unlike most sibling models it has no msg field, so
 * there is no message to read.
 */
package com.garberex.aks.models;

import java.util.List;

public class FirstCateModel {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
