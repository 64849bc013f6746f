/*
 * Binds the activity_recruit_publish form: address and job description inputs with count labels,
 * three radio groups each holding a pair of buttons, a loading placeholder behind a ViewStubProxy,
 * a SimpleTopbar, and commit and send buttons. Next to the final views it declares 21 @Bindable
 * values, mostly Strings plus four Booleans and the RecruitPublishActivity. Each value is read
 * through a @Nullable getter and written through an abstract setter that a concrete subclass
 * implements. The static bind and inflate methods route to ViewDataBinding with this layout id,
 * adding DataBindingUtil's default component when none is given.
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
import com.evtetro.dygq.activity.RecruitPublishActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class RecruitPublishBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText addressInfoInput;

  @NonNull
  public final EditText jobDescriptionInput;

  /**
   * A ViewStubProxy rather than a view: the real loading view exists only after the stub is
   * inflated. Until then getRoot() returns null, so check isInflated() before touching it.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  /**
   * Each RadioGroup is declared just before its two buttons, and the buttons are exposed
   * separately so either choice can be checked or read directly. Within one group, checking one
   * button unchecks the other.
   */
  @NonNull
  public final RadioGroup addressRadioGroup;

  @NonNull
  public final RadioButton addressOfflineRadio;

  @NonNull
  public final RadioButton addressOnlineRadio;

  @NonNull
  public final RadioGroup salaryRadioGroup;

  @NonNull
  public final RadioButton salaryNoRadio;

  @NonNull
  public final RadioButton salaryYesRadio;

  @NonNull
  public final RadioGroup yjsRadioGroup;

  @NonNull
  public final RadioButton yjsNoRadio;

  @NonNull
  public final RadioButton yjsYesRadio;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final SimpleTopbar topbar;

  /**
   * Paired by name with addressInfoInput and jobDescriptionInput. This abstract class never writes
   * to these count labels.
   */
  @NonNull
  public final TextView addressInfoCount;

  @NonNull
  public final TextView jobDescriptionCount;

  @Bindable
  protected String positionName;

  @Bindable
  protected String companyName;

  @Bindable
  protected String contactPhone;

  @Bindable
  protected String workCity;

  @Bindable
  protected String salary;

  @Bindable
  protected String workAddress;

  @Bindable
  protected String education;

  @Bindable
  protected String experience;

  @Bindable
  protected String recruitNumber;

  @Bindable
  protected String deadline;

  @Bindable
  protected String welfare;

  @Bindable
  protected String requirement;

  @Bindable
  protected String description;

  @Bindable
  protected RecruitPublishActivity activity;

  /**
   * The four Booleans are boxed and may be null, so using one in a condition before it is set
   * throws NullPointerException. salaryYes and salaryNo are independent values, and nothing in
   * this class keeps them opposite; the same holds for yjsYes and yjsNo.
   */
  @Bindable
  protected Boolean salaryYes;

  @Bindable
  protected Boolean salaryNo;

  @Bindable
  protected Boolean yjsYes;

  @Bindable
  protected Boolean yjsNo;

  @Bindable
  protected String title;

  @Bindable
  protected String category;

  @Bindable
  protected String summary;

  /**
   * Maps layout id names to public fields in a fixed order. For example, loadding becomes
   * loadingView, rgPublishSalaryNo becomes salaryNoRadio, and tvPublishJobDescriptionNumber
   * becomes jobDescriptionCount. Passing the arguments out of order would silently swap views of
   * the same type, such as the two RadioButtons in a group.
   */
  protected RecruitPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPublishCommit, TextView btnPublishSend, EditText etPublishAddressInfo,
      EditText etPublishJobDescription, ViewStubProxy loadding, RadioGroup rgPublishAddress,
      RadioButton rgPublishAddressOffline, RadioButton rgPublishAddressOnline,
      RadioGroup rgPublishSalary, RadioButton rgPublishSalaryNo, RadioButton rgPublishSalaryYes,
      RadioGroup rgPublishYjs, RadioButton rgPublishYjsNo, RadioButton rgPublishYjsYes,
      RelativeLayout rlPublishFooter, SimpleTopbar toolbar, TextView tvPublishAddressInfoNumber,
      TextView tvPublishJobDescriptionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = btnPublishCommit;
    this.sendButton = btnPublishSend;
    this.addressInfoInput = etPublishAddressInfo;
    this.jobDescriptionInput = etPublishJobDescription;
    this.loadingView = loadding;
    this.addressRadioGroup = rgPublishAddress;
    this.addressOfflineRadio = rgPublishAddressOffline;
    this.addressOnlineRadio = rgPublishAddressOnline;
    this.salaryRadioGroup = rgPublishSalary;
    this.salaryNoRadio = rgPublishSalaryNo;
    this.salaryYesRadio = rgPublishSalaryYes;
    this.yjsRadioGroup = rgPublishYjs;
    this.yjsNoRadio = rgPublishYjsNo;
    this.yjsYesRadio = rgPublishYjsYes;
    this.footerLayout = rlPublishFooter;
    this.topbar = toolbar;
    this.addressInfoCount = tvPublishAddressInfoNumber;
    this.jobDescriptionCount = tvPublishJobDescriptionNumber;
  }

  public static RecruitPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecruitPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_recruit_publish for the returned binding to be this
    // type.
    return (RecruitPublishBinding)ViewDataBinding.bind(component, view, R.layout.activity_recruit_publish);
  }

  @NonNull
  public static RecruitPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecruitPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecruitPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecruitPublishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recruit_publish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecruitPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root: a null root with false gives no parent and no layout params.
    return (RecruitPublishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recruit_publish, null, false, component);
  }

  @Nullable
  public String getWorkAddress() {
    return workAddress;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getRecruitNumber() {
    return recruitNumber;
  }

  @Nullable
  public String getRequirement() {
    return requirement;
  }

  @Nullable
  public String getDeadline() {
    return deadline;
  }

  @Nullable
  public String getExperience() {
    return experience;
  }

  @Nullable
  public String getCompanyName() {
    return companyName;
  }

  @Nullable
  public String getWorkCity() {
    return workCity;
  }

  /**
   * Returns the boxed value, or null when unset; it is read independently of getSalaryYes.
   */
  @Nullable
  public Boolean getSalaryNo() {
    return salaryNo;
  }

  @Nullable
  public Boolean getYjsYes() {
    return yjsYes;
  }

  @Nullable
  public Boolean getSalaryYes() {
    return salaryYes;
  }

  @Nullable
  public Boolean getYjsNo() {
    return yjsNo;
  }

  @Nullable
  public String getEducation() {
    return education;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getPositionName() {
    return positionName;
  }

  @Nullable
  public String getSummary() {
    return summary;
  }

  @Nullable
  public String getCategory() {
    return category;
  }

  @Nullable
  public String getContactPhone() {
    return contactPhone;
  }

  @Nullable
  public String getWelfare() {
    return welfare;
  }

  @Nullable
  public RecruitPublishActivity getActivity() {
    return activity;
  }

  @Nullable
  public String getSalary() {
    return salary;
  }

  /**
   * The setters are abstract and take nullable values; the concrete subclass decides how each is
   * stored and propagated to the layout.
   */
  public abstract void setWorkCity(@Nullable String workCity);

  public abstract void setSalary(@Nullable String salary);

  public abstract void setWorkAddress(@Nullable String workAddress);

  public abstract void setEducation(@Nullable String education);

  public abstract void setJobDescription(@Nullable String jobDescription);

  public abstract void setExperience(@Nullable String experience);

  public abstract void setSalaryYes(@Nullable Boolean salaryYes);

  public abstract void setSalaryNo(@Nullable Boolean salaryNo);

  public abstract void setYjsYes(@Nullable Boolean yjsYes);

  public abstract void setYjsNo(@Nullable Boolean yjsNo);

  public abstract void setRecruitNumber(@Nullable String recruitNumber);

  public abstract void setDeadline(@Nullable String deadline);

  public abstract void setWelfare(@Nullable String welfare);

  public abstract void setRequirement(@Nullable String requirement);

  public abstract void setDescription(@Nullable String description);

  public abstract void setTitle(@Nullable String title);

  public abstract void setCategory(@Nullable String category);

  /**
   * Takes the owning RecruitPublishActivity as one more bindable value, so the binding holds a
   * reference to that activity while the value is set.
   */
  public abstract void setActivity(@Nullable RecruitPublishActivity activity);

  public abstract void setSummary(@Nullable String summary);

  public abstract void setPositionName(@Nullable String positionName);

  public abstract void setCompanyName(@Nullable String companyName);

  public abstract void setContactPhone(@Nullable String contactPhone);
}
