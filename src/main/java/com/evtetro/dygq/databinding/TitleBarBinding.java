/*
 * Binds a title bar layout that has no variables or expressions. mapBindings gathers the root and
 * eleven id-only views into a 12-slot array that fills the superclass fields, and the rest only
 * tracks whether a rebind is pending.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.expand.ExpandView;
import com.evtetro.dygq.ui.self.MarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TitleBarBinding extends ViewLiveBottomBarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a new binding counts as pending; invalidateAll in the
     * constructor narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRoot;

    static {
        // No included layouts. Slot 0 holds the root and slots 1 to 11 hold the id-only views.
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


    public TitleBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which matches onFieldChange always returning false.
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
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any nonzero value makes hasPendingBindings return true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing anything; nothing in this
        // binding reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update; clearing the flag only ends the pending state.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
