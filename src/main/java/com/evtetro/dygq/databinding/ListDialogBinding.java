/*
 * Binds a bottom dialog layout to a RelationTopicDialog so that tapping the close area calls
 * close() on it. The constructor maps five views, hands four to the parent binding, keeps the root
 * and creates one PositionClickListener. executeBindings attaches that listener when invalidateAll
 * has set bit 2. setDialogData only stores the dialog and sets bit 1, since the listener reads the
 * dialogData field at click time.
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
import com.evtetro.dygq.dialog.BottomBindingDialog;
import com.evtetro.dygq.dialog.RelationTopicDialog;
import com.evtetro.dygq.ui.dialog.DefaultRootView;

public class ListDialogBinding extends DialogRelationQuTopicBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final DefaultRootView rootView;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2–4 are found by id; slots 0 and 1 come from layout tags, which the constructor
        // clears.
        sViewsWithIds.put(R.id.headlayout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    public ListDialogBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
        );
        this.closeLayout.setTag(null);
        this.rootView = (DefaultRootView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // invalidate all to refresh after listeners set
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted; the value must be a RelationTopicDialog or null, otherwise the
        // cast throws ClassCastException.
        if (34 == variableId) {
            setDialogData((RelationTopicDialog) variable);
        } else {
            variableSet = false;
        }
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
            // Assigning 2 rather than OR-ing is enough, as bit 2 is the only bit executeBindings
            // tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDialogData(@Nullable RelationTopicDialog DialogData) {
        this.dialogData = DialogData;
        synchronized (this) {
            // Bit 1 causes no view change in executeBindings; it only marks the binding as pending
            // until the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeLayout.setOnClickListener(closeClickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialogData != null
        boolean dialogDataJavaLangObjectNull = false;
        // dialogData
        BottomBindingDialog dialogData = this.dialogData;

        // The sourceId is not checked because only one listener, number 1, exists. The field is
        // read into a local before the null check so the check and the close() call use the same
        // object, and with no dialog set the tap is ignored.
        dialogDataJavaLangObjectNull = (dialogData) != (null);
        if (dialogDataJavaLangObjectNull) {
            dialogData.close();
        }
    }
}
