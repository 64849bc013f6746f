/*
 * Exposes the views of layout_mine_info1, a profile header with avatar, name, id, level icon,
 * fans, follow and points counters, an identity list, a message entry with badge, and a further
 * row. It has no bindable variables, so all content is pushed into these fields by callers. The
 * factories inflate or bind the layout through ViewDataBinding with this layout id.
 */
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

public abstract class LayoutMineInfo1Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final FrameLayout baseLayout;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final LinearLayout fansView;

  @NonNull
  public final RelativeLayout identityLayout;

  @NonNull
  public final RecyclerView identityList;

  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final LinearLayout funcLayout;

  @NonNull
  public final TextView uidText;

  @NonNull
  public final LinearLayout loggedInRow;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView messageBadge;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final RelativeLayout moreRow;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout pointsView;

  @NonNull
  public final ImageView rillImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout usernameLayout;

  /**
   * Fields are filled by position, and most parameter names differ from the fields they land in:
   * flagLayout goes to identityLayout, infoLayout to loggedInRow, contentText to messageBadge,
   * myOtherInfo to moreRow, fansText to fansCount. Trace the assignment lines rather than matching
   * names.
   */
  protected LayoutMineInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, FrameLayout baseLayout, TextView fansText, LinearLayout fansLayout,
      RelativeLayout flagLayout, RecyclerView flagList, LinearLayout followLayout,
      TextView followsText, LinearLayout funcLayout, TextView idText, LinearLayout infoLayout,
      ImageView levelImage, TextView contentText, RelativeLayout messageLayout,
      RelativeLayout myOtherInfo, TextView pointsText, LinearLayout pointsLayout,
      ImageView rillImage, TextView usernameText, RelativeLayout usernameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatar;
    this.baseLayout = baseLayout;
    this.fansCount = fansText;
    this.fansView = fansLayout;
    this.identityLayout = flagLayout;
    this.identityList = flagList;
    this.followView = followLayout;
    this.followCount = followsText;
    this.funcLayout = funcLayout;
    this.uidText = idText;
    this.loggedInRow = infoLayout;
    this.levelIcon = levelImage;
    this.messageBadge = contentText;
    this.messageView = messageLayout;
    this.moreRow = myOtherInfo;
    this.pointsText = pointsText;
    this.pointsView = pointsLayout;
    this.rillImage = rillImage;
    this.nameText = usernameText;
    this.usernameLayout = usernameLayout;
  }

  @NonNull
  public static LayoutMineInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent; the root comes back detached, so the
    // caller adds it to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only provides
    // layout params, and null gives none.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_mine_info1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMineInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_mine_info1, null, false, component);
  }

  public static LayoutMineInfo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineInfo1Binding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a layout_mine_info1 inflation; any other view cannot be cast to
    // this type.
    return (LayoutMineInfo1Binding) ViewDataBinding.bind(component, view, R.layout.layout_mine_info1);
  }
}
