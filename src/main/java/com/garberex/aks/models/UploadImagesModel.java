/*
 * An answer whose data wraps a list of image strings; UploadImgModel holds the same list without
 * the status and msg envelope.
 */
package com.garberex.aks.models;

import java.util.List;

public class UploadImagesModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
