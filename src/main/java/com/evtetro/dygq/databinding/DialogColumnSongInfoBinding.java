/*
 * Binds the dialog_column_song_info layout to typed view references and four bindable variables:
 * three strings (song name, description, artist name) and a SongInfoDialog. Views come in groups
 * that share a suffix: artist, description, info, score, version and video. Every group has a
 * RelativeLayout and an ImageView, and the score and video groups each add a lock ImageView. Most
 * groups also carry a TextView and a plain View. Each getter returns its field as stored, and each
 * setter is abstract, so a concrete subclass decides how a new value reaches layout expressions.
 * Instances come from inflate or bind.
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
import com.evtetro.dygq.ui.self.dialog.column.SongInfoDialog;

public abstract class DialogColumnSongInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSongArtist;

  @NonNull
  public final ImageView ivSongDescription;

  @NonNull
  public final ImageView ivSongInfo;

  @NonNull
  public final ImageView ivSongInfoScore;

  /**
   * The score and video groups each have a second, lock ImageView besides their main icon; no
   * other group has one.
   */
  @NonNull
  public final ImageView ivSongInfoScoreLock;

  @NonNull
  public final ImageView ivSongInfoVersion;

  @NonNull
  public final ImageView ivSongInfoVideo;

  @NonNull
  public final ImageView ivSongInfoVideoLock;

  @NonNull
  public final RelativeLayout rlSongArtist;

  @NonNull
  public final RelativeLayout rlSongDescription;

  /**
   * The info group has no separate plain View, unlike the artist, description, score, version and
   * video groups.
   */
  @NonNull
  public final RelativeLayout rlSongInfo;

  @NonNull
  public final RelativeLayout rlSongInfoScore;

  @NonNull
  public final RelativeLayout rlSongInfoVersion;

  @NonNull
  public final RelativeLayout rlSongInfoVideo;

  @NonNull
  public final TextView tvSongArtist;

  @NonNull
  public final TextView tvSongArtistName;

  @NonNull
  public final TextView tvSongInfo;

  @NonNull
  public final TextView tvSongInfoName;

  @NonNull
  public final TextView tvSongInfoScore;

  @NonNull
  public final TextView tvSongInfoVersion;

  @NonNull
  public final TextView tvSongInfoVideo;

  /**
   * This is the only view that belongs to none of the suffix groups.
   */
  @NonNull
  public final TextView tvSongTimerLabel;

  @NonNull
  public final View viewSongArtist;

  @NonNull
  public final View viewSongDescription;

  @NonNull
  public final View viewSongInfoScore;

  @NonNull
  public final View viewSongInfoVersion;

  @NonNull
  public final View viewSongInfoVideo;

  /**
   * It is null until setSongName runs; a protected field write skips that setter.
   */
  @Bindable
  protected String songName;

  /**
   * The description group has no TextView field of its own, so any text for it comes only through
   * layout expressions.
   */
  @Bindable
  protected String description;

  @Bindable
  protected String artistName;

  /**
   * The m prefix is dropped in the accessor pair, which is named getSongInfoDialog and
   * setSongInfoDialog.
   */
  @Bindable
  protected SongInfoDialog mSongInfoDialog;

  protected DialogColumnSongInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSongArtist, ImageView ivSongDescription, ImageView ivSongInfo,
      ImageView ivSongInfoScore, ImageView ivSongInfoScoreLock, ImageView ivSongInfoVersion,
      ImageView ivSongInfoVideo, ImageView ivSongInfoVideoLock, RelativeLayout rlSongArtist,
      RelativeLayout rlSongDescription, RelativeLayout rlSongInfo, RelativeLayout rlSongInfoScore,
      RelativeLayout rlSongInfoVersion, RelativeLayout rlSongInfoVideo, TextView tvSongArtist,
      TextView tvSongArtistName, TextView tvSongInfo, TextView tvSongInfoName,
      TextView tvSongInfoScore, TextView tvSongInfoVersion, TextView tvSongInfoVideo,
      TextView tvSongTimerLabel, View viewSongArtist, View viewSongDescription,
      View viewSongInfoScore, View viewSongInfoVersion, View viewSongInfoVideo) {
    // Twenty-seven view arguments are matched to fields purely by position; swapping two of the
    // same type compiles but binds the wrong widget.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSongArtist = ivSongArtist;
    this.ivSongDescription = ivSongDescription;
    this.ivSongInfo = ivSongInfo;
    this.ivSongInfoScore = ivSongInfoScore;
    this.ivSongInfoScoreLock = ivSongInfoScoreLock;
    this.ivSongInfoVersion = ivSongInfoVersion;
    this.ivSongInfoVideo = ivSongInfoVideo;
    this.ivSongInfoVideoLock = ivSongInfoVideoLock;
    this.rlSongArtist = rlSongArtist;
    this.rlSongDescription = rlSongDescription;
    this.rlSongInfo = rlSongInfo;
    this.rlSongInfoScore = rlSongInfoScore;
    this.rlSongInfoVersion = rlSongInfoVersion;
    this.rlSongInfoVideo = rlSongInfoVideo;
    this.tvSongArtist = tvSongArtist;
    this.tvSongArtistName = tvSongArtistName;
    this.tvSongInfo = tvSongInfo;
    this.tvSongInfoName = tvSongInfoName;
    this.tvSongInfoScore = tvSongInfoScore;
    this.tvSongInfoVersion = tvSongInfoVersion;
    this.tvSongInfoVideo = tvSongInfoVideo;
    this.tvSongTimerLabel = tvSongTimerLabel;
    this.viewSongArtist = viewSongArtist;
    this.viewSongDescription = viewSongDescription;
    this.viewSongInfoScore = viewSongInfoScore;
    this.viewSongInfoVersion = viewSongInfoVersion;
    this.viewSongInfoVideo = viewSongInfoVideo;
  }

  @Nullable
  public String getSongName() {
    // Returns whatever the field currently holds, which is null before any value has been set.
    return songName;
  }

  /**
   * Must be implemented by a concrete subclass; getSongName sees a new value only if that
   * implementation writes it to the songName field.
   */
  public abstract void setSongName(@Nullable String songName);

  @Nullable
  public String getDescription() {
    return description;
  }

  /**
   * getDescription sees a new value only if the implementation writes it to the description field.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getArtistName() {
    return artistName;
  }

  /**
   * getArtistName reflects a value only once the implementation stores it in the artistName field.
   */
  public abstract void setArtistName(@Nullable String artistName);

  @Nullable
  public SongInfoDialog getSongInfoDialog() {
    return mSongInfoDialog;
  }

  /**
   * getSongInfoDialog reads mSongInfoDialog, so the implementation must write to that field for
   * the getter to see the new dialog.
   */
  public abstract void setSongInfoDialog(@Nullable SongInfoDialog songInfoDialog);

  @NonNull
  public static DialogColumnSongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColumnSongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_song_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColumnSongInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColumnSongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_song_info, null, false, component);
  }

  public static DialogColumnSongInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColumnSongInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_column_song_info layout inflated through data binding;
    // the base result is cast to this type.
    return (DialogColumnSongInfoBinding)bind(component, view, R.layout.dialog_column_song_info);
  }
}
