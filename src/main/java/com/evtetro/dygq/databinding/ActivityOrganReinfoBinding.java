/*
 * Binds the organ re-info form layout: an address block, city search list, business type picker,
 * picture list, map preview, footer commit button and text counters. It exposes ten bindable
 * values that layout expressions read: address strings, city, phone, name, description, business
 * id and type, map address, and the owning activity. Each value has an abstract setter that a
 * concrete subclass must implement and a getter that returns the protected field unchanged, so
 * every getter yields null until its setter has run. Instances come only from the static bind and
 * inflate factories, which all resolve to R.layout.activity_organ_reinfo.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganReinfoActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class ActivityOrganReinfoBinding extends ViewDataBinding {
    /**
     * Like every String field below, this stays null until its setter runs, so expressions and
     * callers reading it must accept null.
     */
    @Bindable
    protected String address;
    @Bindable
    protected String addressDetail;
    /**
     * Boxed Integer rather than int, so it can be null. A caller that unboxes getBusinessId()
     * before it has been set gets a NullPointerException.
     */
    @Bindable
    protected Integer businessId;
    @Bindable
    protected String businessType;
    @Bindable
    protected String city;
    @Bindable
    protected String description;
    @Bindable
    protected String name;
    @Bindable
    protected OrganReinfoActivity activity;
    @Bindable
    protected String phone;
    @Bindable
    protected String mapAddress;

    /**
     * The view fields are public and final and never null after construction. The constructor
     * fills them in the same order as its parameter list.
     */
    @NonNull
    public final LinearLayoutCompat addressLayout;
    @NonNull
    public final TextView btnPublishCommit;
    @NonNull
    public final TextView descriptionLength;
    @NonNull
    public final EditText etPublishAddressInfo;
    @NonNull
    public final EditText etPublishInputCity;
    @NonNull
    public final ImageView ivPublishBusiness;
    @NonNull
    public final ImageView mvPublishMap;
    @NonNull
    public final RecyclerView pictureList;
    @NonNull
    public final RelativeLayout rlPublishFooter;
    @NonNull
    public final RelativeLayout rlPublishMap;
    @NonNull
    public final RecyclerView rvPublishSearchCity;
    @NonNull
    public final SimpleTopbar toolbar;
    @NonNull
    public final TextView tvPublishAddressInfoNumber;
    @NonNull
    public final TextView tvSelectBusiness;

    /**
     * The fourteen views arrive by position, alphabetically by type-then-name as declared.
     * Reordering parameters without changing every caller would put the wrong view in a field, or
     * fail a cast where the types differ.
     */
    protected ActivityOrganReinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat addressLayout, TextView btnPublishCommit, TextView descriptionLength
        , EditText etPublishAddressInfo, EditText etPublishInputCity, ImageView ivPublishBusiness
        , ImageView mvPublishMap, RecyclerView pictureList, RelativeLayout rlPublishFooter
        , RelativeLayout rlPublishMap, RecyclerView rvPublishSearchCity, SimpleTopbar toolbar
        , TextView tvPublishAddressInfoNumber, TextView tvSelectBusiness) {
        // The base constructor must run before the fields are assigned. It records the binding
        // component, the root view and how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLayout = addressLayout;
        this.btnPublishCommit = btnPublishCommit;
        this.descriptionLength = descriptionLength;
        this.etPublishAddressInfo = etPublishAddressInfo;
        this.etPublishInputCity = etPublishInputCity;
        this.ivPublishBusiness = ivPublishBusiness;
        this.mvPublishMap = mvPublishMap;
        this.pictureList = pictureList;
        this.rlPublishFooter = rlPublishFooter;
        this.rlPublishMap = rlPublishMap;
        this.rvPublishSearchCity = rvPublishSearchCity;
        this.toolbar = toolbar;
        this.tvPublishAddressInfoNumber = tvPublishAddressInfoNumber;
        this.tvSelectBusiness = tvSelectBusiness;
    }

    /**
     * Left abstract: the concrete subclass decides how storing the address marks the binding dirty
     * and triggers a rebind.
     */
    public abstract void setAddress(@Nullable String address);

    @Nullable
    public String getAddress() {
        return address;
    }

    public abstract void setAddressDetail(@Nullable String addressDetail);

    @Nullable
    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * Accepts null, which clears the business id held for binding expressions.
     */
    public abstract void setBusinessId(@Nullable Integer businessId);

    @Nullable
    public Integer getBusinessId() {
        return businessId;
    }

    public abstract void setBusinessType(@Nullable String businessType);

    @Nullable
    public String getBusinessType() {
        return businessType;
    }

    public abstract void setCity(@Nullable String city);

    @Nullable
    public String getCity() {
        return city;
    }

    public abstract void setDescription(@Nullable String description);

    @Nullable
    public String getDescription() {
        return description;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Stores the activity the layout's expressions can call into. Null detaches it.
     */
    public abstract void setActivity(@Nullable OrganReinfoActivity activity);

    @Nullable
    public OrganReinfoActivity getActivity() {
        return activity;
    }

    public abstract void setPhone(@Nullable String phone);

    @Nullable
    public String getPhone() {
        return phone;
    }

    /**
     * Carries the map address text separately from address and addressDetail, so the three can
     * differ.
     */
    public abstract void setMapAddress(@Nullable String mapAddress);

    @Nullable
    public String getMapAddress() {
        return mapAddress;
    }

    /**
     * Uses DataBindingUtil's default component, which is whatever was last set as the default and
     * may be null.
     */
    public static ActivityOrganReinfoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrganReinfoBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects which binding the base class creates for this view, and the cast
        // relies on that binding being this type.
        return (ActivityOrganReinfoBinding)bind(component, view, R.layout.activity_organ_reinfo);
    }

    @NonNull
    public static ActivityOrganReinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrganReinfoBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Passing attachToRoot true adds the inflated tree
        // to root.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrganReinfoBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ActivityOrganReinfoBinding)inflateInternal(inflater, R.layout.activity_organ_reinfo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOrganReinfoBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false: the tree is returned unattached, and its top-level layout
        // parameters are not resolved against a parent.
        return (ActivityOrganReinfoBinding)inflateInternal(inflater, R.layout.activity_organ_reinfo, null, false, component);
    }
}
