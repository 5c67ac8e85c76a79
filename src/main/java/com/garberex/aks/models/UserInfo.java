/*
 * Holds a user's id, token, contact, address, money and account fields plus a role_id. Being
 * Serializable, it can be copied through Java serialization, and a copy changed through the
 * setters leaves the original unchanged.
 */
package com.garberex.aks.models;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private int user_id;
    private String token;
    private String avatar;
    private String mobile;
    private String username;
    private String shouhuo_address;
    /**
     * Money as text, never as a number here.
     */
    private String money;
    private String pay_password;
    private String alipay_account;
    private String province;
    private String city;
    private String area;
    /**
     * 0 when absent; the meaning of each value is not fixed here.
     */
    private int role_id;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Only the name, address, pay_password and region fields have setters; id, token, mobile,
     * money, alipay_account and role_id stay as filled.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getShouhuo_address() {
        return shouhuo_address;
    }

    public void setShouhuo_address(String shouhuo_address) {
        this.shouhuo_address = shouhuo_address;
    }

    public String getMoney() {
        return money;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getRole_id() {
        return role_id;
    }
}
