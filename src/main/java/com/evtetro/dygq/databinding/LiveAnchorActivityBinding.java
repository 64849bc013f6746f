/*
 * Holds the views of the activity_live_anchor layout: three count text views, a user name and
 * circular avatar, a top bar, and a RecyclerView inside a SmartRefreshLayout. It also carries one
 * bindable LiveAnchorActivity. The static helpers either inflate that layout or bind an existing
 * view of it, and the no-component overloads fetch DataBindingUtil's default component first.
 * Assigning the activity is left to the concrete subclass through setActivity.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveAnchorActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LiveAnchorActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyLiveCount;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView livingCount;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; list is a separate field, so
   * callers reach both directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTopbar topBar;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView willLiveCount;

  /**
   * Bindable, so a subclass can report changes to it through the data binding notification
   * mechanism.
   */
  @Bindable
  protected LiveAnchorActivity activity;

  /**
   * Each view argument is stored in the matching public final field, so the subclass must pass
   * them in this exact parameter order.
   */
  protected LiveAnchorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historyLiveCount, RecyclerView list, TextView livingCount,
      SmartRefreshLayout refreshLayout, SimpleTopbar topBar, CircleImageView userAvatar,
      TextView userName, TextView willLiveCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyLiveCount = historyLiveCount;
    this.list = list;
    this.livingCount = livingCount;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.willLiveCount = willLiveCount;
  }

  /**
   * Delegates to the two-argument overload below with the default component, giving an unattached
   * view with no parent.
   */
  @NonNull
  public static LiveAnchorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveAnchorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component; it inflates activity_live_anchor under root and
   * casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static LiveAnchorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiveAnchorActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_anchor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveAnchorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LiveAnchorActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_anchor, null, false, component);
  }

  /**
   * Binds an existing activity_live_anchor root view instead of inflating a new one.
   */
  public static LiveAnchorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveAnchorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveAnchorActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_live_anchor);
  }

  /**
   * Returns null until a subclass has stored an activity.
   */
  @Nullable
  public LiveAnchorActivity getActivity() {
    return activity;
  }

  public abstract void setActivity(@Nullable LiveAnchorActivity activity);
}
