/*
 * Status and message wrap two amounts held as Strings, process_money and tax_money, so adding them
 * takes parsing; for example, BigDecimal sums "1.50" and "0.30" to 1.80.
 */
package com.garberex.aks.models;

public class DepositModel {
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
        private String process_money;
        private String tax_money;

        public String getProcess_money() {
            return process_money;
        }

        public String getTax_money() {
            return tax_money;
        }
    }
}
