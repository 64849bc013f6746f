/*
 * Holds seven final references to views of the view_liveedit layout and has no bindable variables.
 * Instances come from the static inflate and bind methods, which resolve the layout and return a
 * concrete subclass that supplies the views through the protected constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so callers cannot construct it directly, and each field is set once in the constructor
 * and never reassigned.
 */
public abstract class ViewLiveeditBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final ImageView commentClosedView;

  @NonNull
  public final LinearLayout userInfoButton;

  /**
   * Parameter and field names differ, so the mapping goes by position: avatar to avatarView, hint
   * to inputText, pushMessageDisable to commentClosedView and userlayout to userInfoButton. The
   * others differ only in case.
   */
  protected ViewLiveeditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, RelativeLayout avatarlayout, TextView hint,
      RelativeLayout inputlayout, RelativeLayout leftlayout, ImageView pushMessageDisable,
      LinearLayout userlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatar;
    this.avatarLayout = avatarlayout;
    this.inputText = hint;
    this.inputLayout = inputlayout;
    this.leftLayout = leftlayout;
    this.commentClosedView = pushMessageDisable;
    this.userInfoButton = userlayout;
  }

  @NonNull
  public static ViewLiveeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewLiveeditBinding)inflateInternal(inflater, R.layout.view_liveedit, null, false, component);
  }

  @NonNull
  public static ViewLiveeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewLiveeditBinding)inflateInternal(inflater, R.layout.view_liveedit, root, attachToRoot, component);
  }

  /**
   * Expects the root view of view_liveedit; that layout id is what the lookup uses to find the
   * binding.
   */
  public static ViewLiveeditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveeditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewLiveeditBinding)bind(component, view, R.layout.view_liveedit);
  }
}
