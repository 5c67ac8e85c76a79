/*
 * Read-only tree that describes one detail response: a top-level status and message wrap a
 * DataBean with prices, images, rules, times and flags, plus a nested store record, an activity
 * record and two participant lists. Callers walk getData() and then its nested getters, so every
 * level can be null when that part was never set, and each list can be null as well as empty. No
 * class here has setters, so apart from BargainListBean's constructor, values arrive only by
 * reflection.
 */
package com.garberex.aks.models;

import java.util.List;

public class CouponDetailsModel {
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
     * Money is stored under mixed types: sale_price, activity_goods_price, origin_price and
     * share_money are Strings, while goods_current_price is a double, so comparing them needs a
     * parse; Double.parseDouble throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String sale_price;
        private String activity_goods_price;
        private String origin_price;
        /**
         * Both image lists hold plain Strings, and either can be null, so check before indexing or
         * sizing.
         */
        private List<String> banner_img;
        private List<String> detail_img;
        private String description;
        private String rule;
        private int type;
        private int service_id;
        private int activity_id;
        private String share_money;
        /**
         * start_at and end_at are kept exactly as given; nothing here checks their order or range.
         */
        private int end_at;
        private int start_at;
        /**
         * The getter for is_reward is named isIs_reward, so bean introspection reports the
         * property as is_reward, and renaming either the field or the getter changes that name.
         */
        private boolean is_reward;
        private boolean join;
        /**
         * limit_times and joinNum are independent ints, and this class never relates them, so any
         * check such as joinNum reaching limit_times is left to the caller.
         */
        private int limit_times;
        private int joinNum;
        private double goods_current_price;
        /**
         * bargain_record_id is an int here but a String in BargainModel.DataBean, so comparing the
         * two needs a conversion such as Integer.parseInt(text).
         */
        private int bargain_record_id;
        private int view_log_id;
        /**
         * Nested records default to null, so check the results of getStoreInfo() and
         * getActivityInfo() before reading their fields.
         */
        private StoreInfoBean storeInfo;
        private ActivityInfoBean activityInfo;
        private List<BargainListBean> bargainList;
        private List<MakeGroupingListBean> makeGroupingList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getActivity_goods_price() {
            return activity_goods_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public List<String> getBanner_img() {
            return banner_img;
        }

        public List<String> getDetail_img() {
            return detail_img;
        }

        public String getDescription() {
            return description;
        }

        public String getRule() {
            return rule;
        }

        public int getType() {
            return type;
        }

        public int getService_id() {
            return service_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getShare_money() {
            return share_money;
        }

        public int getEnd_at() {
            return end_at;
        }

        public int getStart_at() {
            return start_at;
        }

        public boolean isIs_reward() {
            return is_reward;
        }

        public boolean isJoin() {
            return join;
        }

        public int getLimit_times() {
            return limit_times;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public double getGoods_current_price() {
            return goods_current_price;
        }

        public int getBargain_record_id() {
            return bargain_record_id;
        }

        public int getView_log_id() {
            return view_log_id;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public List<BargainListBean> getBargainList() {
            return bargainList;
        }

        public List<MakeGroupingListBean> getMakeGroupingList() {
            return makeGroupingList;
        }

        /**
         * Store contact and location; lat and lng are Strings, so using them as coordinates means
         * parsing, for example "31.2" becomes 31.2.
         */
        public static class StoreInfoBean {
            private String store_name;
            private String avatar;
            private String tel;
            private String lat;
            private String lng;
            private String address;
            private String province;
            private String city;
            private String area;

            public String getStore_name() {
                return store_name;
            }

            public String getAvatar() {
                return avatar;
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
         * Activity settings; is_spread and group_type are plain ints whose values this class never
         * checks, and each of the three group Strings may be null.
         */
        public static class ActivityInfoBean {
            private int is_spread;
            private int group_type;
            private String group_code_url;
            private String group_desc;
            private String group_code_name;

            public int getIs_spread() {
                return is_spread;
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
        }

        /**
         * This is the only type in the tree with a constructor that sets fields, so it can also be
         * built directly, for example new BargainListBean(1, avatar, name, "2.50", 0).
         */
        public static class BargainListBean {
            private int user_id;
            private String avatar;
            private String username;
            private String money;
            private int create_at;

            /**
             * Declaring the five-argument constructor removes Java's implicit no-argument one, so
             * this empty constructor keeps a no-argument way to create an instance, with every
             * field at 0 or null.
             */
            public BargainListBean() {
            }

            public BargainListBean(int user_id, String avatar, String username, String money, int create_at) {
                this.user_id = user_id;
                this.avatar = avatar;
                this.username = username;
                this.money = money;
                this.create_at = create_at;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getMoney() {
                return money;
            }

            public int getCreate_at() {
                return create_at;
            }
        }

        /**
         * Grouping entry that keeps join_num and limit_times as separate ints; its end_at is a
         * long, unlike the int end_at on DataBean.
         */
        public static class MakeGroupingListBean {
            private int user_id;
            private int join_record_id;
            private int limit_times;
            private int join_num;
            private long end_at;
            private String avatar;
            private String username;

            public int getUser_id() {
                return user_id;
            }

            public int getJoin_record_id() {
                return join_record_id;
            }

            public int getLimit_times() {
                return limit_times;
            }

            public int getJoin_num() {
                return join_num;
            }

            public long getEnd_at() {
                return end_at;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
