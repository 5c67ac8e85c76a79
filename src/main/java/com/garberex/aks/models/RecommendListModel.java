/*
 * A list answer whose DataBean rows carry an id, a title, one banner_img, view_times, is_spread
 * and cate_id. Unlike ProductModel, banner_img here is a single string, not a list, so the JSON
 * must send a plain value for it.
 */
package com.garberex.aks.models;

import java.util.List;

public class RecommendListModel {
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
        private String banner_img;
        private String title;
        private int view_times;
        private int is_spread;
        private int cate_id;

        public int getId() {
            return id;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public String getTitle() {
            return title;
        }

        public int getView_times() {
            return view_times;
        }

        public int getIs_spread() {
            return is_spread;
        }

        public int getCate_id() {
            return cate_id;
        }
    }
}
