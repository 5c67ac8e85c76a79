// Stand-in for com.stx.xhb.xbanner.transformers.Transformer (XBanner 1.2.x, not served by any
// registry). Only the transformer the app uses.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    /** The ViewPager's own slide. */
    Default
}
