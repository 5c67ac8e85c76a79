/*
 * Status and message wrap a DataBean that describes one draw: name, description, banner images,
 * reward flag, time bounds, counters, group Strings, a store record, a list of table entries and a
 * list of codes. Every nested object and list is null until set, so callers go through getData()
 * and then getStoreInfo(), getTableInfo() or getCodeInfo(), checking each step for null.
 */
package com.garberex.aks.models;

import java.util.List;

public class DrawModel {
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
     * DataBean's reward_num is separate from each TableInfoBean's reward_num; nothing here sums
     * the entries or checks that they match, so entries of 3 and 2 are not forced to equal a
     * top-level 5.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String desc;
        private List<String> banner_img;
        private boolean is_reward;
        /**
         * start_at and end_at are ints kept exactly as given, with no check on their order.
         */
        private int start_at;
        private int end_at;
        private int reward_num;
        /**
         * times is a single int counter with no range check, so a negative value passes through
         * unchanged.
         */
        private int times;
        private int group_type;
        private String group_code_url;
        private String group_desc;
        private String group_code_name;
        /**
         * view_log_id is a String here, as in DmDetailsModel, but an int in CouponDetailsModel.
         */
        private String view_log_id;
        private StoreInfoBean storeInfo;
        private List<TableInfoBean> tableInfo;
        private List<CodeInfoBean> codeInfo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getBanner_img() {
            return banner_img;
        }

        public boolean isIs_reward() {
            return is_reward;
        }

        public int getStart_at() {
            return start_at;
        }

        public int getEnd_at() {
            return end_at;
        }

        public int getReward_num() {
            return reward_num;
        }

        public int getTimes() {
            return times;
        }

        public int getGroup_type() {
            return group_type;
        }

        public String getGroup_code_url() {
            return group_code_url;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public String getGroup_code_name() {
            return group_code_name;
        }

        public String getView_log_id() {
            return view_log_id;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public List<TableInfoBean> getTableInfo() {
            return tableInfo;
        }

        public List<CodeInfoBean> getCodeInfo() {
            return codeInfo;
        }

        /**
         * The store fields match those of CouponDetailsModel.DataBean.StoreInfoBean, but this is a
         * separate type, so an instance of one cannot be assigned to the other.
         */
        public static class StoreInfoBean {
            private String lat;
            private String lng;
            private String store_name;
            private String address;
            private String avatar;
            private String tel;
            private String province;
            private String city;
            private String area;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getAddress() {
                return address;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTel() {
                return tel;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }
        }

        /**
         * One table entry, holding an image, a name and its own reward_num count.
         */
        public static class TableInfoBean {
            private String banner_img;
            private String name;
            private int reward_num;

            public String getBanner_img() {
                return banner_img;
            }

            public String getName() {
                return name;
            }

            public int getReward_num() {
                return reward_num;
            }
        }

        /**
         * Each code entry holds only a String code, unlike CouponOrderModel's code entries, which
         * also carry a status.
         */
        public static class CodeInfoBean {
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
