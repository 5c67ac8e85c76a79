/*
 * A list answer of DataBean entries with title, img, content and create_time. Here create_time is
 * a long, while OrderModel and StoreInfoModel keep their create_time as text, so formatting code
 * cannot be shared without conversion.
 */
package com.garberex.aks.models;

import java.util.List;

public class ToutiaoModel {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String img;
        private String content;
        private long create_time;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
