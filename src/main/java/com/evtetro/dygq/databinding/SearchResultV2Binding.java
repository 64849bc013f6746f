/*
 * Abstract base for the fragment_search_result_v2 binding. It holds final references to eighteen
 * views, two of them ViewStubProxy wrappers (error and noContent), and one bindable variable, the
 * SearchResultFragmentV2. getFragment returns the stored field, while setFragment is abstract, so
 * storing the fragment and updating views from it are left to the subclass. The static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, using DataBindingUtil's default component when none is given.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.module.search.SearchResultFragmentV2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchResultV2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView album;

  @NonNull
  public final TextView allQuTopicButton;

  @NonNull
  public final TextView allView;

  /**
   * A ViewStubProxy stands in for a ViewStub whose view exists only after inflation; check
   * isInflated and use getRoot instead of assuming the error view is present.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy error;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headPerson;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView more;

  /**
   * Same rule as error: the no-content view exists only after its stub is inflated.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy noContent;

  @NonNull
  public final LinearLayout quTopicLayout;

  @NonNull
  public final RecyclerView quTopicList;

  /**
   * SmartRefreshLayout comes from the com.scwang.smart refresh library used for pull-to-refresh.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout tip1;

  @NonNull
  public final LinearLayout tip1Layout;

  @NonNull
  public final TextView tip1Title;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final LinearLayout tip2Layout;

  /**
   * Protected and bindable; only the subclass's setFragment should write it so the views are
   * rebound.
   */
  @Bindable
  protected SearchResultFragmentV2 mFragment;

  /**
   * Arguments are stored in declaration order into final fields; a subclass passing two same-typed
   * views in swapped order would compile and silently mix them up.
   */
  protected SearchResultV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView album, TextView allQuTopicButton, TextView allView,
      androidx.databinding.ViewStubProxy error, View headPerson, RecyclerView list, ImageView more,
      androidx.databinding.ViewStubProxy noContent, LinearLayout quTopicLayout, RecyclerView quTopicList,
      SmartRefreshLayout refreshLayout, RelativeLayout rootView, NestedScrollView scrollView,
      RelativeLayout tip1, LinearLayout tip1Layout, TextView tip1Title, TextView tip2,
      LinearLayout tip2Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.allQuTopicButton = allQuTopicButton;
    this.allView = allView;
    this.error = error;
    this.headPerson = headPerson;
    this.list = list;
    this.more = more;
    this.noContent = noContent;
    this.quTopicLayout = quTopicLayout;
    this.quTopicList = quTopicList;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tip1 = tip1;
    this.tip1Layout = tip1Layout;
    this.tip1Title = tip1Title;
    this.tip2 = tip2;
    this.tip2Layout = tip2Layout;
  }

  @Nullable
  public SearchResultFragmentV2 getFragment() {
    return mFragment;
  }

  /**
   * The fragment may be null, so view logic bound to it must handle that case.
   */
  public abstract void setFragment(@Nullable SearchResultFragmentV2 fragment);

  @NonNull
  public static SearchResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root view to root itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search_result_v2 and returns its binding, typed through inflateInternal's
    // generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached and its layout parameters from the layout file
    // are ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_v2, null, false, component);
  }

  public static SearchResultV2Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of fragment_search_result_v2; the cast fails for a binding of
    // another layout.
    return (SearchResultV2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_search_result_v2);
  }
}
