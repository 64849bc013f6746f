/*
 * Declares the abstract binding type for the view_split_poster_diy_qr_code_diy layout. It holds 17
 * final view references, set once in the constructor, plus static factories that either bind an
 * existing view or inflate the layout. The one-argument bind, inflate and inflateWithRoot fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding and cast its result to this type.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SplitPosterDiyQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout examplePanel;

  @NonNull
  public final TextView fromUser;

  @NonNull
  public final RelativeLayout guide;

  @NonNull
  public final TextView guideOk;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View lineQrCodeSp;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout myQrcode;

  @NonNull
  public final ImageView myQrcodeImg;

  @NonNull
  public final RelativeLayout shareInfo;

  /**
   * Filled from the constructor parameter named thumb.
   */
  @NonNull
  public final ImageView thumb2;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout uploadQrcodeBtn;

  /**
   * Subclasses pass the looked-up views in this parameter order. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observed local fields.
   */
  protected SplitPosterDiyQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionBar, CircleImageView avatar, ImageView back,
      ConstraintLayout examplePanel, TextView fromUser, RelativeLayout guide, TextView guideOk,
      View lineQrCodeSp, RelativeLayout loadingPanel, TextView loadingText, LinearLayout myQrcode,
      ImageView myQrcodeImg, RelativeLayout shareInfo, ImageView thumb, TextView title,
      LinearLayout topBar, LinearLayout uploadQrcodeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.avatar = avatar;
    this.back = back;
    this.examplePanel = examplePanel;
    this.fromUser = fromUser;
    this.guide = guide;
    this.guideOk = guideOk;
    this.lineQrCodeSp = lineQrCodeSp;
    this.loadingPanel = loadingPanel;
    this.loadingText = loadingText;
    this.myQrcode = myQrcode;
    this.myQrcodeImg = myQrcodeImg;
    this.shareInfo = shareInfo;
    this.thumb2 = thumb;
    this.title = title;
    this.topBar = topBar;
    this.uploadQrcodeBtn = uploadQrcodeBtn;
  }

  public static SplitPosterDiyQrCodeBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which stays null unless the app has set one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplitPosterDiyQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by the layout id, and the result is cast to this abstract type.
    return (SplitPosterDiyQrCodeBinding)ViewDataBinding.bind(component, view, R.layout.view_split_poster_diy_qr_code_diy);
  }

  @NonNull
  public static SplitPosterDiyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflateWithComponent, which inflates with no parent.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplitPosterDiyQrCodeBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplitPosterDiyQrCodeBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; with a null root, attachToRoot
    // has no effect.
    return (SplitPosterDiyQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_split_poster_diy_qr_code_diy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SplitPosterDiyQrCodeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root view is neither attached nor given parent layout
    // params; the caller must add it.
    return (SplitPosterDiyQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_split_poster_diy_qr_code_diy, null, false, component);
  }
}
