/*
 * Gives typed access to the views of the dialog_program_buy layout and holds a ProgramBuyDialog as
 * its one data variable. The views fall into three parallel groups named single, video and z. Each
 * group has a thumbnail, a title, two price texts and a TvVipTapView tag, and the video and z
 * groups each add an extra text and a ShadowLayout. Around the groups sit an action bar, a tab
 * RecyclerView, a close text and a pay button. Bindings come from the static inflate methods or
 * from bind on an existing view, and the simpler overloads fill in DataBindingUtil's default
 * component.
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
import com.evtetro.dygq.dialog.ProgramBuyDialog;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract because setProgram has no body here, so only a concrete subclass can be created.
 */
public abstract class DialogProgramBuyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView buyButtonText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView singlePriceText;

  @NonNull
  public final TextView singlePriceText2;

  @NonNull
  public final RoundedImageView singleThumb;

  @NonNull
  public final TextView singleTitle;

  @NonNull
  public final TvVipTapView singleVipTag;

  @NonNull
  public final LinearLayout singleProgramLayout;

  @NonNull
  public final RecyclerView tabBar;

  @NonNull
  public final ShadowLayout payButton;

  @NonNull
  public final TextView videoChapterText;

  @NonNull
  public final TextView videoPriceText;

  @NonNull
  public final TextView videoPriceText2;

  @NonNull
  public final RoundedImageView videoThumb;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TvVipTapView videoVipTag;

  @NonNull
  public final ShadowLayout videoColumn;

  @NonNull
  public final TextView zDescText;

  @NonNull
  public final TextView zPriceText;

  @NonNull
  public final TextView zPriceText2;

  @NonNull
  public final RoundedImageView zThumb;

  @NonNull
  public final TextView zTitle;

  @NonNull
  public final ShadowLayout zVipLayout;

  @NonNull
  public final TvVipTapView zVipTag;

  /**
   * Backing field of the program variable. It is protected so that setProgram in a subclass can
   * assign it, and it starts as null.
   */
  @Bindable
  protected ProgramBuyDialog mProgram;

  /**
   * Twenty-five views arrive by position, and most of them share a type: thirteen TextViews, three
   * RoundedImageViews, three TvVipTapViews and three ShadowLayouts. A swapped argument within one
   * of these groups still compiles but shows a price in a title or a tag in the wrong group. Field
   * names also differ from parameters, such as toPayBtn becoming payButton and zVip becoming
   * zVipLayout.
   */
  protected DialogProgramBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionBar, TextView buyBtnTxt, TextView closeBtn, TextView sPrice,
      TextView sPrice2, RoundedImageView sThumb, TextView sTitle, TvVipTapView sVipTag,
      LinearLayout singleProgram, RecyclerView tabBar, ShadowLayout toPayBtn, TextView vChapter,
      TextView vPrice, TextView vPrice2, RoundedImageView vThumb, TextView vTitle,
      TvVipTapView vVipTag, ShadowLayout videoColumn, TextView zDesc, TextView zPrice,
      TextView zPrice2, RoundedImageView zThumb, TextView zTitle, ShadowLayout zVip,
      TvVipTapView zVipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buyButtonText = buyBtnTxt;
    this.closeText = closeBtn;
    this.singlePriceText = sPrice;
    this.singlePriceText2 = sPrice2;
    this.singleThumb = sThumb;
    this.singleTitle = sTitle;
    this.singleVipTag = sVipTag;
    this.singleProgramLayout = singleProgram;
    this.tabBar = tabBar;
    this.payButton = toPayBtn;
    this.videoChapterText = vChapter;
    this.videoPriceText = vPrice;
    this.videoPriceText2 = vPrice2;
    this.videoThumb = vThumb;
    this.videoTitle = vTitle;
    this.videoVipTag = vVipTag;
    this.videoColumn = videoColumn;
    this.zDescText = zDesc;
    this.zPriceText = zPrice;
    this.zPriceText2 = zPrice2;
    this.zThumb = zThumb;
    this.zTitle = zTitle;
    this.zVipLayout = zVip;
    this.zVipTag = zVipTag;
  }

  public abstract void setProgram(@Nullable ProgramBuyDialog program);

  @Nullable
  public ProgramBuyDialog getProgram() {
    // Returns the current program dialog, which is null until one is assigned.
    return mProgram;
  }

  @NonNull
  public static DialogProgramBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with a null parent and attachToRoot false, so the inflated root is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgramBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgramBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next method, and both fix the layout id to
    // dialog_program_buy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_program_buy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogProgramBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_program_buy, null, false, component);
  }

  public static DialogProgramBuyBinding bind(@NonNull View view) {
    // Wraps an already inflated dialog_program_buy view instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgramBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base-class bind is typed as ViewDataBinding.
    return (DialogProgramBuyBinding)bind(component, view, R.layout.dialog_program_buy);
  }
}
