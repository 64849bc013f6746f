/*
 * Declares the abstract base for the activity_master_huanke layout binding. It holds the bound
 * views as public final fields and two bindable variables, currentPosition and activity, whose
 * setters a concrete subclass supplies. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MasterHuankeActivity;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;

public abstract class MasterHuankeActivityBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Integer currentPosition;
    /**
     * Bindable variable returned by getListener; it is written through the subclass's setActivity.
     */
    @Bindable
    protected MasterHuankeActivity activity;
    @NonNull
public final EditText comment;
    @NonNull
public final TextView commentLength;
    @NonNull
public final TextView huankeDesc;
    @NonNull
public final TextView huankeTitle;
            /**
             * The loading view is reached through a ViewStubProxy, so its real view exists only
             * once the stub has been inflated.
             */
            @NonNull
public final ViewStubProxy loading;
    @NonNull
public final LinearLayout retryUpload;
    @NonNull
public final ImageView retryUploadIcon;
    @NonNull
public final TextView retryUploadText;
    @NonNull
public final BackTitleSaveTopbar toolbar;
    @NonNull
public final ProgressBar uploadProgress;
    @NonNull
public final TextView uploadProgressText;
    @NonNull
public final TextView uploadStatus;

/**
 * Only a subclass can call this; each view is stored under the parameter of the same name, and
 * _localFieldCount goes straight to ViewDataBinding.
 */
protected MasterHuankeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText comment
        , TextView commentLength
        , TextView huankeDesc
        , TextView huankeTitle
        , ViewStubProxy loading
        , LinearLayout retryUpload
        , ImageView retryUploadIcon
        , TextView retryUploadText
        , BackTitleSaveTopbar toolbar
        , ProgressBar uploadProgress
        , TextView uploadProgressText
        , TextView uploadStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.comment = comment;
                this.commentLength = commentLength;
                this.huankeDesc = huankeDesc;
                this.huankeTitle = huankeTitle;
                this.loading = loading;
                this.retryUpload = retryUpload;
                this.retryUploadIcon = retryUploadIcon;
                this.retryUploadText = retryUploadText;
                this.toolbar = toolbar;
                this.uploadProgress = uploadProgress;
                this.uploadProgressText = uploadProgressText;
                this.uploadStatus = uploadStatus;
        }

        public abstract void setCurrentPosition(@Nullable Integer currentPosition);

    /**
     * Returns the currentPosition field, which is null until a position has been set.
     */
    @Nullable
    public Integer getIndex() {
        return currentPosition;
        }

        public abstract void setActivity(@Nullable MasterHuankeActivity listener);

    /**
     * Returns the activity field, which is null until an activity has been set.
     */
    @Nullable
    public MasterHuankeActivity getListener() {
        return activity;
        }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static MasterHuankeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MasterHuankeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

/**
 * Passes a null parent and attachToRoot false, so the returned root view has no parent and the
 * caller must add it to a hierarchy.
 */
@Deprecated
@NonNull
public static MasterHuankeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MasterHuankeActivityBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.activity_master_huanke, null, false, component);
        }

/**
 * Both inflate paths use R.layout.activity_master_huanke and cast the result to this type.
 */
@Deprecated
@NonNull
public static MasterHuankeActivityBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MasterHuankeActivityBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.activity_master_huanke
        , root, attachToRoot, component);
        }

    public static MasterHuankeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

@Deprecated
public static MasterHuankeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in should be the root of activity_master_huanke, since that layout id is
        // what ViewDataBinding.bind receives.
        return (MasterHuankeActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_master_huanke);
        }

}
