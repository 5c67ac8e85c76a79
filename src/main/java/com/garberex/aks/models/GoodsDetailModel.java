/*
 * Flat, read-only record of one product: brand and product names, region parts, price Strings, a
 * service_mode int, store name and id, description, video, contact, coordinates, and two String
 * lists for images and tags.
 */
package com.garberex.aks.models;

import java.util.List;

public class GoodsDetailModel {
    private String brand_name;
    private String product_name;
    private String address;
    private String province;
    private String city;
    private String area;
    /**
     * price, huaxian_price and yongjin are Strings, so any arithmetic or comparison among them
     * needs a parse first, for example new BigDecimal("9.90"), which throws NumberFormatException
     * on non-numeric text.
     */
    private String price;
    private String huaxian_price;
    private String yongjin;
    private int service_mode;
    private String store_name;
    private int store_id;
    private String description;
    private String video;
    private String tel;
    private String lat;
    private String lng;
    /**
     * Either list may be null as well as empty, so check before calling get(0) to avoid
     * NullPointerException or IndexOutOfBoundsException.
     */
    private List<String> product_img;
    private List<String> product_tag;

    public String getBrand_name() {
        return brand_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getAddress() {
        return address;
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

    public String getPrice() {
        return price;
    }

    public String getHuaxian_price() {
        return huaxian_price;
    }

    public String getYongjin() {
        return yongjin;
    }

    public int getService_mode() {
        return service_mode;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getDescription() {
        return description;
    }

    public String getVideo() {
        return video;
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

    public List<String> getProduct_img() {
        return product_img;
    }

    public List<String> getProduct_tag() {
        return product_tag;
    }
}
