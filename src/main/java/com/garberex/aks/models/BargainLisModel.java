/*
 * Read-only model of a bargain response. status and msg wrap a DataBean holding prices and totals
 * as Strings, times and remainTimes counts, an end time, a GoodsInfoBean and a list of
 * BargainListBean entries. Each entry gives a user id, avatar, name, money and time. The nested
 * classes have getters only, and any nested object or list may be null when unset.
 */
package com.garberex.aks.models;

import java.util.List;

public class BargainLisModel {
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
        /**
         * sale_price, base_price, sumMoney and balance are all Strings. Subtracting sale_price
         * from base_price, for example, requires parsing both first.
         */
        private String sale_price;
        private String base_price;
        private String sumMoney;
        private String balance;
        /**
         * times and remainTimes are separate fields, and no code here derives one from the other.
         */
        private int times;
        private int remainTimes;
        /**
         * Stored as a long, while BargainListBean keeps create_at as an int.
         */
        private long end_at;
        private GoodsInfoBean goodsInfo;
        private List<BargainListBean> bargainList;

        public String getSale_price() {
            return sale_price;
        }

        public String getBase_price() {
            return base_price;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        public String getBalance() {
            return balance;
        }

        public int getTimes() {
            return times;
        }

        public int getRemainTimes() {
            return remainTimes;
        }

        public long getEnd_at() {
            return end_at;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public List<BargainListBean> getBargainList() {
            return bargainList;
        }

        public static class GoodsInfoBean {
            private int id;
            private String name;
            private String sale_price;
            private String origin_price;
            /**
             * A list of image strings here, where AwardmInfo.DataBean and
             * AfterSaleDetailModel.DataBean hold a single banner_img String.
             */
            private List<String> banner_img;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public List<String> getBanner_img() {
                return banner_img;
            }
        }

        public static class BargainListBean {
            private int user_id;
            private String avatar;
            private String username;
            private String money;
            private int create_at;

            public int getUser_id() {
                return user_id;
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
    }
}
