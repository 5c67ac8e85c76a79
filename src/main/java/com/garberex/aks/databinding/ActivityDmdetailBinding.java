/*
 * Wraps the detail layout R.layout.activity_dmdetail as a data-binding object holding nineteen
 * view references and the included title bar's binding. The references include a banner, image and
 * layout buttons, a cover frame, a video area, an image strip and several text labels, all stored
 * once by the constructor. The static factories work like those of the other bindings: inflate
 * creates the layout and bind attaches to an existing root, both going through the binding library
 * with a component. Only the title string is bindable, and setTitle is abstract, so a concrete
 * subclass decides how it reaches the views and the title bar.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.mbanner.MZBannerView;
import com.garberex.aks.widegtes.LinearImgLayout;

@SuppressWarnings("all")
public abstract class ActivityDmdetailBinding extends ViewDataBinding {
    /**
     * Last title passed to setTitle, null until set; getTitle returns it unchanged.
     */
    @Bindable
    protected String mTitle;

    public final MZBannerView banner;

    public final ImageView btnContactShop;

    public final LinearLayout btnImg;

    public final ImageView btnNav;

    public final ImageView btnPlayVideo;

    public final LinearLayout btnShare;

    public final LinearLayout btnSp;

    public final ImageView btnUrl;

    public final ImageView img;

    public final ImageView imgBf;

    public final LinearImgLayout imgs;

    public final LinearLayout llShare;

    public final FrameLayout lyCover;

    public final LinearLayout lyVideo;

    /**
     * Unlike the other fields this is a binding, not a view, so the bar's own views and variables
     * are reached through it.
     */
    public final TitleBarBinding titleBar;

    public final TextView tvChangeInd;

    public final TextView tvGoon;

    public final TextView tvImg;

    public final TextView tvImgTotal;

    public final TextView tvSp;

    /**
     * Each argument is stored unchanged in the final field of the same name; _localFieldCount
     * tells the base class how many observable fields the subclass will watch.
     */
    protected ActivityDmdetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MZBannerView banner, ImageView btnContactShop, LinearLayout btnImg, ImageView btnNav,
         ImageView btnPlayVideo, LinearLayout btnShare, LinearLayout btnSp, ImageView btnUrl,
         ImageView img, ImageView imgBf, LinearImgLayout imgs, LinearLayout llShare,
         FrameLayout lyCover, LinearLayout lyVideo, TitleBarBinding titleBar, TextView tvChangeInd,
         TextView tvGoon, TextView tvImg, TextView tvImgTotal, TextView tvSp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnContactShop = btnContactShop;
        this.btnImg = btnImg;
        this.btnNav = btnNav;
        this.btnPlayVideo = btnPlayVideo;
        this.btnShare = btnShare;
        this.btnSp = btnSp;
        this.btnUrl = btnUrl;
        this.img = img;
        this.imgBf = imgBf;
        this.imgs = imgs;
        this.llShare = llShare;
        this.lyCover = lyCover;
        this.lyVideo = lyVideo;
        this.titleBar = titleBar;
        // Links titleBar to this binding as its container, so a rebind the bar requests is routed
        // through this outer binding instead of running on its own.
        setContainedBinding(this.titleBar);
        this.tvChangeInd = tvChangeInd;
        this.tvGoon = tvGoon;
        this.tvImg = tvImg;
        this.tvImgTotal = tvImgTotal;
        this.tvSp = tvSp;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Abstract, so changing the title takes effect only through a concrete subclass's
     * implementation.
     */
    public abstract void setTitle(String title);

    /**
     * Passes the library's default component; with attachToRoot false the parent only supplies
     * layout parameters and the view is not added to it.
     */
    public static ActivityDmdetailBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static ActivityDmdetailBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityDmdetailBinding>inflateInternal(inflater, R.layout.activity_dmdetail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    public static ActivityDmdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    public static ActivityDmdetailBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityDmdetailBinding>inflateInternal(inflater, R.layout.activity_dmdetail, null, false, component);
    }

    /**
     * The view must be the root of an activity_dmdetail layout, since the layout id decides which
     * binding the library builds for it.
     */
    public static ActivityDmdetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *@deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityDmdetailBinding bind(View view, Object component) {
        return (ActivityDmdetailBinding)bind(component, view, R.layout.activity_dmdetail);
    }
}
