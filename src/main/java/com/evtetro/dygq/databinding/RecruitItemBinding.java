/*
 * Locates the views of a recruit item layout without binding anything to them: there are no
 * variables, listeners or expressions, so executeBindings just clears the dirty flag. The
 * constructor maps nine views, passes eight to the parent and keeps the root layout. Callers reach
 * the mapped views through the parent's fields.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;

public class RecruitItemBinding extends AdapterMyDetailRecruitStudentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–8 are found by these ids; slot 0, the root, comes from its layout tag, which the
        // constructor clears.
        sViewsWithIds.put(R.id.tv_recruit_amount, 1);
        sViewsWithIds.put(R.id.tv_recruit_label, 2);
        sViewsWithIds.put(R.id.rv_recruit_tag, 3);
        sViewsWithIds.put(R.id.tv_recruit_time, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.tv_recruit_delete, 6);
        sViewsWithIds.put(R.id.tv_recruit_update, 7);
        sViewsWithIds.put(R.id.tv_recruit_back_content, 8);
    }

    public RecruitItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecruitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all to refresh after listeners set
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id though nothing is stored, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
