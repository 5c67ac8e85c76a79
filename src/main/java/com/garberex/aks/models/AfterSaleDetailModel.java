/*
 * Read-only model of an after-sale record response. A top-level status and msg wrap a DataBean
 * holding the record's ids, codes, money and contact strings, with the receiving address nested in
 * OrderDetailInfoBean and a list of OperateRecordBean. There are no setters, so unset numbers read
 * as 0 and unset strings, objects and lists as null. Check getData, getOrderDetailInfo and
 * getOperateRecord for null before using them.
 */
package com.garberex.aks.models;

import java.util.List;

public class AfterSaleDetailModel {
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
        private int id;
        private int order_id;
        private int goods_id;
        /**
         * A separate field from the wrapper's status, so getStatus on the outer class and on
         * DataBean can return different values.
         */
        private int status;
        private int type;
        private int express_id;
        private String express_num;
        /**
         * Stored as a long, so values beyond the int range fit here.
         */
        private long create_at;
        private String after_sale_no;
        private String banner_img;
        private String goods_name;
        /**
         * The amount is a String, so it must be parsed before any arithmetic.
         */
        private String refund_money;
        private String store_mobile;
        private int number;
        private String reason;
        private OrderDetailInfoBean orderDetailInfo;
        private List<OperateRecordBean> operateRecord;

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getExpress_id() {
            return express_id;
        }

        public String getExpress_num() {
            return express_num;
        }

        public long getCreate_at() {
            return create_at;
        }

        public String getAfter_sale_no() {
            return after_sale_no;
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

        public String getStore_mobile() {
            return store_mobile;
        }

        public int getNumber() {
            return number;
        }

        public String getReason() {
            return reason;
        }

        public OrderDetailInfoBean getOrderDetailInfo() {
            return orderDetailInfo;
        }

        public List<OperateRecordBean> getOperateRecord() {
            return operateRecord;
        }

        /**
         * The receiving address is split into province, city, area and street strings, so display
         * code must join them itself.
         */
        public static class OrderDetailInfoBean {
            private String receive_contact_name;
            private String receive_mobile;
            private String receive_province;
            private String receive_city;
            private String receive_area;
            private String receive_address;

            public String getReceive_contact_name() {
                return receive_contact_name;
            }

            public String getReceive_mobile() {
                return receive_mobile;
            }

            public String getReceive_province() {
                return receive_province;
            }

            public String getReceive_city() {
                return receive_city;
            }

            public String getReceive_area() {
                return receive_area;
            }

            public String getReceive_address() {
                return receive_address;
            }
        }

        /**
         * Each record maps only its create_at, held here as an int.
         */
        public static class OperateRecordBean {
            private int create_at;

            public int getCreate_at() {
                return create_at;
            }
        }
    }
}
