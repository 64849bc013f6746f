/*
 * Holds the view reference and the one bindable variable for the activity_organ layout, whose only
 * named view is a SimpleTopbar toolbar. A concrete subclass passes the toolbar to the protected
 * constructor and must implement setOrganActivity. getOrganActivity returns whatever that
 * implementation stored. Every inflate and bind overload resolves to a ViewDataBinding call with
 * the activity_organ resource, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class OrganActivityBinding extends ViewDataBinding {

    @Bindable
    protected OrganActivity organActivity;
    // views
    @NonNull
    public final SimpleTopbar toolbar;

    protected OrganActivityBinding(Object bindingComponent, View root, int localFieldCount, SimpleTopbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setOrganActivity(@Nullable OrganActivity OrganActivity);

    @Nullable
    public OrganActivity getOrganActivity() {
        return organActivity;
    }

    @NonNull
    public static OrganActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With only an inflater, the result has no parent, because the overload called here passes
        // a null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrganActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrganActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths with a binding component reach inflateInternal with activity_organ,
        // so changing the layout means changing both.
        return (OrganActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ, root, attachToRoot,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OrganActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (OrganActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ, null, false, bindingComponent);
    }

    public static OrganActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrganActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Yields the binding for a view already inflated from activity_organ; the cast assumes
        // that layout's binding is of this type.
        return (OrganActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_organ);
    }
}
