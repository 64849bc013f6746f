/*
 * Gives typed access to the header, close area, title and list of the dialog_relation_qu_topic
 * layout and holds one bindable RelationTopicDialog variable. The inflate overloads create the
 * views and bindView wraps existing ones. The dialog object goes in through the abstract
 * setDialogData and comes back out through getDialogData.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.RelationTopicDialog;

public abstract class DialogRelationQuTopicBinding extends ViewDataBinding {
  /**
   * Bindable backing field for dialogData; it is null until the subclass stores a value.
   */
  @Bindable
  protected RelationTopicDialog dialogData;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final LinearLayout headLayout;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  protected DialogRelationQuTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout close, LinearLayout headlayout, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments map by position: close goes to closeLayout and headlayout goes to headLayout.
    // These are two LinearLayouts that a reordered call would swap silently.
    this.closeLayout = close;
    this.headLayout = headlayout;
    this.listView = list;
    this.titleText = title;
  }

  /**
   * Abstract; getDialogData reads the dialogData field, so it sees only what the implementation
   * writes there.
   */
  public abstract void setDialogData(@Nullable RelationTopicDialog dialogData);

  @Nullable
  public RelationTopicDialog getDialogData() {
    return dialogData;
  }

  @NonNull
  public static DialogRelationQuTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRelationQuTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRelationQuTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_relation_qu_topic; attachToRoot decides whether the new view is
    // added to root or only given root's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_relation_qu_topic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRelationQuTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_relation_qu_topic, null, false, component);
  }

  public static DialogRelationQuTopicBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRelationQuTopicBinding bindView(@NonNull View view, @Nullable Object component) {
    return (DialogRelationQuTopicBinding) ViewDataBinding.bind(component, view, R.layout.dialog_relation_qu_topic);
  }
}
