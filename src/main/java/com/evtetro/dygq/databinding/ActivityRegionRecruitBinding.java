/*
 * Gives typed access to the views of the activity_region_recruit layout and to one bindable
 * variable, activity, of type RegionRecruitActivity. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, whose concrete subclass calls the constructor with every view and
 * implements setActivity. The constructor stores each argument in a final field whose name differs
 * from the parameter's, so ivOrganAuth goes into organAuthImage. One entry, loading, is a
 * ViewStubProxy rather than a view, so its content exists only after the stub has been inflated.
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
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RegionRecruitActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

/** Data binding for the activity_region_recruit layout. */
public abstract class ActivityRegionRecruitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView organAuthImage;

  @NonNull
  public final ImageView organCcdsImage;

  @NonNull
  public final ImageView organCoverImage;

  @NonNull
  public final ImageView organRightImage;

  @NonNull
  public final ImageView recruitCallImage;

  @NonNull
  public final LinearLayout organAuthLayout;

  @NonNull
  public final LinearLayout recruitAddressLayout;

  @NonNull
  public final LinearLayout recruitDescLayout;

  @NonNull
  public final LinearLayout recruitEmailLayout;

  @NonNull
  public final LinearLayout studentOrganLayout;

  /**
   * The proxy wraps the layout's ViewStub. getViewStub returns the stub until it is inflated,
   * isInflated reports whether that has happened, and getRoot is null before then. Code must check
   * before touching the loading content.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy loading;

  @NonNull
  public final RelativeLayout recruitCallLayout;

  /**
   * toolbar is the project's SimpleTopbar. This class only stores it.
   */
  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView organAuthText;

  @NonNull
  public final TextView organAuthHintText;

  @NonNull
  public final TextView organTagText;

  @NonNull
  public final TextView organTitleText;

  @NonNull
  public final TextView recruitAddressText;

  @NonNull
  public final TextView recruitCallText;

  @NonNull
  public final TextView recruitContactMobileText;

  @NonNull
  public final TextView recruitContactNameText;

  @NonNull
  public final TextView recruitContactsText;

  @NonNull
  public final TextView recruitDescText;

  @NonNull
  public final TextView recruitEducationText;

  @NonNull
  public final TextView recruitEmailText;

  @NonNull
  public final TextView recruitPriceText;

  @NonNull
  public final TextView recruitRecruitNumText;

  @NonNull
  public final TextView recruitResultTypeText;

  @NonNull
  public final TextView recruitTitleText;

  @NonNull
  public final TextView recruitTypeText;

  @NonNull
  public final TextView recruitWorkTimeText;

  @NonNull
  public final TextView recruitYjsText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View recruitLine;

  /**
   * Holds whatever setActivity last stored and is null before the first call.
   */
  @Bindable
  protected RegionRecruitActivity activity;

  /**
   * Arguments are matched by position, and most are TextView. Reordering them compiles but
   * misbinds views. Each parameter prefix becomes a field suffix: iv becomes Image, ll and rl
   * become Layout, tv becomes Text. vRecruitLine becomes recruitLine.
   */
  protected ActivityRegionRecruitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOrganAuth, ImageView ivOrganCcds,
      ImageView ivOrganCover, ImageView ivOrganRight, ImageView ivRecruitCall,
      LinearLayout llOrganAuth, LinearLayout llRecruitAddress,
      LinearLayout llRecruitDesc, LinearLayout llRecruitEmail,
      LinearLayout llStudentOrgan, androidx.databinding.ViewStubProxy loadding,
      RelativeLayout rlRecruitCall, SimpleTopbar toolbar, TextView tvOrganAuth,
      TextView tvOrganAuthHint, TextView tvOrganTag, TextView tvOrganTitle,
      TextView tvRecruitAddress, TextView tvRecruitCall, TextView tvRecruitContactMobile,
      TextView tvRecruitContactName, TextView tvRecruitContacts, TextView tvRecruitDesc,
      TextView tvRecruitEducation, TextView tvRecruitEmail, TextView tvRecruitPrice,
      TextView tvRecruitRecruitNum, TextView tvRecruitResultType, TextView tvRecruitTitle,
      TextView tvRecruitType, TextView tvRecruitWorkTime, TextView tvRecruitYjs,
      View vRecruitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organAuthImage = ivOrganAuth;
    this.organCcdsImage = ivOrganCcds;
    this.organCoverImage = ivOrganCover;
    this.organRightImage = ivOrganRight;
    this.recruitCallImage = ivRecruitCall;
    this.organAuthLayout = llOrganAuth;
    this.recruitAddressLayout = llRecruitAddress;
    this.recruitDescLayout = llRecruitDesc;
    this.recruitEmailLayout = llRecruitEmail;
    this.studentOrganLayout = llStudentOrgan;
    // The loadding parameter is stored in the field loading.
    this.loading = loadding;
    this.recruitCallLayout = rlRecruitCall;
    this.toolbar = toolbar;
    this.organAuthText = tvOrganAuth;
    this.organAuthHintText = tvOrganAuthHint;
    this.organTagText = tvOrganTag;
    this.organTitleText = tvOrganTitle;
    this.recruitAddressText = tvRecruitAddress;
    this.recruitCallText = tvRecruitCall;
    this.recruitContactMobileText = tvRecruitContactMobile;
    this.recruitContactNameText = tvRecruitContactName;
    this.recruitContactsText = tvRecruitContacts;
    this.recruitDescText = tvRecruitDesc;
    this.recruitEducationText = tvRecruitEducation;
    this.recruitEmailText = tvRecruitEmail;
    this.recruitPriceText = tvRecruitPrice;
    this.recruitRecruitNumText = tvRecruitRecruitNum;
    this.recruitResultTypeText = tvRecruitResultType;
    this.recruitTitleText = tvRecruitTitle;
    this.recruitTypeText = tvRecruitType;
    this.recruitWorkTimeText = tvRecruitWorkTime;
    this.recruitYjsText = tvRecruitYjs;
    this.recruitLine = vRecruitLine;
  }

  /**
   * The binding subclass implements this setter. getActivity returns only what this setter stored.
   */
  public abstract void setActivity(@Nullable RegionRecruitActivity activity);

  @Nullable
  public RegionRecruitActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityRegionRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegionRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the layout's outermost view. When attachToRoot is true, root
    // also receives that view as a child.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on data binding mapping R.layout.activity_region_recruit to a subclass of
    // this class. bindingComponent is passed on to that subclass.
    return (ActivityRegionRecruitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_recruit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRegionRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (ActivityRegionRecruitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_region_recruit, null, false, bindingComponent);
  }

  public static ActivityRegionRecruitBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegionRecruitBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result of the lookup by layout id, just as the inflate methods do.
    return (ActivityRegionRecruitBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_region_recruit);
  }
}
