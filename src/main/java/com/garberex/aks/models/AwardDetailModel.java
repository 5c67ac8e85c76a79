/*
 * Read-only model of a prize item: store and product ids, codes, an end time, location strings,
 * prices, text, and lists of images, tags and winners. There are no setters or constructor, so
 * unset numbers read as 0 and unset strings and lists as null.
 */
package com.garberex.aks.models;

import java.util.List;

public class AwardDetailModel {
    private String store_name;
    private int product_id;
    private int store_id;
    private int service_mode;
    private int status1;
    private int reward_type;
    /**
     * Stored as a long, so timestamps beyond the int range fit.
     */
    private long end_time;
    private String video;
    private String tel;
    /**
     * lat and lng are Strings, not numbers, so any coordinate code must parse them first.
     */
    private String lat;
    private String lng;
    private String product_name;
    private String brand_name;
    /**
     * The prices are Strings as well. Parse them before comparing, because string order differs
     * from numeric order: "9" sorts after "10".
     */
    private String price;
    private String huaxian_price;
    private String description;
    private String province;
    private String city;
    private String area;
    private String address;
    private String bonus;
    private String prize_jiazhi;
    /**
     * These lists are null rather than empty when unset, so check them before iterating.
     */
    private List<String> product_img;
    private List<String> product_tag;
    private List<String> reward_img;
    private List<ZhongjiangUserBean> zhongjiang_user;

    public String getStore_name() {
        return store_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public int getService_mode() {
        return service_mode;
    }

    public int getStatus1() {
        return status1;
    }

    public int getReward_type() {
        return reward_type;
    }

    public long getEnd_time() {
        return end_time;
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

    public String getProduct_name() {
        return product_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getHuaxian_price() {
        return huaxian_price;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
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

    public String getAddress() {
        return address;
    }

    public String getBonus() {
        return bonus;
    }

    public String getPrize_jiazhi() {
        return prize_jiazhi;
    }

    public List<String> getProduct_img() {
        return product_img;
    }

    public List<String> getProduct_tag() {
        return product_tag;
    }

    public List<String> getReward_img() {
        return reward_img;
    }

    public List<ZhongjiangUserBean> getZhongjiang_user() {
        return zhongjiang_user;
    }

    /**
     * Declares no fields, so a winner entry holds no data and only the list's size carries
     * information.
     */
    public static class ZhongjiangUserBean {
    }
}
