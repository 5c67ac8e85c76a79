/*
 * Status and message wrap a list of entries, each holding ids, an end time, a view count, a name,
 * banner images and an is_spread int.
 */
package com.garberex.aks.models;

import java.util.List;

public class IActivityModel {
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
        private int service_id;
        /**
         * end_at is a long here but an int in CouponDetailsModel, and casting a long above
         * 2147483647 to int changes its value.
         */
        private long end_at;
        private int view_num;
        private String name;
        private List<String> banner_img;
        private int is_spread;

        public int getId() {
            return id;
        }

        public int getService_id() {
            return service_id;
        }

        public long getEnd_at() {
            return end_at;
        }

        public int getView_num() {
            return view_num;
        }

        public String getName() {
            return name;
        }

        public List<String> getBanner_img() {
            return banner_img;
        }

        public int getIs_spread() {
            return is_spread;
        }
    }
}
