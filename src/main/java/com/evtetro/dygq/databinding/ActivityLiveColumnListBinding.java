/*
 * Holds typed references to the views of the activity_live_column_list layout (a RecyclerView, a
 * SmartRefreshLayout and a SimpleTopbar) and provides static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with R.layout.activity_live_column_list and casts the result.
 * Callers therefore receive whichever concrete binding the data binding library resolves for that
 * layout.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so callers get an instance through the static factories rather than through the
 * protected constructor.
 */
public abstract class ActivityLiveColumnListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView liveColumns;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SimpleTopbar topbar;

    /**
     * Receives the views already looked up from the layout and stores them in the final fields.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * tracks.
     */
    protected ActivityLiveColumnListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView liveColumns, SmartRefreshLayout refreshLayout, SimpleTopbar topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveColumns = liveColumns;
        this.refreshLayout = refreshLayout;
        this.topbar = topbar;
    }

    /**
     * The view must have been inflated from activity_live_column_list, because the result is cast
     * to this type. Uses the default component registered with DataBindingUtil.
     */
    public static ActivityLiveColumnListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveColumnListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityLiveColumnListBinding) ViewDataBinding.bind(component, view, R.layout.activity_live_column_list);
    }

    /**
     * Inflates with no parent, so layout params on the layout's root element are not applied and
     * the view is left unattached.
     */
    @NonNull
    public static ActivityLiveColumnListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root at once; with false, root only
     * supplies the layout params.
     */
    @NonNull
    public static ActivityLiveColumnListBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLiveColumnListBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLiveColumnListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_column_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLiveColumnListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLiveColumnListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_column_list, null, false, component);
    }
}
