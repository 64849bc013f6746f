/*
 * Binds the activity_qu_mu_list layout, exposing a SimpleTopbar and a header made of a
 * RoundedImageView thumbnail, an album title and an info row. It also exposes a CircleImageView
 * avatar, a user name, a count label, a TvVipTapView and the quMuList RecyclerView. It declares no
 * bindable variable, so nothing in it supplies data to the views; they are reached only through
 * the public fields. All inflate and bind overloads target the same layout id, and the shorter
 * ones pass DataBindingUtil's default component.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class QuMuListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumInfo;

  @NonNull
  public final RoundedImageView albumThumb;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final CircleImageView avatar;

  /**
   * This is a TextView, not a number, so it shows whatever text a caller sets on it.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView quMuList;

  @NonNull
  public final SimpleTopbar topBar;

  @NonNull
  public final TvVipTapView tvVip;

  @NonNull
  public final TextView userName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields. Each view argument is stored unchanged in the final field with the same
   * name.
   */
  protected QuMuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout albumInfo, RoundedImageView albumThumb, TextView albumTitle,
      CircleImageView avatar, TextView count, RecyclerView quMuList, SimpleTopbar topBar,
      TvVipTapView tvVip, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumInfo = albumInfo;
    this.albumThumb = albumThumb;
    this.albumTitle = albumTitle;
    this.avatar = avatar;
    this.count = count;
    this.quMuList = quMuList;
    this.topBar = topBar;
    this.tvVip = tvVip;
    this.userName = userName;
  }

  @NonNull
  public static QuMuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuMuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels into this call or the one below, so the layout id must stay
    // the same in both.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qu_mu_list, root, attachToRoot, component);
  }

  @NonNull
  public static QuMuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuMuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root whose layout attributes are ignored until it
    // gets a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qu_mu_list, null, false, component);
  }

  public static QuMuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuMuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_qu_mu_list.
    return (QuMuListBinding) ViewDataBinding.bind(component, view, R.layout.activity_qu_mu_list);
  }
}
