/*
 * A list answer of refund rows: each DataBean pairs an id and goods_id with store and goods names,
 * a banner image, a status and the refund_money. Each row has its own status beside the envelope's
 * status, so the two must not be confused.
 */
package com.garberex.aks.models;

import java.util.List;

public class SaleAfterModel {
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
        private String store_name;
        private int status;
        private String banner_img;
        private String goods_name;
        /**
         * Money as text, like the prices in MyOrderInfoModel.
         */
        private String refund_money;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getStatus() {
            return status;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getRefund_money() {
            return refund_money;
        }
    }
}
