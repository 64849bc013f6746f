/*
 * Binds a content bean to a list item with two text views and two image views. The count text
 * shows the bean's charts value followed by a fixed suffix, the title text shows its title, and
 * one image loads its thumb with a default square drawable. Setting the bean or invalidating
 * raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the instance lock, and it pushes values to the views only when a relevant bit was
 * set.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class ContentItemBinding2 extends com.evtetro.dygq.databinding.ItemSpaceOpusScoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumb_bg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContentItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 5-slot array; the private
        // constructor then casts each slot to the type the parent class expects, so slot numbers
        // and casts must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the three views that receive bound values, and the
        // root is then tagged with this binding through setRootTag.
        this.rootLayout.setTag(null);
        this.scoreCountText.setTag(null);
        this.scoreTitleText.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        // Requests a full first pass, so the views are filled even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are replaced by 0x2, the full-rebind
                // bit, which the 0x3 mask in executeBindings includes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind requested by invalidateAll or setContentBean has not
            // yet run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is accepted; any other id changes nothing and returns false, so the
        // caller can tell the value was not consumed.
        if (76 == variableId) {
            setContentBean((com.evtetro.dygq.bean.gson.recommend.ContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentBean(@Nullable com.evtetro.dygq.bean.gson.recommend.ContentBean ContentBean) {
        // The field is written before the dirty bit is raised, so a pass that sees bit 0x1 also
        // sees the new bean; notifyPropertyChanged(76) informs observers, then a rebind is
        // scheduled.
        this.contentBean = ContentBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the flags under the lock means a setter called while the
            // views are updated raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxContentBeanCharts = null;
        com.evtetro.dygq.bean.gson.recommend.ContentBean contentBean = this.contentBean;
        java.lang.String contentBeanTitle = null;
        java.lang.String contentBeanThumb = null;

        // Example: after setContentBean the flags are 0x1, and after invalidateAll they are 0x2;
        // either ANDed with 0x3 is nonzero, so values are read and views updated, while a zero
        // snapshot updates nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (contentBean != null) {
                    // read contentBean.charts
                    androidxDatabindingViewDataBindingSafeUnboxContentBeanCharts = contentBean.getCharts();
                    // read contentBean.thumb
                    contentBeanThumb = contentBean.getThumb();
                    // read contentBean.title
                    contentBeanTitle = contentBean.getTitle();
                }


                // read ((contentBean.charts) + (\'首谱\'))
                androidxDatabindingViewDataBindingSafeUnboxContentBeanCharts = ((androidxDatabindingViewDataBindingSafeUnboxContentBeanCharts) + ("首谱"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreCountText, androidxDatabindingViewDataBindingSafeUnboxContentBeanCharts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTitleText, contentBeanTitle);
            // The same default_squre drawable, resolved through AppCompatResources from the image
            // view's context, is passed as both the third and the fourth argument of loadImage.
            com.evtetro.dygq.common.ImageBindingAdapters.loadImage(this.thumbImage, contentBeanThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbImage.getContext(), R.drawable.default_squre), androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbImage.getContext(), R.drawable.default_squre));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentBean
        flag 1 (0x2L): null
    flag mapping end*/
}
