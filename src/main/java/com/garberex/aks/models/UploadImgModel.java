/*
 * A bare list of image strings, null if the images key is absent.
 */
package com.garberex.aks.models;

import java.util.List;

public class UploadImgModel {
    private List<String> images;

    public List<String> getImages() {
        return images;
    }
}
