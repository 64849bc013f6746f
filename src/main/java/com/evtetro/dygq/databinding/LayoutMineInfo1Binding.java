package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View holder for layout_mine_info1. It has no layout variables, so it only exposes views and
 * never rebinds data.
 */
public abstract class LayoutMineInfo1Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout baseLayout;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final RelativeLayout flagLayout;

  @NonNull
  public final RecyclerView flagList;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followsText;

  @NonNull
  public final LinearLayout funcLayout;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RelativeLayout myOtherInfo;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final ImageView rillImage;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final RelativeLayout usernameLayout;

  /**
   * Views are assigned by position. Many arguments share a type, such as fansText, followsText,
   * idText and pointsText, so a swapped pair compiles but wires the wrong views.
   */
  protected LayoutMineInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, FrameLayout baseLayout, TextView fansText, LinearLayout fansLayout,
      RelativeLayout flagLayout, RecyclerView flagList, LinearLayout followLayout,
      TextView followsText, LinearLayout funcLayout, TextView idText, LinearLayout infoLayout,
      ImageView levelImage, TextView contentText, RelativeLayout messageLayout,
      RelativeLayout myOtherInfo, TextView pointsText, LinearLayout pointsLayout,
      ImageView rillImage, TextView usernameText, RelativeLayout usernameLayout) {
    // Must come first. It keeps the root view and sets up change tracking for _localFieldCount
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.baseLayout = baseLayout;
    this.fansText = fansText;
    this.fansLayout = fansLayout;
    this.flagLayout = flagLayout;
    this.flagList = flagList;
    this.followLayout = followLayout;
    this.followsText = followsText;
    this.funcLayout = funcLayout;
    this.idText = idText;
    this.infoLayout = infoLayout;
    this.levelImage = levelImage;
    this.contentText = contentText;
    this.messageLayout = messageLayout;
    this.myOtherInfo = myOtherInfo;
    this.pointsText = pointsText;
    this.pointsLayout = pointsLayout;
    this.rillImage = rillImage;
    this.usernameText = usernameText;
    this.usernameLayout = usernameLayout;
  }

  @NonNull
  public static LayoutMineInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root. The binding still refers to the layout's own
    // top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload with an explicit component. A null component means none is used.
    return ViewDataBinding.inflate(inflater, R.layout.layout_mine_info1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMineInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no layout params from any parent. The caller must add it to a
    // container.
    return ViewDataBinding.inflate(inflater, R.layout.layout_mine_info1, null, false, component);
  }

  public static LayoutMineInfo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineInfo1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of a layout_mine_info1 layout. Any other view is rejected.
    return ViewDataBinding.bind(component, view, R.layout.layout_mine_info1);
  }
}
