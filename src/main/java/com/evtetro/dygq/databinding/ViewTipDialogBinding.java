/*
 * Abstract base for the view_tip_dialog binding, holding final references to five views and no
 * bindable variables, so it only gives typed access to the inflated views. The static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, using DataBindingUtil's default component when none is given.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout hidHandler;

  @NonNull
  public final CardView tip;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the icon's image is
   * shown as a circle.
   */
  @NonNull
  public final CircleImageView tipIcon;

  @NonNull
  public final TextView title;

  /**
   * Arguments are stored in declaration order; two TextViews, content and title, can be swapped by
   * mistake without any compile error.
   */
  protected ViewTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, LinearLayout hidHandler, CardView tip, CircleImageView tipIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.hidHandler = hidHandler;
    this.tip = tip;
    this.tipIcon = tipIcon;
    this.title = title;
  }

  @NonNull
  public static ViewTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_tip_dialog; with attachToRoot false the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is detached and its layout parameters are ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tip_dialog, null, false, component);
  }

  public static ViewTipDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of view_tip_dialog; the cast fails for a binding of another
    // layout.
    return (ViewTipDialogBinding)ViewDataBinding.bind(component, view, R.layout.view_tip_dialog);
  }
}
