/*
 * Pairs two dialog modes with the int codes 0 and 1; valueOf(int) maps a code back to its constant
 * and returns null for any other code.
 */
package com.garberex.aks.enums;

public enum DialogModelEnum {
    PAYWAY(0),
    TAOBAO_APPROVE(1);

    private int value = 0;

    private DialogModelEnum(int value) {
        this.value = value;
    }

    public static DialogModelEnum valueOf(int value) {    //    手写的从int到enum的转换函数
        switch (value) {
            case 0:
                return PAYWAY;
            case 1:
                return TAOBAO_APPROVE;
            default:
                return null;
        }
    }

    public int value() {
        return this.value;
    }
}
