/*
 * Gives typed access to the two TextViews of the dialog_poster_reward layout, tvRewardConfirm and
 * tvRewardContent, with no bindable variables. Instances come from the static inflate overloads,
 * which inflate the layout by id, or from bind, which wraps a view already built from it. The
 * constructor assigns both fields once.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class DialogPosterRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRewardConfirm;

  @NonNull
  public final TextView tvRewardContent;

  /**
   * Both views are TextViews, so swapping the two arguments would compile and put the confirm and
   * content roles on the wrong views.
   */
  protected DialogPosterRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRewardConfirm, TextView tvRewardContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRewardConfirm = tvRewardConfirm;
    this.tvRewardContent = tvRewardContent;
  }

  @NonNull
  public static DialogPosterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload with a null parent, so the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPosterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPosterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true; with a null root, parent layout
    // parameters are not applied.
    return ViewDataBinding.<DialogPosterRewardBinding>inflateInternal(inflater, R.layout.dialog_poster_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPosterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPosterRewardBinding>inflateInternal(inflater, R.layout.dialog_poster_reward, null, false, component);
  }

  public static DialogPosterRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPosterRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from dialog_poster_reward to this class.
    return (DialogPosterRewardBinding)bind(component, view, R.layout.dialog_poster_reward);
  }
}
