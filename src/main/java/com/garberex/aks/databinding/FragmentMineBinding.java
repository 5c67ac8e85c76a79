/*
 * Holds typed references to the views of the fragment_mine layout, so callers reach the header,
 * wallet, order, message and menu views without findViewById. A binding is obtained only through
 * the static inflate and bind methods, which pass this layout id to ViewDataBinding and cast the
 * result to this type. A subclass hands every view to the protected constructor, which stores each
 * in a final field once, so a field always refers to the same view for the life of the binding.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the "mine" tab: user header, wallet, order shortcuts, latest message and menu rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Each field holds whatever view mapBindings found for its id; if the layout has no view with
     * that id, the field stays null.
     */
    public final android.widget.TextView btnDfh;
    public final android.widget.TextView btnDownload;
    public final android.widget.TextView btnDzf;
    public final android.widget.TextView btnKf;
    public final android.widget.TextView btnLogin;
    public final android.widget.LinearLayout btnMsg;
    public final android.widget.TextView btnMyInfo;
    public final android.widget.TextView btnMyTask;
    public final android.widget.LinearLayout btnOrder;
    public final android.widget.TextView btnSetting;
    public final android.widget.LinearLayout btnWallet;
    public final android.widget.TextView btnYfh;
    public final android.widget.TextView btnYwc;
    public final android.widget.LinearLayout lyLogin;
    public final android.widget.TextView tvLogin;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvMsgContent;
    public final android.widget.TextView tvMsgTitle;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvUid;
    public final android.widget.ImageView userHeadImg;
    /**
     * Parameters come in field-name order, not layout order, so a subclass must pass each view in
     * the matching position; swapping two TextView arguments still compiles but wires the wrong
     * view. localFieldCount tells ViewDataBinding how many observable objects it must track.
     */
    protected FragmentMineBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView btnDfh
        , android.widget.TextView btnDownload
        , android.widget.TextView btnDzf
        , android.widget.TextView btnKf
        , android.widget.TextView btnLogin
        , android.widget.LinearLayout btnMsg
        , android.widget.TextView btnMyInfo
        , android.widget.TextView btnMyTask
        , android.widget.LinearLayout btnOrder
        , android.widget.TextView btnSetting
        , android.widget.LinearLayout btnWallet
        , android.widget.TextView btnYfh
        , android.widget.TextView btnYwc
        , android.widget.LinearLayout lyLogin
        , android.widget.TextView tvLogin
        , android.widget.TextView tvMoney
        , android.widget.TextView tvMsgContent
        , android.widget.TextView tvMsgTitle
        , android.widget.TextView tvName
        , android.widget.TextView tvUid
        , android.widget.ImageView userHeadImg
        ) {
        // The root and component go to the base class, which keeps them for getRoot and later
        // rebinds.
        super(bindingComponent, root, localFieldCount);
        this.btnDfh = btnDfh;
        this.btnDownload = btnDownload;
        this.btnDzf = btnDzf;
        this.btnKf = btnKf;
        this.btnLogin = btnLogin;
        this.btnMsg = btnMsg;
        this.btnMyInfo = btnMyInfo;
        this.btnMyTask = btnMyTask;
        this.btnOrder = btnOrder;
        this.btnSetting = btnSetting;
        this.btnWallet = btnWallet;
        this.btnYfh = btnYfh;
        this.btnYwc = btnYwc;
        this.lyLogin = lyLogin;
        this.tvLogin = tvLogin;
        this.tvMoney = tvMoney;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgTitle = tvMsgTitle;
        this.tvName = tvName;
        this.tvUid = tvUid;
        this.userHeadImg = userHeadImg;
    }
    // inflate
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater) {
        // No parent is given, so the returned root has no layout params from a container until the
        // caller adds it to one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_mine, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated elsewhere; the view must be the root of
     * fragment_mine.
     */
    public static FragmentMineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding bind(android.view.View view, Object bindingComponent) {
        // Passes the fragment_mine layout id so the lookup builds, or reuses, the binding for that
        // layout.
        return (FragmentMineBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.fragment_mine);
    }

}
