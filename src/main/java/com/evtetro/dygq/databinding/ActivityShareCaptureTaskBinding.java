/*
 * Binds the activity_share_capture_task layout to typed references for its action bar, example and
 * preview images, capture and upload panels, task and verify texts, save and upload controls, and
 * a top bar. It also holds a ViewStubProxy for content that is inflated later. The class has no
 * bindable variables, so it only exposes views, and any content must be set on them directly.
 * Every view field is final and is assigned once, by the protected constructor. Instances come
 * from the inflate overloads or from bind; the overloads without a component argument delegate
 * with DataBindingUtil's default component.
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
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.topbar.BackTitleTopbar;

public abstract class ActivityShareCaptureTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageExample;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RelativeLayout imgPreviewPanel;

  /**
   * Wraps a ViewStub rather than a finished view, so the stub's content does not exist until it is
   * inflated; check isInflated before reaching for its root or binding.
   */
  @NonNull
  public final ViewStubProxy loading;

  @NonNull
  public final ImageView myCaptureImg;

  @NonNull
  public final LinearLayout myCaptureImgPanel;

  @NonNull
  public final ImageView myUploadedImg;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final LinearLayout taskInfo;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final BackTitleTopbar topBar;

  @NonNull
  public final RelativeLayout uploadBtn;

  @NonNull
  public final LinearLayout uploadImagePanel;

  @NonNull
  public final TextView verifyContent;

  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final LinearLayout verifyInfo;

  @NonNull
  public final TextView verifyTitle;

  protected ActivityShareCaptureTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBar, ImageView delete, ImageView imageExample, ImageView imgPreview,
      RelativeLayout imgPreviewPanel, ViewStubProxy loadding, ImageView myCaptureImg,
      LinearLayout myCaptureImgPanel, ImageView myUploadedImg, TextView saveBtn,
      TextView taskContent, TextView taskDesc, LinearLayout taskInfo, TextView taskTitle,
      BackTitleTopbar topBar, RelativeLayout uploadBtn, LinearLayout uploadImagePanel,
      TextView verifyContent, ImageView verifyIcon, LinearLayout verifyInfo, TextView verifyTitle) {
    // Arguments are matched to fields purely by position; swapping two arguments of the same type,
    // such as two ImageViews or two LinearLayouts, still compiles but binds the wrong widgets.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.delete = delete;
    this.imageExample = imageExample;
    this.imgPreview = imgPreview;
    this.imgPreviewPanel = imgPreviewPanel;
    // The parameter named loadding is what fills the loading field.
    this.loading = loadding;
    this.myCaptureImg = myCaptureImg;
    this.myCaptureImgPanel = myCaptureImgPanel;
    this.myUploadedImg = myUploadedImg;
    this.saveBtn = saveBtn;
    this.taskContent = taskContent;
    this.taskDesc = taskDesc;
    this.taskInfo = taskInfo;
    this.taskTitle = taskTitle;
    this.topBar = topBar;
    this.uploadBtn = uploadBtn;
    this.uploadImagePanel = uploadImagePanel;
    this.verifyContent = verifyContent;
    this.verifyIcon = verifyIcon;
    this.verifyInfo = verifyInfo;
    this.verifyTitle = verifyTitle;
  }

  @NonNull
  public static ActivityShareCaptureTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like the deprecated one called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareCaptureTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is true and root is non-null, the new view is added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_capture_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareCaptureTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareCaptureTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the view is not attached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_capture_task, null, false, component);
  }

  public static ActivityShareCaptureTaskBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareCaptureTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_share_capture_task layout inflated through data
    // binding; the base result is cast to this type.
    return (ActivityShareCaptureTaskBinding)bind(component, view, R.layout.activity_share_capture_task);
  }
}
