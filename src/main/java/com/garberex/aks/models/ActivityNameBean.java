/*
 * An immutable pair of a title and a category id; in this class they are set only through the
 * constructor.
 */
package com.garberex.aks.models;

public class ActivityNameBean {
    private String title;
    private int cateId;

    public ActivityNameBean(String title, int cateId) {
        this.title = title;
        this.cateId = cateId;
    }

    public String getTitle() {
        return title;
    }

    public int getCateId() {
        return cateId;
    }
}
