/*
 * Holds the views of the view_region_organ layout: a LinearLayout named regionEmptyLayout and a
 * NoScrollListView. It also holds six TextViews: moreRegionColumn, regionAdd, regionHint and
 * regionTab1 to regionTab3. Two bindable variables sit alongside the views: a title String and a
 * RegionOrganView. The static bind and inflate methods cast what ViewDataBinding returns for
 * R.layout.view_region_organ. Both variables are set through abstract setters implemented by the
 * concrete binding and read back through plain getters that do no binding work.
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

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.index.RegionOrganView;

/**
 * Abstract; callers get the concrete binding for this layout through the static factories.
 */
public abstract class ViewRegionOrganBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout regionEmptyLayout;
    @NonNull
    public final TextView moreRegionColumn;
    @NonNull
    public final NoScrollListView regionList;
    @NonNull
    public final TextView regionAdd;
    @NonNull
    public final TextView regionHint;
    @NonNull
    public final TextView regionTab1;
    @NonNull
    public final TextView regionTab2;
    @NonNull
    public final TextView regionTab3;
    /**
     * Backing field for the title variable; it is null until a value is stored.
     */
    @Bindable
    protected String mRegionTitle;
    /**
     * Backing field for the RegionOrganView variable; getRegionOrgan returns it as stored.
     */
    @Bindable
    protected RegionOrganView mRegionOrgan;

    /**
     * Parameter names differ from the fields they fill: llRegionEmpty goes to regionEmptyLayout,
     * rvRegionList to regionList, and so on. Order is what a subclass must match, and six of the
     * eight are TextViews, so a swap compiles but binds the wrong view.
     */
    protected ViewRegionOrganBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRegionEmpty, TextView moreRegioncolumn, NoScrollListView rvRegionList, TextView tvRegionAdd, TextView tvRegionHint, TextView tvRegionTab1, TextView tvRegionTab2, TextView tvRegionTab3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regionEmptyLayout = llRegionEmpty;
        this.moreRegionColumn = moreRegioncolumn;
        this.regionList = rvRegionList;
        this.regionAdd = tvRegionAdd;
        this.regionHint = tvRegionHint;
        this.regionTab1 = tvRegionTab1;
        this.regionTab2 = tvRegionTab2;
        this.regionTab3 = tvRegionTab3;
    }

    /**
     * The view must come from view_region_organ for the cast in bindWithComponent to succeed.
     */
    public static ViewRegionOrganBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRegionOrganBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ViewRegionOrganBinding) ViewDataBinding.bind(component, view, R.layout.view_region_organ);
    }

    @NonNull
    public static ViewRegionOrganBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplies a parent for layout params; with attachToRoot true the inflated tree is also added
     * to it.
     */
    @NonNull
    public static ViewRegionOrganBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRegionOrganBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRegionOrganBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_region_organ, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewRegionOrganBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewRegionOrganBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_region_organ, null, false, component);
    }

    /**
     * Abstract; the concrete binding stores the value in mRegionTitle and decides when the views
     * refresh.
     */
    public abstract void setRegionTitle(@Nullable String regionTitle);

    /**
     * Abstract like setRegionTitle; the value lands in mRegionOrgan.
     */
    public abstract void setRegionOrgan(@Nullable RegionOrganView regionOrgan);

    /**
     * Returns the stored field as is, so it holds the last value written even before a rebind has
     * run.
     */
    @Nullable
    public String getRegionTitle() {
        return mRegionTitle;
    }

    @Nullable
    public RegionOrganView getRegionOrgan() {
        return mRegionOrgan;
    }
}
