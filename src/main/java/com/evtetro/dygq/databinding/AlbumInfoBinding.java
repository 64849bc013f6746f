/*
 * Maps one layout's views into the fields of its parent binding class and keeps the data binding
 * library's rebind cycle going through a single dirty flag. No variables or listeners are bound,
 * so a binding pass only clears the flag that invalidateAll set.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlbumInfoBinding extends QuMuListBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; slot 0 is not listed because the root is
     * found by its layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evtetro.dygq.R.id.top_bar, 1);
        sViewsWithIds.put(com.evtetro.dygq.R.id.album_thumb, 2);
        sViewsWithIds.put(com.evtetro.dygq.R.id.tv_vip, 3);
        sViewsWithIds.put(com.evtetro.dygq.R.id.album_info, 4);
        sViewsWithIds.put(com.evtetro.dygq.R.id.album_title, 5);
        sViewsWithIds.put(com.evtetro.dygq.R.id.avatar, 6);
        sViewsWithIds.put(com.evtetro.dygq.R.id.user_name, 7);
        sViewsWithIds.put(com.evtetro.dygq.R.id.count, 8);
        sViewsWithIds.put(com.evtetro.dygq.R.id.qu_mu_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public AlbumInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 10 slots, one more than the highest index
        // in sViewsWithIds, so every index cast below exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlbumInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[1]
            , (com.evtetro.dygq.ui.self.TvVipTapView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The root is held by this class, not the parent; clearing its tag drops the marker
        // mapBindings matched, and setRootTag then links the root view back to this binding.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the all-ones starting value with this one bit keeps hasPendingBindings
                // true until the scheduled executeBindings runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
