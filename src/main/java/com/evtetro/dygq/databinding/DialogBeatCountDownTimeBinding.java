/*
 * Binds the count down time dialog layout, which has an EditText for the time and two ImageViews,
 * plusButton and subButton, and declares one bindable variable holding the BeatCountDownDialog.
 * Callers inflate or bind it, then pass the dialog to setBeatCountDownTimeDialog, which a subclass
 * implements; getBeatCountDownTimeDialog returns the stored dialog, or null before that call.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.BeatCountDownDialog;

public abstract class DialogBeatCountDownTimeBinding extends ViewDataBinding {

  @NonNull
  public final EditText inTimeInput;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ImageView subButton;

  /**
   * Reference through which layout expressions reach the dialog; null until the setter runs.
   */
  @Bindable
  protected BeatCountDownDialog beatCountDownTimeDialog;

  /**
   * plusBtn and subBtn are both ImageView, so only their order decides which becomes plusButton
   * and which subButton; swapping them still compiles.
   */
  protected DialogBeatCountDownTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inTime, ImageView plusBtn, ImageView subBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTimeInput = inTime;
    this.plusButton = plusBtn;
    this.subButton = subBtn;
  }

  public abstract void setBeatCountDownTimeDialog(@Nullable BeatCountDownDialog beatCountDownTimeDialog);

  @Nullable
  public BeatCountDownDialog getBeatCountDownTimeDialog() {
    return beatCountDownTimeDialog;
  }

  @NonNull
  public static DialogBeatCountDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBeatCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBeatCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_beat_count_down_time under root, adding the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_beat_count_down_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBeatCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_beat_count_down_time, null, false, component);
  }

  public static DialogBeatCountDownTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBeatCountDownTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from R.layout.dialog_beat_count_down_time for this cast to
    // hold.
    return (DialogBeatCountDownTimeBinding)bind(component, view, R.layout.dialog_beat_count_down_time);
  }
}
