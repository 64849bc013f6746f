/*
 * Binds the activity_organ_publish_info form. Its inputs, cover, business and id card image
 * pickers, map area, picture and city search lists, and footer are exposed as final view fields.
 * Alongside them are @Bindable String, Integer and OrganPublishInfoActivity values that the layout
 * can read. Instances come from the static bind and inflate methods, which resolve to
 * ViewDataBinding with this layout id and cast the result. The bindable values are read through
 * @Nullable getters and written through abstract setters that a concrete subclass implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganPublishInfoActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class OrganPublishInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView descriptionLength;

  @NonNull
  public final EditText addressInfoInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final ImageView businessImage;

  @NonNull
  public final ImageView coverImage;

  /**
   * Front and back id card images exist separately for a studio and for a teacher. Each of these
   * four images pairs by name with a select text field declared further down, such as
   * studioIdcardBackText.
   */
  @NonNull
  public final ImageView studioIdcardBackImage;

  @NonNull
  public final ImageView teacherIdcardBackImage;

  @NonNull
  public final ImageView studioIdcardFrontImage;

  @NonNull
  public final ImageView teacherIdcardFrontImage;

  /**
   * Declared as a plain ImageView despite its name, so only ImageView methods can be called on it
   * through this field.
   */
  @NonNull
  public final ImageView mapView;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final RelativeLayout businessShadowLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * A second RecyclerView, separate from pictureList. Each list needs its own adapter, and
   * swapping the two fields would bind data to the wrong list.
   */
  @NonNull
  public final RecyclerView citySearchList;

  @NonNull
  public final SimpleTopbar topbar;

  @NonNull
  public final TextView addressInfoCount;

  @NonNull
  public final TextView businessSelectText;

  @NonNull
  public final TextView coverSelectText;

  @NonNull
  public final TextView studioIdcardBackText;

  @NonNull
  public final TextView teacherIdcardBackText;

  @NonNull
  public final TextView studioIdcardFrontText;

  @NonNull
  public final TextView teacherIdcardFrontText;

  @Bindable
  protected String addressInfo;

  @Bindable
  protected String cityInfo;

  @Bindable
  protected String contactEmail;

  @Bindable
  protected String contactZoneNumber;

  @Bindable
  protected String description;

  @Bindable
  protected String inputCityKeyword;

  @Bindable
  protected String inputIdNumber;

  @Bindable
  protected String telNumber;

  @Bindable
  protected OrganPublishInfoActivity activity;

  /**
   * A boxed Integer, so reading it as an int without a null check throws NullPointerException
   * while it is unset.
   */
  @Bindable
  protected Integer selectedType;

  /**
   * Parameter names use the layout id prefixes (btn, et, iv, mv, rl, rv, tv), and each is mapped
   * to a descriptive field. For example, ivPublishIdcardFrontStudio becomes studioIdcardFrontImage
   * and rvPublishSearchCity becomes citySearchList. The order of arguments must match the order of
   * the parameters.
   */
  protected OrganPublishInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPublishCommit, TextView descriptionLength, EditText etPublishAddressInfo,
      EditText etPublishInputCity, ImageView ivPublishBusiness, ImageView ivPublishCover,
      ImageView ivPublishIdcardBackStudio, ImageView ivPublishIdcardBackTeacher,
      ImageView ivPublishIdcardFrontStudio, ImageView ivPublishIdcardFrontTeacher,
      ImageView mvPublishMap, RecyclerView pictureList, RelativeLayout rlPublishBusinessShadow,
      RelativeLayout rlPublishFooter, RelativeLayout rlPublishMap,
      RecyclerView rvPublishSearchCity, SimpleTopbar toolbar,
      TextView tvPublishAddressInfoNumber, TextView tvSelectBusiness, TextView tvSelectCover,
      TextView tvSelectIdcardBackStudio, TextView tvSelectIdcardBackTeacher,
      TextView tvSelectIdcardFrontStudio, TextView tvSelectIdcardFrontTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = btnPublishCommit;
    this.descriptionLength = descriptionLength;
    this.addressInfoInput = etPublishAddressInfo;
    this.cityInput = etPublishInputCity;
    this.businessImage = ivPublishBusiness;
    this.coverImage = ivPublishCover;
    this.studioIdcardBackImage = ivPublishIdcardBackStudio;
    this.teacherIdcardBackImage = ivPublishIdcardBackTeacher;
    this.studioIdcardFrontImage = ivPublishIdcardFrontStudio;
    this.teacherIdcardFrontImage = ivPublishIdcardFrontTeacher;
    this.mapView = mvPublishMap;
    this.pictureList = pictureList;
    this.businessShadowLayout = rlPublishBusinessShadow;
    this.footerLayout = rlPublishFooter;
    this.mapLayout = rlPublishMap;
    this.citySearchList = rvPublishSearchCity;
    this.topbar = toolbar;
    this.addressInfoCount = tvPublishAddressInfoNumber;
    this.businessSelectText = tvSelectBusiness;
    this.coverSelectText = tvSelectCover;
    this.studioIdcardBackText = tvSelectIdcardBackStudio;
    this.teacherIdcardBackText = tvSelectIdcardBackTeacher;
    this.studioIdcardFrontText = tvSelectIdcardFrontStudio;
    this.teacherIdcardFrontText = tvSelectIdcardFrontTeacher;
  }

  public static OrganPublishInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganPublishInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from activity_organ_publish_info; the layout id tells
    // ViewDataBinding which binding class to build before the cast.
    return (OrganPublishInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_organ_publish_info);
  }

  @NonNull
  public static OrganPublishInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganPublishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganPublishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrganPublishInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ_publish_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrganPublishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the form's root view is created detached, and the caller must
    // attach it or set it as the content view.
    return (OrganPublishInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_organ_publish_info, null, false, component);
  }

  @Nullable
  public String getAddress() {
    return cityInfo;
  }

  @Nullable
  public String getCityName() {
    return addressInfo;
  }

  @Nullable
  public String getBusinessLicense() {
    return inputIdNumber;
  }

  @Nullable
  public String getPhone() {
    return contactEmail;
  }

  @Nullable
  public String getLegalPerson() {
    return telNumber;
  }

  @Nullable
  public String getOrganName() {
    return contactZoneNumber;
  }

  @Nullable
  public String getEmail() {
    return inputCityKeyword;
  }

  /**
   * Returns the boxed selection, which may be null; callers that compare it with an int must check
   * for null first.
   */
  @Nullable
  public Integer getSelectedType() {
    return selectedType;
  }

  @Nullable
  public String getOrganIntro() {
    return description;
  }

  @Nullable
  public OrganPublishInfoActivity getActivity() {
    return activity;
  }

  /**
   * Every setter here is abstract and the concrete subclass supplies the body, so how a value is
   * stored and when the layout refreshes is decided there. Each setter accepts null, matching its
   * getter.
   */
  public abstract void setCityName(@Nullable String cityName);

  public abstract void setAddress(@Nullable String address);

  public abstract void setPhone(@Nullable String phone);

  public abstract void setOrganName(@Nullable String organName);

  public abstract void setOrganIntro(@Nullable String organIntro);

  public abstract void setEmail(@Nullable String email);

  public abstract void setBusinessLicense(@Nullable String businessLicense);

  public abstract void setSelectedType(@Nullable Integer selectedType);

  public abstract void setLegalPerson(@Nullable String legalPerson);

  public abstract void setActivity(@Nullable OrganPublishInfoActivity activity);
}
