/*
 * Gives typed access to the views of the activity_zhengren_topics layout and holds a
 * ZhengrenTopicsActivity as the layout's one data variable. Instances come from the static inflate
 * methods, which inflate that layout resource through ViewDataBinding.inflateInternal, or from
 * bind, which wraps a view already inflated from it. The simpler overloads fill in
 * DataBindingUtil's default component and pass on to the fuller ones. The constructor takes each
 * view once and keeps it in a final field, so callers read views from fields rather than searching
 * the hierarchy.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ZhengrenTopicsActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because setActivity has no body here, so only a concrete subclass can be created.
 */
public abstract class ActivityZhengrenTopicsBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView topicsList;

  @NonNull
  public final LinearLayout favoriteEmptyLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout searchRelativeLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final View tipView;

  @NonNull
  public final SimpleTopbar topBar;

  @NonNull
  public final TextView favoriteAddText;

  @NonNull
  public final TextView favoriteHintText;

  /**
   * Backing field of the activity variable. It is protected so that a subclass's setActivity can
   * assign it, and it starts as null.
   */
  @Bindable
  protected ZhengrenTopicsActivity mActivity;

  /**
   * Views arrive by position, so the argument order must match the fields. topicsList and
   * searchList are both RecyclerViews, and favoriteEmptyLayout and searchLayout are both
   * LinearLayouts, so swapping either pair still compiles but wires up the wrong view.
   */
  protected ActivityZhengrenTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTopicsSearch, TextView hint, TextView label, RecyclerView list,
      LinearLayout llFavoriteEmpty, LinearLayout llTopicsSearch, SmartRefreshLayout refresh,
      RelativeLayout rlTopicsSearch, RecyclerView rvTopicsSearch, View tip1, SimpleTopbar toolbar,
      TextView tvFavoriteAdd, TextView tvFavoriteHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = etTopicsSearch;
    this.hintText = hint;
    this.labelText = label;
    this.topicsList = list;
    this.favoriteEmptyLayout = llFavoriteEmpty;
    this.searchLayout = llTopicsSearch;
    this.refreshLayout = refresh;
    this.searchRelativeLayout = rlTopicsSearch;
    this.searchList = rvTopicsSearch;
    this.tipView = tip1;
    this.topBar = toolbar;
    this.favoriteAddText = tvFavoriteAdd;
    this.favoriteHintText = tvFavoriteHint;
  }

  public abstract void setActivity(@Nullable ZhengrenTopicsActivity activity);

  @Nullable
  public ZhengrenTopicsActivity getActivity() {
    // Returns the field as it stands, which is null until something assigns it, so callers must
    // allow for null.
    return mActivity;
  }

  @NonNull
  public static ActivityZhengrenTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with a null parent and attachToRoot false, so the inflated root
    // gets no parent layout params and is not attached; the caller has to place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhengrenTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Normal LayoutInflater rules apply: with attachToRoot true the layout is added to root, and
    // with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZhengrenTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next method, and both fix the layout id to
    // activity_zhengren_topics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_zhengren_topics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityZhengrenTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_zhengren_topics, null, false, component);
  }

  public static ActivityZhengrenTopicsBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZhengrenTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind is typed as ViewDataBinding, so its result is cast to this type.
    return (ActivityZhengrenTopicsBinding)bind(component, view, R.layout.activity_zhengren_topics);
  }
}
