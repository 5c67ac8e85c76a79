/*
 * Flat, read-only record of one item's title, store, media, link, contact and location, with
 * detail_img held as a list of Strings.
 */
package com.garberex.aks.models;

import java.util.List;

public class DmDetailModel {
    private String title;
    private String store_name;
    private String banner_img;
    private String video;
    private String url;
    private String tel;
    /**
     * lat and lng are Strings, so map use needs parsing; either may be null, and
     * Double.parseDouble(null) throws NullPointerException.
     */
    private String lat;
    private String lng;
    private String address;
    private List<String> detail_img;

    public String getTitle() {
        return title;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public String getVideo() {
        return video;
    }

    public String getUrl() {
        return url;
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

    public String getAddress() {
        return address;
    }

    public List<String> getDetail_img() {
        return detail_img;
    }
}
