/*
 * Binds a dialog layout whose root is a FrameLayout to DialogBirthdayTipBinding, passing the root
 * and seven views found by id to the superclass. There are no variables or expressions, so the
 * binding lifecycle here comes down to setting and clearing a single dirty bit.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareCardBinding extends DialogBirthdayTipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.birthday, 3);
        sViewsWithIds.put(R.id.thumb, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        // Ids fill slots 1 to 7 of the eight-slot array; slot 0 is the FrameLayout root, which is
        // handed to super as mainView.
        sViewsWithIds.put(R.id.btn_close, 7);
    }

    private long mDirtyFlags = -1L;

    public ShareCardBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private ShareCardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[6],
                (TextView) bindings[3],
                (ImageView) bindings[7],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1],
                (FrameLayout) bindings[0],
                (ImageView) bindings[4],
                (TextView) bindings[2]);
        // mainView is the root from bindings[0], so this clears the lookup tag on the root. No
        // separate root field is kept in this class.
        this.mainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 rather than left at -1; hasPendingBindings reports true until
            // executeBindings resets it to 0.
            mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
