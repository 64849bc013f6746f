/*
 * Holds the views of the fragment_search_result_article layout: an all-results text view, a
 * RecyclerView inside a LinearLayout and a SmartRefreshLayout, a RelativeLayout, and two
 * ViewStubProxy slots. No bindable variables are declared, so this type only gives typed access to
 * views. Each static helper inflates that layout or binds an existing root of it, and the
 * no-component overloads fetch DataBindingUtil's default component before delegating.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchResultArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView allBtn;

  /**
   * Wraps a ViewStub; the real view exists only after the stub is inflated, so callers must check
   * or inflate it before use.
   */
  @NonNull
  public final ViewStubProxy error;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Second lazily inflated stub, held the same way as error.
   */
  @NonNull
  public final ViewStubProxy nocontent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Named rootView, but this is a field for a RelativeLayout in the layout and may differ from the
   * binding's getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Stores each argument in the matching final field; with no bindable variables, _localFieldCount
   * is the only extra state passed up.
   */
  protected SearchResultArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allBtn, ViewStubProxy error, RecyclerView list, LinearLayout listLayout, ViewStubProxy nocontent,
      SmartRefreshLayout refreshLayout, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBtn = allBtn;
    this.error = error;
    this.list = list;
    this.listLayout = listLayout;
    this.nocontent = nocontent;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  /**
   * Uses the default component and no parent, producing an unattached view.
   */
  @NonNull
  public static SearchResultArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root as well as taking its layout
   * parameters.
   */
  @NonNull
  public static SearchResultArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that performs the actual inflation of
   * fragment_search_result_article and casts the result.
   */
  @Deprecated
  @NonNull
  public static SearchResultArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchResultArticleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_article, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchResultArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchResultArticleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result_article, null, false, component);
  }

  /**
   * Binds a view that is already the root of fragment_search_result_article.
   */
  public static SearchResultArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to this type depends on the view's layout being fragment_search_result_article.
   */
  @Deprecated
  public static SearchResultArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchResultArticleBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search_result_article);
  }
}
