/*
 * Holds typed references to the twelve views of the dialog_beat_sound layout and to the
 * BeatSoundDialog bound to it. The static factories either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_beat_sound, and fills in the default
 * DataBindingComponent when the caller gives none. setBeatSound is abstract, so the concrete
 * subclass decides how a dialog value is stored and when the views refresh.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.dialog.BeatSoundDialog;

public abstract class BeatSoundDialogBinding extends ViewDataBinding {
  /**
   * The four LinearLayout rows and, below them, their ImageViews and TextViews are final and set
   * once by the constructor, so each keeps pointing at a view of this one inflated layout.
   */
  @NonNull
  public final LinearLayout btnDzy;

  @NonNull
  public final LinearLayout btnJpq;

  @NonNull
  public final LinearLayout btnMy;

  @NonNull
  public final LinearLayout btnZwrs;

  @NonNull
  public final ImageView iconDz;

  @NonNull
  public final ImageView iconJpq;

  @NonNull
  public final ImageView iconMy;

  @NonNull
  public final ImageView iconZwrs;

  @NonNull
  public final TextView textDz;

  @NonNull
  public final TextView textJpq;

  @NonNull
  public final TextView textMy;

  @NonNull
  public final TextView textZwrs;

  /**
   * Bindable, so layout expressions can observe it; it is null until a subclass assigns it, and
   * getBeatSound reads it back unchanged.
   */
  @Bindable
  protected BeatSoundDialog mBeatSound;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * local fields. The views are stored by position, and the four rows, icons and labels share
   * types, so a swapped argument compiles without error.
   */
  protected BeatSoundDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDzy, LinearLayout btnJpq, LinearLayout btnMy, LinearLayout btnZwrs,
      ImageView iconDz, ImageView iconJpq, ImageView iconMy, ImageView iconZwrs, TextView textDz,
      TextView textJpq, TextView textMy, TextView textZwrs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDzy = btnDzy;
    this.btnJpq = btnJpq;
    this.btnMy = btnMy;
    this.btnZwrs = btnZwrs;
    this.iconDz = iconDz;
    this.iconJpq = iconJpq;
    this.iconMy = iconMy;
    this.iconZwrs = iconZwrs;
    this.textDz = textDz;
    this.textJpq = textJpq;
    this.textMy = textMy;
    this.textZwrs = textZwrs;
  }

  public abstract void setBeatSound(@Nullable BeatSoundDialog beatSound);

  @Nullable
  public BeatSoundDialog getBeatSound() {
    return mBeatSound;
  }

  @NonNull
  public static BeatSoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with root null and attachToRoot false,
    // so the tree comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeatSoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the global default component, which is null if none was ever set, and defers to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeatSoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with a non-null root and false, root only
    // supplies layout parameters. The cast relies on dialog_beat_sound mapping to this binding
    // class.
    return (BeatSoundDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_beat_sound, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeatSoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BeatSoundDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_beat_sound, null, false, component);
  }

  public static BeatSoundDialogBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating one; the view must be the root of
    // a dialog_beat_sound inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeatSoundDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeatSoundDialogBinding)bind(component, view, R.layout.dialog_beat_sound);
  }
}
