/*
 * Exposes the icons, rows and labels of the dialog_column_score layout as typed fields, plus two
 * bindable variables: a String text and a ScoreColumnDialog. Callers create the binding through an
 * inflate overload or wrap an inflated tree with bind. They then supply both variables through the
 * abstract setters, which a concrete subclass implements. The getters read the protected fields
 * directly, so they return null until a value is stored there. Without a component argument,
 * DataBindingUtil's default component is used.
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
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.dialog.column.ScoreColumnDialog;

public abstract class DialogColumnScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scoreDeleteIcon;

  @NonNull
  public final ImageView scoreDescriptionIcon;

  @NonNull
  public final ImageView scoreEditIcon;

  @NonNull
  public final ImageView scoreFeedbackIcon;

  @NonNull
  public final ImageView scoreRemoveIcon;

  @NonNull
  public final ImageView scoreShareIcon;

  @NonNull
  public final LinearLayoutCompat llScoreMy;

  @NonNull
  public final RelativeLayout rlScoreDelete;

  @NonNull
  public final RelativeLayout rlScoreDescription;

  @NonNull
  public final RelativeLayout rlScoreEdit;

  @NonNull
  public final RelativeLayout rlScoreFeedback;

  @NonNull
  public final RelativeLayout rlScoreShare;

  @NonNull
  public final RelativeLayout rlScoreSort;

  @NonNull
  public final TextView tvScoreDelete;

  @NonNull
  public final TextView tvScoreEdit;

  @NonNull
  public final TextView tvScoreFeedback;

  @NonNull
  public final TextView tvScoreRemove;

  @NonNull
  public final TextView tvScoreShare;

  /**
   * Backing field for the text variable; getText returns it unchanged.
   */
  @Bindable
  protected String mText;

  /**
   * Backing field for the dialog variable; getDialog returns it unchanged.
   */
  @Bindable
  protected ScoreColumnDialog mDialog;

  /**
   * Parameter names such as ivScoreDelete map to fields named scoreDeleteIcon, so the link is
   * purely positional. There are six ImageViews, six RelativeLayouts and five TextViews, so
   * swapping two arguments of one type would compile and bind the wrong view.
   */
  protected DialogColumnScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScoreDelete, ImageView ivScoreDescription, ImageView ivScoreEdit,
      ImageView ivScoreFeedback, ImageView ivScoreRemove, ImageView ivScoreShare,
      LinearLayoutCompat llScoreMy, RelativeLayout rlScoreDelete,
      RelativeLayout rlScoreDescription, RelativeLayout rlScoreEdit, RelativeLayout rlScoreFeedback,
      RelativeLayout rlScoreShare, RelativeLayout rlScoreSort, TextView tvScoreDelete,
      TextView tvScoreEdit, TextView tvScoreFeedback, TextView tvScoreRemove, TextView tvScoreShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreDeleteIcon = ivScoreDelete;
    this.scoreDescriptionIcon = ivScoreDescription;
    this.scoreEditIcon = ivScoreEdit;
    this.scoreFeedbackIcon = ivScoreFeedback;
    this.scoreRemoveIcon = ivScoreRemove;
    this.scoreShareIcon = ivScoreShare;
    this.llScoreMy = llScoreMy;
    this.rlScoreDelete = rlScoreDelete;
    this.rlScoreDescription = rlScoreDescription;
    this.rlScoreEdit = rlScoreEdit;
    this.rlScoreFeedback = rlScoreFeedback;
    this.rlScoreShare = rlScoreShare;
    this.rlScoreSort = rlScoreSort;
    this.tvScoreDelete = tvScoreDelete;
    this.tvScoreEdit = tvScoreEdit;
    this.tvScoreFeedback = tvScoreFeedback;
    this.tvScoreRemove = tvScoreRemove;
    this.tvScoreShare = tvScoreShare;
  }

  /**
   * Implemented by the concrete subclass; getText reflects the value only if the implementation
   * writes it to mText.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Implemented by the concrete subclass; getDialog reflects the value only if the implementation
   * writes it to mDialog.
   */
  public abstract void setDialog(@Nullable ScoreColumnDialog dialog);

  @Nullable
  public ScoreColumnDialog getDialog() {
    return mDialog;
  }

  /**
   * Defaults to no parent and no attachment, going through the component overload below.
   */
  @NonNull
  public static DialogColumnScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColumnScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id here decides which binding inflateInternal builds, so it must stay
   * dialog_column_score for the cast to this type to hold.
   */
  @NonNull
  @Deprecated
  public static DialogColumnScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogColumnScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_score, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogColumnScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogColumnScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_column_score, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_column_score tree with the default component.
   */
  public static DialogColumnScoreBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColumnScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogColumnScoreBinding)ViewDataBinding.bind(component, view, R.layout.dialog_column_score);
  }
}
