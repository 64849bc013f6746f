/*
 * Holds typed references to every row of the dialog_column_video_info layout, plus four bindable
 * values the layout reads: a name, a description, a version and the owning VideoInfoDialog.
 * Callers either inflate the layout or bind to an existing root through the static factories,
 * which all pass the same layout id to ViewDataBinding. After that they push values in through the
 * abstract setters, and the concrete subclass for the layout supplies those setters. The getters
 * only hand back what the fields currently hold. A view reference comes from the factories, while
 * a bindable value comes from a setter call, so a binding that was never given a value reports
 * null.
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
import com.evtetro.dygq.ui.self.dialog.column.VideoInfoDialog;

public abstract class DialogColumnVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView videoArtistIcon;

  @NonNull
  public final ImageView videoDescriptionIcon;

  @NonNull
  public final ImageView videoInfoIcon;

  /**
   * Only the banzou, music, score and video rows have a second lock icon. The artist, description,
   * info and version rows have just one icon.
   */
  @NonNull
  public final ImageView videoInfoBanzouIcon;

  @NonNull
  public final ImageView videoInfoBanzouLockIcon;

  @NonNull
  public final ImageView videoInfoMusicIcon;

  @NonNull
  public final ImageView videoInfoMusicLockIcon;

  @NonNull
  public final ImageView videoInfoScoreIcon;

  @NonNull
  public final ImageView videoInfoScoreLockIcon;

  @NonNull
  public final ImageView videoInfoVersionIcon;

  @NonNull
  public final ImageView videoInfoVideoIcon;

  @NonNull
  public final ImageView videoInfoVideoLockIcon;

  @NonNull
  public final RelativeLayout quTopicLayout;

  /**
   * quTopicShadow is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View quTopicShadow;

  @NonNull
  public final RelativeLayout videoArtistLayout;

  @NonNull
  public final RelativeLayout videoDescriptionLayout;

  @NonNull
  public final RelativeLayout videoInfoLayout;

  @NonNull
  public final RelativeLayout videoInfoBanzouLayout;

  @NonNull
  public final RelativeLayout videoInfoMusicLayout;

  @NonNull
  public final RelativeLayout videoInfoScoreLayout;

  /**
   * This row container breaks the videoInfo naming pattern: it is the version row, filled from the
   * rlVideoInfoVersion constructor argument.
   */
  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final RelativeLayout videoInfoVideoLayout;

  @NonNull
  public final TextView videoArtistText;

  @NonNull
  public final TextView videoArtistNameText;

  @NonNull
  public final TextView videoInfoText;

  @NonNull
  public final TextView videoInfoBanzouText;

  @NonNull
  public final TextView videoInfoMusicText;

  @NonNull
  public final TextView videoInfoNameText;

  @NonNull
  public final TextView videoInfoScoreText;

  @NonNull
  public final TextView videoInfoVersionText;

  @NonNull
  public final TextView videoInfoVideoText;

  @NonNull
  public final View videoArtistView;

  @NonNull
  public final View videoDescriptionView;

  @NonNull
  public final View videoInfoBanzouView;

  @NonNull
  public final View videoInfoMusicView;

  @NonNull
  public final View videoInfoScoreView;

  @NonNull
  public final View videoInfoVersionView;

  @NonNull
  public final View videoInfoVideoView;

  /**
   * The bindable fields start as null. They are meant to be written through the matching abstract
   * setters, so that the layout expressions reading them get refreshed.
   */
  @Bindable
  protected String videoName;

  @Bindable
  protected String videoDescription;

  @Bindable
  protected String videoVersion;

  /**
   * Because this field is a strong reference to the dialog, the dialog stays reachable for as long
   * as this binding object does.
   */
  @Bindable
  protected VideoInfoDialog infoDialog;

  /**
   * The arguments are positional, and the body renames them: back becomes backButton, each ivX
   * becomes xIcon, rlX becomes xLayout, tvX becomes xText and viewX becomes xView. quTopicLayout
   * and quTopicShadow keep their names. Many arguments share a type, so swapping two of them would
   * still compile but would wire the wrong view to a field.
   */
  protected DialogColumnVideoInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, ImageView ivVideoArtist, ImageView ivVideoDescription,
      ImageView ivVideoInfo, ImageView ivVideoInfoBanzou, ImageView ivVideoInfoBanzouLock,
      ImageView ivVideoInfoMusic, ImageView ivVideoInfoMusicLock, ImageView ivVideoInfoScore,
      ImageView ivVideoInfoScoreLock, ImageView ivVideoInfoVersion, ImageView ivVideoInfoVideo,
      ImageView ivVideoInfoVideoLock, RelativeLayout quTopicLayout, View quTopicShadow,
      RelativeLayout rlVideoArtist, RelativeLayout rlVideoDescription,
      RelativeLayout rlVideoInfo, RelativeLayout rlVideoInfoBanzou,
      RelativeLayout rlVideoInfoMusic, RelativeLayout rlVideoInfoScore,
      RelativeLayout rlVideoInfoVersion, RelativeLayout rlVideoInfoVideo, TextView tvVideoArtist,
      TextView tvVideoArtistName, TextView tvVideoInfo, TextView tvVideoInfoBanzou,
      TextView tvVideoInfoMusic, TextView tvVideoInfoName, TextView tvVideoInfoScore,
      TextView tvVideoInfoVersion, TextView tvVideoInfoVideo, View viewVideoArtist,
      View viewVideoDescription, View viewVideoInfoBanzou, View viewVideoInfoMusic,
      View viewVideoInfoScore, View viewVideoInfoVersion, View viewVideoInfoVideo) {
    // The superclass is set up first, so it owns the root and the local field count before the
    // field assignments run.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = back;
    this.videoArtistIcon = ivVideoArtist;
    this.videoDescriptionIcon = ivVideoDescription;
    this.videoInfoIcon = ivVideoInfo;
    this.videoInfoBanzouIcon = ivVideoInfoBanzou;
    this.videoInfoBanzouLockIcon = ivVideoInfoBanzouLock;
    this.videoInfoMusicIcon = ivVideoInfoMusic;
    this.videoInfoMusicLockIcon = ivVideoInfoMusicLock;
    this.videoInfoScoreIcon = ivVideoInfoScore;
    this.videoInfoScoreLockIcon = ivVideoInfoScoreLock;
    this.videoInfoVersionIcon = ivVideoInfoVersion;
    this.videoInfoVideoIcon = ivVideoInfoVideo;
    this.videoInfoVideoLockIcon = ivVideoInfoVideoLock;
    this.quTopicLayout = quTopicLayout;
    this.quTopicShadow = quTopicShadow;
    this.videoArtistLayout = rlVideoArtist;
    this.videoDescriptionLayout = rlVideoDescription;
    this.videoInfoLayout = rlVideoInfo;
    this.videoInfoBanzouLayout = rlVideoInfoBanzou;
    this.videoInfoMusicLayout = rlVideoInfoMusic;
    this.videoInfoScoreLayout = rlVideoInfoScore;
    this.versionLayout = rlVideoInfoVersion;
    this.videoInfoVideoLayout = rlVideoInfoVideo;
    this.videoArtistText = tvVideoArtist;
    this.videoArtistNameText = tvVideoArtistName;
    this.videoInfoText = tvVideoInfo;
    this.videoInfoBanzouText = tvVideoInfoBanzou;
    this.videoInfoMusicText = tvVideoInfoMusic;
    this.videoInfoNameText = tvVideoInfoName;
    this.videoInfoScoreText = tvVideoInfoScore;
    this.videoInfoVersionText = tvVideoInfoVersion;
    this.videoInfoVideoText = tvVideoInfoVideo;
    this.videoArtistView = viewVideoArtist;
    this.videoDescriptionView = viewVideoDescription;
    this.videoInfoBanzouView = viewVideoInfoBanzou;
    this.videoInfoMusicView = viewVideoInfoMusic;
    this.videoInfoScoreView = viewVideoInfoScore;
    this.videoInfoVersionView = viewVideoInfoVersion;
    this.videoInfoVideoView = viewVideoInfoVideo;
  }

  public static DialogColumnVideoInfoBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_column_video_info layout, since the binder is looked
    // up by that layout id.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColumnVideoInfoBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogColumnVideoInfoBinding)ViewDataBinding.bind(component, view, R.layout.dialog_column_video_info);
  }

  @NonNull
  public static DialogColumnVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColumnVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only provides
    // layout params.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogColumnVideoInfoBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogColumnVideoInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_video_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogColumnVideoInfoBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the dialog content detached, which is the usual form when
    // the root is handed to a dialog afterwards.
    return (DialogColumnVideoInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_video_info, null, false, component);
  }

  /**
   * Returns the field as it stands, so the value is null until a description has been stored.
   */
  @Nullable
  public String getVideoDescription() {
    return videoDescription;
  }

  @Nullable
  public String getVideoVersion() {
    return videoVersion;
  }

  @Nullable
  public String getVideoName() {
    return videoName;
  }

  /**
   * The body of this setter comes from the concrete subclass. Null is accepted, as the annotation
   * allows.
   */
  public abstract void setVideoName(@Nullable String videoName);

  @Nullable
  public VideoInfoDialog getInfoDialog() {
    // Returns null unless setInfoDialog has stored a dialog.
    return infoDialog;
  }

  public abstract void setVideoDescription(@Nullable String videoDescription);

  public abstract void setVideoVersion(@Nullable String videoVersion);

  /**
   * Setting this to null drops the binding's reference to the dialog.
   */
  public abstract void setInfoDialog(@Nullable VideoInfoDialog infoDialog);
}
