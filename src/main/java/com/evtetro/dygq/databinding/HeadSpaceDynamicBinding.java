/*
 * Abstract binding for head_space_dynamic, exposing an empty-state LinearLayout and spaceHead, the
 * HeadSpaceBinding of a nested layout. It declares two bindable variables, a PersonActivity and a
 * SpaceBean. Each has an abstract setter left to the concrete binding and a getter that returns
 * the protected field. The static inflate and bind overloads all go through ViewDataBinding with
 * the head_space_dynamic id, using the default component when none is given.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.space.SpaceBean;

public abstract class HeadSpaceDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  /**
   * This is a child binding object rather than a view, so the nested layout's own views and
   * variables are reached through it.
   */
  @NonNull
  public final HeadSpaceBinding spaceHead;

  /**
   * Both bindable fields are null until their setters store a value, and the getters return them
   * without checks.
   */
  @Bindable
  protected PersonActivity mActivity;

  @Bindable
  protected SpaceBean mSpaceBean;

  /**
   * Stores the views as given. _localFieldCount goes straight to ViewDataBinding.
   */
  protected HeadSpaceDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, HeadSpaceBinding spaceHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.spaceHead = spaceHead;
  }

  public abstract void setActivity(@Nullable PersonActivity activity);

  @Nullable
  public PersonActivity getActivity() {
    return mActivity;
  }

  /**
   * Abstract like setActivity, so setting the bean and reflecting it in the views is up to the
   * concrete binding.
   */
  public abstract void setSpaceBean(@Nullable SpaceBean spaceBean);

  @Nullable
  public SpaceBean getSpaceBean() {
    return mSpaceBean;
  }

  @NonNull
  public static HeadSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.head_space_dynamic, null, false, component);
  }

  @NonNull
  public static HeadSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.head_space_dynamic, root, attachToRoot, component);
  }

  public static HeadSpaceDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadSpaceDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is head_space_dynamic.
    return (HeadSpaceDynamicBinding)ViewDataBinding.bind(component, view, R.layout.head_space_dynamic);
  }
}
