/*
 * Gives typed access to the title, content, info and progress views of the dialog_update_info
 * layout. It has no bindable variables, so callers set values on the views directly. inflate
 * builds the tree from the layout and bind wraps an existing one. Both go through ViewDataBinding,
 * using DataBindingUtil's default component unless one is supplied.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public abstract class DialogUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView info;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView title;

  /**
   * Four TextViews and one ProgressBar arrive by position. Because content, info, progressText and
   * title share a type, their order in the call is the only thing tying each one to its field.
   */
  protected DialogUpdateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView info, ProgressBar progress, TextView progressText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.info = info;
    this.progress = progress;
    this.progressText = progressText;
    this.title = title;
  }

  /**
   * No parent and no attachment: the root comes back detached from any view group.
   */
  @NonNull
  public static DialogUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for R.layout.dialog_update_info; the cast
    // relies on that pairing.
    return (DialogUpdateInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogUpdateInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_info, null, false, component);
  }

  /**
   * For a view tree already inflated from dialog_update_info; uses the default component.
   */
  public static DialogUpdateInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUpdateInfoBinding)ViewDataBinding.bind(component, view, R.layout.dialog_update_info);
  }
}
