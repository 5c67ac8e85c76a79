/*
 * Status and message wrap a list of entries, each with ids, a goods name, three price Strings,
 * banner images, an int status and a long end_at.
 */
package com.garberex.aks.models;

import java.util.List;

public class MyBargainModel {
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
        private int goods_id;
        private String goods_name;
        /**
         * sale_price, balance and base_price are Strings with no enforced relation; compared as
         * Strings, "9.00" sorts after "15.00", so parse them before comparing.
         */
        private String sale_price;
        private String balance;
        private String base_price;
        private List<String> banner_img;
        /**
         * This per-entry status is separate from the outer status field, so the same name appears
         * at two levels.
         */
        private int status;
        private long end_at;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getBalance() {
            return balance;
        }

        public String getBase_price() {
            return base_price;
        }

        public List<String> getBanner_img() {
            return banner_img;
        }

        public int getStatus() {
            return status;
        }

        public long getEnd_at() {
            return end_at;
        }
    }
}
