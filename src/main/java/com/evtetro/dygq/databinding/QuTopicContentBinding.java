/*
 * Holds the two views of fragment_qu_topic_content: a com.tencent.smtt.sdk WebView and an
 * empty-state RelativeLayout. It has no bindable variables. The inflate and bind overloads reach
 * ViewDataBinding with this layout id, using DataBindingUtil's default component unless one is
 * given.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.tencent.smtt.sdk.WebView;

public abstract class QuTopicContentBinding extends ViewDataBinding {
  /**
   * This is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so its settings and
   * clients come from that SDK's types.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout emptyView;

  protected QuTopicContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView content, RelativeLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as webView, although the parameter is named content.
    this.webView = content;
    this.emptyView = emptyView;
  }

  @NonNull
  public static QuTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return QuTopicContentBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return QuTopicContentBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuTopicContentBinding>inflateInternal(inflater, R.layout.fragment_qu_topic_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: root is null and attachToRoot is false.
    return ViewDataBinding.<QuTopicContentBinding>inflateInternal(inflater, R.layout.fragment_qu_topic_content, null, false, component);
  }

  public static QuTopicContentBinding bind(@NonNull View view) {
    return QuTopicContentBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuTopicContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view that is the root of a fragment_qu_topic_content inflation.
    return (QuTopicContentBinding) ViewDataBinding.<QuTopicContentBinding>bind(component, view, R.layout.fragment_qu_topic_content);
  }
}
