/*
 * One row of an order list: id, payment, product, store and brand names, plus int flags. Unlike
 * OrderDetailModel it has no location or contact fields, and nothing can be changed after it is
 * filled.
 */
package com.garberex.aks.models;

public class OrderModel {
    private int id;
    private int service_mode;
    private int is_comment;
    private String pay_money;
    private String order_no;
    private String product_img;
    private String product_name;
    private String store_name;
    /**
     * Time kept as text here, whereas MyOrderInfoModel keeps its create_at as a long.
     */
    private String create_time;
    private String brand_name;

    public int getId() {
        return id;
    }

    public int getService_mode() {
        return service_mode;
    }

    public int getIs_comment() {
        return is_comment;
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

    public String getStore_name() {
        return store_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
