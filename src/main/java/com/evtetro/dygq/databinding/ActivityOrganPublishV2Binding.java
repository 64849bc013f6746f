/*
 * Binds the activity_organ_publish_v2 layout. Two text buttons, a name input, a footer, a top bar
 * and three label views become final fields. Six String or Integer values about the organ, plus
 * the hosting OrganPublishV2Activity, are bindable variables. Each variable has an abstract
 * setter, left to the generated subclass, and a getter that returns the stored field as is. The
 * static factories pass the default component to a deprecated Object-typed variant, which calls
 * ViewDataBinding.bind or inflateInternal with this layout id.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganPublishV2Activity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public abstract class ActivityOrganPublishV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText organNameInput;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final SimpleTopbar topbar;

  @NonNull
  public final TextView organLabelText;

  @NonNull
  public final TextView organLabelHintText;

  @NonNull
  public final TextView publishOrganLabelText;

  /**
   * These variables start as null, the Java default, and every getter below returns them without
   * any conversion.
   */
  @Bindable
  protected String organName;

  @Bindable
  protected String organLabel;

  @Bindable
  protected String organLabelHint;

  @Bindable
  protected String organAddress;

  @Bindable
  protected String organDesc;

  /**
   * A boxed Integer rather than int, so it can hold null and getTypeId may return null, which
   * callers must check before unboxing.
   */
  @Bindable
  protected Integer typeId;

  /**
   * The m prefix appears only on the field; its accessors are named setPublishActivity and
   * getPublishActivity.
   */
  @Bindable
  protected OrganPublishV2Activity mPublishActivity;

  /**
   * Layout ids map to field names here, for example btnPublishCommit to commitButton,
   * etPublishOrganName to organNameInput and rlPublishFooter to footer.
   */
  protected ActivityOrganPublishV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPublishCommit, TextView btnPublishSend,
      EditText etPublishOrganName, RelativeLayout rlPublishFooter, SimpleTopbar toolbar,
      TextView tvOrganLabel, TextView tvOrganLabelHint, TextView tvPublishOrganLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = btnPublishCommit;
    this.sendButton = btnPublishSend;
    this.organNameInput = etPublishOrganName;
    this.footer = rlPublishFooter;
    this.topbar = toolbar;
    this.organLabelText = tvOrganLabel;
    this.organLabelHintText = tvOrganLabelHint;
    this.publishOrganLabelText = tvPublishOrganLabel;
  }

  public abstract void setOrganName(@Nullable String organName);

  @Nullable
  public String getOrganName() {
    return organName;
  }

  public abstract void setOrganLabel(@Nullable String organLabel);

  @Nullable
  public String getOrganLabel() {
    return organLabel;
  }

  public abstract void setOrganLabelHint(@Nullable String organLabelHint);

  @Nullable
  public String getOrganLabelHint() {
    return organLabelHint;
  }

  public abstract void setOrganAddress(@Nullable String organAddress);

  @Nullable
  public String getOrganAddress() {
    return organAddress;
  }

  public abstract void setOrganDesc(@Nullable String organDesc);

  @Nullable
  public String getOrganDesc() {
    return organDesc;
  }

  public abstract void setTypeId(@Nullable Integer typeId);

  @Nullable
  public Integer getTypeId() {
    return typeId;
  }

  public abstract void setPublishActivity(@Nullable OrganPublishV2Activity publishActivity);

  @Nullable
  public OrganPublishV2Activity getPublishActivity() {
    return mPublishActivity;
  }

  public static ActivityOrganPublishV2Binding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrganPublishV2Binding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_organ_publish_v2; the binding component is typed
    // as Object and may be null.
    return (ActivityOrganPublishV2Binding)bind(component, view, R.layout.activity_organ_publish_v2);
  }

  @NonNull
  public static ActivityOrganPublishV2Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrganPublishV2Binding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganPublishV2Binding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller decides where the root view
    // goes.
    return (ActivityOrganPublishV2Binding)inflateInternal(inflater, R.layout.activity_organ_publish_v2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrganPublishV2Binding inflateViewAttachedComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters; the layout is added to it only when attachToRoot is true
    // and root is not null.
    return (ActivityOrganPublishV2Binding)inflateInternal(inflater, R.layout.activity_organ_publish_v2, root, attachToRoot, component);
  }
}
