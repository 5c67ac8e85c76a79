/*
 * A StandardGSYVideoPlayer subclass with no behaviour of its own.
 */
package com.garberex.aks.widegtes;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The detail screens' video player; callers use only what StandardGSYVideoPlayer provides.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one LayoutInflater uses when the player is declared in
     * XML.
     */
    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
