/*
 * Gives typed access to the views of the fragment_master_course_tv_task layout: two LinearLayouts,
 * two RecyclerViews and a title TextView. Each static bind or inflate method resolves to
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and casts the result
 * to this type. The class declares no bindable variables, so once created it only hands out view
 * references.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

/**
 * Abstract; instances come from the static factories, which return the concrete binding matched to
 * the layout id.
 */
public abstract class FragmentMasterCourseTvTaskBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout complete;
    @NonNull
    public final LinearLayout huankeLayout;
    @NonNull
    public final RecyclerView huankeList;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final TextView title;

    /**
     * Stores the views in parameter order. A subclass must pass them in exactly this order,
     * because several share a type and a swap would compile but bind the wrong view.
     */
    protected FragmentMasterCourseTvTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout complete, LinearLayout huankeLayout, RecyclerView huankeList, RecyclerView taskList, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complete = complete;
        this.huankeLayout = huankeLayout;
        this.huankeList = huankeList;
        this.taskList = taskList;
        this.title = title;
    }

    /**
     * Attaches to an existing view from fragment_master_course_tv_task using the default component
     * from DataBindingUtil.
     */
    public static FragmentMasterCourseTvTaskBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMasterCourseTvTaskBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentMasterCourseTvTaskBinding) ViewDataBinding.bind(component, view, R.layout.fragment_master_course_tv_task);
    }

    @NonNull
    public static FragmentMasterCourseTvTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent with attachToRoot false lets the root element's layout params take effect
     * without adding the view to the parent.
     */
    @NonNull
    public static FragmentMasterCourseTvTaskBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMasterCourseTvTaskBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMasterCourseTvTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_tv_task, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and attachToRoot false, the same path that plain inflate takes.
     */
    @Deprecated
    @NonNull
    public static FragmentMasterCourseTvTaskBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMasterCourseTvTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_tv_task, null, false, component);
    }
}
