/*
 * A response wrapper whose data is a list of DataBean rather than a single object. Each entry
 * links service, activity and goods ids with a title, a banner image, counters and a share amount.
 * getData returns null when unset, so check it before iterating.
 */
package com.garberex.aks.models;

import java.util.List;

public class AwardmInfo {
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
        private int activity_id;
        private int goods_id;
        /**
         * Stored as an int, not a boolean, so callers must compare it against a value themselves.
         */
        private int is_spread;
        /**
         * Plain counters that default to 0 when unset.
         */
        private int share_times;
        private int view_times;
        private String title;
        private String banner_img;
        /**
         * The amount is kept as a String like the other money fields, so parse it before any
         * arithmetic.
         */
        private String share_money;

        public int getId() {
            return id;
        }

        public int getService_id() {
            return service_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getIs_spread() {
            return is_spread;
        }

        public int getShare_times() {
            return share_times;
        }

        public int getView_times() {
            return view_times;
        }

        public String getTitle() {
            return title;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public String getShare_money() {
            return share_money;
        }
    }
}
