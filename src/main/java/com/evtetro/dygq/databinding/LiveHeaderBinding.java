/*
 * Binds a live-room top bar layout whose eleven id-mapped views are handed to the superclass. The
 * layout has no binding variables, includes or observed fields, so a rebind only clears the dirty
 * flag.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.expand.ExpandView;
import com.evtetro.dygq.ui.self.MarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveHeaderBinding extends ViewLiveTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so only the root and the id-mapped views are resolved.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.morelayout, 3);
        sViewsWithIds.put(R.id.expandlayout, 4);
        sViewsWithIds.put(R.id.interact_live_reload, 5);
        sViewsWithIds.put(R.id.guid_open, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.teacher_follow, 8);
        sViewsWithIds.put(R.id.teacher_avatar, 9);
        sViewsWithIds.put(R.id.teacher_name, 10);
        sViewsWithIds.put(R.id.btn_follow, 11);
    } 
    
    
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;
    
    public LiveHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 0 is the root and slots 1 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LiveHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why the switch in onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[11]
            , (ExpandView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[7]
            , (CircleImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (MarqueeTextView) bindings[2]
            );
        // All bits are set until invalidateAll narrows them to 0x1.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for a full rebind and is cleared by executeBindings
                // without touching any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views, so the pass only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
