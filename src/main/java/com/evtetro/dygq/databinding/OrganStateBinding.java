/*
 * Exposes the twenty-two views of the activity_organ_state layout and the variables its layout
 * expressions read: the organization's strings, several Integer states, an OrganInfoModifyBean and
 * the OrganStateActivity. Callers create the binding with inflate or bind, then push values
 * through the abstract setters, which a concrete subclass implements. The getters only return the
 * matching protected fields. The loadding view is held as a ViewStubProxy, so it has no live view
 * behind it until its stub inflates.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganStateActivity;
import com.evtetro.dygq.bean.gson.region.OrganInfoModifyBean;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OrganStateBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once by the constructor, from the tree inflated from
   * activity_organ_state.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout ccdsAddressLayout;

  @NonNull
  public final LinearLayout ccdsAddressStateIngLayout;

  @NonNull
  public final CircleImageView ivStateAvatar;

  @NonNull
  public final ImageView ivStateCover;

  /**
   * Although the name suggests an image, this field is a TextView. It shares its name with the
   * String that setIvStateName accepts.
   */
  @NonNull
  public final TextView ivStateName;

  @NonNull
  public final ImageView ivStateOrganAuth;

  @NonNull
  public final LinearLayout llStateOrganAuth;

  @NonNull
  public final LinearLayout llStateRightFunc;

  /**
   * A ViewStubProxy, not a view: check isInflated() and use getRoot() or getBinding() only after
   * the stub has inflated, because before that there is nothing behind it.
   */
  @NonNull
  public final ViewStubProxy loadding;

  @NonNull
  public final TextView pictureEmpty;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView tvStateAuditEditBackcontent;

  @NonNull
  public final TextView tvStateAuditing;

  @NonNull
  public final TextView tvStateCcds;

  @NonNull
  public final TextView tvStateOrganAuth;

  @NonNull
  public final TextView tvStateRecruitNum;

  @NonNull
  public final TextView tvStateRecruitStudentNum;

  @NonNull
  public final TextView tvStateRenameBackContent;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvStateType;

  /**
   * Bindable variables start as null, and their getters return them unchanged. Nothing in this
   * class marks a rebind when a field is assigned, so values reach the views only through the
   * subclass setters.
   */
  @Bindable
  protected String mOrganName;

  @Bindable
  protected String mAddress;

  @Bindable
  protected String mContactPhone;

  @Bindable
  protected String mContactName;

  @Bindable
  protected String mOrganType;

  @Bindable
  protected String mRecruitNum;

  @Bindable
  protected String mAuditContent;

  @Bindable
  protected String mRenameContent;

  @Bindable
  protected String mCcdsContent;

  @Bindable
  protected String mOrganTitle;

  /**
   * Integer rather than int, so an unset state stays null; a data binding expression that unboxes
   * a null Integer gets 0 through safeUnbox.
   */
  @Bindable
  protected Integer mAuditState;

  @Bindable
  protected Integer mRecruitStudentNum;

  /**
   * The whole bean is bound next to the separate string variables; this class copies nothing
   * between the bean and those strings.
   */
  @Bindable
  protected OrganInfoModifyBean mOrganInfo;

  @Bindable
  protected Integer mOrganAuth;

  @Bindable
  protected String mCityName;

  /**
   * Lets layout expressions refer to OrganStateActivity, and keeps that activity referenced for as
   * long as the binding holds it.
   */
  @Bindable
  protected OrganStateActivity mActivity;

  @Bindable
  protected Integer mState;

  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected String mCoverUrl;

  /**
   * The twenty-two views are stored by position. Many of them share a type, such as the ten
   * TextViews, so a subclass that passes them out of order still compiles but wires the wrong
   * views.
   */
  protected OrganStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, LinearLayout ccdsAddressLayout,
      LinearLayout ccdsAddressStateIngLayout, CircleImageView ivStateAvatar, ImageView ivStateCover,
      TextView ivStateName, ImageView ivStateOrganAuth, LinearLayout llStateOrganAuth,
      LinearLayout llStateRightFunc, ViewStubProxy loadding, TextView pictureEmpty, RecyclerView pictureList,
      SimpleTopbar toolbar, TextView tvStateAuditEditBackcontent, TextView tvStateAuditing,
      TextView tvStateCcds, TextView tvStateOrganAuth, TextView tvStateRecruitNum,
      TextView tvStateRecruitStudentNum, TextView tvStateRenameBackContent, TextView tvStateTitle,
      TextView tvStateType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.ccdsAddressLayout = ccdsAddressLayout;
    this.ccdsAddressStateIngLayout = ccdsAddressStateIngLayout;
    this.ivStateAvatar = ivStateAvatar;
    this.ivStateCover = ivStateCover;
    this.ivStateName = ivStateName;
    this.ivStateOrganAuth = ivStateOrganAuth;
    this.llStateOrganAuth = llStateOrganAuth;
    this.llStateRightFunc = llStateRightFunc;
    this.loadding = loadding;
    this.pictureEmpty = pictureEmpty;
    this.pictureList = pictureList;
    this.toolbar = toolbar;
    this.tvStateAuditEditBackcontent = tvStateAuditEditBackcontent;
    this.tvStateAuditing = tvStateAuditing;
    this.tvStateCcds = tvStateCcds;
    this.tvStateOrganAuth = tvStateOrganAuth;
    this.tvStateRecruitNum = tvStateRecruitNum;
    this.tvStateRecruitStudentNum = tvStateRecruitStudentNum;
    this.tvStateRenameBackContent = tvStateRenameBackContent;
    this.tvStateTitle = tvStateTitle;
    this.tvStateType = tvStateType;
  }

  /**
   * The first nineteen setters each have a matching protected field and getter; the concrete
   * subclass decides how a new value reaches the views.
   */
  public abstract void setOrganName(@Nullable String organName);

  public abstract void setAddress(@Nullable String address);

  public abstract void setContactPhone(@Nullable String contactPhone);

  public abstract void setContactName(@Nullable String contactName);

  public abstract void setOrganType(@Nullable String organType);

  public abstract void setRecruitNum(@Nullable String recruitNum);

  public abstract void setAuditContent(@Nullable String auditContent);

  public abstract void setRenameContent(@Nullable String renameContent);

  public abstract void setCcdsContent(@Nullable String ccdsContent);

  public abstract void setOrganTitle(@Nullable String organTitle);

  public abstract void setAuditState(@Nullable Integer auditState);

  public abstract void setRecruitStudentNum(@Nullable Integer recruitStudentNum);

  public abstract void setOrganInfo(@Nullable OrganInfoModifyBean organInfo);

  public abstract void setOrganAuth(@Nullable Integer organAuth);

  public abstract void setCityName(@Nullable String cityName);

  public abstract void setActivity(@Nullable OrganStateActivity activity);

  public abstract void setState(@Nullable Integer state);

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  public abstract void setCoverUrl(@Nullable String coverUrl);

  /**
   * This setter and setContactTelNumber have no field or getter in this class, so nothing here can
   * read back the values they were given.
   */
  public abstract void setIvStateName(@Nullable String ivStateName);

  public abstract void setContactTelNumber(@Nullable String contactTelNumber);

  /**
   * Each getter returns its field as last assigned, or null if it was never assigned.
   */
  @Nullable
  public String getOrganName() {
    return mOrganName;
  }

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  @Nullable
  public String getContactPhone() {
    return mContactPhone;
  }

  @Nullable
  public String getContactName() {
    return mContactName;
  }

  @Nullable
  public String getOrganType() {
    return mOrganType;
  }

  @Nullable
  public String getRecruitNum() {
    return mRecruitNum;
  }

  @Nullable
  public String getAuditContent() {
    return mAuditContent;
  }

  @Nullable
  public String getRenameContent() {
    return mRenameContent;
  }

  @Nullable
  public String getCcdsContent() {
    return mCcdsContent;
  }

  @Nullable
  public String getOrganTitle() {
    return mOrganTitle;
  }

  @Nullable
  public Integer getAuditState() {
    return mAuditState;
  }

  @Nullable
  public Integer getRecruitStudentNum() {
    return mRecruitStudentNum;
  }

  @Nullable
  public OrganInfoModifyBean getOrganInfo() {
    return mOrganInfo;
  }

  @Nullable
  public Integer getOrganAuth() {
    return mOrganAuth;
  }

  @Nullable
  public String getCityName() {
    return mCityName;
  }

  @Nullable
  public OrganStateActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public Integer getState() {
    return mState;
  }

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  @Nullable
  public String getCoverUrl() {
    return mCoverUrl;
  }

  @NonNull
  public static OrganStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; a non-null root with false only supplies layout
    // parameters. The cast relies on activity_organ_state mapping to this binding class.
    return (OrganStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrganStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (OrganStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ_state, null, false, component);
  }

  @NonNull
  public static OrganStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The argument is the root of a tree already inflated from activity_organ_state, not a parent to
   * inflate into.
   */
  public static OrganStateBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganStateBinding bind(@NonNull View root, @Nullable Object component) {
    return (OrganStateBinding)bind(component, root, R.layout.activity_organ_state);
  }
}
