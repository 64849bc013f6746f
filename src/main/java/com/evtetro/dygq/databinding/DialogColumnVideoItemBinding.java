/*
 * Exposes the views of the dialog_column_video_item layout and two bindable variables, a video
 * title string and a VideoItemDialog. The views fall into groups sharing a prefix (banzou, music,
 * score, version, video, share). Each group mixes a RelativeLayout, an icon ImageView, a lock
 * ImageView, a TextView and a plain View, but not every group has all five. Play has only a
 * RelativeLayout and pay has only an icon. Setters for the two variables are abstract and the
 * getters return the stored fields. Static factories inflate or bind the layout, supplying
 * DataBindingUtil's default component when the caller passes none.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.dialog.column.VideoItemDialog;

public abstract class DialogColumnVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banzouIcon;

  /**
   * Lock icons exist for the banzou, music, score and video groups only. Version and share have no
   * lock field, so code that walks the groups uniformly has to treat those two separately.
   */
  @NonNull
  public final ImageView banzouLockIcon;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView musicLockIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final ImageView scoreLockIcon;

  @NonNull
  public final ImageView versionIcon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView videoLockIcon;

  /**
   * The pay icon has no RelativeLayout or TextView field of its own.
   */
  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout banzouLayout;

  @NonNull
  public final RelativeLayout musicLayout;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * playLayout is the only field for play: there is no matching icon, text or plain View.
   */
  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * Text fields cover five of the six groups with a RelativeLayout; play has none.
   */
  @NonNull
  public final TextView banzouText;

  @NonNull
  public final TextView musicText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final TextView shareText;

  /**
   * Plain View fields exist for the five info groups (banzou, music, score, version, video), but
   * not for share, play or pay.
   */
  @NonNull
  public final View banzouView;

  @NonNull
  public final View musicView;

  @NonNull
  public final View scoreView;

  @NonNull
  public final View versionView;

  @NonNull
  public final View videoView;

  @Bindable
  protected String videoTitle;

  @Bindable
  protected VideoItemDialog itemDialog;

  /**
   * Takes twenty-nine views: eleven ImageViews, seven RelativeLayouts, six TextViews and five
   * Views, grouped by type in that order. Each is stored in the field at the matching position
   * below. Within a type many parameters share a class, so a swapped pair compiles yet leaves,
   * say, musicIcon holding the score image.
   */
  protected DialogColumnVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoInfoBanzou, ImageView ivVideoInfoBanzouLock, ImageView ivVideoInfoMusic,
      ImageView ivVideoInfoMusicLock, ImageView ivVideoInfoScore, ImageView ivVideoInfoScoreLock,
      ImageView ivVideoInfoVersion, ImageView ivVideoInfoVideo, ImageView ivVideoInfoVideoLock,
      ImageView ivVideoPay, ImageView ivVideoShare, RelativeLayout rlVideoInfoBanzou,
      RelativeLayout rlVideoInfoMusic, RelativeLayout rlVideoInfoScore,
      RelativeLayout rlVideoInfoVersion, RelativeLayout rlVideoInfoVideo,
      RelativeLayout rlVideoPlay, RelativeLayout rlVideoShare, TextView tvVideoInfoBanzou,
      TextView tvVideoInfoMusic, TextView tvVideoInfoScore, TextView tvVideoInfoVersion,
      TextView tvVideoInfoVideo, TextView tvVideoShare, View viewVideoInfoBanzou,
      View viewVideoInfoMusic, View viewVideoInfoScore, View viewVideoInfoVersion,
      View viewVideoInfoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banzouIcon = ivVideoInfoBanzou;
    this.banzouLockIcon = ivVideoInfoBanzouLock;
    this.musicIcon = ivVideoInfoMusic;
    this.musicLockIcon = ivVideoInfoMusicLock;
    this.scoreIcon = ivVideoInfoScore;
    this.scoreLockIcon = ivVideoInfoScoreLock;
    this.versionIcon = ivVideoInfoVersion;
    this.videoIcon = ivVideoInfoVideo;
    this.videoLockIcon = ivVideoInfoVideoLock;
    this.payIcon = ivVideoPay;
    this.shareIcon = ivVideoShare;
    this.banzouLayout = rlVideoInfoBanzou;
    this.musicLayout = rlVideoInfoMusic;
    this.scoreLayout = rlVideoInfoScore;
    this.versionLayout = rlVideoInfoVersion;
    this.videoLayout = rlVideoInfoVideo;
    this.playLayout = rlVideoPlay;
    this.shareLayout = rlVideoShare;
    this.banzouText = tvVideoInfoBanzou;
    this.musicText = tvVideoInfoMusic;
    this.scoreText = tvVideoInfoScore;
    this.versionText = tvVideoInfoVersion;
    this.videoText = tvVideoInfoVideo;
    this.shareText = tvVideoShare;
    this.banzouView = viewVideoInfoBanzou;
    this.musicView = viewVideoInfoMusic;
    this.scoreView = viewVideoInfoScore;
    this.versionView = viewVideoInfoVersion;
    this.videoView = viewVideoInfoVideo;
  }

  /**
   * Abstract; a subclass supplies the body. With a null title, getVideoTitle returns null and any
   * expression bound to it sees null.
   */
  public abstract void setVideoTitle(@Nullable String videoTitle);

  @Nullable
  public String getVideoTitle() {
    return videoTitle;
  }

  /**
   * Abstract like setVideoTitle. The dialog stored here is what getItemDialog returns, and it is
   * null until this is called.
   */
  public abstract void setItemDialog(@Nullable VideoItemDialog itemDialog);

  @Nullable
  public VideoItemDialog getItemDialog() {
    return itemDialog;
  }

  @NonNull
  public static DialogColumnVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false lets layout params come from that parent without
   * adding the view to it.
   */
  @NonNull
  public static DialogColumnVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColumnVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_video_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false; the one-argument inflate reaches this overload
   * through the default component.
   */
  @NonNull
  @Deprecated
  public static DialogColumnVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_video_item, null, false, component);
  }

  public static DialogColumnVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from dialog_column_video_item, since ViewDataBinding.bind is
   * asked for that layout and the result is cast to this type.
   */
  @Deprecated
  public static DialogColumnVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogColumnVideoItemBinding)ViewDataBinding.bind(component, view, R.layout.dialog_column_video_item);
  }
}
