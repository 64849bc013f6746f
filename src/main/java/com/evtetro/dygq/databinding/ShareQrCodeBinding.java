/*
 * Binds a share screen layout whose ConstraintLayout root sits at slot 0. Seventeen ids fill slots
 * 1 to 17, covering a top bar, an example panel, share info, an action bar, a QR code area, a
 * loading panel and a guide. The private constructor passes those views to the parent in the
 * parent's parameter order. No variables or observed fields exist, so the dirty flag is the only
 * state.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareQrCodeBinding extends ViewSplitPosterDiyQrCodeOfficialBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds the slot-0 root, which the parent constructor does not receive.
     */
    @NonNull
    private final ConstraintLayout shareRoot;
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.example_panel, 3);
        sViewsWithIds.put(R.id.thumb, 4);
        sViewsWithIds.put(R.id.share_info, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.from_user, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.action_bar, 9);
        sViewsWithIds.put(R.id.upload_qrcode_btn, 10);
        sViewsWithIds.put(R.id.line_qr_code_sp, 11);
        sViewsWithIds.put(R.id.my_qrcode, 12);
        sViewsWithIds.put(R.id.my_qrcode_img, 13);
        sViewsWithIds.put(R.id.loading_panel, 14);
        sViewsWithIds.put(R.id.loading_text, 15);
        sViewsWithIds.put(R.id.guide, 16);
        sViewsWithIds.put(R.id.guide_ok, 17);
    }

    public ShareQrCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus 17 mapped ids; adding an id to the table requires raising this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since nothing else is tracked.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view expressions exist.
            mDirtyFlags = 0;
        }
    }

    private ShareQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 9 comes first and
        // slot 1 near the end. A wrong index throws ClassCastException, or silently binds the
        // wrong view when both slots hold the same type.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (CircleImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[17]
            , (View) bindings[11]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            );
        this.shareRoot = (ConstraintLayout) bindings[0];
        // Removes the binding tag from the root view.
        this.shareRoot.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled pass sees a complete object.
        invalidateAll();
    }

}
