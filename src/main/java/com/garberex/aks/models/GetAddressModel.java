/*
 * Status and message wrap a list of address entries, each with an id, a default flag, region
 * parts, a contact name, a mobile number and street text.
 */
package com.garberex.aks.models;

import java.io.Serializable;
import java.util.List;

public class GetAddressModel {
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

    /**
     * Entries implement Serializable, so a single DataBean can go through Java serialization,
     * while the outer model cannot.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * is_default is an int, not a boolean, so it cannot be used directly as an if condition
         * and must be compared to a value instead.
         */
        private int is_default;
        private String province;
        private String city;
        private String area;
        private String contact_name;
        private String mobile;
        private String address;

        public int getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
