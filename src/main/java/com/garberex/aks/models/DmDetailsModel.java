/*
 * Status and message wrap a DataBean with a title, ids, counters and a reward flag, and the
 * DataBean in turn holds a DetailBean with contact, location and media. Only the two inner beans
 * implement Serializable, so a DataBean can be written with Java serialization while the outer
 * model cannot.
 */
package com.garberex.aks.models;

import java.io.Serializable;
import java.util.List;

public class DmDetailsModel {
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

    /**
     * DetailBean must also be Serializable, because writing a DataBean also writes its detail
     * field, and a non-serializable field value makes ObjectOutputStream throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String address;
        private String store_name;
        private int goods_id;
        private int cate_id;
        /**
         * original_id and view_log_id are Strings while goods_id and cate_id are ints, so matching
         * them against int ids such as CouponDetailsModel's int view_log_id needs a conversion.
         */
        private String original_id;
        private String view_log_id;
        private int share_times;
        private int view_times;
        private boolean is_reward;
        private DetailBean detail;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getCate_id() {
            return cate_id;
        }

        public String getOriginal_id() {
            return original_id;
        }

        public String getView_log_id() {
            return view_log_id;
        }

        public int getShare_times() {
            return share_times;
        }

        public int getView_times() {
            return view_times;
        }

        public boolean isIs_reward() {
            return is_reward;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {
            private String contact_mobile;
            private String lat;
            private String lng;
            private String banner_img;
            private String video;
            /**
             * For serialization to succeed, detail_img must hold a serializable List
             * implementation at runtime; a null field serializes without error.
             */
            private List<String> detail_img;

            public String getContact_mobile() {
                return contact_mobile;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public String getVideo() {
                return video;
            }

            public List<String> getDetail_img() {
                return detail_img;
            }
        }
    }
}
