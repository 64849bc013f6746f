/*
 * Abstract binding for the item_space_opus_article layout that holds one bindable ContentBean,
 * item, and exposes no view fields. The static inflate and bind methods resolve the layout and
 * return a concrete subclass, which implements setItem. getItem reads back whatever that setter
 * stored, and null until then.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public abstract class ItemSpaceOpusArticleBinding extends ViewDataBinding {
  @Bindable
  protected ContentBean item;

  /**
   * Takes no views, so none of the layout's views are reachable through this type; only the item
   * variable is.
   */
  protected ItemSpaceOpusArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ContentBean getItem() {
    return item;
  }

  public abstract void setItem(@Nullable ContentBean item);

  @NonNull
  public static ItemSpaceOpusArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceOpusArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSpaceOpusArticleBinding)inflateInternal(inflater, R.layout.item_space_opus_article, null, false, component);
  }

  @NonNull
  public static ItemSpaceOpusArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceOpusArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSpaceOpusArticleBinding)inflateInternal(inflater, R.layout.item_space_opus_article, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, which must be the root of item_space_opus_article, since that
   * layout id is what the lookup uses.
   */
  public static ItemSpaceOpusArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceOpusArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSpaceOpusArticleBinding)bind(component, view, R.layout.item_space_opus_article);
  }
}
