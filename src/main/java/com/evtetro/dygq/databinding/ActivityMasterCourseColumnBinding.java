/*
 * Holds typed references to the views of the master course column layout, plus the activity that
 * the layout's binding expressions read. Every static factory ends in one of two base calls,
 * ViewDataBinding's bind for an existing view or inflateInternal for a new tree, both with
 * R.layout.activity_master_course_column, and casts the result to this type. The plain variants
 * pass DataBindingUtil's default component. The deprecated variants take the component from the
 * caller. The views are fixed at construction, and the activity changes only through the abstract
 * setter.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterCourseColumnActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMasterCourseColumnBinding extends ViewDataBinding {
    /**
     * Null until setActivity runs. getActivity returns whatever a subclass's setter last stored
     * here.
     */
    @Bindable
    protected MasterCourseColumnActivity activity;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SimpleTopbar toolbar;

    /**
     * The views are assigned by position, so callers must pass them in recycler, refresh layout,
     * toolbar order. The base constructor keeps the component, root view and local field count it
     * uses to track observed fields.
     */
    protected ActivityMasterCourseColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SimpleTopbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable MasterCourseColumnActivity activity);

    @Nullable
    public MasterCourseColumnActivity getActivity() {
        return activity;
    }

    /**
     * Wraps a view that has already been inflated. The layout id passed further down tells the
     * base bind which binding class to produce for it.
     */
    public static ActivityMasterCourseColumnBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMasterCourseColumnBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast holds because the base bind builds the binding registered for this layout id.
        return (ActivityMasterCourseColumnBinding)bind(component, view, R.layout.activity_master_course_column);
    }

    @NonNull
    public static ActivityMasterCourseColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root supplies layout parameters for the inflated tree. The tree is added to the root
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivityMasterCourseColumnBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMasterCourseColumnBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ActivityMasterCourseColumnBinding)inflateInternal(inflater, R.layout.activity_master_course_column, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMasterCourseColumnBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates a detached tree, so the top-level view gets
        // no parent-derived layout parameters.
        return (ActivityMasterCourseColumnBinding)inflateInternal(inflater, R.layout.activity_master_course_column, null, false, component);
    }
}
