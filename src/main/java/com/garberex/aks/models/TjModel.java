/*
 * Holds a store_name, a description, an order_id and a list of ProductBean entries, each with an
 * image, a product_id, a task_id and an is_reward_product flag. The flag is an int, so callers
 * test it against a number rather than as a boolean; an absent key reads 0.
 */
package com.garberex.aks.models;

import java.util.List;

public class TjModel {
    private String store_name;
    private String description;
    private int order_id;
    private List<ProductBean> product;

    public String getStore_name() {
        return store_name;
    }

    public String getDescription() {
        return description;
    }

    public int getOrder_id() {
        return order_id;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public static class ProductBean {
        private String img;
        private int is_reward_product;
        private int task_id;
        private int product_id;

        public String getImg() {
            return img;
        }

        public int getIs_reward_product() {
            return is_reward_product;
        }

        public int getTask_id() {
            return task_id;
        }

        public int getProduct_id() {
            return product_id;
        }
    }
}
