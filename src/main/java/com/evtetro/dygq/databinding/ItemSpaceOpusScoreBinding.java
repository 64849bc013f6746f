/*
 * Gives typed access to the score count, the score title and two thumbnail image views of the
 * item_space_opus_score layout, and holds one bindable ContentBean. The bean goes in through the
 * abstract setContentBean and comes back through getContentBean. The inflate and bindView
 * overloads create or wrap the views.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

public abstract class ItemSpaceOpusScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView scoreCountText;

  @NonNull
  public final TextView scoreTitleText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView thumbBackground;

  /**
   * Bindable backing field read by getContentBean; it is null until a bean is stored.
   */
  @Bindable
  protected ContentBean contentBean;

  protected ItemSpaceOpusScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView scoreCount, TextView scoreTitle, ImageView thumb,
      ImageView thumbBg) {
    super(_bindingComponent, _root, _localFieldCount);
    // thumb and thumbBg are both ImageViews, and they map to thumbImage and thumbBackground by
    // position alone.
    this.scoreCountText = scoreCount;
    this.scoreTitleText = scoreTitle;
    this.thumbImage = thumb;
    this.thumbBackground = thumbBg;
  }

  /**
   * Abstract; the implementation has to store into contentBean for getContentBean to reflect the
   * call.
   */
  public abstract void setContentBean(@Nullable ContentBean contentBean);

  @Nullable
  public ContentBean getContentBean() {
    return contentBean;
  }

  @NonNull
  public static ItemSpaceOpusScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, passing the parent as root with attachToRoot false gives the row the
    // parent's layout params without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpaceOpusScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpaceOpusScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_space_opus_score through inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_space_opus_score, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSpaceOpusScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_space_opus_score, null, false, component);
  }

  public static ItemSpaceOpusScoreBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpaceOpusScoreBinding bindView(@NonNull View view, @Nullable Object component) {
    // Narrows bind's general result to this class.
    return (ItemSpaceOpusScoreBinding) ViewDataBinding.bind(component, view, R.layout.item_space_opus_score);
  }
}
