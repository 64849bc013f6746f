/*
 * Gives typed access to the views of the split poster diy info layout, among them a
 * CircleImageView avatar, a qrcode image and card, and a RecyclerView of templates, plus one
 * bindable variable holding the SplitPosterDiyInfoActivity. Callers create an instance through
 * inflate or bind, then hand over the activity with setDiyInfoActivity, whose body lives in a
 * subclass.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterDiyInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySplitPosterDiyInfoBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout coverFrameLayout;

  @NonNull
  public final CardView qrcodeCard;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout zoomHintLayout;

  /**
   * Null until setDiyInfoActivity is called; getDiyInfoActivity returns this field and nothing
   * else, so it reflects only what the subclass stored.
   */
  @Bindable
  protected SplitPosterDiyInfoActivity diyInfoActivity;

  /**
   * Arguments are assigned by position; coverFrame and frame are both FrameLayout and sit apart in
   * the list, so swapping them would still compile while crossing coverFrameLayout and
   * frameLayout.
   */
  protected ActivitySplitPosterDiyInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, RelativeLayout content, FrameLayout coverFrame,
      CardView cvQrcode, TextView desc, LinearLayout footer, FrameLayout frame, ImageView qrcode,
      TextView reset, RecyclerView rvTemplateList, ImageView shadow, TextView title,
      LinearLayout zoomHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatar;
    this.contentLayout = content;
    this.coverFrameLayout = coverFrame;
    this.qrcodeCard = cvQrcode;
    this.descText = desc;
    this.footerLayout = footer;
    this.frameLayout = frame;
    this.qrcodeImage = qrcode;
    this.resetText = reset;
    this.templateList = rvTemplateList;
    this.shadowImage = shadow;
    this.titleText = title;
    this.zoomHintLayout = zoomHint;
  }

  public abstract void setDiyInfoActivity(@Nullable SplitPosterDiyInfoActivity diyInfoActivity);

  @Nullable
  public SplitPosterDiyInfoActivity getDiyInfoActivity() {
    return diyInfoActivity;
  }

  @NonNull
  public static ActivitySplitPosterDiyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplitPosterDiyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through with the default component, so layout
    // params from root are applied to the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplitPosterDiyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_poster_diy_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplitPosterDiyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToRoot false the root view is created detached, without layout
    // params from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_poster_diy_info, null, false, component);
  }

  public static ActivitySplitPosterDiyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplitPosterDiyInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflation of R.layout.activity_split_poster_diy_info for the
    // cast to this type to hold.
    return (ActivitySplitPosterDiyInfoBinding)bind(component, view, R.layout.activity_split_poster_diy_info);
  }
}
