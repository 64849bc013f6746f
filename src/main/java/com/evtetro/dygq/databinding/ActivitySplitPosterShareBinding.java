/*
 * Binds the activity_split_poster_share layout: twenty views and three bindable variables,
 * shareTitle, shareContent and a SplitPosterShareActivity. The views include an EditText, poster
 * and avatar images, data and empty containers, and a NestedScrollView. Each variable has an
 * abstract setter paired with a getter that returns the protected field directly. The factory
 * methods inflate the layout or bind an existing root via ViewDataBinding with this layout id. The
 * constructor stores each view once in a final field.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SplitPosterShareActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySplitPosterShareBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout posterBitmap;

  @NonNull
  public final ImageView bitmapImage;

  @NonNull
  public final RelativeLayout posterShareFooter;

  @NonNull
  public final EditText shareContentEdit;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView posterShareCover;

  @NonNull
  public final CircleImageView posterShareUserAvatar;

  @NonNull
  public final ImageView posterShareUserQrcode;

  @NonNull
  public final LinearLayout posterShareLayout;

  @NonNull
  public final LinearLayout posterShareCoverData;

  @NonNull
  public final LinearLayout posterShareCoverEmpty;

  @NonNull
  public final LinearLayout posterShareUser;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout normal;

  @NonNull
  public final NestedScrollView posterScroll;

  @NonNull
  public final RelativeLayout posterEmpty;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView posterShareUserHint;

  @NonNull
  public final TextView posterShareUserTitle;

  @NonNull
  public final TextView posterShareUserTitleHint;

  /**
   * Null until assigned; getShareTitle returns it unchanged.
   */
  @Bindable
  protected String shareTitle;

  /**
   * Nothing in this class links this string to the text held by shareContentEdit.
   */
  @Bindable
  protected String shareContent;

  /**
   * This field is named activity rather than mActivity, and getActivity returns it; it is null
   * until assigned.
   */
  @Bindable
  protected SplitPosterShareActivity activity;

  /**
   * The field names drop the prefixes of their parameters: bitmap becomes posterBitmap,
   * clPosterShareFooter becomes posterShareFooter and nsvPosterScroll becomes posterScroll.
   * Arguments are positional and several neighbours share a type, so order mistakes compile
   * silently.
   */
  protected ActivitySplitPosterShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bitmap, ImageView bitmapImage, RelativeLayout clPosterShareFooter,
      EditText etShareContent, ImageView imageView3, ImageView ivPosterShareCover,
      CircleImageView ivPosterShareUserAvatar, ImageView ivPosterShareUserQrcode,
      LinearLayout llPosterShare, LinearLayout llPosterShareCoverData,
      LinearLayout llPosterShareCoverEmpty, LinearLayout llPosterShareUser, TextView loadingText,
      RelativeLayout normal, NestedScrollView nsvPosterScroll, RelativeLayout rlPosterEmpty,
      TextView textView3, TextView tvPosterShareUserHint, TextView tvPosterShareUserTitle,
      TextView tvPosterShareUserTitleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterBitmap = bitmap;
    this.bitmapImage = bitmapImage;
    this.posterShareFooter = clPosterShareFooter;
    this.shareContentEdit = etShareContent;
    this.imageView3 = imageView3;
    this.posterShareCover = ivPosterShareCover;
    this.posterShareUserAvatar = ivPosterShareUserAvatar;
    this.posterShareUserQrcode = ivPosterShareUserQrcode;
    this.posterShareLayout = llPosterShare;
    this.posterShareCoverData = llPosterShareCoverData;
    this.posterShareCoverEmpty = llPosterShareCoverEmpty;
    this.posterShareUser = llPosterShareUser;
    this.loadingText = loadingText;
    this.normal = normal;
    this.posterScroll = nsvPosterScroll;
    this.posterEmpty = rlPosterEmpty;
    this.textView3 = textView3;
    this.posterShareUserHint = tvPosterShareUserHint;
    this.posterShareUserTitle = tvPosterShareUserTitle;
    this.posterShareUserTitleHint = tvPosterShareUserTitleHint;
  }

  /**
   * Abstract: the concrete subclass stores the title and decides how bound expressions refresh;
   * null is allowed.
   */
  public abstract void setShareTitle(@Nullable String shareTitle);

  @Nullable
  public String getShareTitle() {
    return shareTitle;
  }

  /**
   * Same contract as setShareTitle, for the content string.
   */
  public abstract void setShareContent(@Nullable String shareContent);

  @Nullable
  public String getShareContent() {
    return shareContent;
  }

  /**
   * Writes the field that getActivity reads.
   */
  public abstract void setActivity(@Nullable SplitPosterShareActivity activity);

  @Nullable
  public SplitPosterShareActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivitySplitPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to inflateWithComponent, which returns a root with no
    // parent and no attachment.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplitPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplitPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_poster_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplitPosterShareBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attaching, which the one-argument inflate relies on.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_poster_share, null, false, component);
  }

  public static ActivitySplitPosterShareBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplitPosterShareBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of activity_split_poster_share, since the cast assumes
    // ViewDataBinding.bind returns this binding type for that id.
    return (ActivitySplitPosterShareBinding)ViewDataBinding.bind(component, view, R.layout.activity_split_poster_share);
  }
}
