// Stand-in for com.youth.banner.BannerConfig (youth banner 1.4.x, not served by any registry in a
// matching version). Only the constants the app uses, with the values of the 1.4 API.
package com.youth.banner;

public class BannerConfig {

    /** Banner style: a "current/total" number in the bottom right corner. */
    public static final int NUM_INDICATOR = 2;
    /** Indicator gravity: right. */
    public static final int RIGHT = 7;
}
