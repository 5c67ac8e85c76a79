/*
 * Nests a status around DataBeanX, which holds nu, com and a list of DataBean steps, each a time
 * text, a context text, a status and a pos. The inner list is reached as getData().getData(),
 * since both levels use the key data.
 */
package com.garberex.aks.models;

import java.util.List;

public class logisModel {
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private String nu;
        private String com;

        public List<DataBean> getData() {
            return data;
        }

        public String getNu() {
            return nu;
        }

        public String getCom() {
            return com;
        }

        public static class DataBean {
            private String time;
            private String context;
            private int status;
            private int pos;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }

            public int getStatus() {
                return status;
            }

            public int getPos() {
                return pos;
            }

            /**
             * The only setter in this class, so a parsed entry can have pos overwritten in place.
             */
            public void setPos(int pos) {
                this.pos = pos;
            }
        }
    }
}
