/*
 * Callback contract for Alipay results: paySucceed on success, payFailure otherwise.
 */
package com.garberex.aks.utils.alipay;

/**
 * Holds the callback through which an Alipay payment result reaches the paying screen.
 */
public class AliCallBack {

    public interface PayCallBack {

        void paySucceed();

        void payFailure();
    }
}
