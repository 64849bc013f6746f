/*
 * Holds the eight views of the dialog_birthday_tip layout in final fields and builds them either
 * by inflating that layout or by binding to a view already inflated from it. Each short factory
 * fills in DataBindingUtil's default component and passes control to a deprecated overload, which
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_birthday_tip.
 * No bindable variables are declared, so the binding only gives access to views.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogBirthdayTipBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView userName;

  /**
   * Parameter order matches field order one to one; thumb and btnClose are both ImageView, and
   * birthday and userName are both TextView, so swapped arguments would compile and bind the wrong
   * views.
   */
  protected DialogBirthdayTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView birthday, ImageView btnClose, LinearLayout btnShare,
      LinearLayout content, FrameLayout mainView, ImageView thumb, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.birthday = birthday;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.content = content;
    this.mainView = mainView;
    this.thumb = thumb;
    this.userName = userName;
  }

  @NonNull
  public static DialogBirthdayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog content is added to root at once; with false, adding it is
    // left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBirthdayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBirthdayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogBirthdayTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_birthday_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBirthdayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attaching to false, so the returned root view stands alone.
    return (DialogBirthdayTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_birthday_tip, null, false, component);
  }

  public static DialogBirthdayTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBirthdayTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for the dialog_birthday_tip id; a binding of
    // another type throws ClassCastException.
    return (DialogBirthdayTipBinding) ViewDataBinding.bind(component, view, R.layout.dialog_birthday_tip);
  }
}
