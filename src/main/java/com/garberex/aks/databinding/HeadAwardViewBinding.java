/*
 * Holds the message marquee, its divider, three count labels and four task shortcut labels of
 * head_award_view as final typed fields. The static inflate and bind methods pass this layout id
 * to ViewDataBinding and cast the result to this type. A subclass passes all nine views to the
 * protected constructor, which stores each once.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Header of the home task list: message marquee, counts and four task shortcuts.
 */
public abstract class HeadAwardViewBinding extends ViewDataBinding {
    /**
     * Each field is set once by the constructor and is null if the layout lacks that id.
     */
    public final android.widget.TextView btnJjTask;
    public final android.widget.TextView btnLastTask;
    public final android.widget.TextView btnMoreTask;
    public final android.widget.TextView btnNewTask;
    /**
     * Typed only as View, so callers get no subclass methods on it.
     */
    public final android.view.View lineMsg;
    /**
     * Declared with the app's own MarqueeView type, so the layout must use that class at
     * marquee_view or the subclass cast fails.
     */
    public final com.garberex.aks.widegtes.MarqueeView marqueeView;
    public final android.widget.TextView tvJpNum;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvTaskNum;
    /**
     * Parameters run in field-name order, from btnJjTask to tvTaskNum, not in layout order; a
     * subclass must match these positions, because the seven TextView slots can be swapped without
     * a compile error.
     */
    protected HeadAwardViewBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView btnJjTask
        , android.widget.TextView btnLastTask
        , android.widget.TextView btnMoreTask
        , android.widget.TextView btnNewTask
        , android.view.View lineMsg
        , com.garberex.aks.widegtes.MarqueeView marqueeView
        , android.widget.TextView tvJpNum
        , android.widget.TextView tvMoney
        , android.widget.TextView tvTaskNum
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnJjTask = btnJjTask;
        this.btnLastTask = btnLastTask;
        this.btnMoreTask = btnMoreTask;
        this.btnNewTask = btnNewTask;
        this.lineMsg = lineMsg;
        this.marqueeView = marqueeView;
        this.tvJpNum = tvJpNum;
        this.tvMoney = tvMoney;
        this.tvTaskNum = tvTaskNum;
    }
    // inflate
    public static HeadAwardViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true adds the header to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadAwardViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HeadAwardViewBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.head_award_view, root, attachToRoot, bindingComponent);
    }
    public static HeadAwardViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadAwardViewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the caller adds the header itself.
        return (HeadAwardViewBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.head_award_view, null, false, bindingComponent);
    }
    public static HeadAwardViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadAwardViewBinding bind(android.view.View view, Object bindingComponent) {
        // The view must be the root of head_award_view.
        return (HeadAwardViewBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.head_award_view);
    }

}
