/*
 * Exposes the views of the dialog_column_song_item layout as final fields, arranged by row: each
 * row has a RelativeLayout container with its icon and text, and some rows also carry a lock icon
 * or a divider view. It also carries two @Bindable variables, a text string and the SongItemDialog
 * instance. Their setters are abstract, so a concrete subclass decides how a new value reaches the
 * layout, while the getters only read the stored fields. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's id.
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
import com.evtetro.dygq.ui.self.dialog.column.SongItemDialog;

public abstract class DialogColumnSongItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView songArtistIcon;

  @NonNull
  public final ImageView songDownloadIcon;

  /**
   * The download, score and video rows each hold two icons, a plain one and a lock icon, as
   * separate fields, so showing or hiding one leaves the other untouched.
   */
  @NonNull
  public final ImageView songDownloadLockIcon;

  @NonNull
  public final ImageView songInfoScoreIcon;

  @NonNull
  public final ImageView songInfoScoreLockIcon;

  @NonNull
  public final ImageView songInfoVersionIcon;

  @NonNull
  public final ImageView songInfoVideoIcon;

  @NonNull
  public final ImageView songInfoVideoLockIcon;

  @NonNull
  public final ImageView songPayIcon;

  @NonNull
  public final ImageView songRemoveIcon;

  @NonNull
  public final ImageView songShareIcon;

  /**
   * songMyLayout is the only LinearLayoutCompat here; every other container field is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayoutCompat songMyLayout;

  @NonNull
  public final RelativeLayout songArtistLayout;

  @NonNull
  public final RelativeLayout songDownloadLayout;

  @NonNull
  public final RelativeLayout songInfoScoreLayout;

  @NonNull
  public final RelativeLayout songInfoVersionLayout;

  @NonNull
  public final RelativeLayout songInfoVideoLayout;

  @NonNull
  public final RelativeLayout songPlayLayout;

  @NonNull
  public final RelativeLayout songRemoveLayout;

  @NonNull
  public final RelativeLayout songShareLayout;

  @NonNull
  public final TextView songArtistText;

  @NonNull
  public final TextView songDownloadText;

  @NonNull
  public final TextView songInfoScoreText;

  @NonNull
  public final TextView songInfoVersionText;

  @NonNull
  public final TextView songInfoVideoText;

  @NonNull
  public final TextView songRemoveText;

  @NonNull
  public final TextView songShareText;

  @NonNull
  public final View songInfoScoreDivider;

  @NonNull
  public final View songInfoVersionDivider;

  @NonNull
  public final View songInfoVideoDivider;

  /**
   * Stays null until a value is assigned, and getText returns it exactly as stored.
   */
  @Bindable
  protected String mText;

  /**
   * Holds the SongItemDialog that this binding refers to; it is null until assigned.
   */
  @Bindable
  protected SongItemDialog mDialog;

  /**
   * Views must arrive in this fixed order: icons, then the LinearLayoutCompat, the
   * RelativeLayouts, the text views and the dividers. Many parameters share a type, so a swapped
   * argument would compile and silently put the wrong view into a field.
   */
  protected DialogColumnSongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView songArtistIcon, ImageView songDownloadIcon, ImageView songDownloadLockIcon,
      ImageView songInfoScoreIcon, ImageView songInfoScoreLockIcon, ImageView songInfoVersionIcon,
      ImageView songInfoVideoIcon, ImageView songInfoVideoLockIcon, ImageView songPayIcon,
      ImageView songRemoveIcon, ImageView songShareIcon, LinearLayoutCompat songMyLayout,
      RelativeLayout songArtistLayout, RelativeLayout songDownloadLayout,
      RelativeLayout songInfoScoreLayout, RelativeLayout songInfoVersionLayout,
      RelativeLayout songInfoVideoLayout, RelativeLayout songPlayLayout,
      RelativeLayout songRemoveLayout, RelativeLayout songShareLayout, TextView songArtistText,
      TextView songDownloadText, TextView songInfoScoreText, TextView songInfoVersionText,
      TextView songInfoVideoText, TextView songRemoveText, TextView songShareText,
      View songInfoScoreDivider, View songInfoVersionDivider, View songInfoVideoDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.songArtistIcon = songArtistIcon;
    this.songDownloadIcon = songDownloadIcon;
    this.songDownloadLockIcon = songDownloadLockIcon;
    this.songInfoScoreIcon = songInfoScoreIcon;
    this.songInfoScoreLockIcon = songInfoScoreLockIcon;
    this.songInfoVersionIcon = songInfoVersionIcon;
    this.songInfoVideoIcon = songInfoVideoIcon;
    this.songInfoVideoLockIcon = songInfoVideoLockIcon;
    this.songPayIcon = songPayIcon;
    this.songRemoveIcon = songRemoveIcon;
    this.songShareIcon = songShareIcon;
    this.songMyLayout = songMyLayout;
    this.songArtistLayout = songArtistLayout;
    this.songDownloadLayout = songDownloadLayout;
    this.songInfoScoreLayout = songInfoScoreLayout;
    this.songInfoVersionLayout = songInfoVersionLayout;
    this.songInfoVideoLayout = songInfoVideoLayout;
    this.songPlayLayout = songPlayLayout;
    this.songRemoveLayout = songRemoveLayout;
    this.songShareLayout = songShareLayout;
    this.songArtistText = songArtistText;
    this.songDownloadText = songDownloadText;
    this.songInfoScoreText = songInfoScoreText;
    this.songInfoVersionText = songInfoVersionText;
    this.songInfoVideoText = songInfoVideoText;
    this.songRemoveText = songRemoveText;
    this.songShareText = songShareText;
    this.songInfoScoreDivider = songInfoScoreDivider;
    this.songInfoVersionDivider = songInfoVersionDivider;
    this.songInfoVideoDivider = songInfoVideoDivider;
  }

  /**
   * Declared abstract, so this class itself never writes mText; the implementing subclass decides
   * how and when the views reflect the new value.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Like setText, left to a subclass; getDialog below only returns whatever mDialog currently
   * holds.
   */
  public abstract void setDialog(@Nullable SongItemDialog dialog);

  @Nullable
  public SongItemDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogColumnSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, which inflates with a null parent and without
    // attaching, leaving the caller to place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColumnSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColumnSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears in both inflateInternal calls and in bind, and all three must name the
    // same layout or the cast types will disagree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_song_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogColumnSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_song_item, null, false, component);
  }

  public static DialogColumnSongItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColumnSongItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view tree built from dialog_column_song_item.
    return (DialogColumnSongItemBinding)bind(component, view, R.layout.dialog_column_song_item);
  }
}
