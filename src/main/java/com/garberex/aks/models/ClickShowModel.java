/*
 * Wraps a status, a message and a data record holding a reward String, a sign count and a list of
 * entries that each carry an int times, reached through getData().getExtraInfo().
 */
package com.garberex.aks.models;

import java.util.List;

public class ClickShowModel {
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
        private String reward;
        private int keeps_sign_times;
        /**
         * This list may be null when never set, so check it before looping; each element carries
         * only an int times.
         */
        private List<ExtraInfoBean> extraInfo;

        public String getReward() {
            return reward;
        }

        public int getKeeps_sign_times() {
            return keeps_sign_times;
        }

        public List<ExtraInfoBean> getExtraInfo() {
            return extraInfo;
        }

        public static class ExtraInfoBean {
            private int times;

            public int getTimes() {
                return times;
            }
        }
    }
}
