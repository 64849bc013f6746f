/*
 * Holds typed references to the fragment_qu_topic_song layout: a count text view, an empty-state
 * RelativeLayout and a RecyclerView for the song list. The static factories inflate the layout or
 * bind to an existing root, each delegating to ViewDataBinding with the same layout id and casting
 * the result. No bindable variables are declared, so the fragment fills these views itself.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public abstract class FragmentQuTopicSongBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  /**
   * Switching between an empty list and a filled one means toggling this view's visibility against
   * songList; neither view changes the other's visibility on its own.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView songList;

  /**
   * The superclass is set up first. The list argument is renamed to songList, while count and
   * emptyView keep their names.
   */
  protected FragmentQuTopicSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, RelativeLayout emptyView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.emptyView = emptyView;
    this.songList = list;
  }

  public static FragmentQuTopicSongBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_qu_topic_song layout, because the binder is chosen
    // by that layout id.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuTopicSongBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentQuTopicSongBinding)ViewDataBinding.bind(component, view, R.layout.fragment_qu_topic_song);
  }

  @NonNull
  public static FragmentQuTopicSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuTopicSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets the container provide layout params without adding the view to it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuTopicSongBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentQuTopicSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qu_topic_song, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuTopicSongBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, with no parent layout params.
    return (FragmentQuTopicSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qu_topic_song, null, false, component);
  }
}
