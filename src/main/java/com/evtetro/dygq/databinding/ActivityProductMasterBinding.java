/*
 * Exposes each view of the activity_product_master layout as a final field, and holds an
 * observable position and the owning ProductMasterActivity for the layout's binding expressions.
 * The view fields include a SmartRefreshLayout container, two RecyclerViews for column and teacher
 * lists, and custom coupon, VIP and top-bar views. Instances come from the static inflate
 * overloads, which create the tree, or from bind, which wraps an existing tree. Each route ends in
 * ViewDataBinding with the same layout id. The views are set once in the constructor; the two
 * variables change only through the abstract setters and are read through the getters.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductMasterActivity;
import com.evtetro.dygq.ui.SuperVipView;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityProductMasterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final RelativeLayout buyLayout;

  @NonNull
  public final RelativeLayout buyLayoutBuy;

  @NonNull
  public final LinearLayout buyLayoutCoupon;

  @NonNull
  public final TextView buyReadme;

  @NonNull
  public final LinearLayout buyReadmeLayout;

  @NonNull
  public final RelativeLayout buyedLayout;

  @NonNull
  public final TextView column;

  @NonNull
  public final RelativeLayout columnLayout;

  @NonNull
  public final RecyclerView columnList;

  @NonNull
  public final ImageView courseDesc;

  @NonNull
  public final LinearLayout courseDescLayout;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final CouponGetView couponGet;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CircleImageView myAvatar;

  @NonNull
  public final TextView myDesc;

  @NonNull
  public final TextView myTitle;

  @NonNull
  public final ImageView myVipTag;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceYuanjia;

  /**
   * The pull-to-refresh container around the page content; refresh callbacks are registered on
   * this view, not on the binding.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView studyCount;

  @NonNull
  public final SuperVipView supervip;

  @NonNull
  public final RelativeLayout teacherLayout;

  @NonNull
  public final RecyclerView teacherList;

  @NonNull
  public final SimpleTopbar toolbar;

  @NonNull
  public final TextView use;

  @NonNull
  public final TextView usetip;

  @NonNull
  public final TextView vipXf;

  /**
   * Left null by the constructor, so getPosition returns null until setPosition runs; compare it
   * or unbox it only after a value has been set.
   */
  @Bindable
  protected Integer position;

  /**
   * Null until setActivity is called; any expression in the layout that calls into the activity
   * has no target before then.
   */
  @Bindable
  protected ProductMasterActivity activity;

  /**
   * Assigns every view once, in parameter order. The parameter getcoupon is stored in couponGet
   * and linearLayout4 in linearLayout, so reordering arguments would silently give a field the
   * wrong view, as long as the types still match.
   */
  protected ActivityProductMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, RelativeLayout buyLayout, RelativeLayout buyLayoutBuy,
      LinearLayout buyLayoutCoupon, TextView buyReadme, LinearLayout buyReadmeLayout,
      RelativeLayout buyedLayout, TextView column, RelativeLayout columnLayout,
      RecyclerView columnList, ImageView courseDesc, LinearLayout courseDescLayout,
      TextView courseTitle, CouponGetView getcoupon, LinearLayout linearLayout4,
      CircleImageView myAvatar, TextView myDesc, TextView myTitle, ImageView myVipTag,
      TextView price, TextView priceYuanjia, SmartRefreshLayout refresh, TextView studyCount,
      SuperVipView supervip, RelativeLayout teacherLayout, RecyclerView teacherList,
      SimpleTopbar toolbar, TextView use, TextView usetip, TextView vipXf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.buyLayout = buyLayout;
    this.buyLayoutBuy = buyLayoutBuy;
    this.buyLayoutCoupon = buyLayoutCoupon;
    this.buyReadme = buyReadme;
    this.buyReadmeLayout = buyReadmeLayout;
    this.buyedLayout = buyedLayout;
    this.column = column;
    this.columnLayout = columnLayout;
    this.columnList = columnList;
    this.courseDesc = courseDesc;
    this.courseDescLayout = courseDescLayout;
    this.courseTitle = courseTitle;
    this.couponGet = getcoupon;
    this.linearLayout = linearLayout4;
    this.myAvatar = myAvatar;
    this.myDesc = myDesc;
    this.myTitle = myTitle;
    this.myVipTag = myVipTag;
    this.price = price;
    this.priceYuanjia = priceYuanjia;
    this.refresh = refresh;
    this.studyCount = studyCount;
    this.supervip = supervip;
    this.teacherLayout = teacherLayout;
    this.teacherList = teacherList;
    this.toolbar = toolbar;
    this.use = use;
    this.usetip = usetip;
    this.vipXf = vipXf;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setActivity(@Nullable ProductMasterActivity activity);

  @Nullable
  public ProductMasterActivity getActivity() {
    return activity;
  }

  /**
   * Creates a detached tree with no parent, so root layout attributes are not applied against a
   * container; add the root view to a parent or call setContentView with it.
   */
  @NonNull
  public static ActivityProductMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the binding component; the non-deprecated
   * overloads always pass DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static ActivityProductMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_master, null, false, bindingComponent);
  }

  /**
   * Passing a parent lets the root's layout attributes resolve; attachToRoot true also adds the
   * tree to that parent during inflation.
   */
  @NonNull
  public static ActivityProductMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_master, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps views already inflated from activity_product_master rather than creating new ones, using
   * the default component.
   */
  public static ActivityProductMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this type, since the call itself is not typed to
   * one layout.
   */
  @Deprecated
  public static ActivityProductMasterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityProductMasterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_product_master);
  }
}
