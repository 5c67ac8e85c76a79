/*
 * Carries the detail of one order: payment, product, store location and contact fields. Every
 * field is read-only once filled except is_comment, the only one that can be changed in place
 * afterwards.
 */
package com.garberex.aks.models;

public class OrderDetailModel {
    private int is_comment;
    /**
     * Money is kept as text, exactly as sent.
     */
    private String pay_money;
    private String order_no;
    private String product_img;
    private String product_name;
    private int service_mode;
    private String tel;
    /**
     * Coordinates arrive as text, not numbers; they must be parsed, and a missing key leaves null
     * rather than 0.
     */
    private String lat;
    private String lng;
    private String store_name;
    private String store_address;
    private int store_id;
    private String service_number;
    private String avatar;

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getService_mode() {
        return service_mode;
    }

    public String getTel() {
        return tel;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getService_number() {
        return service_number;
    }

    public String getAvatar() {
        return avatar;
    }
}
