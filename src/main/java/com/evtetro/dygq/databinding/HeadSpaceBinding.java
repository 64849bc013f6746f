/*
 * Holds direct references to the views of the head_space layout: avatar, background, follow
 * buttons, counters, the flag list and three navigation tabs. It also carries four bindable
 * variables: person, zhengren, tabIndex and activity. Every static inflate and bind overload ends
 * in ViewDataBinding with R.layout.head_space and a binding component, which is DataBindingUtil's
 * default unless the caller passes one. The concrete binding that ViewDataBinding returns
 * implements the abstract setters; the getters here only read the protected fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HeadSpaceBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnHis;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final RelativeLayout flaglayout;

  @NonNull
  public final RecyclerView flaglist;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final ImageView level;

  @NonNull
  public final View lineFollowNum;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final ShadowLayout navBarLayout;

  @NonNull
  public final TextView navDynamic;

  @NonNull
  public final TextView navIndex;

  @NonNull
  public final TextView navOpus;

  @NonNull
  public final TextView uname;

  /**
   * Bindable variables for layout expressions. Each getter below returns its field unchanged, so a
   * field reads null until something assigns it.
   */
  @Bindable
  protected PersonBean person;

  @Bindable
  protected ZhengrenBean zhengren;

  /**
   * Boxed Integer, so getTabIndex can return null; callers that unbox it must check first.
   */
  @Bindable
  protected Integer tabIndex;

  @Bindable
  protected PersonActivity activity;

  protected HeadSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView bg, TextView btnFollow, TextView btnHis, TextView description,
      TextView fansNum, RelativeLayout flaglayout, RecyclerView flaglist, TextView followNum,
      ImageView level, View lineFollowNum, LinearLayout navBar, ShadowLayout navBarLayout,
      TextView navDynamic, TextView navIndex, TextView navOpus, TextView uname) {
    // The superclass is built first from the component, the inflated root and the local field
    // count; only then are the view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bg = bg;
    this.btnFollow = btnFollow;
    this.btnHis = btnHis;
    this.description = description;
    this.fansNum = fansNum;
    this.flaglayout = flaglayout;
    this.flaglist = flaglist;
    this.followNum = followNum;
    this.level = level;
    this.lineFollowNum = lineFollowNum;
    this.navBar = navBar;
    this.navBarLayout = navBarLayout;
    this.navDynamic = navDynamic;
    this.navIndex = navIndex;
    this.navOpus = navOpus;
    this.uname = uname;
  }

  public abstract void setPerson(@Nullable PersonBean person);

  @Nullable
  public PersonBean getPerson() {
    return person;
  }

  public abstract void setZhengren(@Nullable ZhengrenBean zhengren);

  @Nullable
  public ZhengrenBean getZhengren() {
    return zhengren;
  }

  public abstract void setTabIndex(@Nullable Integer tabIndex);

  @Nullable
  public Integer getTabIndex() {
    return tabIndex;
  }

  public abstract void setActivity(@Nullable PersonActivity activity);

  @Nullable
  public PersonActivity getActivity() {
    return activity;
  }

  /**
   * For example, inflate(inflater) calls inflate(inflater, defaultComponent), which calls
   * inflateInternal(inflater, R.layout.head_space, null, false, component). The new tree has no
   * parent until the caller attaches it.
   */
  @NonNull
  public static HeadSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return HeadSpaceBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return HeadSpaceBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, LayoutInflater takes layout params from root. With attachToRoot true,
    // the inflated tree is also added to root.
    return ViewDataBinding.<HeadSpaceBinding>inflateInternal(inflater, R.layout.head_space, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadSpaceBinding>inflateInternal(inflater, R.layout.head_space, null, false, component);
  }

  public static HeadSpaceBinding bind(@NonNull View view) {
    return HeadSpaceBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to HeadSpaceBinding, so the view passed in must be the root of a
    // head_space inflation.
    return (HeadSpaceBinding) ViewDataBinding.<HeadSpaceBinding>bind(component, view, R.layout.head_space);
  }
}
