/*
 * Binds the mine-info layout into LayoutMineInfo1Binding. A static table maps 19 view ids to slots
 * 1 through 19, mapBindings fills a 20-slot array from the root FrameLayout, and the private
 * constructor casts each slot in the parent's parameter order, passing slot 0 as baseLayout.
 * Nothing is bound to data, so the only state is a dirty flag: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class UserInfoBindingImpl extends LayoutMineInfo1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at construction, so a pending pass is reported even before invalidateAll
     * sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot in the bindings array; slots must be unique and
        // below the count passed to mapBindings.
        sViewsWithIds.put(R.id.avator, 1);
        sViewsWithIds.put(R.id.usernamelayout, 2);
        sViewsWithIds.put(R.id.func, 3);
        sViewsWithIds.put(R.id.level, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.messagelayout, 6);
        sViewsWithIds.put(R.id.rill, 7);
        sViewsWithIds.put(R.id.m_text, 8);
        sViewsWithIds.put(R.id.infolayout, 9);
        sViewsWithIds.put(R.id.id, 10);
        sViewsWithIds.put(R.id.flaglayout, 11);
        sViewsWithIds.put(R.id.flaglist, 12);
        sViewsWithIds.put(R.id.my_other_info, 13);
        sViewsWithIds.put(R.id.followlayout, 14);
        sViewsWithIds.put(R.id.follows, 15);
        sViewsWithIds.put(R.id.fanslayout, 16);
        sViewsWithIds.put(R.id.fans, 17);
        sViewsWithIds.put(R.id.pointslayout, 18);
        sViewsWithIds.put(R.id.points, 19);
    }

    public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: slot 0 for the root plus slots 1 through 19 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: bindings[1] (avator) comes first, then the
        // root as baseLayout, then slot 17; swapping two arguments of the same type would compile
        // and wire the wrong view.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
        );
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root.
        this.baseLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id as set, although no variable is held.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions or nested bindings, so resetting the flag is all that a
            // pass does.
            mDirtyFlags = 0;
        }
    }
}
