/*
 * Abstract binding for fragment_qu_topic_index. It holds three parallel sections (score, song and
 * tv), each made of a ShadowLayout, a count TextView and a RecyclerView, plus a content card,
 * description text and an empty-state RelativeLayout. It declares one bindable
 * QuTopicIndexFragment variable: subclasses implement setFragment, and getFragment returns
 * whatever mFragment holds. Instances come from the static inflate and bind methods, which use the
 * default binding component unless one is passed.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.qu_topic.QuTopicIndexFragment;
import com.lihang.ShadowLayout;

public abstract class FragmentQuTopicIndexBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView scoreCount;

  @NonNull
  public final ShadowLayout scoreLayout;

  @NonNull
  public final RecyclerView scoreList;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final ShadowLayout songLayout;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShadowLayout tvLayout;

  @NonNull
  public final RecyclerView tvList;

  /**
   * Holds the bindable variable read by getFragment. It stays null until a setter assigns it.
   */
  @Bindable
  protected QuTopicIndexFragment mFragment;

  /**
   * Parameters are in alphabetical order, and several share a type, such as the four ShadowLayouts
   * and three RecyclerViews. A swapped argument would compile but bind the wrong view.
   */
  protected FragmentQuTopicIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout contentLayout, TextView description, RelativeLayout emptyView, TextView scoreCount,
      ShadowLayout scoreLayout, RecyclerView scoreList, TextView songCount, ShadowLayout songLayout,
      RecyclerView songList, TextView tvCount, ShadowLayout tvLayout, RecyclerView tvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.description = description;
    this.emptyView = emptyView;
    this.scoreCount = scoreCount;
    this.scoreLayout = scoreLayout;
    this.scoreList = scoreList;
    this.songCount = songCount;
    this.songLayout = songLayout;
    this.songList = songList;
    this.tvCount = tvCount;
    this.tvLayout = tvLayout;
    this.tvList = tvList;
  }

  /**
   * Abstract so that the concrete binding decides how a new fragment is stored and propagated to
   * the views.
   */
  public abstract void setFragment(@Nullable QuTopicIndexFragment fragment);

  @Nullable
  public QuTopicIndexFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentQuTopicIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuTopicIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qu_topic_index, null, false, component);
  }

  @NonNull
  public static FragmentQuTopicIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuTopicIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qu_topic_index, root, attachToRoot, component);
  }

  public static FragmentQuTopicIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuTopicIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_qu_topic_index.
    return (FragmentQuTopicIndexBinding)ViewDataBinding.bind(component, view, R.layout.fragment_qu_topic_index);
  }
}
