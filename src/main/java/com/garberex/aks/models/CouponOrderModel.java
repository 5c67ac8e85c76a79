/*
 * Status and message wrap one order record: store, goods, price and order number Strings, an int
 * number, a long create_at, and a list of codes that each carry their own int status.
 */
package com.garberex.aks.models;

import java.util.List;

public class CouponOrderModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String store_name;
        private String banner_img;
        private String goods_name;
        /**
         * total_price is a String, so arithmetic with number needs a parse first; nothing here
         * checks that the two agree.
         */
        private String total_price;
        private int number;
        private String order_no;
        private long create_at;
        /**
         * code_list may be null or hold any number of codes, and this class never ties its size to
         * number.
         */
        private List<CodeListBean> code_list;

        public String getStore_name() {
            return store_name;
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

        public int getNumber() {
            return number;
        }

        public String getOrder_no() {
            return order_no;
        }

        public long getCreate_at() {
            return create_at;
        }

        public List<CodeListBean> getCode_list() {
            return code_list;
        }

        public static class CodeListBean {
            private String code;
            private int status;

            public String getCode() {
                return code;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
