/*
 * Gives typed access to the views of the dialog_qu_topic_search layout: a search bar with an
 * input, clear and close controls, a result area with a count, a refresh layout around a
 * RecyclerView, and an empty-state layout. A single @Bindable variable holds the
 * SearchQuTopicDialog. Its setter is abstract and its getter reads the stored field. Creation goes
 * through the static inflate and bind overloads, which forward the default component when none is
 * given and end in ViewDataBinding with this layout's id.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.SearchQuTopicDialog;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogQuTopicSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView closeSearchButton;

  /**
   * searchButton is a ShadowLayout container, not a Button; its label is the separate
   * searchBtnText view, so click handling and label text live on different fields.
   */
  @NonNull
  public final ShadowLayout searchButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final RecyclerView programList;

  /**
   * refreshLayout and programList are distinct fields; nothing here attaches the list to the
   * refresh layout or sets an adapter.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final TextView searchBtnText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView toSearchText;

  /**
   * Null until assigned; getDialog returns it as stored.
   */
  @Bindable
  protected SearchQuTopicDialog mDialog;

  /**
   * Arguments are stored in the order given, and several share a type (TextView, LinearLayout), so
   * a swapped pair would compile and bind the wrong view.
   */
  protected DialogQuTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, TextView closeSearchButton, ShadowLayout searchButton,
      TextView countText, LinearLayout noContentLayout, RecyclerView programList,
      SmartRefreshLayout refreshLayout, LinearLayout resultLayout, FrameLayout rootLayout,
      LinearLayout searchBarLayout, TextView searchBtnText, EditText searchInput,
      TextView toSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.closeSearchButton = closeSearchButton;
    this.searchButton = searchButton;
    this.countText = countText;
    this.noContentLayout = noContentLayout;
    this.programList = programList;
    this.refreshLayout = refreshLayout;
    this.resultLayout = resultLayout;
    this.rootLayout = rootLayout;
    this.searchBarLayout = searchBarLayout;
    this.searchBtnText = searchBtnText;
    this.searchInput = searchInput;
    this.toSearchText = toSearchText;
  }

  /**
   * Abstract, so writing mDialog and refreshing the views is left to the implementing subclass.
   */
  public abstract void setDialog(@Nullable SearchQuTopicDialog dialog);

  @Nullable
  public SearchQuTopicDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogQuTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQuTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets LayoutInflater apply the parent's layout
    // params to the root without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls and bind must keep the same layout id, or the cast result will
    // not match the inflated tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_qu_topic_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogQuTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_qu_topic_search, null, false, component);
  }

  public static DialogQuTopicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuTopicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from dialog_qu_topic_search.
    return (DialogQuTopicSearchBinding)bind(component, view, R.layout.dialog_qu_topic_search);
  }
}
