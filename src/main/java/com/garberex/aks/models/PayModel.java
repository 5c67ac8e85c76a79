package com.garberex.aks.models;

import com.google.gson.annotations.SerializedName;

public class PayModel {
    private int order_id;
    private String alipay_order_info;
    private WxpayOrderInfoBean wxpay_order_info;

    public int getOrder_id() {
        return order_id;
    }

    public String getAlipay_order_info() {
        return alipay_order_info;
    }

    public WxpayOrderInfoBean getWxpay_order_info() {
        return wxpay_order_info;
    }

    public static class WxpayOrderInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String sign;
        @SerializedName("package")
        private String packageX;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
