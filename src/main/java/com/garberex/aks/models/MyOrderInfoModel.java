/*
 * Holds one answer of the order list: a status and msg beside a list of DataBean rows, each row
 * one ordered item with its store, goods, prices, count and express details. When read with Gson,
 * as NetConfig's converter reads answers, each field takes the JSON key of the same name, so a
 * renamed field silently stays 0 or null.
 */
package com.garberex.aks.models;

import java.util.List;

public class MyOrderInfoModel {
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
        private int status;
        private String store_name;
        /**
         * A long, so values beyond int range still fit; the unit is not fixed by this code.
         */
        private long create_at;
        private String banner_img;
        private String goods_name;
        /**
         * Both prices stay as the server's text, so nothing is rounded here; parse them before any
         * arithmetic.
         */
        private String total_price;
        private String actual_price;
        private int number;
        private int sales_record_id;
        private int express_id;
        private String express_num;
        private int goods_id;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getStore_name() {
            return store_name;
        }

        public long getCreate_at() {
            return create_at;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getActual_price() {
            return actual_price;
        }

        public int getNumber() {
            return number;
        }

        public int getSales_record_id() {
            return sales_record_id;
        }

        public int getExpress_id() {
            return express_id;
        }

        public String getExpress_num() {
            return express_num;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }
}
