/*
 * Holds typed references to the views of the activity_master_my_huanke layout and one bindable
 * MasterMyHuankeActivity variable, so screen code reaches views through fields instead of lookups.
 * The static factories either inflate the layout or bind a root that is already inflated. Each
 * path ends in a ViewDataBinding call that takes the layout id, and the result is cast to this
 * abstract type. The constructor stores each view once in a final field, and the activity variable
 * is written through the abstract setActivity and read through getActivity.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterMyHuankeActivity;
import com.evtetro.dygq.ui.self.ChooseTabView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMasterMyHuankeBinding extends ViewDataBinding {
  /**
   * Like every view field in this class, final and marked non-null: the constructor is its only
   * writer, so callers use it without null checks once a binding exists.
   */
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ProgressBar commentAudioLoading;

  @NonNull
  public final ImageView commentAudioPlayIcon;

  @NonNull
  public final ImageView commentVideoThumb;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final FrameLayout dianPinCard;

  @NonNull
  public final LinearLayout dianpin;

  @NonNull
  public final TextView dianpinEmpty;

  @NonNull
  public final TextView huankeDesc;

  @NonNull
  public final TextView huankeTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout noReplyView;

  @NonNull
  public final ProgressBar progressCommentAudio;

  @NonNull
  public final ImageView putImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout replyCard;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final ChooseTabView tab;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherComment;

  @NonNull
  public final CardView teacherCommentAudio;

  @NonNull
  public final ImageView teacherCommentPicture;

  @NonNull
  public final RelativeLayout teacherCommentVideo;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final ScaleRatingBar teacherStar;

  @NonNull
  public final LinearLayout teacherStarLayout;

  @NonNull
  public final TextView teacherStatusComplete;

  @NonNull
  public final TextView teacherStatusTodo;

  @NonNull
  public final TextView teacherTime;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout toReply;

  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView videoLoadding;

  @Bindable
  protected MasterMyHuankeActivity mActivity;

  /**
   * Arguments are positional, and each one is stored in the field of the same name. Many share a
   * type, such as the TextView and ImageView parameters, so passing two of them in swapped order
   * still compiles but wires the wrong view to a field.
   */
  protected ActivityMasterMyHuankeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionBar, CircleImageView avatar, TextView btnSend, TextView comment,
      ProgressBar commentAudioLoading, ImageView commentAudioPlayIcon, ImageView commentVideoThumb,
      NestedScrollView content, FrameLayout dianPinCard, LinearLayout dianpin, TextView dianpinEmpty,
      TextView huankeDesc, TextView huankeTitle, TextView name, RelativeLayout noReplyView,
      ProgressBar progressCommentAudio, ImageView putImage, SmartRefreshLayout refreshLayout,
      FrameLayout replyCard, RecyclerView replyList, ChooseTabView tab, ImageView teacherAvatar,
      TextView teacherComment, CardView teacherCommentAudio, ImageView teacherCommentPicture,
      RelativeLayout teacherCommentVideo, TextView teacherName, ScaleRatingBar teacherStar,
      LinearLayout teacherStarLayout, TextView teacherStatusComplete, TextView teacherStatusTodo,
      TextView teacherTime, ImageView thumb, TextView time, RelativeLayout toReply,
      SimpleTopbar toolbar, TextView videoLoadding) {
    // Java requires the base class to receive the component, root view and local field count
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.avatar = avatar;
    this.btnSend = btnSend;
    this.comment = comment;
    this.commentAudioLoading = commentAudioLoading;
    this.commentAudioPlayIcon = commentAudioPlayIcon;
    this.commentVideoThumb = commentVideoThumb;
    this.content = content;
    this.dianPinCard = dianPinCard;
    this.dianpin = dianpin;
    this.dianpinEmpty = dianpinEmpty;
    this.huankeDesc = huankeDesc;
    this.huankeTitle = huankeTitle;
    this.name = name;
    this.noReplyView = noReplyView;
    this.progressCommentAudio = progressCommentAudio;
    this.putImage = putImage;
    this.refreshLayout = refreshLayout;
    this.replyCard = replyCard;
    this.replyList = replyList;
    this.tab = tab;
    this.teacherAvatar = teacherAvatar;
    this.teacherComment = teacherComment;
    this.teacherCommentAudio = teacherCommentAudio;
    this.teacherCommentPicture = teacherCommentPicture;
    this.teacherCommentVideo = teacherCommentVideo;
    this.teacherName = teacherName;
    this.teacherStar = teacherStar;
    this.teacherStarLayout = teacherStarLayout;
    this.teacherStatusComplete = teacherStatusComplete;
    this.teacherStatusTodo = teacherStatusTodo;
    this.teacherTime = teacherTime;
    this.thumb = thumb;
    this.time = time;
    this.toReply = toReply;
    this.toolbar = toolbar;
    this.videoLoadding = videoLoadding;
  }

  /**
   * Abstract, so the concrete subclass decides how the activity is stored and whether bound
   * expressions refresh; null is allowed.
   */
  public abstract void setActivity(@Nullable MasterMyHuankeActivity activity);

  @Nullable
  public MasterMyHuankeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMasterMyHuankeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMasterMyHuankeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterMyHuankeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a root end here, passing this layout id so
    // ViewDataBinding.inflateInternal builds the matching binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_master_my_huanke, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMasterMyHuankeBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attaching, which the one-argument inflate relies on.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_master_my_huanke, null, false, component);
  }

  /**
   * Wraps an already inflated root view instead of inflating again, using the default component.
   */
  public static ActivityMasterMyHuankeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterMyHuankeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding made for this layout id, so view
    // should be the root of that layout.
    return (ActivityMasterMyHuankeBinding)ViewDataBinding.bind(component, view, R.layout.activity_master_my_huanke);
  }
}
