/*
 * Binds the course index fragment layout, turning two Integer counts into display strings for
 * three TextViews. setClassIndex and setStudyIndex each store a value, raise their own dirty bit
 * and request a rebind. executeBindings then rebuilds only the strings whose bit, or the
 * full-rebind bit 0x8 from invalidateAll, is set. setFragment only stores the fragment, and
 * setVariable dispatches numeric variable ids to these three setters.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.fragment.master.MasterCourseTvIndexFragment;

public class MasterCourseTvIndexFragmentBinding extends FragmentMasterCourseTvIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 means the class count changed, 0x2 means the study count changed and 0x8 means a
     * full rebind. No setter raises 0x4.
     */
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found through binding tags, so only slots 4 to 7 are mapped by id; slot
        // 0 is the root CoordinatorLayout.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.teacher_list, 5);
        sViewsWithIds.put(R.id.class_list, 6);
        sViewsWithIds.put(R.id.class_empty, 7);
    }

    public MasterCourseTvIndexFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MasterCourseTvIndexFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;

        // Clears the tags that let mapBindings locate these views, once they have been assigned.
        this.classCountText.setTag(null);
        this.columnText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.studyCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            // The casts throw ClassCastException if a value of another type arrives under these
            // ids.
            setClassIndex((Integer) variable);
        } else if (82 == variableId) {
            setStudyIndex((Integer) variable);
        } else if (94 == variableId) {
            setFragment((MasterCourseTvIndexFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter called during this pass raises a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both counts are read after the flags are cleared, so the strings use the latest stored
        // values.
        Integer columnCount = this.classIndex;
        Integer studyCount = this.studyIndex;
        String studyIndexStudyCountInt = null;
        String columnIndexColumnCountInt = null;

        // 0x9 means the class count changed or a full rebind is pending. For example, a classIndex
        // of 12 gives "共12课时", and a null count concatenates as the text null.
        if ((dirtyFlags & 0x9L) != 0) {


            columnIndexColumnCountInt = ("共" + columnCount);


            columnIndexColumnCountInt = (columnIndexColumnCountInt) + ("课时");
        }
        // 0xa means the study count changed or a full rebind is pending. For example, a studyIndex
        // of 350 gives "350人在学"; starting from the empty string turns the Integer into text before
        // the suffix is added.
        if ((dirtyFlags & 0xaL) != 0) {


            studyIndexStudyCountInt = ("" + studyCount);


            studyIndexStudyCountInt = (studyIndexStudyCountInt) + ("人在学");
        }
        // The same class-count string is set on both classCountText and columnText.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classCountText, columnIndexColumnCountInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnText, columnIndexColumnCountInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyCountText, studyIndexStudyCountInt);
        }
    }

    @Override
    public void setClassIndex(@Nullable Integer ClassIndex) {
        this.classIndex = ClassIndex;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setStudyIndex(@Nullable Integer StudyIndex) {
        this.studyIndex = StudyIndex;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable MasterCourseTvIndexFragment Fragment) {
        this.fragment = Fragment;
    }

}
