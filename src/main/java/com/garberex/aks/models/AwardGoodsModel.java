/*
 * Holds one list of image strings; the getter returns the same list object, so changes made to it
 * show up in the model.
 */
package com.garberex.aks.models;

import java.util.List;

public class AwardGoodsModel {
    private List<String> prize_img;

    public List<String> getPrize_img() {
        return prize_img;
    }
}
