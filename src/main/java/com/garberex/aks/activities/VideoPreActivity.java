/*
 * Plays the file or URL passed as "video_path" with a GSY video player and hides its back and
 * fullscreen buttons. Lifecycle events are forwarded to GSYVideoManager, so playback pauses,
 * resumes and is released along with the activity.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityVideoPreBinding;

/**
 *  视频预览页面
 */

public class VideoPreActivity extends BaseActivity{
    private ActivityVideoPreBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_pre);
        initView();

    }
    private void initView(){
        initPlayear();
    }
    //初始化播放器
    private void initPlayear(){
        // Requires the starting Intent to carry extras: without them getExtras() returns null and
        // this line throws.
        String video_path=getIntent().getExtras().getString("video_path");
        binding.videoPlayer.setUp(video_path, false, "");
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        binding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        binding.videoPlayer.startPlayLogic();
    }
    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onBackPressed() {
        //释放所有
        if (GSYVideoManager.backFromWindowFull(this)) {
            // When the player was in window fullscreen, this back press only leaves fullscreen and
            // the screen stays open.
            return;
        }
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing again here covers exits that never pass through onBackPressed.
        GSYVideoManager.releaseAllVideos();
    }
}
