/*
 * Wraps the views of the dialog_task_lock_tip layout: an outer layout, a close button, a title,
 * description text and image, a points label and a go-to-complete button. It declares no bindable
 * variables, so callers fill the text and images and attach the click handlers themselves through
 * these fields. The static factories either inflate the layout or bind an existing root; both
 * route through ViewDataBinding with the same layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class DialogTaskLockTipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final TextView goToComplete;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored by position; several have the same type (TextView for description,
   * goToComplete, pointText and titleText), so a reordering on either side would still compile and
   * put the wrong view in a field.
   */
  protected DialogTaskLockTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseLayout, ImageView closeButton, TextView description,
      ImageView displayImage, TextView goToComplete, LinearLayout descLayout, TextView pointText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.closeButton = closeButton;
    this.description = description;
    this.displayImage = displayImage;
    this.goToComplete = goToComplete;
    this.descLayout = descLayout;
    this.pointText = pointText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogTaskLockTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and the default component, the returned root is unattached; the dialog code
    // must add it itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTaskLockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskLockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means layout parameters declared on the XML root are not applied, because there
    // is no parent to generate them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_lock_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTaskLockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_lock_tip, null, false, component);
  }

  public static DialogTaskLockTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskLockTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for the root of a dialog_task_lock_tip inflation, since the cast targets this
    // binding type.
    return (DialogTaskLockTipBinding) ViewDataBinding.bind(component, view, R.layout.dialog_task_lock_tip);
  }
}
