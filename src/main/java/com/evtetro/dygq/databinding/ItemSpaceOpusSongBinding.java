/*
 * Binds the item_space_opus_song layout by holding typed references to two text views and two
 * image views from it, plus one bindable ContentBean. Every static inflate or bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_space_opus_song.
 * The cast on each result only holds when that layout maps to this binding type, and setContent is
 * left to a concrete subclass.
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
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public abstract class ItemSpaceOpusSongBinding extends ViewDataBinding {
  @NonNull
  public final TextView songCount;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ImageView thumbBg;

  @Bindable
  protected ContentBean content;

  /**
   * Receives views already located in the inflated layout; _localFieldCount goes to the base class
   * as the number of observed local fields.
   */
  protected ItemSpaceOpusSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView songCount, TextView songTitle, ImageView thumb, ImageView thumbBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.songCount = songCount;
    this.songTitle = songTitle;
    this.thumb = thumb;
    this.thumbBg = thumbBg;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set, and no parent,
   * so the inflated view stays unattached.
   */
  @NonNull
  public static ItemSpaceOpusSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated view is also added to
   * it.
   */
  @NonNull
  public static ItemSpaceOpusSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceOpusSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSpaceOpusSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_space_opus_song, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSpaceOpusSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSpaceOpusSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_space_opus_song, null, false, component);
  }

  /**
   * The view passed in must be the root of an item_space_opus_song layout for the cast to this
   * type to hold.
   */
  public static ItemSpaceOpusSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceOpusSongBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpaceOpusSongBinding)ViewDataBinding.bind(component, view, R.layout.item_space_opus_song);
  }

  /**
   * Reads the protected content field, which stays null until a subclass writes it.
   */
  @Nullable
  public ContentBean getContent() {
    return content;
  }

  public abstract void setContent(@Nullable ContentBean content);
}
