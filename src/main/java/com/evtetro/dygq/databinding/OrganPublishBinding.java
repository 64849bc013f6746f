/*
 * Holds final references to the views of the organization publish form, along with four binding
 * variables: address, the publish activity, a type and a name. The image and text pairs for the
 * business licence and the four ID card sides are exposed as separate fields. The loading
 * indicator is exposed as a ViewStubProxy rather than a view. Instances come from the static
 * inflate overloads, which all end in inflateInternal with R.layout.activity_organ_publish, or
 * from bind on an inflated view. A concrete subclass supplies the four abstract setters and
 * evaluates the expressions that read the protected fields.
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
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganPublishActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

/**
 * Binding for the organ publish layout; holds the {@link OrganPublishActivity} and the
 * values used by its data binding expressions.
 */
public abstract class OrganPublishBinding extends ViewDataBinding {
  @NonNull
  public final TextView publishCommitButton;

  @NonNull
  public final EditText publishNameInput;

  @NonNull
  public final ImageView publishBusinessImage;

  @NonNull
  public final ImageView idcardBackStudioImage;

  @NonNull
  public final ImageView idcardBackTeacherImage;

  @NonNull
  public final ImageView idcardFrontStudioImage;

  @NonNull
  public final ImageView idcardFrontTeacherImage;

  /**
   * A ViewStubProxy rather than a view: the stub's layout is only inflated on demand, so the real
   * loading view is reached through the proxy and may not exist yet.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  @NonNull
  public final RelativeLayout publishBusinessShadow;

  @NonNull
  public final RelativeLayout publishFooter;

  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView organLabel;

  @NonNull
  public final TextView selectBusinessText;

  @NonNull
  public final TextView selectIdcardBackStudioText;

  @NonNull
  public final TextView selectIdcardBackTeacherText;

  @NonNull
  public final TextView selectIdcardFrontStudioText;

  @NonNull
  public final TextView selectIdcardFrontTeacherText;

  /**
   * The four protected variables are written only by the subclass setters and read by its binding
   * expressions; each stays null until its setter runs.
   */
  @Bindable
  protected String mAddress;

  @Bindable
  protected OrganPublishActivity mOrganPublishActivity;

  /**
   * Boxed Integer, so an unset or explicitly null type is possible and distinct from any number.
   */
  @Bindable
  protected Integer mType;

  @Bindable
  protected String mName;

  /**
   * Arguments are assigned to fields by position, so a subclass must pass the views in this exact
   * order; loadingView arrives already wrapped as a proxy.
   */
  protected OrganPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView publishCommitButton, EditText publishNameInput, ImageView publishBusinessImage,
      ImageView idcardBackStudioImage, ImageView idcardBackTeacherImage,
      ImageView idcardFrontStudioImage, ImageView idcardFrontTeacherImage,
      ViewStubProxy loadingView, RelativeLayout publishBusinessShadow,
      RelativeLayout publishFooter, SimpleTopbar toolbar, TextView organLabel,
      TextView selectBusinessText, TextView selectIdcardBackStudioText,
      TextView selectIdcardBackTeacherText, TextView selectIdcardFrontStudioText,
      TextView selectIdcardFrontTeacherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishCommitButton = publishCommitButton;
    this.publishNameInput = publishNameInput;
    this.publishBusinessImage = publishBusinessImage;
    this.idcardBackStudioImage = idcardBackStudioImage;
    this.idcardBackTeacherImage = idcardBackTeacherImage;
    this.idcardFrontStudioImage = idcardFrontStudioImage;
    this.idcardFrontTeacherImage = idcardFrontTeacherImage;
    this.loadingView = loadingView;
    this.publishBusinessShadow = publishBusinessShadow;
    this.publishFooter = publishFooter;
    this.toolbar = toolbar;
    this.organLabel = organLabel;
    this.selectBusinessText = selectBusinessText;
    this.selectIdcardBackStudioText = selectIdcardBackStudioText;
    this.selectIdcardBackTeacherText = selectIdcardBackTeacherText;
    this.selectIdcardFrontStudioText = selectIdcardFrontStudioText;
    this.selectIdcardFrontTeacherText = selectIdcardFrontTeacherText;
  }

  /**
   * Returns the variable address.
   */
  @Nullable
  public String getAddress() {
    // Returns the last value given to setAddress, or null.
    return mAddress;
  }

  /**
   * Sets the variable address.
   */
  public abstract void setAddress(@Nullable String address);

  @NonNull
  public static OrganPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrganPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads converge here or on the next method, with
    // R.layout.activity_organ_publish fixed as the layout.
    return ViewDataBinding.<OrganPublishBinding>inflateInternal(inflater, R.layout.activity_organ_publish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrganPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached layout, which the caller is expected to
    // place itself.
    return ViewDataBinding.<OrganPublishBinding>inflateInternal(inflater, R.layout.activity_organ_publish, null, false, component);
  }

  public static OrganPublishBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from R.layout.activity_organ_publish for the
    // cast in the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrganPublishBinding)bind(component, view, R.layout.activity_organ_publish);
  }

  /**
   * Returns the variable type.
   */
  @Nullable
  public Integer getType() {
    // May return null, because the field is a boxed Integer with no default.
    return mType;
  }

  /**
   * Sets the variable type.
   */
  public abstract void setType(@Nullable Integer type);

  /**
   * Returns the variable activity.
   */
  @Nullable
  public OrganPublishActivity getActivity() {
    // The accessor is named activity but reads mOrganPublishActivity; setActivity is its matching
    // abstract setter.
    return mOrganPublishActivity;
  }

  /**
   * Sets the variable activity.
   */
  public abstract void setActivity(@Nullable OrganPublishActivity activity);

  /**
   * Returns the variable name.
   */
  @Nullable
  public String getName() {
    // Returns the last value given to setName, or null.
    return mName;
  }

  /**
   * Sets the variable name.
   */
  public abstract void setName(@Nullable String name);
}
