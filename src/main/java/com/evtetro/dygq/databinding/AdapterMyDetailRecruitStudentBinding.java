/*
 * Binds one item layout of a recruit student list: a content block with a tag list and text views
 * for amount, label, time, back content, and delete and update actions. It declares no bindable
 * variables, so everything is set by code that reads the public view fields directly. The
 * constructor renames the layout's id-derived parameters to shorter field names by position. The
 * static factories either bind an existing view or inflate
 * R.layout.adapter_my_detail_recruit_student.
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

public abstract class AdapterMyDetailRecruitStudentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView tagRecyclerView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView backContentText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView updateText;

    /**
     * The six TextView parameters share one type, so their order alone decides which field each
     * lands in. For example, the sixth argument, tvRecruitDelete, becomes deleteText.
     */
    protected AdapterMyDetailRecruitStudentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, RecyclerView rvRecruitTag, TextView tvRecruitAmount
        , TextView tvRecruitBackContent, TextView tvRecruitDelete, TextView tvRecruitLabel
        , TextView tvRecruitTime, TextView tvRecruitUpdate) {
        // The base constructor must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.tagRecyclerView = rvRecruitTag;
        this.amountText = tvRecruitAmount;
        this.backContentText = tvRecruitBackContent;
        this.deleteText = tvRecruitDelete;
        this.labelText = tvRecruitLabel;
        this.timeText = tvRecruitTime;
        this.updateText = tvRecruitUpdate;
    }

    /**
     * For item layouts this is the usual way to wrap a row view that has already been inflated,
     * using the default component.
     */
    public static AdapterMyDetailRecruitStudentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterMyDetailRecruitStudentBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the base bind building the binding registered for this layout id.
        return (AdapterMyDetailRecruitStudentBinding)bind(component, view, R.layout.adapter_my_detail_recruit_student);
    }

    @NonNull
    public static AdapterMyDetailRecruitStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyDetailRecruitStudentBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // For list rows, passing the parent with attachToRoot false gives the row correct layout
        // parameters without adding it to the parent.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterMyDetailRecruitStudentBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (AdapterMyDetailRecruitStudentBinding)inflateInternal(inflater, R.layout.adapter_my_detail_recruit_student, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterMyDetailRecruitStudentBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row's top-level layout parameters are not resolved.
        return (AdapterMyDetailRecruitStudentBinding)inflateInternal(inflater, R.layout.adapter_my_detail_recruit_student, null, false, component);
    }
}
