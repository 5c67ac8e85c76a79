/*
 * Generated data-binding ids, one for each bindable variable that the layouts declare. Generated
 * code and setVariable use them to pick which variable to set. _all (0) stands for every variable
 * at once, and the rest are numbered in name order.
 */
package com.garberex.aks;

public class BR {
  public static final int _all = 0;

  public static final int awardInfo = 1;

  public static final int awardmInfo = 2;

  public static final int commentInfo = 3;

  public static final int dtInfo = 4;

  public static final int goodsInfo = 5;

  public static final int helpInfo = 6;

  public static final int imgs = 7;

  public static final int logoInfo = 8;

  public static final int moneyInfo = 9;

  public static final int msgInfo = 10;

  public static final int navInfo = 11;

  public static final int orderInfo = 12;

  public static final int rankInfo = 13;

  public static final int resultInfo = 14;

  public static final int storeInfo = 15;

  public static final int title = 16;

  public static final int tjInfo = 17;

  public static final int type = 18;

  public static final int uploadInfo = 19;
}
