/*
 * Binds one ContentBean to a layout: a title text, a course-type label that is hidden when the
 * type is missing, a text built from jiemus plus a one-character suffix, a thumbnail, and a second
 * image loaded from goods_tags. setContent stores the bean, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits
 * under the lock. When either bit is set, it reads each getter of the bean once and writes every
 * value to its view, and hasPendingBindings reports whether bits are still waiting.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class ContentItemBinding3 extends ItemSpaceOpusVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // thumb_bg is found by its view id rather than by a binding tag, so mapBindings puts it in
        // slot 6, the slot that is passed to the parent constructor second.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumb_bg, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ContentItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array: slots 0 to 5 hold
        // the tagged views and slot 6 holds thumb_bg, matching how the private constructor reads
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent's parameter order, so the slot numbers are not
        // sequential, and each cast must match the view type that sits in that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.thumb.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        this.videoLabel.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first binding pass writes every view, even if
        // setContent is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set. The field starts with every bit set, the
        // constructor's invalidateAll replaces that with 0x2, and executeBindings resets it to 0.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 90 is the same id that setContent reports through notifyPropertyChanged; any other id
        // leaves the binding untouched and returns false.
        if (90 == variableId) {

            setContent((com.evtetro.dygq.bean.gson.recommend.ContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because the
            // 0x2 pass rewrites the same views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setContent(@Nullable com.evtetro.dygq.bean.gson.recommend.ContentBean Content) {
        // Stores the bean before setting bit 0x1 under the lock, so the rebind that follows reads
        // the new bean; null is accepted.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits inside the lock and then binds outside it, so a setter
            // called during binding sets new bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int typeVideoVisibilityAndroidVisibilityGone = 0;
        java.lang.String contentCourseType = null;
        java.lang.String contentGoods_tags = null;
        java.lang.String contentJiemus = null;
        com.evtetro.dygq.bean.gson.recommend.ContentBean content = mContent;
        java.lang.String contentJiemusJavaLangString = null;
        java.lang.String contentTitle = null;
        java.lang.String contentThumb = null;

        // 0x3 covers both a content change (0x1) and a full refresh (0x2), and either one
        // recomputes and rewrites every bound value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every getter is skipped and all strings stay null, so the type
                // label is hidden and the suffixed text becomes "null" followed by the suffix,
                // because Java string concatenation prints a null reference as null.
                if (content != null) {
                    // read content.courseType
                    contentCourseType = content.getCourseType();
                    // read content.goods_tags
                    contentGoods_tags = content.getGoods_tags();
                    // read content.jiemus
                    contentJiemus = content.getJiemus();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.thumb
                    contentThumb = content.getThumb();
                }

                // read content.courseType == null
                boolean contentCourseTypeJavaLangObjectNull = (contentCourseType) == (null);
                // read content.jiemus + "期"
                contentJiemusJavaLangString = (contentJiemus) + ("\u671f");
                if ((dirtyFlags & 0x3L) != 0) {
                    if (contentCourseTypeJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read (contentCourseType == null) ? 8 : 0
                typeVideoVisibilityAndroidVisibilityGone = ((contentCourseTypeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, contentJiemusJavaLangString);
            // Loads thumb into the thumbnail and passes the default_squre drawable as both
            // drawable arguments, each fetched through AppCompatResources with the view's context.
            com.evtetro.dygq.common.ImageBindingAdapters.loadImage(this.thumb, contentThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumb.getContext(), R.drawable.default_squre), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumb.getContext(), R.drawable.default_squre));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, contentCourseType);
            this.type.setVisibility(typeVideoVisibilityAndroidVisibilityGone);
            // goods_tags is passed as the image argument for videoLabel, with no drawables.
            com.evtetro.dygq.common.ImageBindingAdapters.loadImage(this.videoLabel, contentGoods_tags, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
        flag 2 (0x4L): content.courseType == null
        flag 3 (0x8L): content.courseType == null
    flag mapping end*/
}
