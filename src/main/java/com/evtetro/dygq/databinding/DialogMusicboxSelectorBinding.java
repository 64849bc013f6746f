/*
 * Binds the dialog_musicbox_selector layout, exposing a title, a cancel button and a RecyclerView
 * list as fields, plus a bindable MusicSelectorDialog variable named musicBox. Instances come from
 * the inflate overloads or from bind on an inflated tree. Every path routes into ViewDataBinding,
 * with DataBindingUtil's default component when none is given.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.MusicSelectorDialog;

public abstract class DialogMusicboxSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Backing field for musicBox; getMusicBox returns it unchanged, so it is null before any value
   * is stored.
   */
  @Bindable
  protected MusicSelectorDialog mMusicBox;

  /**
   * cancelBtn and title are both TextViews and are told apart only by position, so the call must
   * keep the order cancelBtn, list, title.
   */
  protected DialogMusicboxSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.list = list;
    this.title = title;
  }

  /**
   * Implemented by the concrete subclass; getMusicBox reads back mMusicBox, so the implementation
   * has to store the value there for the getter to see it.
   */
  public abstract void setMusicBox(@Nullable MusicSelectorDialog musicBox);

  @Nullable
  public MusicSelectorDialog getMusicBox() {
    return mMusicBox;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  @NonNull
  public static DialogMusicboxSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMusicboxSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicboxSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for R.layout.dialog_musicbox_selector, and the
    // cast relies on that id mapping to this type.
    return (DialogMusicboxSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_musicbox_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMusicboxSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogMusicboxSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_musicbox_selector, null, false, component);
  }

  public static DialogMusicboxSelectorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding finds for a view inflated from
   * dialog_musicbox_selector.
   */
  @Deprecated
  public static DialogMusicboxSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMusicboxSelectorBinding)ViewDataBinding.bind(component, view, R.layout.dialog_musicbox_selector);
  }
}
