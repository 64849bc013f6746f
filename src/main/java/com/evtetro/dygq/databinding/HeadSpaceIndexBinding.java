/*
 * Declares the view references and two bindable variables, a space data bean and a person
 * activity, for the head_space_index layout. It also provides bind and inflate factories that go
 * through the default binding component to the data binding runtime. The constructor stores every
 * view once in its public final field; spaceTop holds the binding of a nested layout rather than a
 * plain view. The variable setters are abstract, so the concrete subclass decides how setting
 * spaceBean or personActivity updates the views. The getters only return the protected fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.space.SpaceBean;
import com.evtetro.dygq.ui.NoScrollListView;

public abstract class HeadSpaceIndexBinding extends ViewDataBinding {

  @NonNull
  public final View articleEndLine;

  @NonNull
  public final TextView articleMore;

  @NonNull
  public final ImageView btnCollectScore;

  @NonNull
  public final TextView btnCollectScoreText;

  @NonNull
  public final ImageView btnCollectSong;

  @NonNull
  public final TextView btnCollectSongText;

  @NonNull
  public final ImageView btnCollectVideo;

  @NonNull
  public final TextView btnCollectVideoText;

  @NonNull
  public final ConstraintLayout clOrganInfo;

  @NonNull
  public final View collectEndLine;

  @NonNull
  public final TextView collectLabel;

  @NonNull
  public final LinearLayout dynamicEmptyView;

  @NonNull
  public final TextView dynamicLabel;

  /**
   * The Group fields are ConstraintLayout helpers. Setting visibility on a group applies it to
   * every view the group references, so a whole section can be shown or hidden through the group
   * instead of view by view.
   */
  @NonNull
  public final Group groupArticle;

  @NonNull
  public final Group groupScore;

  @NonNull
  public final Group groupSong;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final TextView hisLabel;

  @NonNull
  public final ConstraintLayout indexContent;

  @NonNull
  public final ImageView ivOrganAuth;

  @NonNull
  public final ImageView ivOrganCcds;

  @NonNull
  public final LinearLayout llOrganAuth;

  /**
   * The RecyclerViews and the list view are held only as references. No adapter or layout manager
   * is set on them in this class.
   */
  @NonNull
  public final RecyclerView opusArticle;

  @NonNull
  public final LinearLayout opusEmptyView;

  @NonNull
  public final NoScrollListView opusLives;

  @NonNull
  public final RecyclerView opusScores;

  @NonNull
  public final RecyclerView opusSongs;

  @NonNull
  public final TextView opusTitleArticle;

  @NonNull
  public final TextView opusTitleScores;

  @NonNull
  public final TextView opusTitleSongs;

  @NonNull
  public final TextView opusTitleVideo;

  @NonNull
  public final RecyclerView opusVideos;

  @NonNull
  public final TextView orgLabel;

  @NonNull
  public final LinearLayout orgLayout;

  @NonNull
  public final RelativeLayout rlOrganCover;

  @NonNull
  public final Group scoreCollect;

  @NonNull
  public final View scoresEndLine;

  @NonNull
  public final TextView scoresMore;

  @NonNull
  public final RelativeLayout shieldLayout;

  @NonNull
  public final Group songCollect;

  @NonNull
  public final View songsEndLine;

  @NonNull
  public final TextView songsMore;

  /**
   * This is a nested binding object for an included layout, not a view; the views inside that
   * layout are reached through its own fields. The constructor receives it under the name
   * spaceHead.
   */
  @NonNull
  public final HeadSpaceBinding spaceTop;

  @NonNull
  public final TextView tvOrganAuth;

  @NonNull
  public final ImageView tvOrganCover;

  @NonNull
  public final TextView tvOrganLabel;

  @NonNull
  public final TextView tvOrganTag;

  @NonNull
  public final Group videoCollect;

  @NonNull
  public final View videosEndLine;

  @NonNull
  public final TextView videosMore;

  /**
   * Written only by the concrete setter. It is null until that setter stores a value, and
   * getSpaceBean returns the field exactly as it is.
   */
  @Bindable
  protected SpaceBean spaceBean;

  /**
   * Like spaceBean, this stays null until setPersonActivity stores a value, and getPersonActivity
   * returns it unchanged.
   */
  @Bindable
  protected PersonActivity personActivity;

  /**
   * The views arrive in a fixed order that the caller relies on. Many parameters share a type
   * (TextView, Group, View, ImageView), so swapping two of them would still compile but would bind
   * one view to another view's field.
   */
  protected HeadSpaceIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View articleEndLine, TextView articleMore, ImageView btnCollectScore,
      TextView btnCollectScoreText, ImageView btnCollectSong, TextView btnCollectSongText,
      ImageView btnCollectVideo, TextView btnCollectVideoText, ConstraintLayout clOrganInfo,
      View collectEndLine, TextView collectLabel, LinearLayout dynamicEmptyView,
      TextView dynamicLabel, Group groupArticle, Group groupScore, Group groupSong, Group groupVideo,
      TextView hisLabel, ConstraintLayout indexContent, ImageView ivOrganAuth, ImageView ivOrganCcds,
      LinearLayout llOrganAuth, RecyclerView opusArticle, LinearLayout opusEmptyView,
      NoScrollListView opusLives, RecyclerView opusScores, RecyclerView opusSongs,
      TextView opusTitleArticle, TextView opusTitleScores, TextView opusTitleSongs,
      TextView opusTitleVideo, RecyclerView opusVideos, TextView orgLabel, LinearLayout orgLayout,
      RelativeLayout rlOrganCover, Group scoreCollect, View scoresEndLine, TextView scoresMore,
      RelativeLayout shieldLayout, Group songCollect, View songsEndLine, TextView songsMore,
      HeadSpaceBinding spaceHead, TextView tvOrganAuth, ImageView tvOrganCover,
      TextView tvOrganLabel, TextView tvOrganTag, Group videoCollect, View videosEndLine,
      TextView videosMore) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // supplies this value.
    super(_bindingComponent, _root, _localFieldCount);
    this.articleEndLine = articleEndLine;
    this.articleMore = articleMore;
    this.btnCollectScore = btnCollectScore;
    this.btnCollectScoreText = btnCollectScoreText;
    this.btnCollectSong = btnCollectSong;
    this.btnCollectSongText = btnCollectSongText;
    this.btnCollectVideo = btnCollectVideo;
    this.btnCollectVideoText = btnCollectVideoText;
    this.clOrganInfo = clOrganInfo;
    this.collectEndLine = collectEndLine;
    this.collectLabel = collectLabel;
    this.dynamicEmptyView = dynamicEmptyView;
    this.dynamicLabel = dynamicLabel;
    this.groupArticle = groupArticle;
    this.groupScore = groupScore;
    this.groupSong = groupSong;
    this.groupVideo = groupVideo;
    this.hisLabel = hisLabel;
    this.indexContent = indexContent;
    this.ivOrganAuth = ivOrganAuth;
    this.ivOrganCcds = ivOrganCcds;
    this.llOrganAuth = llOrganAuth;
    this.opusArticle = opusArticle;
    this.opusEmptyView = opusEmptyView;
    this.opusLives = opusLives;
    this.opusScores = opusScores;
    this.opusSongs = opusSongs;
    this.opusTitleArticle = opusTitleArticle;
    this.opusTitleScores = opusTitleScores;
    this.opusTitleSongs = opusTitleSongs;
    this.opusTitleVideo = opusTitleVideo;
    this.opusVideos = opusVideos;
    this.orgLabel = orgLabel;
    this.orgLayout = orgLayout;
    this.rlOrganCover = rlOrganCover;
    this.scoreCollect = scoreCollect;
    this.scoresEndLine = scoresEndLine;
    this.scoresMore = scoresMore;
    this.shieldLayout = shieldLayout;
    this.songCollect = songCollect;
    this.songsEndLine = songsEndLine;
    this.songsMore = songsMore;
    // This is the only field whose name differs from its parameter: spaceHead is stored as
    // spaceTop.
    this.spaceTop = spaceHead;
    this.tvOrganAuth = tvOrganAuth;
    this.tvOrganCover = tvOrganCover;
    this.tvOrganLabel = tvOrganLabel;
    this.tvOrganTag = tvOrganTag;
    this.videoCollect = videoCollect;
    this.videosEndLine = videosEndLine;
    this.videosMore = videosMore;
  }

  /**
   * getSpaceBean reads the protected spaceBean field, so it reflects a value set here only if the
   * implementation writes that field.
   */
  public abstract void setSpaceBean(@Nullable SpaceBean spaceBean);

  public abstract void setPersonActivity(@Nullable PersonActivity personActivity);

  @Nullable
  public SpaceBean getSpaceBean() {
    return spaceBean;
  }

  @Nullable
  public PersonActivity getPersonActivity() {
    return personActivity;
  }

  /**
   * The default component is filled in. With no parent given, the inflated root is returned
   * detached from any parent.
   */
  @NonNull
  public static HeadSpaceIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadSpaceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadSpaceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id head_space_index tells the runtime which binding to create. The deprecated
    // overloads are the only ones that take an explicit component.
    return inflateInternal(inflater, R.layout.head_space_index, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeadSpaceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.head_space_index, null, false, component);
  }

  public static HeadSpaceIndexBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadSpaceIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated instead of inflating a new one, then casts the
    // result to this type.
    return (HeadSpaceIndexBinding) ViewDataBinding.bind(component, view, R.layout.head_space_index);
  }
}
