/*
 * Exposes each view of the activity_master_tv_column layout as a final field, and holds two
 * observable variables for the layout's binding expressions: a tab position and the owning
 * MasterTvColumnActivity. Callers get an instance from a static inflate overload, which builds a
 * new view tree, or from bind, which wraps a tree that already exists. Both routes go through
 * ViewDataBinding with the same layout resource. The view fields are fixed once the constructor
 * runs. The two variables change only through the abstract setters and are read back through the
 * plain getters.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.ui.live.LiveTopBar;
import com.evtetro.dygq.ui.live.land.TCVideoView;
import com.evtetro.dygq.ui.self.ChooseTabView;

public abstract class ActivityMasterTvColumnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final LinearLayout buyWarn;

  @NonNull
  public final TextView doBuy;

  @NonNull
  public final TextView doComplete;

  @NonNull
  public final RecyclerView files;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView courseHours;

  /**
   * Wraps a ViewStub, so the loading view is not in the tree until the stub is inflated; reach the
   * real view through this proxy instead of assuming it exists.
   */
  @NonNull
  public final ViewStubProxy loading;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final ChooseTabView tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final LiveTopBar topbar;

  @NonNull
  public final TCVideoView videoView;

  @NonNull
  public final LinearLayout waitingLayout;

  /**
   * The constructor never assigns this, so getTabPosition returns null until setTabPosition is
   * called; unboxing that result straight to int would throw a NullPointerException.
   */
  @Bindable
  protected Integer tabPosition;

  /**
   * Also starts as null, so expressions or callers that use the activity before setActivity see no
   * target.
   */
  @Bindable
  protected MasterTvColumnActivity activity;

  /**
   * Stores the views in the order they are passed. The parameter keshi is stored in courseHours
   * and loadding in loading, so the argument position, not the parameter name, decides which view
   * each field holds.
   */
  protected ActivityMasterTvColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buyLayout, LinearLayout buyWarn, TextView doBuy, TextView doComplete,
      RecyclerView files, LinearLayout infoLayout, TextView keshi, ViewStubProxy loadding,
      LinearLayout lockLayout, ViewPager2 page, RelativeLayout playLayout, ChooseTabView tab,
      TextView title, LiveTopBar topbar, TCVideoView videoView, LinearLayout waitingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyLayout = buyLayout;
    this.buyWarn = buyWarn;
    this.doBuy = doBuy;
    this.doComplete = doComplete;
    this.files = files;
    this.infoLayout = infoLayout;
    this.courseHours = keshi;
    this.loading = loadding;
    this.lockLayout = lockLayout;
    this.page = page;
    this.playLayout = playLayout;
    this.tab = tab;
    this.title = title;
    this.topbar = topbar;
    this.videoView = videoView;
    this.waitingLayout = waitingLayout;
  }

  public abstract void setTabPosition(@Nullable Integer tabPosition);

  @Nullable
  public Integer getTabPosition() {
    return tabPosition;
  }

  public abstract void setActivity(@Nullable MasterTvColumnActivity activity);

  @Nullable
  public MasterTvColumnActivity getActivity() {
    return activity;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against a container; use the three-argument overload when they matter.
   */
  @NonNull
  public static ActivityMasterTvColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated route for callers that supply their own binding component; the other overloads pass
   * DataBindingUtil's default component here instead.
   */
  @NonNull
  @Deprecated
  public static ActivityMasterTvColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_master_tv_column, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the new tree is added to root as it is inflated; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityMasterTvColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterTvColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_master_tv_column, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view tree already inflated from activity_master_tv_column, such as one set as an
   * activity's content, uses the default component.
   */
  public static ActivityMasterTvColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterTvColumnBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMasterTvColumnBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_master_tv_column);
  }
}
