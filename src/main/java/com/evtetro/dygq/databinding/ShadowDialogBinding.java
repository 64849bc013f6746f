/*
 * Binds a privacy-agreement dialog layout to a PrivacyDialog and wires five click targets to
 * dialog actions. setAgreeDialog stores the dialog and marks bit 0x1, but executeBindings acts
 * only on bit 0x2, which invalidateAll sets, to attach the listeners. Clicks reach onItemClick
 * through PositionClickListener flags, and the dialog field is read when each click arrives. No
 * text or image is bound, so after the first pass nothing is rewritten in the views.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.dialog.BottomBindingDialog;
import com.evtetro.dygq.dialog.PrivacyDialog;

public class ShadowDialogBinding extends DialogAgreePrivacyBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.FrameLayout mRootFrame;
    @NonNull
    private final android.widget.ImageView mIconView;
    @Nullable
    private final View.OnClickListener mOnCancelClick;
    @Nullable
    private final View.OnClickListener mOnConfirmClick;
    @Nullable
    private final View.OnClickListener mOnDismissClick;
    @Nullable
    private final View.OnClickListener mOnSaveClick;
    @Nullable
    private final View.OnClickListener mOnShareClick;
    @NonNull
    private final com.lihang.ShadowLayout mShadowLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id table, mapBindings places all six views by their binding tags; slot 0 is the
        // root FrameLayout.
        sViewsWithIds = null;
    }

    public ShadowDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShadowDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews go to the parent constructor, while the root, the icon and the
        // ShadowLayout are kept as fields of this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mShadowLayout = (com.lihang.ShadowLayout) bindings[5];
        this.mShadowLayout.setTag(null);
        this.minorProtocolText.setTag(null);
        this.privacyText.setTag(null);
        this.protocolText.setTag(null);
        setRootTag(root);
        // listeners
        mOnCancelClick = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        // Flags pair with the onItemClick cases: 1 closes, 2 shows the user agreement, 3 the
        // privacy policy, 4 the minor-protection rules, and 5 confirms the agreement.
        mOnConfirmClick = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mOnDismissClick = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mOnSaveClick = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mOnShareClick = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        // Called last so that the pass it schedules has all five listeners to attach.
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
        synchronized (this) {
                // Bit 0x2 is the listener pass; bit 0x1 belongs to setAgreeDialog.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAgreeDialog(@Nullable PrivacyDialog AgreeDialog) {
        // Bit 0x1 requests a pass but changes no view, because executeBindings tests only 0x2; the
        // new dialog is used from the next click on.
        this.agreeDialog = AgreeDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted, and its value is cast, so an object that is not a PrivacyDialog
        // throws ClassCastException; any other id returns false.
        if (34 == variableId) {
            setAgreeDialog((PrivacyDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a bit set by setAgreeDialog
        // afterwards survives to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are only attached after a full invalidation
        if ((dirtyFlags & 0x2l) != 0) {
            // The icon closes the dialog and the ShadowLayout confirms, while the three texts open
            // the minor-protection rules, the privacy policy and the user agreement, through flags
            // 1, 5, 4, 3 and 2.
            this.mIconView.setOnClickListener(mOnDismissClick);
            this.mShadowLayout.setOnClickListener(mOnCancelClick);
            this.minorProtocolText.setOnClickListener(mOnSaveClick);
            this.privacyText.setOnClickListener(mOnShareClick);
            this.protocolText.setOnClickListener(mOnConfirmClick);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int flag, View view) {
        // Each case copies the field and skips the call when it is null, so clicks before
        // setAgreeDialog do nothing.
        switch(flag) {
        case 1: {
            BottomBindingDialog agreeDialog = this.agreeDialog;
            boolean agreeDialogJavaLangObjectNull = false;
            agreeDialogJavaLangObjectNull = (agreeDialog) != (null);
            if (agreeDialogJavaLangObjectNull) {
                agreeDialog.close();
            }
            break;
        }
        case 2: {
            PrivacyDialog agreeDialog = this.agreeDialog;
            boolean agreeDialogJavaLangObjectNull = false;
            agreeDialogJavaLangObjectNull = (agreeDialog) != (null);
            if (agreeDialogJavaLangObjectNull) {
                agreeDialog.showUserAgreement();
            }
            break;
        }
        case 3: {
            PrivacyDialog agreeDialog = this.agreeDialog;
            boolean agreeDialogJavaLangObjectNull = false;
            agreeDialogJavaLangObjectNull = (agreeDialog) != (null);
            if (agreeDialogJavaLangObjectNull) {
                agreeDialog.showPrivacyPolicy();
            }
            break;
        }
        case 4: {
            PrivacyDialog agreeDialog = this.agreeDialog;
            boolean agreeDialogJavaLangObjectNull = false;
            agreeDialogJavaLangObjectNull = (agreeDialog) != (null);
            if (agreeDialogJavaLangObjectNull) {
                agreeDialog.showMinorProtectionRules();
            }
            break;
        }
        // Only a tap on the ShadowLayout reaches this case.
        case 5: {
            PrivacyDialog agreeDialog = this.agreeDialog;
            boolean agreeDialogJavaLangObjectNull = false;
            agreeDialogJavaLangObjectNull = (agreeDialog) != (null);
            if (agreeDialogJavaLangObjectNull) {
                agreeDialog.confirmAgreement();
            }
            break;
        }
        default: {
        }
        }
    }
}
