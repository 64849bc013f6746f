/*
 * Binds dialog_column_score_info, a layout built from repeated rows for artist, description,
 * diaoshi, edit, info, info music, info version, info video, nandu and remove. Each row has a
 * RelativeLayout and an icon, and every row but description has at least one TextView. The music
 * and video rows carry an extra lock icon, and the three info sub-rows each carry a divider View.
 * Five bindable variables (artist, nandu, version and video strings plus the ScoreInfoDialog) feed
 * the layout; they are read through getters and written through abstract setters implemented by a
 * subclass. Static inflate and bind factories create the instance, with the shorter overloads
 * supplying DataBindingUtil's default component.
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
import com.evtetro.dygq.ui.self.StarView;
import com.evtetro.dygq.ui.self.dialog.column.ScoreInfoDialog;

public abstract class ScoreInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView artistIcon;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final ImageView diaoshiIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView infoMusicIcon;

  @NonNull
  public final ImageView infoMusicLockIcon;

  @NonNull
  public final ImageView infoVersionIcon;

  @NonNull
  public final ImageView infoVideoIcon;

  @NonNull
  public final ImageView infoVideoLockIcon;

  @NonNull
  public final ImageView nanduIcon;

  @NonNull
  public final ImageView removeIcon;

  /**
   * The only LinearLayoutCompat among the fields, passed in as llScoreMy.
   */
  @NonNull
  public final LinearLayoutCompat myLayout;

  @NonNull
  public final RelativeLayout artistLayout;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final RelativeLayout diaoshiLayout;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RelativeLayout infoMusicLayout;

  @NonNull
  public final RelativeLayout infoVersionLayout;

  @NonNull
  public final RelativeLayout infoVideoLayout;

  @NonNull
  public final RelativeLayout nanduLayout;

  @NonNull
  public final RelativeLayout removeLayout;

  /**
   * StarView for the nandu row, alongside nanduText.
   */
  @NonNull
  public final StarView nanduStars;

  /**
   * artistLabel comes from tvScoreArtist while artistName comes from tvScoreArtistName, so the
   * label and the name are separate TextViews in the artist row.
   */
  @NonNull
  public final TextView artistLabel;

  @NonNull
  public final TextView artistName;

  /**
   * Here the pattern flips: tvScoreDiaoshi becomes diaoshiValue and tvScoreDiaoshiLabel becomes
   * diaoshiLabel.
   */
  @NonNull
  public final TextView diaoshiValue;

  @NonNull
  public final TextView diaoshiLabel;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoMusicText;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoVersionText;

  @NonNull
  public final TextView infoVideoText;

  @NonNull
  public final TextView nanduText;

  @NonNull
  public final TextView removeText;

  /**
   * Divider views exist only for the music, version and video info rows.
   */
  @NonNull
  public final View infoMusicDivider;

  @NonNull
  public final View infoVersionDivider;

  @NonNull
  public final View infoVideoDivider;

  @Bindable
  protected String mArtist;

  @Bindable
  protected String mNandu;

  /**
   * The dialog instance this layout belongs to; null until setScoreInfo is called.
   */
  @Bindable
  protected ScoreInfoDialog mScoreInfo;

  @Bindable
  protected String mVersion;

  @Bindable
  protected String mVideo;

  /**
   * Thirty-nine arguments arrive positionally and map by prefix: iv to an Icon field, rl to a
   * Layout, tv to a Text, Label, Value or Name field, view to a Divider, sv to the stars and ll to
   * myLayout. Runs of twelve ImageViews, ten RelativeLayouts and twelve TextViews share a type, so
   * reordering any two within a run still compiles yet binds the wrong views.
   */
  protected ScoreInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScoreArtist, ImageView ivScoreDescription, ImageView ivScoreDiaoshi,
      ImageView ivScoreEdit, ImageView ivScoreInfo, ImageView ivScoreInfoMusic,
      ImageView ivScoreInfoMusicLock, ImageView ivScoreInfoVersion, ImageView ivScoreInfoVideo,
      ImageView ivScoreInfoVideoLock, ImageView ivScoreNandu, ImageView ivScoreRemove,
      LinearLayoutCompat llScoreMy, RelativeLayout rlScoreArtist, RelativeLayout rlScoreDescription,
      RelativeLayout rlScoreDiaoshi, RelativeLayout rlScoreEdit, RelativeLayout rlScoreInfo,
      RelativeLayout rlScoreInfoMusic, RelativeLayout rlScoreInfoVersion,
      RelativeLayout rlScoreInfoVideo, RelativeLayout rlScoreNandu, RelativeLayout rlScoreRemove,
      StarView svScoreNandu, TextView tvScoreArtist, TextView tvScoreArtistName,
      TextView tvScoreDiaoshi, TextView tvScoreDiaoshiLabel, TextView tvScoreEdit,
      TextView tvScoreInfo, TextView tvScoreInfoMusic, TextView tvScoreInfoName,
      TextView tvScoreInfoVersion, TextView tvScoreInfoVideo, TextView tvScoreNandu,
      TextView tvScoreRemove, View viewScoreInfoMusic, View viewScoreInfoVersion,
      View viewScoreInfoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistIcon = ivScoreArtist;
    this.descriptionIcon = ivScoreDescription;
    this.diaoshiIcon = ivScoreDiaoshi;
    this.editIcon = ivScoreEdit;
    this.infoIcon = ivScoreInfo;
    this.infoMusicIcon = ivScoreInfoMusic;
    this.infoMusicLockIcon = ivScoreInfoMusicLock;
    this.infoVersionIcon = ivScoreInfoVersion;
    this.infoVideoIcon = ivScoreInfoVideo;
    this.infoVideoLockIcon = ivScoreInfoVideoLock;
    this.nanduIcon = ivScoreNandu;
    this.removeIcon = ivScoreRemove;
    this.myLayout = llScoreMy;
    this.artistLayout = rlScoreArtist;
    this.descriptionLayout = rlScoreDescription;
    this.diaoshiLayout = rlScoreDiaoshi;
    this.editLayout = rlScoreEdit;
    this.infoLayout = rlScoreInfo;
    this.infoMusicLayout = rlScoreInfoMusic;
    this.infoVersionLayout = rlScoreInfoVersion;
    this.infoVideoLayout = rlScoreInfoVideo;
    this.nanduLayout = rlScoreNandu;
    this.removeLayout = rlScoreRemove;
    this.nanduStars = svScoreNandu;
    this.artistLabel = tvScoreArtist;
    this.artistName = tvScoreArtistName;
    this.diaoshiValue = tvScoreDiaoshi;
    this.diaoshiLabel = tvScoreDiaoshiLabel;
    this.editText = tvScoreEdit;
    this.infoText = tvScoreInfo;
    this.infoMusicText = tvScoreInfoMusic;
    this.infoName = tvScoreInfoName;
    this.infoVersionText = tvScoreInfoVersion;
    this.infoVideoText = tvScoreInfoVideo;
    this.nanduText = tvScoreNandu;
    this.removeText = tvScoreRemove;
    this.infoMusicDivider = viewScoreInfoMusic;
    this.infoVersionDivider = viewScoreInfoVersion;
    this.infoVideoDivider = viewScoreInfoVideo;
  }

  @Nullable
  public String getVersion() {
    // Like the other getters, returns the last stored value, or null when nothing has been set.
    return mVersion;
  }

  @Nullable
  public String getVideo() {
    return mVideo;
  }

  @Nullable
  public String getNandu() {
    return mNandu;
  }

  @Nullable
  public String getArtist() {
    return mArtist;
  }

  @Nullable
  public ScoreInfoDialog getScoreInfo() {
    return mScoreInfo;
  }

  /**
   * Each setter is abstract, so a subclass decides how the new value is pushed into the row views.
   */
  public abstract void setArtist(@Nullable String artist);

  public abstract void setVersion(@Nullable String version);

  public abstract void setVideo(@Nullable String video);

  public abstract void setNandu(@Nullable String nandu);

  public abstract void setScoreInfo(@Nullable ScoreInfoDialog scoreInfo);

  @NonNull
  public static ScoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the null-root overload below, and both pass
    // dialog_column_score_info to ViewDataBinding.inflateInternal.
    return (ScoreInfoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_score_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScoreInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScoreInfoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_score_info, null, false, component);
  }

  public static ScoreInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here, and the result is cast to this type.
    return (ScoreInfoDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_column_score_info);
  }
}
