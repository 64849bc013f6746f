/*
 * Attaches a user-zone layout's 20 views to typed fields, holds one MasterCourseUserFragment
 * variable, and sends clicks on four views to that fragment. The constructor casts the mapped
 * slots and creates four PositionClickListener objects, each pointing back to this binding with
 * source ids 1 to 4. invalidateAll sets bit 0x2, and executeBindings attaches the four listeners
 * when it sees that bit. A click comes back through onItemClick, which switches on the source id
 * and calls the fragment. setUser sets bit 0x1, but attached listeners read the user field only at
 * click time, so a new fragment takes effect without rewiring.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class FragmentMasterCourseUserBindingImpl extends FragmentMasterCourseUserBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 20 and slot 0 is the root, which gives the 21 entries requested from
        // mapBindings.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(R.id.buyed_hint_layout, 3);
        sViewsWithIds.put(R.id.buyed_layout, 4);
        sViewsWithIds.put(R.id.buyed_list, 5);
        sViewsWithIds.put(R.id.c_text, 6);
        sViewsWithIds.put(R.id.cards_layout, 7);
        sViewsWithIds.put(R.id.id, 8);
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.mine_zone_layout, 11);
        sViewsWithIds.put(R.id.point, 12);
        sViewsWithIds.put(R.id.point_layout, 13);
        sViewsWithIds.put(R.id.refresh, 14);
        sViewsWithIds.put(R.id.teacher_launcher, 15);
        sViewsWithIds.put(R.id.teacher_layout, 16);
        sViewsWithIds.put(R.id.teacher_list, 17);
        sViewsWithIds.put(R.id.thumb, 18);
        sViewsWithIds.put(R.id.user_zone, 19);
        sViewsWithIds.put(R.id.username, 20);
    }

    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * All bits start set, so the binding counts as pending until invalidateAll narrows the flags
     * to 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentMasterCourseUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMasterCourseUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot number from sViewsWithIds, so reordering one list without
        // the other would cast the wrong view.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The number given to each listener is the source id that onItemClick switches on: 1 for
        // cardsLayout, 2 for pointLayout, 3 for mineZoneLayout and 4 for guideEntry, matching the
        // views they are attached to in executeBindings.
        mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        invalidateAll();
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
        synchronized(this) {
            // Bit 0x2 stands for the listener wiring and is the bit executeBindings checks; bit
            // 0x1 is set by setUser.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same id that setUser passes to notifyPropertyChanged; any other id is rejected
        // with false and the value is ignored.
        if (34 == variableId) {
            setUser((com.evtetro.dygq.fragment.master.MasterCourseUserFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.evtetro.dygq.fragment.master.MasterCourseUserFragment User) {
        // The field is written before the flags and the rebind request, so a click handled
        // afterwards already sees the new fragment; null is allowed and turns clicks into no-ops.
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listeners, so a pass caused by setUser alone (bit 0x1) changes
        // no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardsLayout.setOnClickListener(mCallback1);
            this.pointLayout.setOnClickListener(mCallback2);
            this.mineZoneLayout.setOnClickListener(mCallback3);
            this.guideEntry.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case copies user into a local before the null check, so a single read decides both
        // the check and the call. Sources 1, 2 and 3 open menu tabs 0, 1 and 2, source 4 opens the
        // teacher guide, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.evtetro.dygq.fragment.master.MasterCourseUserFragment user = this.user;
                if (user != null) {
                    user.openMenuTab(0);
                }
                break;
            }
            case 2: {
                com.evtetro.dygq.fragment.master.MasterCourseUserFragment user = this.user;
                if (user != null) {
                    user.openMenuTab(1);
                }
                break;
            }
            case 3: {
                com.evtetro.dygq.fragment.master.MasterCourseUserFragment user = this.user;
                if (user != null) {
                    user.openMenuTab(2);
                }
                break;
            }
            case 4: {
                com.evtetro.dygq.fragment.master.MasterCourseUserFragment user = this.user;
                if (user != null) {
                    user.openTeacherGuide();
                }
                break;
            }
        }
    }
}
