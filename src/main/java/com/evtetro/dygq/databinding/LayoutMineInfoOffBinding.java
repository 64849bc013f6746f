/*
 * Wraps the layout_mine_info_off layout, whose binding exposes one RelativeLayout, baseLayout.
 * FragmentMineV2Binding keeps an instance of it in its offInfoLayout field. It can also be created
 * alone through the inflate factories, or attached to an existing tree through the bind factories,
 * with each short form supplying DataBindingUtil.getDefaultComponent().
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class LayoutMineInfoOffBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout baseLayout;

    /**
     * localFieldCount goes to the base class, and baseL is stored as baseLayout, the single view
     * field of this binding.
     */
    protected LayoutMineInfoOffBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout baseL) {
        super(bindingComponent, root, localFieldCount);
        this.baseLayout = baseL;
    }

    public static LayoutMineInfoOffBinding bindView(@NonNull final View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component. The lookup is keyed by
     * R.layout.layout_mine_info_off, so view must be that layout's root, and the base result is
     * cast to this type.
     */
    @Deprecated
    public static LayoutMineInfoOffBinding bindViewWithComponent(@NonNull final View view, @Nullable final Object component) {
        return (LayoutMineInfoOffBinding) ViewDataBinding.bind(component, view, R.layout.layout_mine_info_off);
    }

    @NonNull
    public static LayoutMineInfoOffBinding inflateView(@NonNull final LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMineInfoOffBinding inflateViewIntoRoot(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMineInfoOffBinding inflateViewIntoRootWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (LayoutMineInfoOffBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mine_info_off, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attachment, so callers add getRoot() to a container themselves.
     */
    @NonNull
    @Deprecated
    public static LayoutMineInfoOffBinding inflateViewWithComponent(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (LayoutMineInfoOffBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mine_info_off, null, false, component);
    }
}
