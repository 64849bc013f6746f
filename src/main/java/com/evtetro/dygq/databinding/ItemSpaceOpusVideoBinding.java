/*
 * Binds the views of the item_space_opus_video layout: two ImageViews named thumb and thumbBg,
 * title and type TextViews, and a videoLabel ImageView. It also holds one bindable ContentBean
 * variable. Instances come from the static bind and inflate methods, which cast the
 * ViewDataBinding result for that layout id. The content is written through the abstract
 * setContent, implemented by the concrete binding, and read back with getContent.
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;

/**
 * Abstract; obtain instances through the static factories rather than the protected constructor.
 */
public abstract class ItemSpaceOpusVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumb;
    @NonNull
    public final ImageView thumbBg;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView type;
    @NonNull
    public final ImageView videoLabel;
    /**
     * Backing field for the content variable; it stays null until a value is stored, and
     * getContent returns it unchanged.
     */
    @Bindable
    protected ContentBean mContent;

    /**
     * Stores the views in parameter order. Three of the five are ImageViews, so a subclass passing
     * them out of order would compile but bind the wrong images.
     */
    protected ItemSpaceOpusVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumb, ImageView thumbBg, TextView title, TextView type, ImageView videoLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumb = thumb;
        this.thumbBg = thumbBg;
        this.title = title;
        this.type = type;
        this.videoLabel = videoLabel;
    }

    public static ItemSpaceOpusVideoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpaceOpusVideoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemSpaceOpusVideoBinding) ViewDataBinding.bind(component, view, R.layout.item_space_opus_video);
    }

    /**
     * Inflates with no parent. When the view goes into a container, inflateWithRoot with the
     * parent and attachToRoot false lets the root element's layout params apply.
     */
    @NonNull
    public static ItemSpaceOpusVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpaceOpusVideoBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpaceOpusVideoBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSpaceOpusVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_space_opus_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSpaceOpusVideoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSpaceOpusVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_space_opus_video, null, false, component);
    }

    /**
     * Abstract; the concrete binding stores the bean in mContent and decides when the views
     * refresh from it.
     */
    public abstract void setContent(@Nullable ContentBean content);

    @Nullable
    public ContentBean getContent() {
        return mContent;
    }
}
