/*
 * Declares the binding type for the organization rename form. Eleven bindable variables hold the
 * form state: eight String values, a Boolean agreement flag, an Integer type and the activity.
 * Twenty-six view fields expose the form's inputs, images, buttons, list, loading stub and
 * containers. Setters are abstract and are supplied by a concrete subclass, while the getters here
 * only read the stored fields back. The static bind and inflate methods all resolve to the
 * activity_organ_rename layout.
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganRenameActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class OrganRenameBinding extends ViewDataBinding {
  /**
   * Every bindable field starts null and is written only through the subclass setters, so callers
   * of all eleven getters must handle null.
   */
  @Bindable
  protected String detailAddress;

  @Bindable
  protected String cityName;

  @Bindable
  protected String businessLicense;

  @Bindable
  protected String idCardFront;

  @Bindable
  protected String idCardBack;

  /**
   * Boxed, so it has three states: true, false, or null before setAgreed is called; unboxing a
   * null result throws NullPointerException.
   */
  @Bindable
  protected Boolean agreed;

  @Bindable
  protected String idCardTeacher;

  @Bindable
  protected String organLabel;

  /**
   * Also boxed and null until setOrganType runs; comparing it with == against another Integer
   * compares references, not values.
   */
  @Bindable
  protected Integer organType;

  /**
   * Stored as mName but reached through setName and getName.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected OrganRenameActivity activity;

  @NonNull
  public final LinearLayoutCompat addressLayout;

  @NonNull
  public final TextView btnPublishCommit;

  @NonNull
  public final TextView btnPublishSend;

  @NonNull
  public final EditText etPublishAddressInfo;

  @NonNull
  public final EditText etPublishInputCity;

  @NonNull
  public final EditText etPublishName;

  @NonNull
  public final ImageView ivPublishBusiness;

  @NonNull
  public final ImageView ivPublishIdcardBackStudio;

  @NonNull
  public final ImageView ivPublishIdcardBackTeacher;

  @NonNull
  public final ImageView ivPublishIdcardFrontStudio;

  @NonNull
  public final ImageView ivPublishIdcardFrontTeacher;

  /**
   * A proxy rather than a view because the loading layout sits in a ViewStub that may not be
   * inflated yet; its views are reached through the proxy.
   */
  @NonNull
  public final ViewStubProxy loadding;

  @NonNull
  public final ImageView mvPublishMap;

  @NonNull
  public final RelativeLayout rlPublishBusinessShadow;

  @NonNull
  public final RelativeLayout rlPublishFooter;

  @NonNull
  public final RelativeLayout rlPublishMap;

  @NonNull
  public final RecyclerView rvPublishSearchCity;

  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView tvOrganLabel;

  @NonNull
  public final TextView tvOrganLabelHint;

  @NonNull
  public final TextView tvPublishAddressInfoNumber;

  @NonNull
  public final TextView tvSelectBusiness;

  @NonNull
  public final TextView tvSelectIdcardBackStudio;

  @NonNull
  public final TextView tvSelectIdcardBackTeacher;

  @NonNull
  public final TextView tvSelectIdcardFrontStudio;

  @NonNull
  public final TextView tvSelectIdcardFrontTeacher;

  /**
   * The constructor is protected, so only a subclass calls it; each view argument goes into the
   * field of the same name, and any change to the parameter order must be matched at that call.
   */
  protected OrganRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat addressLayout, TextView btnPublishCommit, TextView btnPublishSend,
      EditText etPublishAddressInfo, EditText etPublishInputCity, EditText etPublishName,
      ImageView ivPublishBusiness, ImageView ivPublishIdcardBackStudio,
      ImageView ivPublishIdcardBackTeacher, ImageView ivPublishIdcardFrontStudio,
      ImageView ivPublishIdcardFrontTeacher, ViewStubProxy loadding, ImageView mvPublishMap,
      RelativeLayout rlPublishBusinessShadow, RelativeLayout rlPublishFooter,
      RelativeLayout rlPublishMap, RecyclerView rvPublishSearchCity, SimpleTopbar toolbar,
      TextView tvOrganLabel, TextView tvOrganLabelHint, TextView tvPublishAddressInfoNumber,
      TextView tvSelectBusiness, TextView tvSelectIdcardBackStudio,
      TextView tvSelectIdcardBackTeacher, TextView tvSelectIdcardFrontStudio,
      TextView tvSelectIdcardFrontTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.btnPublishCommit = btnPublishCommit;
    this.btnPublishSend = btnPublishSend;
    this.etPublishAddressInfo = etPublishAddressInfo;
    this.etPublishInputCity = etPublishInputCity;
    this.etPublishName = etPublishName;
    this.ivPublishBusiness = ivPublishBusiness;
    this.ivPublishIdcardBackStudio = ivPublishIdcardBackStudio;
    this.ivPublishIdcardBackTeacher = ivPublishIdcardBackTeacher;
    this.ivPublishIdcardFrontStudio = ivPublishIdcardFrontStudio;
    this.ivPublishIdcardFrontTeacher = ivPublishIdcardFrontTeacher;
    this.loadding = loadding;
    this.mvPublishMap = mvPublishMap;
    this.rlPublishBusinessShadow = rlPublishBusinessShadow;
    this.rlPublishFooter = rlPublishFooter;
    this.rlPublishMap = rlPublishMap;
    this.rvPublishSearchCity = rvPublishSearchCity;
    this.toolbar = toolbar;
    this.tvOrganLabel = tvOrganLabel;
    this.tvOrganLabelHint = tvOrganLabelHint;
    this.tvPublishAddressInfoNumber = tvPublishAddressInfoNumber;
    this.tvSelectBusiness = tvSelectBusiness;
    this.tvSelectIdcardBackStudio = tvSelectIdcardBackStudio;
    this.tvSelectIdcardBackTeacher = tvSelectIdcardBackTeacher;
    this.tvSelectIdcardFrontStudio = tvSelectIdcardFrontStudio;
    this.tvSelectIdcardFrontTeacher = tvSelectIdcardFrontTeacher;
  }

  /**
   * Being abstract, the setters leave storage of the value and any change notification to the
   * subclass; this class only declares the fields and reads them back.
   */
  public abstract void setDetailAddress(@Nullable String detailAddress);

  public abstract void setCityName(@Nullable String cityName);

  public abstract void setBusinessLicense(@Nullable String businessLicense);

  public abstract void setIdCardFront(@Nullable String idCardFront);

  public abstract void setIdCardBack(@Nullable String idCardBack);

  public abstract void setAgreed(@Nullable Boolean agreed);

  public abstract void setIdCardTeacher(@Nullable String idCardTeacher);

  public abstract void setOrganLabel(@Nullable String organLabel);

  public abstract void setOrganType(@Nullable Integer organType);

  public abstract void setName(@Nullable String name);

  public abstract void setActivity(@Nullable OrganRenameActivity activity);

  @Nullable
  public String getDetailAddress() {
    return detailAddress;
  }

  @Nullable
  public String getCityName() {
    return cityName;
  }

  @Nullable
  public String getBusinessLicense() {
    return businessLicense;
  }

  @Nullable
  public String getIdCardFront() {
    return idCardFront;
  }

  @Nullable
  public String getIdCardBack() {
    return idCardBack;
  }

  @Nullable
  public Boolean getAgreed() {
    return agreed;
  }

  @Nullable
  public String getIdCardTeacher() {
    return idCardTeacher;
  }

  @Nullable
  public String getOrganLabel() {
    return organLabel;
  }

  @Nullable
  public Integer getOrganType() {
    return organType;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public OrganRenameActivity getActivity() {
    return activity;
  }

  public static OrganRenameBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganRenameBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds against the activity_organ_rename layout and casts the result; the cast throws
    // ClassCastException if bind returns any other binding type.
    return (OrganRenameBinding)bind(component, view, R.layout.activity_organ_rename);
  }

  @NonNull
  public static OrganRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganRenameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrganRenameBinding)inflateInternal(inflater, R.layout.activity_organ_rename, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrganRenameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached and without parent layout
    // parameters.
    return (OrganRenameBinding)inflateInternal(inflater, R.layout.activity_organ_rename, null, false, component);
  }
}
