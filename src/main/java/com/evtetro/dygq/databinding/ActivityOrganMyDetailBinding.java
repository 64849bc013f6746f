/*
 * Gives typed access to the views of the activity_organ_my_detail layout (a label container, three
 * texts, a refreshable list and a top bar) plus the OrganMyDetailActivity it is bound to. The
 * static inflate and bind factories resolve that layout and cast the result to this type, with the
 * short overloads supplying DataBindingUtil's default component. The concrete subclass implements
 * setActivity, and getActivity returns whatever was last stored in mActivity, or null before that.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganMyDetailActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityOrganMyDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listLabel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SimpleTopbar toolbar;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView publishText;
    @NonNull
    public final TextView totalText;
    /**
     * Null until setActivity runs; protected so the subclass can assign it.
     */
    @Bindable
    protected OrganMyDetailActivity mActivity;

    public abstract void setActivity(@Nullable OrganMyDetailActivity activity);

    /**
     * Parameters keep the layout-style names and are stored under shorter field names, for example
     * rvOrganDetailList becomes recyclerView and srlOrganDetailRefresh becomes refreshLayout, so
     * keep this mapping in step when renaming either side.
     */
    protected ActivityOrganMyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llOrganDetailLabel, RecyclerView rvOrganDetailList, SmartRefreshLayout srlOrganDetailRefresh, SimpleTopbar toolbar, TextView tvOrganDetailLabel, TextView tvOrganDetailPublish, TextView tvOrganDetailTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLabel = llOrganDetailLabel;
        this.recyclerView = rvOrganDetailList;
        this.refreshLayout = srlOrganDetailRefresh;
        this.toolbar = toolbar;
        this.labelText = tvOrganDetailLabel;
        this.publishText = tvOrganDetailPublish;
        this.totalText = tvOrganDetailTotal;
    }

    @Nullable
    public OrganMyDetailActivity getActivity() {
        return this.mActivity;
    }

    @NonNull
    public static ActivityOrganMyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrganMyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, passing a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrganMyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOrganMyDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ_my_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOrganMyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOrganMyDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ_my_detail, root, attachToRoot, component);
    }

    /**
     * Attaches to an existing view hierarchy built from activity_organ_my_detail rather than
     * inflating a fresh one.
     */
    public static ActivityOrganMyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrganMyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrganMyDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_organ_my_detail);
    }
}
