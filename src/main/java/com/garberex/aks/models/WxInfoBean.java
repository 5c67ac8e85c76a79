/*
 * An answer whose data holds the fields of a WeChat payment order, all as strings.
 */
package com.garberex.aks.models;

import com.google.gson.annotations.SerializedName;

public class WxInfoBean {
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
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String sign;
        /**
         * package is a Java keyword, so the field takes another name and this annotation maps the
         * JSON key "package" onto it; dropping it leaves packageX null.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * Text, not a number, so it is passed on unchanged.
         */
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
