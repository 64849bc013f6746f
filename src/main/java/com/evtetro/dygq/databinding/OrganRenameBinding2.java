/*
 * Connects one form layout to its activity. The eleven values reachable through setVariable are
 * pushed into the views on each rebind, and text typed into the edit fields flows back into those
 * values. Thirteen click listeners forward taps to methods of the activity. Every setter records
 * its own bit in mDirtyFlags under the object's lock and asks for a rebind; executeBindings later
 * takes and clears the bits and updates only the views whose bits are set, while bit 0x800 touches
 * all of them. The constructor ends with invalidateAll, so the first pass attaches every listener
 * and text watcher; later passes skip them unless a full rebind is requested.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

/**
 * Implements ItemClickListener so that one onItemClick method can serve all thirteen
 * PositionClickListener instances built in the constructor; the numbers handed to those listeners
 * are the cases of that method's switch.
 */
public class OrganRenameBinding2 extends OrganRenameBinding implements PositionClickListener.ItemClickListener {

    /**
     * No included layouts are passed to mapBindings, so it only has to find views that belong
     * directly to this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots in the bindings array. Slots 37 to 52 are filled from
     * these ids, and the private constructor reads them back by index; for example R.id.toolbar
     * lands in slot 37 and is cast to SimpleTopbar there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 控件绑定
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the private constructor casts. Moving an id
        // to another slot would hand the wrong view, or throw a ClassCastException, when the
        // parent constructor is called.
        sViewsWithIds.put(R.id.toolbar, 37);
        sViewsWithIds.put(R.id.tv_organ_label, 38);
        sViewsWithIds.put(R.id.tv_organ_label_hint, 39);
        sViewsWithIds.put(R.id.rl_publish_business_shadow, 40);
        sViewsWithIds.put(R.id.tv_select_business, 41);
        sViewsWithIds.put(R.id.tv_select_idcard_front_studio, 42);
        sViewsWithIds.put(R.id.tv_select_idcard_back_studio, 43);
        sViewsWithIds.put(R.id.tv_select_idcard_front_teacher, 44);
        sViewsWithIds.put(R.id.tv_select_idcard_back_teacher, 45);
        sViewsWithIds.put(R.id.address_layout, 46);
        sViewsWithIds.put(R.id.rl_publish_map, 47);
        sViewsWithIds.put(R.id.mv_publish_map, 48);
        sViewsWithIds.put(R.id.tv_publish_address_info_number, 49);
        sViewsWithIds.put(R.id.rv_publish_search_city, 50);
        sViewsWithIds.put(R.id.rl_publish_footer, 51);
        // Slot 52 holds a ViewStub, which the constructor wraps in a ViewStubProxy instead of
        // casting it to a concrete view type.
        sViewsWithIds.put(R.id.loadding, 52);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These views have no field in the parent class and are kept here so that executeBindings can
     * set their text, visibility or listeners. The number in each name is the slot it was read
     * from in the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Second of the three fields that show mName; its typed text flows back through
     * mboundView10androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Shares the number value with mboundView21 and mboundView3, so text typed into any one of
     * them is copied to the other two on the next pass.
     */
    @NonNull
    private final android.widget.EditText mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Taps here reach takeFrontPhoto through mCallback24, which is built with the number 4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Visible only while isCertChange unboxes to true.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shown only when publishType is 3.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView19;
    @NonNull
    private final android.widget.EditText mboundView20;
    @NonNull
    private final android.widget.EditText mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Shows mContactName and feeds typed text back to it through
     * mboundView29androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView29;
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Shows mContactMobile and writes edits back through mboundView30androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView30;
    /**
     * Shows mMobileAuthCode, which has bit 0x100.
     */
    @NonNull
    private final android.widget.EditText mboundView32;
    /**
     * Shows mCityInfo, and taps on it call pickRegion through mCallback14.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Visible only while isCertChange is true, like the four ID card image views.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shown only when publishType is 2.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Each of these listeners is built once in the constructor and attached only during a full
     * rebind. Each is built with a number that onItemClick switches on; for example mCallback27
     * gets 3, which leads to previewFrontPhoto.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPublishAddressInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that a full rebind installs on etPublishAddressInfo. The new
        // text goes through setAddressInfo, which marks bit 0x8 and requests a rebind. That rebind
        // writes the same text back, and setText skips the write because the contents are equal,
        // so no loop forms.
        @Override
        public void onChange() {
            // Inverse of mAddressInfo
            String addressInfo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPublishAddressInfo);
            // localize variables for thread safety
            String oldAddressInfo = mAddressInfo;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setAddressInfo(addressInfo);
            }
        }

    };
    /**
     * Feeds etPublishInputCity's text into setInputCityKeyword, bit 0x4, whose rebind finds the
     * field already holding that text.
     */
    private androidx.databinding.InverseBindingListener etPublishInputCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mInputCityKeyword
            String inputCityKeyword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPublishInputCity);
            // localize variables for thread safety
            String oldInputCityKeyword = mInputCityKeyword;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setInputCityKeyword(inputCityKeyword);
            }
        }

    };
    /**
     * Typing in etPublishName goes through setName and bit 0x80. For example, typing "A" makes
     * mName "A", and the next pass writes "A" into mboundView10 and mboundView20, while
     * etPublishName itself is skipped as unchanged.
     */
    private androidx.databinding.InverseBindingListener etPublishNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mName
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPublishName);
            // localize variables for thread safety
            String oldName = mName;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setName(name);
            }
        }

    };
    /**
     * Same path as the etPublishName listener but starting from mboundView10; the last field
     * edited decides mName for all three.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mName
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            String oldName = mName;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setName(name);
            }
        }

    };
    /**
     * Sends mboundView11's text to setNumber, bit 0x10, and the next pass copies it into
     * mboundView21 and mboundView3.
     */
    private androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNumber
            String number = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            String oldNumber = mNumber;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setNumber(number);
            }
        }

    };
    /**
     * Third source for mName, from mboundView20; setName then refreshes the other two name fields.
     */
    private androidx.databinding.InverseBindingListener mboundView20androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mName
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView20);
            // localize variables for thread safety
            String oldName = mName;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setName(name);
            }
        }

    };
    /**
     * Sends mboundView21's text into mNumber, which the next pass spreads to the other two number
     * fields.
     */
    private androidx.databinding.InverseBindingListener mboundView21androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNumber
            String number = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView21);
            // localize variables for thread safety
            String oldNumber = mNumber;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setNumber(number);
            }
        }

    };
    /**
     * Pushes mboundView29's text into setContactName, bit 0x1, which is the only field bound to
     * it.
     */
    private androidx.databinding.InverseBindingListener mboundView29androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mContactName
            String contactName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView29);
            // localize variables for thread safety
            String oldContactName = mContactName;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setContactName(contactName);
            }
        }

    };
    /**
     * Third source for mNumber, from mboundView3; its rebind rewrites mboundView11 and
     * mboundView21.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNumber
            String number = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            String oldNumber = mNumber;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setNumber(number);
            }
        }

    };
    /**
     * Pushes mboundView30's text into setContactMobile, bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView30androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mContactMobile
            String contactMobile = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView30);
            // localize variables for thread safety
            String oldContactMobile = mContactMobile;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setContactMobile(contactMobile);
            }
        }

    };
    /**
     * Pushes mboundView32's text into setMobileAuthCode, bit 0x100.
     */
    private androidx.databinding.InverseBindingListener mboundView32androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMobileAuthCode
            String mobileAuthCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView32);
            // localize variables for thread safety
            String oldMobileAuthCode = mMobileAuthCode;
            // Set it to the variable
            if (OrganRenameBinding2.this != null) {
                OrganRenameBinding2.this.setMobileAuthCode(mobileAuthCode);
            }
        }

    };
    // one bit per variable; 0x800 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Bit set by each setter: mContactName 0x1, mPublishType 0x2, mInputCityKeyword 0x4,
     * mAddressInfo 0x8, mNumber 0x10, mView 0x20, mContactMobile 0x40, the inherited mName 0x80,
     * mMobileAuthCode 0x100, mIsCertChange 0x200, mCityInfo 0x400. Each mask that executeBindings
     * tests is one of these bits combined with 0x800.
     */
    private java.lang.String mAddressInfo, mCityInfo, mContactMobile, mContactName, mInputCityKeyword, mMobileAuthCode, mNumber;
    /**
     * A null value unboxes to false in executeBindings, so it shows and hides the same views as
     * false.
     */
    private Boolean mIsCertChange;
    /**
     * A null value unboxes to 0, which matches none of 1, 2 or 3, so all three type sections are
     * hidden.
     */
    private java.lang.Integer mPublishType;
    /**
     * The activity that click handlers call and whose two watchers are read. While it is null,
     * clicks do nothing and no activity watchers are attached.
     */
    private com.evtetro.dygq.activity.OrganRenameActivity mView;
    /**
     * The watcher instances attached last, remembered so that the next change can remove exactly
     * those objects. They are compared by reference, not with equals.
     */
    private android.text.TextWatcher mBoundTitleWatcher;
    private android.text.TextWatcher mBoundCertificateWatcher;

    /**
     * mapBindings finds the 53 views, slots 0 to 52, under root, and the private constructor reads
     * them by slot number.
     */
    public OrganRenameBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53 , sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observed local fields, which matches onFieldChange
     * having nothing to react to.
     */
    private OrganRenameBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters, and each cast picks a
        // slot. For example, slot 46 becomes the address layout and slot 52 the loading stub.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[52])
            , (android.widget.ImageView) bindings[48]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.btnPublishCommit.setTag(null);
        this.btnPublishSend.setTag(null);
        this.etPublishAddressInfo.setTag(null);
        this.etPublishInputCity.setTag(null);
        this.etPublishName.setTag(null);
        this.ivPublishBusiness.setTag(null);
        this.ivPublishIdcardBackStudio.setTag(null);
        this.ivPublishIdcardBackTeacher.setTag(null);
        this.ivPublishIdcardFrontStudio.setTag(null);
        this.ivPublishIdcardFrontTeacher.setTag(null);
        // Links the stub proxy to this binding so that the inflated layout's binding can be run
        // from executeBindings once the stub is inflated.
        this.loadding.setContainingBinding(this);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.EditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.EditText) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.EditText) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.EditText) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.EditText) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback22 = new PositionClickListener(this, 7);
        mCallback27 = new PositionClickListener(this, 3);
        mCallback23 = new PositionClickListener(this, 11);
        mCallback19 = new PositionClickListener(this, 8);
        mCallback24 = new PositionClickListener(this, 4);
        mCallback14 = new PositionClickListener(this, 12);
        mCallback20 = new PositionClickListener(this, 5);
        mCallback25 = new PositionClickListener(this, 13);
        mCallback15 = new PositionClickListener(this, 9);
        mCallback17 = new PositionClickListener(this, 6);
        mCallback12 = new PositionClickListener(this, 1);
        mCallback26 = new PositionClickListener(this, 2);
        mCallback21 = new PositionClickListener(this, 10);
        // Replaces the all-ones initial flags with 0x800 and requests the first rebind, so the
        // first pass attaches every listener and pushes every value.
        invalidateAll();
    }

    /**
     * Dispatches a numeric variable id to its setter; each id equals the one that setter passes to
     * notifyPropertyChanged, so 53 reaches setName. Unknown ids return false and change nothing,
     * and a value of the wrong type fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setContactName((java.lang.String) variable);
        }
        else if (67 == variableId) {
            setPublishType((java.lang.Integer) variable);
        }
        else if (37 == variableId) {
            setInputCityKeyword((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAddressInfo((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setNumber((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setView((com.evtetro.dygq.activity.OrganRenameActivity) variable);
        }
        else if (19 == variableId) {
            setContactMobile((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setMobileAuthCode((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setIsCertChange((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setCityInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before marking bit 0x8, so the pass that reads the bit also sees the new
     * value. requestRebind only schedules executeBindings, so several setter calls in a row merge
     * into one pass.
     */
    public void setAddressInfo(@Nullable java.lang.String AddressInfo) {
        this.mAddressInfo = AddressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass recompute which of the three sections, keyed by 1, 2 and 3, is
     * shown.
     */
    public void setPublishType(@Nullable java.lang.Integer PublishType) {
        this.mPublishType = PublishType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x4 rewrites etPublishInputCity. When the call comes from that field's own inverse
     * listener, the text already matches and the write is skipped.
     */
    public void setInputCityKeyword(@Nullable java.lang.String InputCityKeyword) {
        this.mInputCityKeyword = InputCityKeyword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x400 rewrites only mboundView33. No inverse listener feeds this value, so it changes
     * only through this setter, setVariable or setCityName.
     */
    public void setCityInfo(@Nullable java.lang.String CityInfo) {
        this.mCityInfo = CityInfo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x100 rewrites mboundView32.
     */
    public void setMobileAuthCode(@Nullable java.lang.String MobileAuthCode) {
        this.mMobileAuthCode = MobileAuthCode;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x40 rewrites mboundView30.
     */
    public void setContactMobile(@Nullable java.lang.String ContactMobile) {
        this.mContactMobile = ContactMobile;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x1 rewrites mboundView29.
     */
    public void setContactName(@Nullable java.lang.String ContactName) {
        this.mContactName = ContactName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Passing null leaves clicks inert. On the next pass it also takes the earlier activity
     * watchers off the name and number fields without attaching new ones.
     */
    public void setView(@Nullable com.evtetro.dygq.activity.OrganRenameActivity View) {
        this.mView = View;
        synchronized(this) {
            // 0x20 re-reads the activity's watchers and replaces the ones attached before.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Bit 0x10 rewrites all three number fields: mboundView11, mboundView21 and mboundView3.
     */
    public void setNumber(@Nullable java.lang.String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 0x200 switches the visibility of thirteen views at once, as two opposite groups.
     */
    public void setIsCertChange(@Nullable Boolean IsCertChange) {
        this.mIsCertChange = IsCertChange;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is unconsumed. Right after construction this holds because of 0x800,
        // until the first executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x800 is part of every mask executeBindings tests and
        // so already stands for every variable bit.
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }


    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Dispatches by number: 1 previewLicense, 2 takeLicensePhoto, 3 and 7 previewFrontPhoto, 4
        // and 8 takeFrontPhoto, 5 and 9 previewBackPhoto, 6 and 10 takeBackPhoto, 11 verifyMobile,
        // 12 pickRegion, 13 submitOrgan. Each case does nothing while mView is null, and a number
        // outside 1 to 13 matches no case.
        boolean androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = false;

        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from ivPublishBusiness through mCallback12.
                    activity.previewLicense();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from btnPublishCommit through mCallback25.
                    activity.submitOrgan();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from ivPublishIdcardFrontTeacher through mCallback22.
                    activity.previewFrontPhoto();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from ivPublishIdcardFrontStudio through mCallback27.
                    activity.previewFrontPhoto();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from btnPublishSend through mCallback23.
                    activity.verifyMobile();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from mboundView24 through mCallback19.
                    activity.takeFrontPhoto();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from mboundView14 through mCallback24.
                    activity.takeFrontPhoto();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from mboundView33 through mCallback14.
                    activity.pickRegion();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from ivPublishIdcardBackStudio through mCallback20.
                    activity.previewBackPhoto();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from ivPublishIdcardBackTeacher through mCallback15.
                    activity.previewBackPhoto();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from mboundView17 through mCallback17.
                    activity.takeBackPhoto();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from mboundView27 through mCallback21.
                    activity.takeBackPhoto();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.evtetro.dygq.activity.OrganRenameActivity activity = mView;
                // activity != null
                androidxDatabindingViewDataBindingSafeUnboxCallbackArg0 = (activity != null);
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackArg0) {




                    // Reached from mboundView7 through mCallback26.
                    activity.takeLicensePhoto();
                }
                break;
            }
        }
    }

    /** Takes the watcher attached before off each view and attaches the new one. */
    private static void replaceTextWatcher(android.text.TextWatcher old, android.text.TextWatcher watcher, android.widget.TextView... views) {
        for (android.widget.TextView view : views) {
            // A null old watcher means nothing from the activity is attached yet, as on the first
            // replacement.
            if (old != null) {
                view.removeTextChangedListener(old);
            }
            // A null new watcher leaves the view without one; this is how the watchers come off
            // after setView(null).
            if (watcher != null) {
                view.addTextChangedListener(watcher);
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass marks
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every value once into a local, so all views in this pass see one consistent set.
        java.lang.String contactName = mContactName;
        java.lang.Integer publishType = mPublishType;
        java.lang.String inputCityKeyword = mInputCityKeyword;
        java.lang.String addressInfo = mAddressInfo;
        java.lang.String number = mNumber;
        com.evtetro.dygq.activity.OrganRenameActivity view = mView;
        java.lang.String contactMobile = mContactMobile;
        java.lang.String name = mName;
        java.lang.String mobileAuthCode = mMobileAuthCode;
        java.lang.Boolean isCertChange = mIsCertChange;
        java.lang.String cityInfo = mCityInfo;
        int publishTypeInt1ViewVISIBLEViewGONE = 0;
        int publishTypeInt2ViewVISIBLEViewGONE = 0;
        int publishTypeInt3ViewVISIBLEViewGONE = 0;
        android.text.TextWatcher viewTitleWatcher = null;
        android.text.TextWatcher viewCertificateWatcher = null;
        int isCertChangeViewVISIBLEViewGONE = 0;
        int isCertChangeViewGONEViewVISIBLE = 0;

        // Mask 0x802 means publishType changed or a full rebind was requested. For example,
        // publishType 2 unboxes to 2, so only publishTypeInt2 is true; later in this pass
        // mboundView9 gets VISIBLE, and mboundView1 and mboundView19 get GONE.
        if ((dirtyFlags & 0x802L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(publishType)
                int androidxDatabindingViewDataBindingSafeUnboxPublishType = ViewDataBinding.safeUnbox(publishType);
                boolean publishTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxPublishType) == (1);
                boolean publishTypeInt2 = (androidxDatabindingViewDataBindingSafeUnboxPublishType) == (2);
                boolean publishTypeInt3 = (androidxDatabindingViewDataBindingSafeUnboxPublishType) == (3);
                // Bits 0x1000 and above record which way each comparison went, in the local copy
                // only. They are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x802L) != 0) {
                    if (publishTypeInt1) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x802L) != 0) {
                    if (publishTypeInt2) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x802L) != 0) {
                    if (publishTypeInt3) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read publishType == 1 ? View.VISIBLE : View.GONE
                publishTypeInt1ViewVISIBLEViewGONE = ((publishTypeInt1) ? (View.VISIBLE) : (View.GONE));
                // read publishType == 2 ? View.VISIBLE : View.GONE
                publishTypeInt2ViewVISIBLEViewGONE = ((publishTypeInt2) ? (View.VISIBLE) : (View.GONE));
                // read publishType == 3 ? View.VISIBLE : View.GONE
                publishTypeInt3ViewVISIBLEViewGONE = ((publishTypeInt3) ? (View.VISIBLE) : (View.GONE));
        }
        // The watchers are read only from a non-null activity. Otherwise both stay null, so the
        // replace step later in this pass removes the ones attached before.
        if ((dirtyFlags & 0x820L) != 0) {



                if (view != null) {
                    // read view.titleWatcher
                    viewTitleWatcher = view.titleWatcher;
                    // read view.certificateWatcher
                    viewCertificateWatcher = view.certificateWatcher;
                }
        }
        // Mask 0xa00 means isCertChange changed or a full rebind. With true, one group of views
        // becomes VISIBLE and the other GONE; false or null swaps them, so the two locals always
        // hold opposite values.
        if ((dirtyFlags & 0xa00L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isCertChange)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsCertChange = ViewDataBinding.safeUnbox(isCertChange);
                if ((dirtyFlags & 0xa00L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsCertChange) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read isCertChange ? View.VISIBLE : View.GONE
                isCertChangeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsCertChange) ? (View.VISIBLE) : (View.GONE));
                // read isCertChange ? View.GONE : View.VISIBLE
                isCertChangeViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsCertChange) ? (View.GONE) : (View.VISIBLE));
        }

        // Listeners and inverse text watchers are attached only in this full-rebind block, so a
        // pass caused by a single setter never adds them a second time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnPublishCommit.setOnClickListener(mCallback25);
            this.btnPublishSend.setOnClickListener(mCallback23);
            // Null before, on and after callbacks leave only the inverse listener on the field,
            // and it pushes typed text back into mAddressInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPublishAddressInfo, null, null, null, etPublishAddressInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPublishInputCity, null, null, null, etPublishInputCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPublishName, null, null, null, etPublishNameandroidTextAttrChanged);
            // Each click listener here is paired with a view whose case is traced in onItemClick,
            // for example ivPublishBusiness with case 1.
            this.ivPublishBusiness.setOnClickListener(mCallback12);
            this.ivPublishIdcardBackStudio.setOnClickListener(mCallback20);
            this.ivPublishIdcardBackTeacher.setOnClickListener(mCallback15);
            this.ivPublishIdcardFrontStudio.setOnClickListener(mCallback27);
            this.ivPublishIdcardFrontTeacher.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            this.mboundView14.setOnClickListener(mCallback24);
            this.mboundView17.setOnClickListener(mCallback17);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, null, null, null, mboundView20androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView21, null, null, null, mboundView21androidTextAttrChanged);
            this.mboundView24.setOnClickListener(mCallback19);
            this.mboundView27.setOnClickListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView29, null, null, null, mboundView29androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView30, null, null, null, mboundView30androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView32, null, null, null, mboundView32androidTextAttrChanged);
            this.mboundView33.setOnClickListener(mCallback14);
            this.mboundView7.setOnClickListener(mCallback26);
        }
        // Each text mask pairs one variable bit with 0x800: 0x808 addressInfo, 0x804
        // inputCityKeyword, 0x880 name, 0x810 number, 0x801 contactName, 0x840 contactMobile,
        // 0x900 mobileAuthCode, 0xc00 cityInfo.
        if ((dirtyFlags & 0x808L) != 0) {

            // setText skips the write when the contents already match. This stops the inverse
            // listener from firing again when this field was itself the source of the change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPublishAddressInfo, addressInfo);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPublishInputCity, inputCityKeyword);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            // One mName fills three fields. Typing into one of them calls setName, and this step
            // copies the text into the other two.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPublishName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, name);
        }
        // This runs again on every setView. When a watcher changes, the previous one is removed
        // and titleWatcher goes on the three name fields, certificateWatcher on the three number
        // fields.
        if ((dirtyFlags & 0x820L) != 0) {

            // Compared by reference, so setting the same activity again with the same watcher
            // objects attaches nothing a second time.
            if (mBoundTitleWatcher != viewTitleWatcher) {
                replaceTextWatcher(mBoundTitleWatcher, viewTitleWatcher, this.etPublishName, this.mboundView10, this.mboundView20);
                mBoundTitleWatcher = viewTitleWatcher;
            }
            if (mBoundCertificateWatcher != viewCertificateWatcher) {
                replaceTextWatcher(mBoundCertificateWatcher, viewCertificateWatcher, this.mboundView11, this.mboundView21, this.mboundView3);
                mBoundCertificateWatcher = viewCertificateWatcher;
            }
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // The four ID card image views follow isCertChange directly, matching mboundView18,
            // mboundView28, mboundView4 and mboundView8.
            this.ivPublishIdcardBackStudio.setVisibility(isCertChangeViewVISIBLEViewGONE);
            this.ivPublishIdcardBackTeacher.setVisibility(isCertChangeViewVISIBLEViewGONE);
            this.ivPublishIdcardFrontStudio.setVisibility(isCertChangeViewVISIBLEViewGONE);
            this.ivPublishIdcardFrontTeacher.setVisibility(isCertChangeViewVISIBLEViewGONE);
            // mboundView13, mboundView16, mboundView23, mboundView26 and mboundView6 take the
            // opposite visibility: they are shown only when isCertChange is false or null.
            this.mboundView13.setVisibility(isCertChangeViewGONEViewVISIBLE);
            this.mboundView16.setVisibility(isCertChangeViewGONEViewVISIBLE);
            this.mboundView18.setVisibility(isCertChangeViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(isCertChangeViewGONEViewVISIBLE);
            this.mboundView26.setVisibility(isCertChangeViewGONEViewVISIBLE);
            this.mboundView28.setVisibility(isCertChangeViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isCertChangeViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(isCertChangeViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(isCertChangeViewVISIBLEViewGONE);
        }
        // publishType 1 shows mboundView1, 2 shows mboundView9 and 3 shows mboundView19; any other
        // value, or null, hides all three.
        if ((dirtyFlags & 0x802L) != 0) {

            this.mboundView1.setVisibility(publishTypeInt1ViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(publishTypeInt3ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(publishTypeInt2ViewVISIBLEViewGONE);
        }
        // The same number goes into all three number fields in one step.
        if ((dirtyFlags & 0x810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, number);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, number);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, number);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, contactName);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, contactMobile);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, mobileAuthCode);
        }
        // cityInfo reaches only mboundView33, the field whose taps call pickRegion.
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, cityInfo);
        }
        // The stub's binding exists only after the stub is inflated. Until then this step is
        // skipped; afterwards its pending changes run in the same pass as this binding's.
        if (this.loadding.getBinding() != null) {
            executeBindingsOn(this.loadding.getBinding());
        }
    }
    // The activity's names for the bound values: each reads and writes the value its field shows.
    @Override public void setDetailAddress(@Nullable String v) { setAddressInfo(v); }
    /**
     * Getters return the stored field directly without waiting for a pending rebind, so they can
     * be ahead of what the view shows.
     */
    @Override public String getDetailAddress() { return mAddressInfo; }
    /**
     * Goes through setCityInfo and bit 0x400, so the value appears in mboundView33.
     */
    @Override public void setCityName(@Nullable String v) { setCityInfo(v); }
    @Override public String getCityName() { return mCityInfo; }
    /**
     * Goes through setContactMobile and bit 0x40, so the value appears in mboundView30, and typing
     * in mboundView30 changes what getBusinessLicense returns.
     */
    @Override public void setBusinessLicense(@Nullable String v) { setContactMobile(v); }
    @Override public String getBusinessLicense() { return mContactMobile; }
    /**
     * Goes through setContactName and bit 0x1, so the value is shown in mboundView29 and edits
     * there come back through getIdCardFront.
     */
    @Override public void setIdCardFront(@Nullable String v) { setContactName(v); }
    @Override public String getIdCardFront() { return mContactName; }
    /**
     * Goes through setInputCityKeyword and bit 0x4, so the value is shown in etPublishInputCity
     * and edits there come back here.
     */
    @Override public void setIdCardBack(@Nullable String v) { setInputCityKeyword(v); }
    @Override public String getIdCardBack() { return mInputCityKeyword; }
    /**
     * Goes through setIsCertChange and bit 0x200, so it toggles the same thirteen views; null acts
     * as false.
     */
    @Override public void setAgreed(@Nullable Boolean v) { setIsCertChange(v); }
    @Override public Boolean getAgreed() { return mIsCertChange; }
    /**
     * Goes through setMobileAuthCode and bit 0x100, so the value is shown in mboundView32.
     */
    @Override public void setIdCardTeacher(@Nullable String v) { setMobileAuthCode(v); }
    @Override public String getIdCardTeacher() { return mMobileAuthCode; }
    /**
     * Goes through setNumber and bit 0x10, so the value fills all three number fields, and edits
     * in any of them change getOrganLabel.
     */
    @Override public void setOrganLabel(@Nullable String v) { setNumber(v); }
    @Override public String getOrganLabel() { return mNumber; }
    /**
     * Goes through setPublishType and bit 0x2, so 1, 2 or 3 picks the visible section and any
     * other value hides all three.
     */
    @Override public void setOrganType(@Nullable Integer v) { setPublishType(v); }
    @Override public Integer getOrganType() { return mPublishType; }
    /**
     * Stores the activity in the parent's field first; setView then marks bit 0x20, so the next
     * pass re-reads the activity's watchers.
     */
    @Override public void setActivity(@Nullable com.evtetro.dygq.activity.OrganRenameActivity v) { this.activity = v; setView(v); }
}
