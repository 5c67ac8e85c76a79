/*
 * Typed base for the video layout. It exposes one StandardGSYVideoPlayer as a public final field
 * so that callers can drive playback directly. The static inflate helpers build a binding for
 * R.layout.activity_video_pre, attached to a parent or detached. The bind helpers wrap a view
 * already inflated from that layout. The concrete subclass finds the player in the inflated tree
 * and passes it in through the protected constructor.
 */
package com.garberex.aks.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for activity_video_pre: one video player.
 */
public abstract class ActivityVideoPreBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped tree and never reassigned. The binding does not
     * change this view's state; callers do.
     */
    public final StandardGSYVideoPlayer videoPlayer;

    protected ActivityVideoPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }
    public static ActivityVideoPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is
        // added to root or only takes its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityVideoPreBinding)ViewDataBinding.<ActivityVideoPreBinding>inflateInternal(inflater, R.layout.activity_video_pre, root, attachToRoot, bindingComponent);
    }
    public static ActivityVideoPreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoPreBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the returned view is detached and has no container layout params.
        return (ActivityVideoPreBinding)ViewDataBinding.<ActivityVideoPreBinding>inflateInternal(inflater, R.layout.activity_video_pre, null, false, bindingComponent);
    }
    public static ActivityVideoPreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoPreBinding bind(View view, Object bindingComponent) {
        // view must be the root of an activity_video_pre inflation for the cast to hold.
        return (ActivityVideoPreBinding)bind(bindingComponent, view, R.layout.activity_video_pre);
    }
}
