/*
 * Binds the form of an OrganPublishV2Activity: five EditTexts hold organName, organLabel,
 * organLabelHint, organAddress and organDesc, and two click callbacks call submit or
 * showLoginDialog on the activity. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings then writes only the values whose bits
 * are set into their views. Edits travel back through the InverseBindingListener fields, which
 * read the view text and call the same setters. mDirtyFlags is guarded by synchronized(this), and
 * bit 0x80 means a full refresh.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganPublishV2Activity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

/**
 * Implements the item click interface so both PositionClickListener callbacks route clicks back
 * into onItemClick by source id.
 */
public class ActivityOrganPublishV2Binding2 extends ActivityOrganPublishV2Binding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 8 to 12 come from these ids; slots 0 to 7, the root and the views with bound
        // attributes, are found by mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.rl_publish_footer, 9);
        sViewsWithIds.put(R.id.tv_organ_label, 10);
        sViewsWithIds.put(R.id.tv_organ_label_hint, 11);
        sViewsWithIds.put(R.id.tv_publish_organ_label, 12);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final EditText mboundView7;
    /**
     * Built once in the constructor and attached in executeBindings only under bit 0x80, so an
     * ordinary property change never reattaches them.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // Inverse bindings: push the edited text back into the bound variables
    private InverseBindingListener organNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when organNameInput's text changes; setOrganName sets bit 0x10, and the 0x90
            // check in the next executeBindings writes the value back to the same view.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(organNameInput);
            ActivityOrganPublishV2Binding2 binding = ActivityOrganPublishV2Binding2.this;
            String organName1 = binding.organName;
            if (binding != null) {
                binding.setOrganName(callbackArg_0);
            }
        }
    };
    /**
     * The same round trip for mboundView3: setOrganLabel sets 0x1, which the 0x81 check turns into
     * a setText on mboundView3.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            ActivityOrganPublishV2Binding2 binding = ActivityOrganPublishV2Binding2.this;
            String organLabel1 = binding.organLabel;
            if (binding != null) {
                binding.setOrganLabel(callbackArg_0);
            }
        }
    };
    /**
     * organLabelHint is bound to the text of mboundView4 in both directions, not to its hint.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            ActivityOrganPublishV2Binding2 binding = ActivityOrganPublishV2Binding2.this;
            String organLabelHint1 = binding.organLabelHint;
            if (binding != null) {
                // Stores organLabelHint and sets bit 0x40, which feeds mboundView4.
                binding.setOrganLabelHint(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            ActivityOrganPublishV2Binding2 binding = ActivityOrganPublishV2Binding2.this;
            String organAddress1 = binding.organAddress;
            if (binding != null) {
                // Stores organAddress and sets bit 0x2, which feeds mboundView6.
                binding.setOrganAddress(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Edits to mboundView7 land in organDesc through setOrganDesc and bit 0x8.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            ActivityOrganPublishV2Binding2 binding = ActivityOrganPublishV2Binding2.this;
            String organDesc1 = binding.organDesc;
            if (binding != null) {
                binding.setOrganDesc(callbackArg_0);
            }
        }
    };

    public ActivityOrganPublishV2Binding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOrganPublishV2Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views that the parent class keeps as fields; the EditTexts in slots 3, 4, 6
        // and 7 stay private here as the mboundView fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (RelativeLayout) bindings[9]
            , (SimpleTopbar) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Clears the tags mapBindings used to find these views, so they carry no stale binding
        // marker.
        this.commitButton.setTag(null);
        this.sendButton.setTag(null);
        this.organNameInput.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on root, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that onItemClick switches on: 1 leads to submit and
        // 2 to showLoginDialog.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets bit 0x80 only after the callbacks exist, because that bit is what makes
        // executeBindings attach them and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x80 alone matches every mask in executeBindings
                // (0x80, 0x90, 0x81, 0xc0, 0x82 and 0x88), so one rebind refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (20 == variableId) {
            setOrganLabel((String) variable);
        }
        else if (52 == variableId) {
            setOrganLabelHint((String) variable);
        }
        else if (67 == variableId) {
            setTypeId((Integer) variable);
        }
        else if (97 == variableId) {
            setOrganDesc((String) variable);
        }
        else if (56 == variableId) {
            setOrganAddress((String) variable);
        }
        else if (94 == variableId) {
            setPublishActivity((OrganPublishV2Activity) variable);
        }
        else if (19 == variableId) {
            setOrganName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrganName(@Nullable String OrganName) {
        this.organName = OrganName;
        synchronized(this) {
            // organName's bit; executeBindings tests it with the mask 0x90, which is 0x10 | 0x80.
            mDirtyFlags |= 0x10L;
        }
        // Observers hear of the change at once, while the view only updates when the requested
        // executeBindings runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOrganLabel(@Nullable String OrganLabel) {
        this.organLabel = OrganLabel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOrganLabelHint(@Nullable String OrganLabelHint) {
        this.organLabelHint = OrganLabelHint;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setOrganAddress(@Nullable String OrganAddress) {
        this.organAddress = OrganAddress;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setPublishActivity(@Nullable OrganPublishV2Activity PublishActivity) {
        this.mPublishActivity = PublishActivity;
        synchronized(this) {
            // No mask in executeBindings includes 0x20, so a new activity changes no view; the
            // click callbacks read mPublishActivity when clicked instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setOrganDesc(@Nullable String OrganDesc) {
        this.organDesc = OrganDesc;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setTypeId(@Nullable Integer TypeId) {
        // Stores typeId only, with no dirty bit, no notification and no rebind; executeBindings
        // never reads it.
        this.typeId = TypeId;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case reads mPublishActivity into a local once per click, and drops the click if no
        // activity is set; any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                OrganPublishV2Activity publishActivity = mPublishActivity;
                if (publishActivity != null) {
                    publishActivity.submit();
                }
                break;
            }
            case 2: {
                OrganPublishV2Activity publishActivity = mPublishActivity;
                if (publishActivity != null) {
                    publishActivity.showLoginDialog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs during the view
        // updates sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String organLabel1 = organLabel;
        String organAddress1 = organAddress;
        String organDesc1 = organDesc;
        String organName1 = organName;
        String organLabelHint1 = organLabelHint;

        // Full-refresh work: the click listeners and the text watchers that drive the inverse
        // listeners are attached only on this bit, which, of the methods here, only invalidateAll
        // sets.
        if ((dirtyFlags & 0x80L) != 0) {
            this.commitButton.setOnClickListener(mCallback1);
            this.sendButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.organNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, organNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        // For example, after setOrganName alone dirtyFlags is 0x10. 0x10 & 0x90 is nonzero, so
        // organNameInput is updated. 0x10 masked with 0x81, 0xc0, 0x82 and 0x88 gives zero each
        // time, so the other four fields are left alone.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.organNameInput, organName1);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, organLabel1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, organLabelHint1);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, organAddress1);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, organDesc1);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there is nothing observable to react to.
        return false;
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x80 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
