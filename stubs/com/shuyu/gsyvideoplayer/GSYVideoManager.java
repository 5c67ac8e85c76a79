// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer, not served by any registry).
// The stand-in player renders nothing, so there is no playback to pause, resume or release.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }

    /** True when a full-screen player was closed; the stand-in never goes full screen. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
