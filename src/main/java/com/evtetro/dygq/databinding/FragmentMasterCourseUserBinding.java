/*
 * Gives typed access to the views of fragment_master_course_user, a screen with avatar, username,
 * id, points and cards rows, bought and teacher lists, a loading overlay and a refresh container,
 * plus a bindable MasterCourseUserFragment variable. The factories inflate or bind the layout
 * through ViewDataBinding; a concrete subclass fills the fields and implements setUser. Set the
 * fragment after creating the binding; getUser returns null until then.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.master.MasterCourseUserFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMasterCourseUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout boughtLayout;

  @NonNull
  public final RecyclerView boughtList;

  @NonNull
  public final TextView cardsText;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final TextView uidText;

  @NonNull
  public final ProgressBar img;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final LinearLayout mineZoneLayout;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CardView guideEntry;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final RecyclerView teacherList;

  @NonNull
  public final ImageView blurBackground;

  @NonNull
  public final TextView userZone;

  @NonNull
  public final TextView usernameText;

  /**
   * Bindable backing value for getUser, null until assigned; the getter reads it directly.
   */
  @Bindable
  protected MasterCourseUserFragment user;

  /**
   * Parameters map to fields by position, and many parameter names differ from their fields:
   * buyedHintLayout goes to emptyView, teacherLauncher to guideEntry, thumb to blurBackground, id
   * to uidText. When you edit this, follow the assignment lines, not the names.
   */
  protected FragmentMasterCourseUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, RelativeLayout avatarLayout,
      LinearLayout buyedHintLayout, LinearLayout buyedLayout, RecyclerView buyedList, TextView cText,
      LinearLayout cardsLayout, TextView id, ProgressBar img, RelativeLayout loading,
      LinearLayout mineZoneLayout, TextView point, LinearLayout pointLayout,
      SmartRefreshLayout refresh, CardView teacherLauncher, LinearLayout teacherLayout,
      RecyclerView teacherList, ImageView thumb, TextView userZone, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatar;
    this.avatarLayout = avatarLayout;
    this.emptyView = buyedHintLayout;
    this.boughtLayout = buyedLayout;
    this.boughtList = buyedList;
    this.cardsText = cText;
    this.cardsLayout = cardsLayout;
    this.uidText = id;
    this.img = img;
    this.loadingView = loading;
    this.mineZoneLayout = mineZoneLayout;
    this.pointsText = point;
    this.pointLayout = pointLayout;
    this.refreshLayout = refresh;
    this.guideEntry = teacherLauncher;
    this.teacherLayout = teacherLayout;
    this.teacherList = teacherList;
    this.blurBackground = thumb;
    this.userZone = userZone;
    this.usernameText = username;
  }

  /**
   * Left abstract for the concrete subclass; because getUser reads the field directly, an
   * implementation that doesn't assign user keeps the getter at null.
   */
  public abstract void setUser(@Nullable MasterCourseUserFragment user);

  @Nullable
  public MasterCourseUserFragment getUser() {
    return user;
  }

  @NonNull
  public static FragmentMasterCourseUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload with the default component, which inflates with no parent and
    // attachToRoot false, so the fragment returns or attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMasterCourseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterCourseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id fragment_master_course_user fixes which XML is inflated; root and attachToRoot
    // behave as in LayoutInflater, where root only supplies layout params unless attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMasterCourseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_master_course_user, null, false, component);
  }

  public static FragmentMasterCourseUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMasterCourseUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a fragment_master_course_user inflation; other views cannot
    // be cast to this type.
    return (FragmentMasterCourseUserBinding) ViewDataBinding.bind(component, view, R.layout.fragment_master_course_user);
  }
}
