/*
 * Carries an order id with two payment payloads side by side; either one may be absent in a given
 * answer, which leaves it null.
 */
package com.garberex.aks.models;

public class PayModel {
    private int order_id;
    private String alipay_order_info;
    /** The same WeChat order fields as the other pay answers. */
    private WxInfoBean.DataBean wxpay_order_info;

    public int getOrder_id() {
        return order_id;
    }

    public String getAlipay_order_info() {
        return alipay_order_info;
    }

    public WxInfoBean.DataBean getWxpay_order_info() {
        return wxpay_order_info;
    }
}
