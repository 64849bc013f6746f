/*
 * Binds the dialog_column_score_item layout: thirty-six view references and two bindable
 * variables, a label string and the owning ScoreItemDialog. The static inflate overloads inflate
 * the layout by id, and the bind overloads wrap a view already inflated from it. Each route passes
 * the views into the constructor, which assigns them once. Reads of label and dialog come straight
 * from the protected fields. Writes go through the abstract setLabel and setDialog, so a concrete
 * subclass controls when changes are pushed to the layout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.dialog.column.ScoreItemDialog;

public abstract class DialogColumnScoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScoreArtist;

  @NonNull
  public final ImageView ivScoreDelete;

  @NonNull
  public final ImageView ivScoreDescription;

  /**
   * scoreDownloadIcon, scoreDownloadLock, scoreInfoMusicLock and scoreInfoVideoLock drop the iv
   * prefix that their constructor parameters carry.
   */
  @NonNull
  public final ImageView scoreDownloadIcon;

  @NonNull
  public final ImageView scoreDownloadLock;

  @NonNull
  public final ImageView ivScoreEdit;

  @NonNull
  public final ImageView ivScoreInfoMusic;

  @NonNull
  public final ImageView scoreInfoMusicLock;

  @NonNull
  public final ImageView ivScoreInfoVersion;

  @NonNull
  public final ImageView ivScoreInfoVideo;

  @NonNull
  public final ImageView scoreInfoVideoLock;

  @NonNull
  public final ImageView ivScoreRemove;

  @NonNull
  public final ImageView ivScoreShare;

  @NonNull
  public final LinearLayoutCompat llScoreMy;

  @NonNull
  public final RelativeLayout rlScoreArtist;

  @NonNull
  public final RelativeLayout rlScoreDelete;

  @NonNull
  public final RelativeLayout rlScoreDescription;

  @NonNull
  public final RelativeLayout rlScoreDownload;

  @NonNull
  public final RelativeLayout rlScoreEdit;

  @NonNull
  public final RelativeLayout rlScoreInfoMusic;

  @NonNull
  public final RelativeLayout rlScoreInfoVersion;

  @NonNull
  public final RelativeLayout rlScoreInfoVideo;

  @NonNull
  public final RelativeLayout rlScoreRemove;

  @NonNull
  public final RelativeLayout rlScoreShare;

  @NonNull
  public final TextView tvScoreArtist;

  @NonNull
  public final TextView tvScoreDelete;

  /**
   * scoreDownloadState is filled from the tvScoreDownload parameter.
   */
  @NonNull
  public final TextView scoreDownloadState;

  @NonNull
  public final TextView tvScoreEdit;

  @NonNull
  public final TextView tvScoreInfoMusic;

  @NonNull
  public final TextView tvScoreInfoVersion;

  @NonNull
  public final TextView tvScoreInfoVideo;

  @NonNull
  public final TextView tvScoreRemove;

  @NonNull
  public final TextView tvScoreShare;

  /**
   * These three are plain View references, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View viewScoreInfoMusic;

  @NonNull
  public final View viewScoreInfoVersion;

  @NonNull
  public final View viewScoreInfoVideo;

  /**
   * Bindable text for the dialog; null until setLabel is called, so the layout must tolerate a
   * missing value.
   */
  @Bindable
  protected String label;

  /**
   * Bindable reference to the dialog, which the layout can reach through expressions; null until
   * setDialog runs.
   */
  @Bindable
  protected ScoreItemDialog dialog;

  /**
   * Thirty-six views arrive by position: thirteen ImageViews, ten RelativeLayouts and nine
   * TextViews. Because so many share a type, the parameter order alone decides which view lands in
   * which field, and a shift by one would compile and silently mislabel every following field.
   * Five parameters are stored under different names, for example ivScoreDownload becomes
   * scoreDownloadIcon and tvScoreDownload becomes scoreDownloadState.
   */
  protected DialogColumnScoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivScoreArtist, ImageView ivScoreDelete,
      ImageView ivScoreDescription, ImageView ivScoreDownload, ImageView ivScoreDownloadLock,
      ImageView ivScoreEdit, ImageView ivScoreInfoMusic, ImageView ivScoreInfoMusicLock,
      ImageView ivScoreInfoVersion, ImageView ivScoreInfoVideo, ImageView ivScoreInfoVideoLock,
      ImageView ivScoreRemove, ImageView ivScoreShare, LinearLayoutCompat llScoreMy,
      RelativeLayout rlScoreArtist, RelativeLayout rlScoreDelete, RelativeLayout rlScoreDescription,
      RelativeLayout rlScoreDownload, RelativeLayout rlScoreEdit, RelativeLayout rlScoreInfoMusic,
      RelativeLayout rlScoreInfoVersion, RelativeLayout rlScoreInfoVideo,
      RelativeLayout rlScoreRemove, RelativeLayout rlScoreShare, TextView tvScoreArtist,
      TextView tvScoreDelete, TextView tvScoreDownload, TextView tvScoreEdit,
      TextView tvScoreInfoMusic, TextView tvScoreInfoVersion, TextView tvScoreInfoVideo,
      TextView tvScoreRemove, TextView tvScoreShare, View viewScoreInfoMusic,
      View viewScoreInfoVersion, View viewScoreInfoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScoreArtist = ivScoreArtist;
    this.ivScoreDelete = ivScoreDelete;
    this.ivScoreDescription = ivScoreDescription;
    this.scoreDownloadIcon = ivScoreDownload;
    this.scoreDownloadLock = ivScoreDownloadLock;
    this.ivScoreEdit = ivScoreEdit;
    this.ivScoreInfoMusic = ivScoreInfoMusic;
    this.scoreInfoMusicLock = ivScoreInfoMusicLock;
    this.ivScoreInfoVersion = ivScoreInfoVersion;
    this.ivScoreInfoVideo = ivScoreInfoVideo;
    this.scoreInfoVideoLock = ivScoreInfoVideoLock;
    this.ivScoreRemove = ivScoreRemove;
    this.ivScoreShare = ivScoreShare;
    this.llScoreMy = llScoreMy;
    this.rlScoreArtist = rlScoreArtist;
    this.rlScoreDelete = rlScoreDelete;
    this.rlScoreDescription = rlScoreDescription;
    this.rlScoreDownload = rlScoreDownload;
    this.rlScoreEdit = rlScoreEdit;
    this.rlScoreInfoMusic = rlScoreInfoMusic;
    this.rlScoreInfoVersion = rlScoreInfoVersion;
    this.rlScoreInfoVideo = rlScoreInfoVideo;
    this.rlScoreRemove = rlScoreRemove;
    this.rlScoreShare = rlScoreShare;
    this.tvScoreArtist = tvScoreArtist;
    this.tvScoreDelete = tvScoreDelete;
    this.scoreDownloadState = tvScoreDownload;
    this.tvScoreEdit = tvScoreEdit;
    this.tvScoreInfoMusic = tvScoreInfoMusic;
    this.tvScoreInfoVersion = tvScoreInfoVersion;
    this.tvScoreInfoVideo = tvScoreInfoVideo;
    this.tvScoreRemove = tvScoreRemove;
    this.tvScoreShare = tvScoreShare;
    this.viewScoreInfoMusic = viewScoreInfoMusic;
    this.viewScoreInfoVersion = viewScoreInfoVersion;
    this.viewScoreInfoVideo = viewScoreInfoVideo;
  }

  /**
   * Abstract: a concrete subclass stores the value and triggers the rebinding of expressions that
   * use label.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  /**
   * Abstract like setLabel; this class itself never writes the dialog field.
   */
  public abstract void setDialog(@Nullable ScoreItemDialog dialog);

  @Nullable
  public ScoreItemDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogColumnScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the overload with no parent, so the root comes back detached
    // and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColumnScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColumnScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root still supplies layout parameters when
    // it is non-null.
    return ViewDataBinding.<DialogColumnScoreItemBinding>inflateInternal(inflater, R.layout.dialog_column_score_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogColumnScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogColumnScoreItemBinding>inflateInternal(inflater, R.layout.dialog_column_score_item, null, false, component);
  }

  public static DialogColumnScoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColumnScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to come from dialog_column_score_item; the binding found for it is cast to this
    // class.
    return (DialogColumnScoreItemBinding)bind(component, view, R.layout.dialog_column_score_item);
  }
}
