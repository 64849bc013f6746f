/*
 * Binds the layout of the search dialog for a TV column: an EditText with clear, search and close
 * controls, a tip area, a result area with a count text, a SmartRefreshLayout, a RecyclerView of
 * programs and a no-content layout. One bindable variable holds the SearchInTvColumnDialog; it is
 * set through an abstract setter that a subclass implements and read back through a getter that
 * only returns the field. Instances come from the inflate overloads or from bind on an existing
 * root view.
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
import com.evtetro.dygq.dialog.SearchInTvColumnDialog;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogSearchInTvColumnBinding extends ViewDataBinding {

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView closeSearchButton;

  /**
   * Typed as ShadowLayout from the lihang library rather than a Button, so the search label is the
   * separate searchButtonText view.
   */
  @NonNull
  public final ShadowLayout searchButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final RecyclerView programList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final TextView searchButtonText;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final TextView searchTipText;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView toSearchText;

  /**
   * Null until setSearchDialog is called; getSearchDialog returns just this field.
   */
  @Bindable
  protected SearchInTvColumnDialog searchDialog;

  /**
   * Arguments are matched by position: noContent, resultLayout, searchBar and tipLayout are all
   * LinearLayout and five parameters are TextView, so reordering within either group compiles yet
   * binds fields to the wrong views. btnSearch becomes searchButton and rootLayout becomes
   * rootFrameLayout.
   */
  protected DialogSearchInTvColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClear, TextView btnCloseSearch, ShadowLayout btnSearch,
      TextView count, LinearLayout noContent, RecyclerView programList, SmartRefreshLayout refreshLayout,
      LinearLayout resultLayout, FrameLayout rootLayout, LinearLayout searchBar,
      TextView searchBtnText, EditText searchInput, TextView searchTip, LinearLayout tipLayout,
      TextView toSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = btnClear;
    this.closeSearchButton = btnCloseSearch;
    this.searchButton = btnSearch;
    this.countText = count;
    this.noContentLayout = noContent;
    this.programList = programList;
    this.refreshLayout = refreshLayout;
    this.resultLayout = resultLayout;
    this.rootFrameLayout = rootLayout;
    this.searchBarLayout = searchBar;
    this.searchButtonText = searchBtnText;
    this.searchInputText = searchInput;
    this.searchTipText = searchTip;
    this.tipLayout = tipLayout;
    this.toSearchText = toSearchText;
  }

  public abstract void setSearchDialog(@Nullable SearchInTvColumnDialog searchDialog);

  @Nullable
  public SearchInTvColumnDialog getSearchDialog() {
    return searchDialog;
  }

  @NonNull
  public static DialogSearchInTvColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSearchInTvColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag with the default component; attachToRoot true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchInTvColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search_in_tv_column, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSearchInTvColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToRoot false the root is created detached and without parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search_in_tv_column, null, false, component);
  }

  public static DialogSearchInTvColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchInTvColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from R.layout.dialog_search_in_tv_column for the cast to
    // hold.
    return (DialogSearchInTvColumnBinding)bind(component, view, R.layout.dialog_search_in_tv_column);
  }
}
