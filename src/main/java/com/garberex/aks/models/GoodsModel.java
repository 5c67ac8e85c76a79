/*
 * Read-only list entry for a product, holding its names, image, price Strings, a sales count, an
 * id, a reward int and a task id.
 */
package com.garberex.aks.models;

public class GoodsModel {
    private String brand_name;
    private String img;
    private String product_name;
    private String price;
    private String huaxian_price;
    private String yongjin;
    private int sales;
    private int id;
    /**
     * is_reward_product is an int, while similar flags such as CouponDetailsModel's is_reward are
     * booleans, so this one must be compared rather than used as a condition.
     */
    private int is_reward_product;
    private int task_id;

    public String getBrand_name() {
        return brand_name;
    }

    public String getImg() {
        return img;
    }

    public String getProduct_name() {
        return product_name;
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

    public int getSales() {
        return sales;
    }

    public int getId() {
        return id;
    }

    public int getIs_reward_product() {
        return is_reward_product;
    }

    public int getTask_id() {
        return task_id;
    }
}
