/*
 * Binds the activity_recruit_student_publish layout, a form with two text buttons, two text
 * inputs, two count text views, a lazily inflated loading stub, a footer and a top bar. It also
 * binds two radio groups with four radio buttons named for address offline and online and for
 * price no and yes. Sixteen String or Boolean form values and the hosting
 * RecruitStudentPublishActivity are bindable variables with abstract setters and plain getters.
 * Thirteen further abstract setters take values that this class keeps in no field. The static
 * factories bind or inflate the layout through ViewDataBinding with the default or a given binding
 * component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecruitStudentPublishActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class ActivityRecruitStudentPublishBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText addressInfoInput;

  @NonNull
  public final EditText classDescriptionInput;

  /**
   * A ViewStubProxy rather than a view: the stubbed layout exists only after inflation, so check
   * isInflated or go through getViewStub before touching it.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  @NonNull
  public final RadioGroup addressRadioGroup;

  @NonNull
  public final RadioButton addressOfflineRadio;

  @NonNull
  public final RadioButton addressOnlineRadio;

  @NonNull
  public final RadioGroup priceRadioGroup;

  @NonNull
  public final RadioButton priceNoRadio;

  @NonNull
  public final RadioButton priceYesRadio;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final SimpleTopbar topbar;

  @NonNull
  public final TextView addressInfoCount;

  @NonNull
  public final TextView classDescriptionCount;

  /**
   * Each of these values starts as null and is returned unchanged by its getter; assigning one is
   * left to the abstract setter of the same name.
   */
  @Bindable
  protected String province;

  @Bindable
  protected String city;

  @Bindable
  protected String district;

  @Bindable
  protected String school;

  @Bindable
  protected String grade;

  @Bindable
  protected String subject;

  @Bindable
  protected String courseTitle;

  @Bindable
  protected String courseTime;

  @Bindable
  protected String addressInfo;

  /**
   * hasOnline and hasOffline are boxed Booleans, so their getters can return null, and unboxing
   * such a result to boolean throws NullPointerException.
   */
  @Bindable
  protected Boolean hasOnline;

  @Bindable
  protected Boolean hasOffline;

  @Bindable
  protected String teacherName;

  @Bindable
  protected String contactPhone;

  @Bindable
  protected String priceText;

  @Bindable
  protected String classDescription;

  @Bindable
  protected String classTitle;

  /**
   * Named with an m prefix, unlike its accessors setRecruitActivity and getRecruitActivity.
   */
  @Bindable
  protected RecruitStudentPublishActivity mRecruitActivity;

  /**
   * The parameters keep the layout ids and are stored under different names, for example loadding
   * becomes loadingView, rgPublishPriceNo becomes priceNoRadio and tvPublishAddressInfoNumber
   * becomes addressInfoCount.
   */
  protected ActivityRecruitStudentPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPublishCommit, TextView btnPublishSend,
      EditText etPublishAddressInfo, EditText etPublishClassDescription, ViewStubProxy loadding,
      RadioGroup rgPublishAddress, RadioButton rgPublishAddressOffline,
      RadioButton rgPublishAddressOnline, RadioGroup rgPublishPrice, RadioButton rgPublishPriceNo,
      RadioButton rgPublishPriceYes, RelativeLayout rlPublishFooter, SimpleTopbar toolbar,
      TextView tvPublishAddressInfoNumber, TextView tvPublishClassDescriptionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btnPublishCommit;
    this.sendButton = btnPublishSend;
    this.addressInfoInput = etPublishAddressInfo;
    this.classDescriptionInput = etPublishClassDescription;
    this.loadingView = loadding;
    this.addressRadioGroup = rgPublishAddress;
    this.addressOfflineRadio = rgPublishAddressOffline;
    this.addressOnlineRadio = rgPublishAddressOnline;
    this.priceRadioGroup = rgPublishPrice;
    this.priceNoRadio = rgPublishPriceNo;
    this.priceYesRadio = rgPublishPriceYes;
    this.footer = rlPublishFooter;
    this.topbar = toolbar;
    this.addressInfoCount = tvPublishAddressInfoNumber;
    this.classDescriptionCount = tvPublishClassDescriptionNumber;
  }

  public abstract void setProvince(@Nullable String province);

  @Nullable
  public String getProvince() {
    return province;
  }

  public abstract void setCity(@Nullable String city);

  @Nullable
  public String getCity() {
    return city;
  }

  public abstract void setDistrict(@Nullable String district);

  @Nullable
  public String getDistrict() {
    return district;
  }

  public abstract void setSchool(@Nullable String school);

  @Nullable
  public String getSchool() {
    return school;
  }

  public abstract void setGrade(@Nullable String grade);

  @Nullable
  public String getGrade() {
    return grade;
  }

  public abstract void setSubject(@Nullable String subject);

  @Nullable
  public String getSubject() {
    return subject;
  }

  public abstract void setCourseTitle(@Nullable String courseTitle);

  @Nullable
  public String getCourseTitle() {
    return courseTitle;
  }

  public abstract void setCourseTime(@Nullable String courseTime);

  @Nullable
  public String getCourseTime() {
    return courseTime;
  }

  public abstract void setAddressInfo(@Nullable String addressInfo);

  @Nullable
  public String getAddressInfo() {
    return addressInfo;
  }

  public abstract void setHasOnline(@Nullable Boolean hasOnline);

  @Nullable
  public Boolean getHasOnline() {
    return hasOnline;
  }

  public abstract void setHasOffline(@Nullable Boolean hasOffline);

  @Nullable
  public Boolean getHasOffline() {
    return hasOffline;
  }

  public abstract void setTeacherName(@Nullable String teacherName);

  @Nullable
  public String getTeacherName() {
    return teacherName;
  }

  public abstract void setContactPhone(@Nullable String contactPhone);

  @Nullable
  public String getContactPhone() {
    return contactPhone;
  }

  public abstract void setPriceText(@Nullable String priceText);

  @Nullable
  public String getPriceText() {
    return priceText;
  }

  public abstract void setClassDescription(@Nullable String classDescription);

  @Nullable
  public String getClassDescription() {
    return classDescription;
  }

  public abstract void setClassTitle(@Nullable String classTitle);

  @Nullable
  public String getClassTitle() {
    return classTitle;
  }

  public abstract void setRecruitActivity(@Nullable RecruitStudentPublishActivity recruitActivity);

  /**
   * Unlike the variables above, these thirteen setters have no field or getter in this class, so a
   * value passed in cannot be read back through this binding type; what each one does is defined
   * by the subclass.
   */
  public abstract void setContactMobile(@Nullable String value);
  public abstract void setContactName(@Nullable String value);
  public abstract void setContactAppellation(@Nullable String value);
  public abstract void setContactEmail(@Nullable String value);
  public abstract void setTrainTarget(@Nullable String value);
  public abstract void setTrainType(@Nullable String value);
  public abstract void setClassName(@Nullable String value);
  public abstract void setClassTime(@Nullable String value);
  public abstract void setPrice(@Nullable String value);
  public abstract void setPriceType(@Nullable String value);
  public abstract void setCityInfo(@Nullable String value);
  public abstract void setIsMianyi(@Nullable Boolean value);
  public abstract void setIsOffline(@Nullable Boolean value);

  /**
   * Returns mRecruitActivity as stored, which is null if no activity has been assigned.
   */
  @Nullable
  public RecruitStudentPublishActivity getRecruitActivity() {
    return mRecruitActivity;
  }

  /**
   * Binds a view already inflated from activity_recruit_student_publish, using the default binding
   * component.
   */
  public static ActivityRecruitStudentPublishBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecruitStudentPublishBinding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of bind for this layout id is cast to this type before it is returned.
    return (ActivityRecruitStudentPublishBinding)bind(component, view, R.layout.activity_recruit_student_publish);
  }

  @NonNull
  public static ActivityRecruitStudentPublishBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecruitStudentPublishBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecruitStudentPublishBinding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root view is inflated with no parent and is not attached.
    return (ActivityRecruitStudentPublishBinding)inflateInternal(inflater, R.layout.activity_recruit_student_publish, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecruitStudentPublishBinding inflateViewAttachedComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters; the layout joins it only when attachToRoot is true.
    return (ActivityRecruitStudentPublishBinding)inflateInternal(inflater, R.layout.activity_recruit_student_publish, root, attachToRoot, component);
  }
}
