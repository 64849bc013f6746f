/*
 * Holds the views of the activity_master_zhengren layout and four bindable variables that layout
 * expressions can read: sortType, tabPosition, filterType and activity. The static inflate and
 * bind methods hand the layout id to ViewDataBinding. The data binding subclass created there
 * passes each view to the constructor and implements the abstract setters. Those setters store the
 * variables in the protected fields that the getters return. The view references are final and
 * fixed for the binding's life, so only the variables change, and only through the setters.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterZhengrenActivity;
import com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Data binding for the activity_master_zhengren layout. */
public abstract class ActivityMasterZhengrenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final BackMoreMusicTopbar topbar;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView zone;

  /**
   * These Integer variables are boxed, so each can be null. Each stays null until its setter
   * stores a value, so callers must check before unboxing.
   */
  @Bindable
  protected Integer sortType;

  @Bindable
  protected Integer tabPosition;

  @Bindable
  protected Integer filterType;

  @Bindable
  protected MasterZhengrenActivity activity;

  /**
   * Arguments are matched by position, and several share the type TextView or ImageView.
   * Reordering parameters therefore still compiles but wires views to the wrong fields. The
   * zhuanti argument is stored in topic.
   */
  protected ActivityMasterZhengrenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView desc, RelativeLayout empty,
      RecyclerView list, SmartRefreshLayout refresh, ImageView thumb,
      RelativeLayout thumbLayout, BackMoreMusicTopbar topbar, TextView username,
      TextView zhuanti, TextView zone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.desc = desc;
    this.empty = empty;
    this.list = list;
    this.refresh = refresh;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
    this.topbar = topbar;
    this.username = username;
    this.topic = zhuanti;
    this.zone = zone;
  }

  /**
   * The binding subclass implements this setter. The matching getter returns only what this setter
   * last stored.
   */
  public abstract void setSortType(@Nullable Integer sortType);

  public abstract void setTabPosition(@Nullable Integer tabPosition);

  public abstract void setFilterType(@Nullable Integer filterType);

  public abstract void setActivity(@Nullable MasterZhengrenActivity activity);

  /**
   * Returns null if setSortType has never been called or was last called with null.
   */
  @Nullable
  public Integer getSortType() {
    return sortType;
  }

  @Nullable
  public Integer getTabPosition() {
    return tabPosition;
  }

  @Nullable
  public Integer getFilterType() {
    return filterType;
  }

  @Nullable
  public MasterZhengrenActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityMasterZhengrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent. It inflates with no parent view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMasterZhengrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the layout's outermost view. When attachToRoot is true, root
    // also receives that view as a child.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterZhengrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on data binding mapping R.layout.activity_master_zhengren to a subclass of
    // this class.
    return (ActivityMasterZhengrenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_master_zhengren, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityMasterZhengrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMasterZhengrenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_master_zhengren, null, false, bindingComponent);
  }

  public static ActivityMasterZhengrenBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones. It uses the same default
    // component as inflate.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterZhengrenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMasterZhengrenBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_master_zhengren);
  }
}
