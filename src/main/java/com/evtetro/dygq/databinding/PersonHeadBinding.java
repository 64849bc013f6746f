/*
 * Binds the person header layout. That layout nests a head_space layout, whose binding becomes
 * spaceHead, and holds an empty view. Two variables, activity and spaceBean, arrive through
 * setVariable or the typed setters. Each setter records a dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the flags, pushes spaceBean's member and zhengren and the
 * activity into spaceHead according to those bits, then runs spaceHead's own pending bindings at
 * once. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on spaceHead, so
 * parent and child stay in step.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evtetro.dygq.R;

public class PersonHeadBinding extends HeadSpaceDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized to the binding count of 3. setIncludes(0, ...) places the head_space include under
        // the root (slot 0) and sends its binding to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"head_space"},
            new int[] {1},
            new int[] {com.evtetro.dygq.R.layout.head_space});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the empty view; slot 1 is taken by the included binding, not by a view id.
        sViewsWithIds.put(R.id.empty_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public PersonHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PersonHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested spaceHead binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.evtetro.dygq.databinding.HeadSpaceBinding) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registers spaceHead as a child of this binding, so rebind requests from spaceHead go
        // through this binding.
        setContainedBinding(this.spaceHead);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh-all bit. It matches both masks in executeBindings (0x8 & 0xc
                // and 0x8 & 0xa are non-zero), so a full invalidation pushes every value.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too; otherwise it could keep stale values that no
        // parent flag covers.
        spaceHead.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (spaceHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 selects the activity setter and id 80 the spaceBean setter. Any other id returns
        // false so the caller knows the variable is not supported. A value of the wrong type fails
        // at the cast.
        if (34 == variableId) {
            setActivity((com.evtetro.dygq.activity.PersonActivity) variable);
        }
        else if (80 == variableId) {
            setSpaceBean((com.evtetro.dygq.bean.gson.space.SpaceBean) variable);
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
                return onChangeSpaceHead((com.evtetro.dygq.databinding.HeadSpaceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpaceHead(com.evtetro.dygq.databinding.HeadSpaceBinding SpaceHead, int fieldId) {
        // Only field id 0 from the nested binding sets bit 0x1 and is reported as handled; any
        // other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.PersonActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        // Records the change first, then requests the rebind, so the scheduled pass sees bit 0x2.
        super.requestRebind();
    }
    @Override
    public void setSpaceBean(@Nullable com.evtetro.dygq.bean.gson.space.SpaceBean SpaceBean) {
        this.mSpaceBean = SpaceBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        com.evtetro.dygq.activity.PersonActivity activity = mActivity;
        // spaceBean
        com.evtetro.dygq.bean.gson.space.SpaceBean spaceBean = mSpaceBean;
        // spaceBean.member
        com.evtetro.dygq.bean.gson.person.PersonBean spaceBeanMember = null;
        // spaceBean != null
        boolean spaceBeanJavaLangObjectNull = false;
        // spaceBean.zhengren
        com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean spaceBeanZhengren = null;

        // Mask 0xc covers the spaceBean bit (0x4) and the refresh-all bit (0x8). For example,
        // after only setSpaceBean the flags are 0x4: 0x4 & 0xc is non-zero, so member and zhengren
        // are re-pushed, while 0x4 & 0xa is zero, so the activity is not.
        if ((dirtyFlags & 0xcL) != 0) {

            spaceBeanJavaLangObjectNull = (spaceBean) != (null);
            // When spaceBean is null, member and zhengren stay null and are still pushed, which
            // clears the values in the header.
            if (spaceBeanJavaLangObjectNull) {


                spaceBeanMember = spaceBean.getMember();
                spaceBeanZhengren = spaceBean.getZhengren();
            }
        }
            if ((dirtyFlags & 0xcL) != 0) {

                spaceHead.setPerson(spaceBeanMember);
                spaceHead.setZhengren(spaceBeanZhengren);
            }
            // Mask 0xa covers the activity bit (0x2) and the refresh-all bit (0x8).
            if ((dirtyFlags & 0xaL) != 0) {

                spaceHead.setActivity(activity);
            }
        // Runs the child's bindings now, so values set just above show up in this same pass.
        executeBindingsOn(spaceHead);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding follows the same lifecycle.
        spaceHead.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spaceHead
        flag 1 (0x2L): activity
        flag 2 (0x4L): spaceBean
        flag 3 (0x8L): null
    flag mapping end*/
}
