/*
 * Wraps the head_index_dictionary layout, whose single referenced view is the RecyclerView exposed
 * as dictionaryList; it has no bindable variables. Instances come from the static inflate or bind
 * factories, which pass R.layout.head_index_dictionary to ViewDataBinding.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public abstract class HeadIndexDictionaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dictionaryList;

  protected HeadIndexDictionaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dictionaryGuqin) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter named dictionaryGuqin is the same RecyclerView that is stored as
    // dictionaryList.
    this.dictionaryList = dictionaryGuqin;
  }

  @NonNull
  public static HeadIndexDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent: the overload this calls passes a null root and attachToRoot false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadIndexDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadIndexDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.head_index_dictionary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadIndexDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.head_index_dictionary, null, false, component);
  }

  public static HeadIndexDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadIndexDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a head_index_dictionary layout, or the binding found
    // for it will not be of this type.
    return (HeadIndexDictionaryBinding)ViewDataBinding.bind(component, view, R.layout.head_index_dictionary);
  }
}
