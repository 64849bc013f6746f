/*
 * Gives typed access to the icons, rows and labels of the dialog_column_song layout and holds two
 * data variables, a title string and a SongColumnDialog. The static inflate methods build a new
 * hierarchy from that layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * already exists. The shorter overloads pass DataBindingUtil's default component to the longer
 * ones. The constructor stores each view in a final field. The variables are written through the
 * abstract setTitle and setDialog and read back through the matching getters.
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
import com.evtetro.dygq.ui.self.dialog.column.SongColumnDialog;

/**
 * Abstract because setTitle and setDialog have no body here, so only a concrete subclass can be
 * created.
 */
public abstract class DialogColumnSongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView feedbackIcon;

  /**
   * There is a remove icon and a remove label, but the fields hold no RelativeLayout for removal.
   */
  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayoutCompat myLayout;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView shareText;

  /**
   * Backing field of the title variable. It is protected so that a subclass setter can write it,
   * and it starts as null.
   */
  @Bindable
  protected String mTitle;

  /**
   * Backing field of the dialog variable, with the same access and starting value as mTitle.
   */
  @Bindable
  protected SongColumnDialog mDialog;

  /**
   * All eighteen views are matched by position. The six ImageViews, the six RelativeLayouts and
   * the five TextViews each share a type within their group, so swapping two arguments in a group
   * compiles but wires up the wrong view.
   */
  protected DialogColumnSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSongDelete, ImageView ivSongDescription, ImageView ivSongEdit,
      ImageView ivSongFeedback, ImageView ivSongRemove, ImageView ivSongShare,
      LinearLayoutCompat llSongMy, RelativeLayout rlSongDelete, RelativeLayout rlSongDescription,
      RelativeLayout rlSongEdit, RelativeLayout rlSongFeedback, RelativeLayout rlSongShare,
      RelativeLayout rlSongSort, TextView tvSongDelete, TextView tvSongEdit,
      TextView tvSongFeedback, TextView tvSongRemove, TextView tvSongShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = ivSongDelete;
    this.descriptionIcon = ivSongDescription;
    this.editIcon = ivSongEdit;
    this.feedbackIcon = ivSongFeedback;
    this.removeIcon = ivSongRemove;
    this.shareIcon = ivSongShare;
    this.myLayout = llSongMy;
    this.deleteLayout = rlSongDelete;
    this.descriptionLayout = rlSongDescription;
    this.editLayout = rlSongEdit;
    this.feedbackLayout = rlSongFeedback;
    this.shareLayout = rlSongShare;
    this.sortLayout = rlSongSort;
    this.deleteText = tvSongDelete;
    this.editText = tvSongEdit;
    this.feedbackText = tvSongFeedback;
    this.removeText = tvSongRemove;
    this.shareText = tvSongShare;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns null until a title has been stored.
    return mTitle;
  }

  public abstract void setDialog(@Nullable SongColumnDialog dialog);

  @Nullable
  public SongColumnDialog getDialog() {
    // Returns the stored dialog, or null if none has been set.
    return mDialog;
  }

  @NonNull
  public static DialogColumnSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with a null parent and attachToRoot false, so the root is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColumnSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogColumnSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to dialog_column_song on every inflate path.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_song, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogColumnSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_song, null, false, component);
  }

  public static DialogColumnSongBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColumnSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so its result is cast to this type.
    return (DialogColumnSongBinding)bind(component, view, R.layout.dialog_column_song);
  }
}
