/*
 * Declares the three views of the question screen (a progress bar, the question text and a web
 * view) plus a bindable title, and gives static factories for the activity_question layout. The
 * title goes through the abstract setTitle so the subclass can mark it changed and pass it on to
 * the title bar; the views are used directly through the fields.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * Binding for activity_question: a help question and the web page answering it.
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {
    public final ContentLoadingProgressBar progress;
    public final TextView tvQuestion;
    public final WebView webview;
    /**
     * Read by getTitle and written only by the subclass's setTitle.
     */
    @Bindable
    protected String mTitle;

    protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentLoadingProgressBar progress, TextView tvQuestion, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.tvQuestion = tvQuestion;
        this.webview = webview;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    /**
     * Default binding component. With attachToRoot false, the caller adds the returned root to its
     * parent.
     */
    public static ActivityQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityQuestionBinding)ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is passed, so no LayoutParams are built from the root's layout_ attributes.
     */
    public static ActivityQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQuestionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityQuestionBinding)ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_question layout.
     */
    public static ActivityQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQuestionBinding bind(View view, Object bindingComponent) {
        return (ActivityQuestionBinding)bind(bindingComponent, view, R.layout.activity_question);
    }
}
