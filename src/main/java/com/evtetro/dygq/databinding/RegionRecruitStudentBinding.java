/*
 * Binds the activity_region_recruit_student layout. Its views fall into a group whose ids start
 * with Organ and a group whose ids start with Student, plus a SimpleTopbar, the rvStudentTarget
 * RecyclerView, a loading ViewStub and a divider view. The views are held in final fields that the
 * constructor fills once. A bindable RegionRecruitStudentActivity variable is supplied through the
 * abstract setActivity. Every inflate and bind overload resolves activity_region_recruit_student
 * through ViewDataBinding, and the shorter overloads use DataBindingUtil's default component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionRecruitStudentActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class RegionRecruitStudentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOrganAuth;

  @NonNull
  public final ImageView ivOrganCcds;

  @NonNull
  public final ImageView ivOrganCover;

  @NonNull
  public final ImageView ivOrganRight;

  @NonNull
  public final ImageView ivStudentCall;

  @NonNull
  public final LinearLayout llOrganAuth;

  @NonNull
  public final LinearLayout llStudentAddress;

  @NonNull
  public final LinearLayout llStudentEmail;

  @NonNull
  public final LinearLayout llStudentOrgan;

  /**
   * This wraps a ViewStub, not a view. The loading content exists only after the stub is inflated,
   * so check isInflated, or inflate through getViewStub, before using getRoot or getBinding.
   */
  @NonNull
  public final ViewStubProxy loading;

  @NonNull
  public final RelativeLayout rlStudentCall;

  @NonNull
  public final RecyclerView rvStudentTarget;

  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView tvOrganAuth;

  @NonNull
  public final TextView tvOrganAuthHint;

  @NonNull
  public final TextView tvOrganTag;

  @NonNull
  public final TextView tvOrganTitle;

  @NonNull
  public final TextView tvStudentAddress;

  @NonNull
  public final TextView tvStudentCall;

  @NonNull
  public final TextView tvStudentContacts;

  @NonNull
  public final TextView tvStudentDesc;

  @NonNull
  public final TextView tvStudentEmail;

  @NonNull
  public final TextView tvStudentLianxiren;

  @NonNull
  public final TextView tvStudentPrice;

  /**
   * This is a different view from the field of the same name in
   * AdapterRecruitStudentTargetBinding. The names match but the layouts differ, so updating one
   * leaves the other unchanged.
   */
  @NonNull
  public final TextView tvStudentTarget;

  @NonNull
  public final TextView tvStudentTime;

  @NonNull
  public final TextView tvStudentTitle;

  @NonNull
  public final TextView tvStudentType;

  /**
   * Typed as a plain View, so without a cast only View methods such as visibility and background
   * are available.
   */
  @NonNull
  public final View vStudentLine;

  /**
   * As a field it starts null. Layout expressions that read it see null until a value is assigned.
   */
  @Bindable
  protected RegionRecruitStudentActivity activity;

  /**
   * The twenty-nine view arguments are matched by position. Fifteen are TextViews, five are
   * ImageViews and four are LinearLayouts, so swapping two of the same type still compiles but
   * puts the wrong view into a field. Keep this order in step with any caller.
   */
  protected RegionRecruitStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOrganAuth, ImageView ivOrganCcds, ImageView ivOrganCover, ImageView ivOrganRight,
      ImageView ivStudentCall, LinearLayout llOrganAuth, LinearLayout llStudentAddress,
      LinearLayout llStudentEmail, LinearLayout llStudentOrgan, ViewStubProxy loading,
      RelativeLayout rlStudentCall, RecyclerView rvStudentTarget, SimpleTopbar toolbar,
      TextView tvOrganAuth, TextView tvOrganAuthHint, TextView tvOrganTag, TextView tvOrganTitle,
      TextView tvStudentAddress, TextView tvStudentCall, TextView tvStudentContacts,
      TextView tvStudentDesc, TextView tvStudentEmail, TextView tvStudentLianxiren,
      TextView tvStudentPrice, TextView tvStudentTarget, TextView tvStudentTime,
      TextView tvStudentTitle, TextView tvStudentType, View vStudentLine) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its observable-field tracking
    // from it; the view fields are set only after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrganAuth = ivOrganAuth;
    this.ivOrganCcds = ivOrganCcds;
    this.ivOrganCover = ivOrganCover;
    this.ivOrganRight = ivOrganRight;
    this.ivStudentCall = ivStudentCall;
    this.llOrganAuth = llOrganAuth;
    this.llStudentAddress = llStudentAddress;
    this.llStudentEmail = llStudentEmail;
    this.llStudentOrgan = llStudentOrgan;
    this.loading = loading;
    this.rlStudentCall = rlStudentCall;
    this.rvStudentTarget = rvStudentTarget;
    this.toolbar = toolbar;
    this.tvOrganAuth = tvOrganAuth;
    this.tvOrganAuthHint = tvOrganAuthHint;
    this.tvOrganTag = tvOrganTag;
    this.tvOrganTitle = tvOrganTitle;
    this.tvStudentAddress = tvStudentAddress;
    this.tvStudentCall = tvStudentCall;
    this.tvStudentContacts = tvStudentContacts;
    this.tvStudentDesc = tvStudentDesc;
    this.tvStudentEmail = tvStudentEmail;
    this.tvStudentLianxiren = tvStudentLianxiren;
    this.tvStudentPrice = tvStudentPrice;
    this.tvStudentTarget = tvStudentTarget;
    this.tvStudentTime = tvStudentTime;
    this.tvStudentTitle = tvStudentTitle;
    this.tvStudentType = tvStudentType;
    this.vStudentLine = vStudentLine;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and how bound expressions
   * are refreshed.
   */
  public abstract void setActivity(@Nullable RegionRecruitStudentActivity activity);

  @Nullable
  public RegionRecruitStudentActivity getActivity() {
    // May be null; the getter applies no default.
    return activity;
  }

  @NonNull
  public static RegionRecruitStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegionRecruitStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the two-argument form below, so the layout id has to
    // match in both.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_recruit_student, root, attachToRoot, component);
  }

  @NonNull
  public static RegionRecruitStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegionRecruitStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root. Its layout attributes apply only once
    // a caller adds it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_recruit_student, null, false, component);
  }

  public static RegionRecruitStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionRecruitStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root view of activity_region_recruit_student. Binding a child
    // view or a view from another layout does not give this type.
    return (RegionRecruitStudentBinding) ViewDataBinding.bind(component, view, R.layout.activity_region_recruit_student);
  }
}
