/*
 * Holds typed references to the views of the activity_chuan_cheng_master layout, plus two bindable
 * variables, activity and tabIndex. Callers get an instance through the static inflate or bind
 * methods, which resolve that layout and return a concrete subclass. That subclass fills every
 * view field through the protected constructor and implements the two setters. The view fields are
 * final and assigned once. The variables start null and change only through the abstract setters.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ChuanChengMasterActivity;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityChuanChengMasterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final RelativeLayout flagLayout;

  @NonNull
  public final RecyclerView flagList;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView ivStateOrganAuth;

  @NonNull
  public final LinearLayout llMineQuest;

  @NonNull
  public final LinearLayout llStateOrganAuth;

  @NonNull
  public final ImageView masterBg;

  @NonNull
  public final RecyclerView masterList;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RelativeLayout organ;

  @NonNull
  public final TextView organAddress;

  @NonNull
  public final TextView organContacts;

  @NonNull
  public final TextView organName;

  @NonNull
  public final TextView organState;

  @NonNull
  public final TextView organType;

  @NonNull
  public final TextView overdueDate;

  @NonNull
  public final TextView overdueState;

  @NonNull
  public final ProgressBar pointProgress;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final RecyclerView questList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView renewalBtn;

  @NonNull
  public final LinearLayout renewalInfo;

  @NonNull
  public final TextView renewalState;

  @NonNull
  public final ImageView renewalStateIcon;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout toEditRenewal;

  @NonNull
  public final LinearLayout toPayBtn;

  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView tvOrganInfo;

  @NonNull
  public final TextView tvStateOrganAuth;

  @NonNull
  public final RecyclerView usualTaskList;

  @NonNull
  public final LinearLayout usualTasks;

  /**
   * Protected so the subclass setter can assign it; getActivity returns whatever was last stored,
   * and null before any setter call.
   */
  @Bindable
  protected ChuanChengMasterActivity activity;

  /**
   * A boxed Integer, so null is a legal value distinct from 0; callers unboxing getTabIndex() must
   * check for null first.
   */
  @Bindable
  protected Integer tabIndex;

  /**
   * Each view argument is stored in the field at the same position, so avatarlayout goes to
   * avatarLayout and flaglist to flagList. _localFieldCount goes straight to ViewDataBinding,
   * which sizes its observable-field tracking from it.
   */
  protected ActivityChuanChengMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, RelativeLayout avatarlayout,
      RelativeLayout flagLayout, RecyclerView flaglist, RelativeLayout head,
      ImageView ivStateOrganAuth, LinearLayout llMineQuest, LinearLayout llStateOrganAuth,
      ImageView masterBg, RecyclerView masterList, TextView nickname, RelativeLayout organ,
      TextView organAddress, TextView organContacts, TextView organName, TextView organState,
      TextView organType, TextView overdueDate, TextView overdueState, ProgressBar pointProgress,
      TextView pointText, RecyclerView questList, SmartRefreshLayout refresh, TextView renewalBtn,
      LinearLayout renewalInfo, TextView renewalState, ImageView renewalStateIcon, TabLayout tab,
      LinearLayout toEditRenewal, LinearLayout toPayBtn, SimpleTopbar toolbar, TextView tvOrganInfo,
      TextView tvStateOrganAuth, RecyclerView usualTaskList, LinearLayout usualTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarLayout = avatarlayout;
    this.flagLayout = flagLayout;
    this.flagList = flaglist;
    this.head = head;
    this.ivStateOrganAuth = ivStateOrganAuth;
    this.llMineQuest = llMineQuest;
    this.llStateOrganAuth = llStateOrganAuth;
    this.masterBg = masterBg;
    this.masterList = masterList;
    this.nickname = nickname;
    this.organ = organ;
    this.organAddress = organAddress;
    this.organContacts = organContacts;
    this.organName = organName;
    this.organState = organState;
    this.organType = organType;
    this.overdueDate = overdueDate;
    this.overdueState = overdueState;
    this.pointProgress = pointProgress;
    this.pointText = pointText;
    this.questList = questList;
    this.refresh = refresh;
    this.renewalBtn = renewalBtn;
    this.renewalInfo = renewalInfo;
    this.renewalState = renewalState;
    this.renewalStateIcon = renewalStateIcon;
    this.tab = tab;
    this.toEditRenewal = toEditRenewal;
    this.toPayBtn = toPayBtn;
    this.toolbar = toolbar;
    this.tvOrganInfo = tvOrganInfo;
    this.tvStateOrganAuth = tvStateOrganAuth;
    this.usualTaskList = usualTaskList;
    this.usualTasks = usualTasks;
  }

  @Nullable
  public Integer getTabIndex() {
    return tabIndex;
  }

  @Nullable
  public ChuanChengMasterActivity getActivity() {
    return activity;
  }

  /**
   * The concrete subclass supplies these setters; the getters above read the protected fields
   * directly, so they return exactly what a setter stored.
   */
  public abstract void setTabIndex(@Nullable Integer tabIndex);

  public abstract void setActivity(@Nullable ChuanChengMasterActivity activity);

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the root's layout attributes must be resolved against a parent.
   */
  @NonNull
  public static ActivityChuanChengMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false to inflateInternal, so the inflated view is never
   * attached here.
   */
  @Deprecated
  @NonNull
  public static ActivityChuanChengMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityChuanChengMasterBinding)inflateInternal(inflater, R.layout.activity_chuan_cheng_master, null, false, component);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params. Either way the returned binding is for the layout's own root view.
   */
  @NonNull
  public static ActivityChuanChengMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChuanChengMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChuanChengMasterBinding)inflateInternal(inflater, R.layout.activity_chuan_cheng_master, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated tree instead of inflating one; view must be the root of
   * activity_chuan_cheng_master, since that layout id is what the lookup uses.
   */
  public static ActivityChuanChengMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChuanChengMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChuanChengMasterBinding)bind(component, view, R.layout.activity_chuan_cheng_master);
  }
}
