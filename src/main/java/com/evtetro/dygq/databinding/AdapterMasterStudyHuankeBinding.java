/*
 * Holds typed references to the views of the adapter_master_study_huanke layout: title,
 * description and date texts, review and exchange count texts, a ScaleRatingBar inside its own
 * LinearLayout, and a state icon with a state text. The static bind overloads wrap a view that has
 * already been inflated, while the inflate overloads build the view tree first. Both routes end in
 * ViewDataBinding, and the result is cast to this abstract type. The overloads without a component
 * argument supply DataBindingUtil's default component and then delegate, so every entry point uses
 * the same layout id.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class AdapterMasterStudyHuankeBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView exchangeCountText;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the views that ViewDataBinding passes in, in a fixed order. The parameter names
   * follow the layout's view ids and differ from the public field names: for example, dianpinCount
   * becomes reviewCountText, huankeCount becomes exchangeCountText, and star becomes ratingBar.
   */
  protected AdapterMasterStudyHuankeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView desc, TextView dianpinCount,
      TextView huankeCount, ScaleRatingBar star, LinearLayout starLayout, ImageView stateIcon,
      TextView stateText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = date;
    this.descText = desc;
    this.reviewCountText = dianpinCount;
    this.exchangeCountText = huankeCount;
    this.ratingBar = star;
    this.ratingLayout = starLayout;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
    this.titleText = title;
  }

  public static AdapterMasterStudyHuankeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMasterStudyHuankeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_master_study_huanke layout. The cast holds because
    // the binding built for that layout id is a subclass of this type.
    return (AdapterMasterStudyHuankeBinding)ViewDataBinding.bind(component, view, R.layout.adapter_master_study_huanke);
  }

  @NonNull
  public static AdapterMasterStudyHuankeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMasterStudyHuankeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMasterStudyHuankeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterMasterStudyHuankeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_master_study_huanke, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterMasterStudyHuankeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back unattached and without parent layout
    // params, and the caller must add it to a container itself.
    return (AdapterMasterStudyHuankeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_master_study_huanke, null, false, component);
  }
}
