/*
 * Holds a list of DynamicBean entries, each a create_time text, a content text and a list of image
 * strings.
 */
package com.garberex.aks.models;

import java.util.List;

public class StoreInfoModel {
    private List<DynamicBean> dynamic;

    public List<DynamicBean> getDynamic() {
        return dynamic;
    }

    public static class DynamicBean {
        private String create_time;
        private String content;
        /**
         * Null, not empty, when an entry sends no img key.
         */
        private List<String> img;

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
