/*
 * Binds the split poster DIY layout, which holds a banner carousel, a create button and a QR code
 * poster view, together with the activity that expressions read. The views are fixed at
 * construction. The activity is the only mutable bound value and is set through the abstract
 * setter. The static factories either wrap an existing view or inflate
 * R.layout.activity_split_poster_diy, with the default or an explicit binding component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterDiyActivity;
import com.evtetro.dygq.ui.poster.SplitPosterDiyQrcodeOfficialView;
import com.stx.xhb.androidx.XBanner;

public abstract class ActivitySplitPosterDiyBinding extends ViewDataBinding {
    /**
     * Stays null until setActivity runs. getActivity returns it unchanged.
     */
    @Bindable
    protected SplitPosterDiyActivity activity;

    @NonNull
    public final XBanner banner;
    @NonNull
    public final TextView createButton;
    @NonNull
    public final SplitPosterDiyQrcodeOfficialView qrcodeView;

    /**
     * The parameter named create is stored as createButton. The three views are assigned by
     * position after the base constructor records the component, root and local field count.
     */
    protected ActivitySplitPosterDiyBinding(Object _bindingComponent, View _root
        , int _localFieldCount, XBanner banner, TextView create, SplitPosterDiyQrcodeOfficialView qrcodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.createButton = create;
        this.qrcodeView = qrcodeView;
    }

    /**
     * Abstract so the concrete subclass can mark the binding dirty and request a rebind when the
     * activity changes.
     */
    public abstract void setActivity(@Nullable SplitPosterDiyActivity activity);

    @Nullable
    public SplitPosterDiyActivity getActivity() {
        return activity;
    }

    /**
     * Uses the default component from DataBindingUtil, which may be null if none was set.
     */
    public static ActivitySplitPosterDiyBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplitPosterDiyBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the base bind pick the binding for this view, and the cast assumes it
        // is this type.
        return (ActivitySplitPosterDiyBinding)bind(component, view, R.layout.activity_split_poster_diy);
    }

    @NonNull
    public static ActivitySplitPosterDiyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplitPosterDiyBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the tree is attached to root only when attachToRoot
        // is true.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplitPosterDiyBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ActivitySplitPosterDiyBinding)inflateInternal(inflater, R.layout.activity_split_poster_diy, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplitPosterDiyBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent. The returned root is detached and must be added to a
        // container by the caller.
        return (ActivitySplitPosterDiyBinding)inflateInternal(inflater, R.layout.activity_split_poster_diy, null, false, component);
    }
}
