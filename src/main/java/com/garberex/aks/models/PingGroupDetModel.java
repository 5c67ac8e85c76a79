/*
 * Nests one answer: status and msg around a DataBean holding prices, counters, an end time, the
 * goods shown (GoodsInfoBean) and the joined members (JoinListBean). Only JoinListBean can also be
 * built in code.
 */
package com.garberex.aks.models;

import java.util.List;

public class PingGroupDetModel {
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
        private String base_price;
        private int remainTimes;
        private int activity_id;
        /**
         * A long, like the other end_at and create_at fields; the unit is not set here.
         */
        private long end_at;
        private GoodsInfoBean goodsInfo;
        /**
         * Null when the key is absent; an empty list only when the server sends one.
         */
        private List<JoinListBean> joinList;

        public String getBase_price() {
            return base_price;
        }

        public int getRemainTimes() {
            return remainTimes;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public long getEnd_at() {
            return end_at;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public List<JoinListBean> getJoinList() {
            return joinList;
        }

        public static class GoodsInfoBean {
            private List<String> banner_img;
            private String name;
            private int id;

            public List<String> getBanner_img() {
                return banner_img;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }

        public static class JoinListBean {
            private String avatar;
            private String username;
            private int captain_user_id;
            private int user_id;

            /**
             * Declaring the second constructor removes Java's implicit one, so this empty one
             * keeps a plain no-argument constructor; without it Gson would create the object
             * without calling any constructor.
             */
            public JoinListBean() {
            }

            /**
             * An entry made this way keeps captain_user_id at 0.
             */
            public JoinListBean(String avatar, int user_id, String username) {
                this.avatar = avatar;
                this.user_id = user_id;
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public int getCaptain_user_id() {
                return captain_user_id;
            }

            public int getUser_id() {
                return user_id;
            }
        }
    }
}
