/*
 * A list answer of products: status, msg and DataBean rows with ids, names, prices, images and
 * flags. Rows refer to other data by service_id and activity_id; an absent id reads 0, not null,
 * so 0 cannot be told apart from a missing key.
 */
package com.garberex.aks.models;

import java.util.List;

public class ProductModel {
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
        private String name;
        /**
         * Both prices are text as sent; parse before comparing, since string order is not numeric
         * order ("9" sorts after "10").
         */
        private String activity_price;
        private List<String> banner_img;
        private int is_spread;
        private String sale_price;
        private int type;
        /**
         * Camel case unlike its neighbours, so its JSON key is saleNum.
         */
        private int saleNum;

        public int getId() {
            return id;
        }

        public int getService_id() {
            return service_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getName() {
            return name;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public List<String> getBanner_img() {
            return banner_img;
        }

        public int getIs_spread() {
            return is_spread;
        }

        public String getSale_price() {
            return sale_price;
        }

        public int getType() {
            return type;
        }

        public int getSaleNum() {
            return saleNum;
        }
    }
}
