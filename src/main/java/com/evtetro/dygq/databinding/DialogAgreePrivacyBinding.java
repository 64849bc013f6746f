/*
 * Binds the dialog_agree_privacy layout: three TextViews plus a bindable PrivacyDialog variable
 * that the layout's expressions can read. The variable's setter is abstract, so a concrete
 * subclass provides it, while the getter just returns the stored field. Static factories inflate
 * the layout or bind an existing view, filling in DataBindingUtil's default component when none is
 * passed.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.PrivacyDialog;

public abstract class DialogAgreePrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView minorProtocolText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView protocolText;

  @Bindable
  protected PrivacyDialog agreeDialog;

  protected DialogAgreePrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minorProtocol, TextView privacy, TextView protocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minorProtocolText = minorProtocol;
    this.privacyText = privacy;
    this.protocolText = protocol;
  }

  /**
   * Abstract, so a subclass supplies the body. Until it is called, getAgreeDialog returns null and
   * any layout expression that reads this variable sees null.
   */
  public abstract void setAgreeDialog(@Nullable PrivacyDialog agreeDialog);

  @Nullable
  public PrivacyDialog getAgreeDialog() {
    return agreeDialog;
  }

  @NonNull
  public static DialogAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload of this class funnels into this one or the root-less variant
   * below. Both pass R.layout.dialog_agree_privacy to ViewDataBinding.
   */
  @NonNull
  @Deprecated
  public static DialogAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agree_privacy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agree_privacy, null, false, component);
  }

  /**
   * Attaches to a view already inflated from dialog_agree_privacy, using the default component.
   */
  public static DialogAgreePrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreePrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAgreePrivacyBinding)ViewDataBinding.bind(component, view, R.layout.dialog_agree_privacy);
  }
}
