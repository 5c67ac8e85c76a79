/*
 * Gives the task screen typed access to the city chooser row, the city label, the tab strip and
 * the pager in fragment_task. The static inflate and bind methods all call ViewDataBinding with
 * that layout id. A subclass passes the four views to the protected constructor, which stores each
 * once in a final field.
 */
package com.garberex.aks.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Binding for the task tab: city switch, category tabs and their pages.
 */
public abstract class FragmentTaskBinding extends ViewDataBinding {
    /**
     * Declared as LinearLayout, so callers get only ViewGroup methods here; the city text is
     * reached through tvCity.
     */
    public final android.widget.LinearLayout btnChoiceAddress;
    /**
     * Nothing in this binding links taskTab to viewPager; any linking happens in the code that
     * uses these fields.
     */
    public final android.support.design.widget.TabLayout taskTab;
    public final android.widget.TextView tvCity;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * Arguments come in field-name order. Passing them in layout order would swap the TabLayout
     * and TextView positions and fail to compile.
     */
    protected FragmentTaskBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout btnChoiceAddress
        , android.support.design.widget.TabLayout taskTab
        , android.widget.TextView tvCity
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnChoiceAddress = btnChoiceAddress;
        this.taskTab = taskTab;
        this.tvCity = tvCity;
        this.viewPager = viewPager;
    }
    // inflate
    public static FragmentTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates fragment_task and casts the result to this type; with attachToRoot true the
        // view is added to root.
        return (FragmentTaskBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_task, root, attachToRoot, bindingComponent);
    }
    public static FragmentTaskBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller places the root later.
        return (FragmentTaskBinding)ViewDataBinding.inflateInternal(inflater, com.garberex.aks.R.layout.fragment_task, null, false, bindingComponent);
    }
    public static FragmentTaskBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskBinding bind(android.view.View view, Object bindingComponent) {
        // Builds or fetches the binding for a view already inflated from fragment_task.
        return (FragmentTaskBinding)bind(bindingComponent, view, com.garberex.aks.R.layout.fragment_task);
    }

}
