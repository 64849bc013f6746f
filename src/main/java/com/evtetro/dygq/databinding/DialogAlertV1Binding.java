/*
 * Gives typed access to the title, content, close and two button views of the dialog_alert_v1
 * layout and holds one bindable AlertDialog2 variable. Instances come from the inflate overloads,
 * which all reach ViewDataBinding.inflateInternal, or from bindView on a view already inflated
 * from that layout.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.AlertDialog2;

public abstract class DialogAlertV1Binding extends ViewDataBinding {
  /**
   * Bindable backing field for setDialogInfo; getDialogInfo returns it unchanged, and it is null
   * until a value is stored.
   */
  @Bindable
  protected AlertDialog2 dialogInfo;

  @NonNull
  public final TextView cancelBtnText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView okBtnText;

  @NonNull
  public final TextView titleText;

  protected DialogAlertV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtnTxt, ImageView closeBtn, TextView content, TextView okBtnTxt,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor copies its arguments by position: cancelBtnTxt becomes cancelBtnText and
    // okBtnTxt becomes okBtnText. Swapping those two TextView arguments would still compile but
    // would swap the buttons.
    this.cancelBtnText = cancelBtnTxt;
    this.closeBtn = closeBtn;
    this.contentText = content;
    this.okBtnText = okBtnTxt;
    this.titleText = title;
  }

  /**
   * Implemented by a concrete subclass, which must write dialogInfo for getDialogInfo to see the
   * change.
   */
  public abstract void setDialogInfo(@Nullable AlertDialog2 dialogInfo);

  @Nullable
  public AlertDialog2 getDialogInfo() {
    return dialogInfo;
  }

  @NonNull
  public static DialogAlertV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAlertV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.dialog_alert_v1. With attachToRoot true the view joins root; otherwise
    // root only lends layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_alert_v1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAlertV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_alert_v1, null, false, component);
  }

  public static DialogAlertV1Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertV1Binding bindView(@NonNull View view, @Nullable Object component) {
    return (DialogAlertV1Binding) ViewDataBinding.bind(component, view, R.layout.dialog_alert_v1);
  }
}
