/*
 * Holds typed references to the views of the fragment_music_box_relevant layout. These cover
 * album, person, video and song sections, two RecyclerViews, the no-content views and a
 * VipView_New. The class declares no bindable variables, so callers populate views and adapters
 * through these fields. The static inflate overloads create the tree from the layout, and the bind
 * overloads wrap an inflated one. Every path reaches ViewDataBinding, with DataBindingUtil's
 * default component unless a component is passed.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.VipView_New;
import com.joooonho.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMusicBoxRelevantBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout album;

  /**
   * Typed as a CircleImageView from the hdodenhof library, as personAvatar and videoThumb use
   * SelectableRoundedImageView, so those libraries must stay on the classpath for the layout to
   * inflate.
   */
  @NonNull
  public final CircleImageView albumAvatar;

  @NonNull
  public final ImageView albumThumb;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final LinearLayout hisSongs;

  @NonNull
  public final TextView moreSongBtn;

  @NonNull
  public final TextView moreVideoBtn;

  @NonNull
  public final LinearLayout noContentInfo;

  @NonNull
  public final LinearLayout noContentView;

  @NonNull
  public final LinearLayout otherVersionVideos;

  @NonNull
  public final LinearLayout person;

  @NonNull
  public final SelectableRoundedImageView personAvatar;

  @NonNull
  public final TextView personName;

  @NonNull
  public final LinearLayout personPanel;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final FrameLayout thumbLayout;

  @NonNull
  public final TextView titleNoContent;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout video;

  @NonNull
  public final TextView videoArtist;

  @NonNull
  public final TextView videoCount;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final SelectableRoundedImageView videoThumb;

  @NonNull
  public final RecyclerView videosList;

  @NonNull
  public final VipView_New vip;

  /**
   * Twenty-six views arrive positionally, many of them LinearLayouts or TextViews in long runs.
   * Reordering parameters would compile but wire views to the wrong fields. The parameter
   * thumblayout feeds the field thumbLayout.
   */
  protected FragmentMusicBoxRelevantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout album, CircleImageView albumAvatar, ImageView albumThumb,
      TextView albumTitle, LinearLayout hisSongs, TextView moreSongBtn, TextView moreVideoBtn,
      LinearLayout noContentInfo, LinearLayout noContentView, LinearLayout otherVersionVideos,
      LinearLayout person, SelectableRoundedImageView personAvatar, TextView personName,
      LinearLayout personPanel, TextView personTitle, RecyclerView songList,
      FrameLayout thumblayout, TextView titleNoContent, TextView username, LinearLayout video,
      TextView videoArtist, TextView videoCount, TextView videoName,
      SelectableRoundedImageView videoThumb, RecyclerView videosList, VipView_New vip) {
    // _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.albumAvatar = albumAvatar;
    this.albumThumb = albumThumb;
    this.albumTitle = albumTitle;
    this.hisSongs = hisSongs;
    this.moreSongBtn = moreSongBtn;
    this.moreVideoBtn = moreVideoBtn;
    this.noContentInfo = noContentInfo;
    this.noContentView = noContentView;
    this.otherVersionVideos = otherVersionVideos;
    this.person = person;
    this.personAvatar = personAvatar;
    this.personName = personName;
    this.personPanel = personPanel;
    this.personTitle = personTitle;
    this.songList = songList;
    this.thumbLayout = thumblayout;
    this.titleNoContent = titleNoContent;
    this.username = username;
    this.video = video;
    this.videoArtist = videoArtist;
    this.videoCount = videoCount;
    this.videoName = videoName;
    this.videoThumb = videoThumb;
    this.videosList = videosList;
    this.vip = vip;
  }

  /**
   * No parent and no attachment, via the component overload below.
   */
  @NonNull
  public static FragmentMusicBoxRelevantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters. The default component is filled in.
   */
  @NonNull
  public static FragmentMusicBoxRelevantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate chains end in inflateInternal with R.layout.fragment_music_box_relevant; the cast
   * holds because that layout id maps to this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentMusicBoxRelevantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMusicBoxRelevantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_box_relevant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMusicBoxRelevantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMusicBoxRelevantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_box_relevant, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_music_box_relevant, using the default component,
   * for a view that was inflated by other means.
   */
  public static FragmentMusicBoxRelevantBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the other component-taking overloads this is deprecated; the component is passed straight
   * to ViewDataBinding.bind.
   */
  @Deprecated
  public static FragmentMusicBoxRelevantBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMusicBoxRelevantBinding)ViewDataBinding.bind(component, view, R.layout.fragment_music_box_relevant);
  }
}
