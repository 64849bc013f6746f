/*
 * Binds a screen's views to nineteen nullable values that arrive either through setVariable or
 * through the named setters. Each setter stores its value, ORs a one-bit flag into mDirtyFlags
 * under the instance lock, announces the change and requests a rebind. executeBindings later takes
 * and clears those flags and touches only the views whose mask intersects them; the 0x80000 bit
 * forces every view. The interface setters at the end feed the same setters, and clicks on ten
 * views come back through onItemClick, which calls into the OrganStateActivity held in mView.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganStateActivity;
import com.evtetro.dygq.bean.gson.region.OrganInfoModifyBean;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrganStateActivityBinding extends OrganStateBinding implements PositionClickListener.ItemClickListener {
    
    /**
     * Null because the layout has no included layouts for mapBindings to turn into nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 48 to 61 of the
        // array that mapBindings fills, so the constructor can read them by index next to the
        // tagged views in slots 0 to 47.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 48);
        sViewsWithIds.put(R.id.iv_state_cover, 49);
        sViewsWithIds.put(R.id.iv_state_avatar, 50);
        sViewsWithIds.put(R.id.ll_state_right_func, 51);
        sViewsWithIds.put(R.id.iv_state_organ_auth, 52);
        sViewsWithIds.put(R.id.tv_state_organ_auth, 53);
        sViewsWithIds.put(R.id.tv_state_audit_edit_backcontent, 54);
        sViewsWithIds.put(R.id.ccds_address_layout, 55);
        sViewsWithIds.put(R.id.ccds_address_state_ing_layout, 56);
        sViewsWithIds.put(R.id.tv_state_rename_back_content, 57);
        sViewsWithIds.put(R.id.address_layout, 58);
        sViewsWithIds.put(R.id.picture_list, 59);
        sViewsWithIds.put(R.id.picture_empty, 60);
        // Slot 61 holds a ViewStub rather than an inflated view, which is why the constructor
        // wraps it in a ViewStubProxy.
        sViewsWithIds.put(R.id.loadding, 61);
    }
    // dirty flags, one bit per variable plus the invalidate-all bit 0x80000
    private long mDirtyFlags = -1L;
    /**
     * Backing fields for setters in this class; each is written only by its own setter and is read
     * once per pass into a local by executeBindings.
     */
    private String mAddressInfo, mAddressInfoModify, mBusinessNumber, mCcdsText, mContactEmail, mContactMobile, mContactTelNumber, mCurrentUserName, mDescription, mWxCode;
    /**
     * mRecruitCount backs only the Integer overload of setRecruitNum; the String overload at the
     * end of the class writes mRecruitNum and then forwards to setContactName.
     */
    private Integer mOrganState, mReNameStatus, mRecruitCount;
    private com.evtetro.dygq.bean.gson.region.OrganInfoModifyBean mReNameData;
    /**
     * The activity that onItemClick calls into; while it is null every click is read and then
     * ignored.
     */
    private com.evtetro.dygq.activity.OrganStateActivity mView;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * View fields are read once from the mapBindings array in the constructor and never
     * reassigned, so every executeBindings pass writes to the same view instances.
     */
    @NonNull
    private final LinearLayout contactNameLayout;
    @NonNull
    private final TextView contactNameView;
    @NonNull
    private final LinearLayout contactTelLayout;
    @NonNull
    private final LinearLayout contactEmailLayout;
    @NonNull
    private final TextView contactEmailView;
    @NonNull
    private final LinearLayout organTitleLayout;
    @NonNull
    private final LinearLayout organTypeLayout;
    @NonNull
    private final TextView organTypeView;
    @NonNull
    private final TextView organTitleView;
    @NonNull
    private final LinearLayout reNameLayout;
    @NonNull
    private final TextView reNameStatusView;
    @NonNull
    private final TextView reNameView;
    @NonNull
    private final LinearLayout recruitLayout;
    @NonNull
    private final TextView recruitNumView;
    @NonNull
    private final TextView recruitStudentNumView;
    @NonNull
    private final ImageView stateCoverImage;
    @NonNull
    private final TextView stateCoverView;
    @NonNull
    private final ImageView stateAvatarImage;
    @NonNull
    private final TextView stateNameView;
    @NonNull
    private final ImageView stateOrganAuthImage;
    @NonNull
    private final TextView stateOrganAuthView;
    @NonNull
    private final ImageView stateAuditImage;
    @NonNull
    private final TextView stateAuditView;
    @NonNull
    private final ImageView stateRenameImage;
    @NonNull
    private final LinearLayout stateRightFuncLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView certificateNoView;
    @NonNull
    private final TextView contactsView;
    @NonNull
    private final TextView mobileView;
    @NonNull
    private final TextView addressEditView;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final LinearLayout addressStateLayout;
    @NonNull
    private final TextView emailView;
    @NonNull
    private final TextView contactTelView;
    @NonNull
    private final TextView ccdsTextView;
    @NonNull
    private final TextView wxCodeView;
    @NonNull
    private final TextView addressInfoView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final LinearLayout picturesEmptyLayout;
    // listeners
    @Nullable 
    private final android.view.View.OnClickListener reNameClickListener;
    /**
     * Each listener is built once in the constructor with this binding and a fixed id; onItemClick
     * switches on that id, so a listener's field name and its id must stay paired as the
     * constructor assigns them.
     */
    @Nullable 
    private final android.view.View.OnClickListener organTitleClickListener;
    @Nullable 
    private final android.view.View.OnClickListener emailClickListener;
    @Nullable 
    private final android.view.View.OnClickListener organTypeClickListener;
    @Nullable 
    private final android.view.View.OnClickListener organAuthClickListener;
    @Nullable 
    private final android.view.View.OnClickListener contactNameClickListener;
    @Nullable 
    private final android.view.View.OnClickListener contactEmailClickListener;
    @Nullable 
    private final android.view.View.OnClickListener recruitClickListener;
    @Nullable 
    private final android.view.View.OnClickListener toolbarClickListener;
    @Nullable 
    private final android.view.View.OnClickListener authClickListener;

    /**
     * mapBindings walks the inflated root and returns 62 slots: views tagged for binding land at
     * their tag index (0 to 47) and views listed in sViewsWithIds at 48 to 61.
     */
    public OrganStateActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The casts in the super call must match the parameter types the superclass constructor
     * declares, in the same order; the 0 is the count of observable local fields, which agrees
     * with onFieldChange always returning false.
     */
    private OrganStateActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[51]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[61])
            , (android.widget.TextView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[48]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each view's tag removes the binding tag that mapBindings used to find it,
        // leaving the tag free for other code; every tagged view read in this constructor gets the
        // same treatment.
        this.ivStateName.setTag(null);
        this.llStateOrganAuth.setTag(null);
        // Links the stub proxy to this binding, so that once the stub inflates its binding can be
        // reached through loadding.getBinding() at the end of executeBindings.
        this.loadding.setContainingBinding(this);
        // Slot 0 is the layout's root view.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactNameLayout = (android.widget.LinearLayout) bindings[1];
        this.contactNameLayout.setTag(null);
        this.contactNameView = (android.widget.TextView) bindings[10];
        this.contactNameView.setTag(null);
        this.contactTelLayout = (android.widget.LinearLayout) bindings[11];
        this.contactTelLayout.setTag(null);
        this.contactEmailLayout = (android.widget.LinearLayout) bindings[12];
        this.contactEmailLayout.setTag(null);
        this.contactEmailView = (android.widget.TextView) bindings[13];
        this.contactEmailView.setTag(null);
        this.organTitleLayout = (android.widget.LinearLayout) bindings[14];
        this.organTitleLayout.setTag(null);
        this.organTypeLayout = (android.widget.LinearLayout) bindings[15];
        this.organTypeLayout.setTag(null);
        this.organTypeView = (android.widget.TextView) bindings[17];
        this.organTypeView.setTag(null);
        this.organTitleView = (android.widget.TextView) bindings[18];
        this.organTitleView.setTag(null);
        this.reNameLayout = (android.widget.LinearLayout) bindings[19];
        this.reNameLayout.setTag(null);
        this.reNameStatusView = (android.widget.TextView) bindings[21];
        this.reNameStatusView.setTag(null);
        this.reNameView = (android.widget.TextView) bindings[22];
        this.reNameView.setTag(null);
        this.recruitLayout = (android.widget.LinearLayout) bindings[23];
        this.recruitLayout.setTag(null);
        this.recruitNumView = (android.widget.TextView) bindings[24];
        this.recruitNumView.setTag(null);
        this.recruitStudentNumView = (android.widget.TextView) bindings[25];
        this.recruitStudentNumView.setTag(null);
        this.stateCoverImage = (android.widget.ImageView) bindings[26];
        this.stateCoverImage.setTag(null);
        this.stateCoverView = (android.widget.TextView) bindings[27];
        this.stateCoverView.setTag(null);
        this.stateAvatarImage = (android.widget.ImageView) bindings[28];
        this.stateAvatarImage.setTag(null);
        this.stateNameView = (android.widget.TextView) bindings[29];
        this.stateNameView.setTag(null);
        this.stateOrganAuthImage = (android.widget.ImageView) bindings[30];
        this.stateOrganAuthImage.setTag(null);
        this.stateOrganAuthView = (android.widget.TextView) bindings[31];
        this.stateOrganAuthView.setTag(null);
        this.stateAuditImage = (android.widget.ImageView) bindings[32];
        this.stateAuditImage.setTag(null);
        this.stateAuditView = (android.widget.TextView) bindings[33];
        this.stateAuditView.setTag(null);
        this.stateRenameImage = (android.widget.ImageView) bindings[34];
        this.stateRenameImage.setTag(null);
        this.stateRightFuncLayout = (android.widget.LinearLayout) bindings[35];
        this.stateRightFuncLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[36];
        this.titleView.setTag(null);
        this.certificateNoView = (android.widget.TextView) bindings[37];
        this.certificateNoView.setTag(null);
        this.contactsView = (android.widget.TextView) bindings[38];
        this.contactsView.setTag(null);
        this.mobileView = (android.widget.TextView) bindings[39];
        this.mobileView.setTag(null);
        this.addressEditView = (android.widget.TextView) bindings[4];
        this.addressEditView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[40];
        this.addressView.setTag(null);
        this.addressStateLayout = (android.widget.LinearLayout) bindings[41];
        this.addressStateLayout.setTag(null);
        this.emailView = (android.widget.TextView) bindings[42];
        this.emailView.setTag(null);
        this.contactTelView = (android.widget.TextView) bindings[43];
        this.contactTelView.setTag(null);
        this.ccdsTextView = (android.widget.TextView) bindings[44];
        this.ccdsTextView.setTag(null);
        this.wxCodeView = (android.widget.TextView) bindings[45];
        this.wxCodeView.setTag(null);
        this.addressInfoView = (android.widget.TextView) bindings[46];
        this.addressInfoView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[47];
        this.descriptionView.setTag(null);
        this.picturesEmptyLayout = (android.widget.LinearLayout) bindings[9];
        this.picturesEmptyLayout.setTag(null);
        this.tvStateAuditing.setTag(null);
        this.tvStateCcds.setTag(null);
        this.tvStateRecruitNum.setTag(null);
        this.tvStateRecruitStudentNum.setTag(null);
        this.tvStateTitle.setTag(null);
        this.tvStateType.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        reNameClickListener = new PositionClickListener(this, 7);
        organTitleClickListener = new PositionClickListener(this, 5);
        emailClickListener = new PositionClickListener(this, 9);
        organTypeClickListener = new PositionClickListener(this, 6);
        organAuthClickListener = new PositionClickListener(this, 10);
        contactNameClickListener = new PositionClickListener(this, 3);
        contactEmailClickListener = new PositionClickListener(this, 4);
        recruitClickListener = new PositionClickListener(this, 8);
        toolbarClickListener = new PositionClickListener(this, 1);
        authClickListener = new PositionClickListener(this, 2);
        // Called last so the first pass runs only after every final field is set; it also replaces
        // the -1L start value with the single invalidate-all bit.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: every mask tested in executeBindings includes 0x80000,
     * so this bit alone makes the next pass rewrite all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own flags; any non-zero bit, including the invalidate-all bit,
     * means a pass is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generated BR id to its typed setter, e.g. setVariable(71, 5) casts to Integer and
     * reaches the Integer setRecruitNum. An unknown id changes nothing and returns false; a value
     * of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setReNameData((com.evtetro.dygq.bean.gson.region.OrganInfoModifyBean) variable);
        }
        else if (20 == variableId) {
            setContactName((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setCurrentUserName((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setView((com.evtetro.dygq.activity.OrganStateActivity) variable);
        }
        else if (60 == variableId) {
            setOrganType((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setContactMobile((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setCcdsText((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setRecruitStudentNum((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setContactTelNumber((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setBusinessNumber((java.lang.String) variable);
        }
        else if (69 == variableId) {
            setReNameStatus((java.lang.Integer) variable);
        }
        else if (59 == variableId) {
            setOrganTitle((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setRecruitNum((java.lang.Integer) variable);
        }
        else if (57 == variableId) {
            setOrganState((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAddressInfo((java.lang.String) variable);
        }
        else if (97 == variableId) {
            setWxCode((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAddressInfoModify((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setContactEmail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 drives the four texts read from the bean in executeBindings. Like every setter
     * below, the field is assigned first and the flag is set under the lock before requestRebind,
     * so the pass that rebind schedules sees both.
     */
    public void setReNameData(@Nullable OrganInfoModifyBean ReNameData) {
        this.mReNameData = ReNameData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires with the same BR id that setVariable uses for this value (68), so listeners keyed
        // on that id are told about the change.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setContactName(@Nullable String ContactName) {
        this.mContactName = ContactName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the text of ivStateName.
     */
    public void setCurrentUserName(@Nullable String CurrentUserName) {
        this.mCurrentUserName = CurrentUserName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested by no mask in executeBindings; the listeners read mView at click time, so
     * a new activity takes effect without re-attaching them.
     */
    public void setView(@Nullable OrganStateActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setOrganType(@Nullable String OrganType) {
        this.mOrganType = OrganType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only stateOrganAuthView's text.
     */
    public void setContactMobile(@Nullable String ContactMobile) {
        this.mContactMobile = ContactMobile;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives both the text and the visibility of tvStateCcds.
     */
    public void setCcdsText(@Nullable String CcdsText) {
        this.mCcdsText = CcdsText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setRecruitStudentNum(@Nullable Integer RecruitStudentNum) {
        this.mRecruitStudentNum = RecruitStudentNum;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives only contactTelView's text.
     */
    public void setContactTelNumber(@Nullable String ContactTelNumber) {
        this.mContactTelNumber = ContactTelNumber;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives only stateCoverView's text.
     */
    public void setBusinessNumber(@Nullable String BusinessNumber) {
        this.mBusinessNumber = BusinessNumber;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives only stateRightFuncLayout's visibility: a null or 0 status hides it, any
     * other value shows it.
     */
    public void setReNameStatus(@Nullable Integer ReNameStatus) {
        this.mReNameStatus = ReNameStatus;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setOrganTitle(@Nullable String OrganTitle) {
        this.mOrganTitle = OrganTitle;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives tvStateRecruitNum's text and the visibilities of reNameLayout and
     * reNameStatusView.
     */
    public void setRecruitNum(@Nullable Integer RecruitNum) {
        this.mRecruitCount = RecruitNum;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 drives the large visibility block in executeBindings, which switches on the
     * values 0, 1, 2 and 99.
     */
    public void setOrganState(@Nullable Integer OrganState) {
        this.mOrganState = OrganState;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 puts the same string into stateAuditView and addressInfoView.
     */
    public void setAddressInfo(@Nullable String AddressInfo) {
        this.mAddressInfo = AddressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 drives only wxCodeView's text.
     */
    public void setWxCode(@Nullable String WxCode) {
        this.mWxCode = WxCode;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 drives only addressView's text.
     */
    public void setAddressInfoModify(@Nullable String AddressInfoModify) {
        this.mAddressInfoModify = AddressInfoModify;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 drives only descriptionView's text.
     */
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 drives only ccdsTextView's text.
     */
    public void setContactEmail(@Nullable String ContactEmail) {
        this.mContactEmail = ContactEmail;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * No observable objects are registered with this binding, so there is never a field change to
     * act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the framework's rebind request and returns having applied only the dirty parts of
     * the state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step: a setter that runs during this pass
        // sets its bit again and schedules another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read once into a local so that all views in this pass see one consistent
        // set of values, even if a setter runs meanwhile.
        OrganInfoModifyBean reNameData = mReNameData;
        String contactName = mContactName;
        String currentUserName = mCurrentUserName;
        String organType = mOrganType;
        String contactMobile = mContactMobile;
        String ccdsText = mCcdsText;
        Integer recruitStudentNum = mRecruitStudentNum;
        String contactTelNumber = mContactTelNumber;
        String businessNumber = mBusinessNumber;
        Integer reNameStatus = mReNameStatus;
        String organTitle = mOrganTitle;
        Integer recruitNum = mRecruitCount;
        Integer organState = mOrganState;
        String addressInfo = mAddressInfo;
        String wxCode = mWxCode;
        String addressInfoModify = mAddressInfoModify;
        String description = mDescription;
        String contactEmail = mContactEmail;
        String mobile = null;
        String contacts = null;
        String certificateNo = null;
        String title = null;

        // With no bean the four strings stay null, so the bean's views are cleared rather than
        // left showing old text.
        if ((dirtyFlags & 0x80001L) != 0 && reNameData != null) {
            contacts = reNameData.getContacts();
            certificateNo = reNameData.getCertificate_no();
            mobile = reNameData.getMobile();
            title = reNameData.getTitle();
        }

        int ccdsTextVisibility = 0;
        // Only null hides tvStateCcds; any non-null text keeps it VISIBLE.
        if ((dirtyFlags & 0x80040L) != 0) {
            boolean ccdsTextNotNull = ccdsText != null;
            if ((dirtyFlags & 0x80040L) != 0) {
                // The branch bits ORed into the local dirtyFlags here and below all sit above
                // 0x80000, so they cannot collide with the variable bits that the later masks
                // test.
                dirtyFlags |= ccdsTextNotNull ? 0x8000000L : 0x4000000L;
            }
            ccdsTextVisibility = ccdsTextNotNull ? View.VISIBLE : View.GONE;
        }

        String recruitStudentNumText = null;
        int recruitStudentNumNonZeroVisibility = 0;
        int recruitStudentNumZeroVisibility = 0;
        if ((dirtyFlags & 0x80080L) != 0) {
            // safeUnbox turns a null Integer into 0, so a null count behaves like zero: the text
            // becomes "0", organTypeView shows and organTypeLayout is hidden.
            int recruitStudentNumValue = ViewDataBinding.safeUnbox(recruitStudentNum);
            recruitStudentNumText = String.valueOf(recruitStudentNumValue);
            boolean recruitStudentNumZero = recruitStudentNumValue == 0;
            boolean recruitStudentNumNonZero = recruitStudentNumValue != 0;
            if ((dirtyFlags & 0x80080L) != 0) {
                dirtyFlags |= recruitStudentNumZero ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x80080L) != 0) {
                dirtyFlags |= recruitStudentNumNonZero ? 0x200000000000L : 0x100000000000L;
            }
            recruitStudentNumNonZeroVisibility = recruitStudentNumNonZero ? View.VISIBLE : View.GONE;
            recruitStudentNumZeroVisibility = recruitStudentNumZero ? View.VISIBLE : View.GONE;
        }

        int reNameStatusVisibility = 0;
        if ((dirtyFlags & 0x80400L) != 0) {
            // Null unboxes to 0, so an unset status hides stateRightFuncLayout.
            boolean reNameStatusNonZero = ViewDataBinding.safeUnbox(reNameStatus) != 0;
            if ((dirtyFlags & 0x80400L) != 0) {
                dirtyFlags |= reNameStatusNonZero ? 0x200000000L : 0x100000000L;
            }
            reNameStatusVisibility = reNameStatusNonZero ? View.VISIBLE : View.GONE;
        }

        String recruitNumText = null;
        int recruitNumZeroVisibility = 0;
        int recruitNumNonZeroVisibility = 0;
        if ((dirtyFlags & 0x81000L) != 0) {
            // Same zero rule as above: a null or 0 count shows reNameStatusView, hides
            // reNameLayout and puts "0" in tvStateRecruitNum.
            int recruitNumValue = ViewDataBinding.safeUnbox(recruitNum);
            recruitNumText = String.valueOf(recruitNumValue);
            boolean recruitNumNonZero = recruitNumValue != 0;
            boolean recruitNumZero = recruitNumValue == 0;
            if ((dirtyFlags & 0x81000L) != 0) {
                dirtyFlags |= recruitNumNonZero ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x81000L) != 0) {
                dirtyFlags |= recruitNumZero ? 0x2000000000L : 0x1000000000L;
            }
            recruitNumZeroVisibility = recruitNumZero ? View.VISIBLE : View.GONE;
            recruitNumNonZeroVisibility = recruitNumNonZero ? View.VISIBLE : View.GONE;
        }

        int state2Visibility = 0;
        int state0Visibility = 0;
        int state1Visibility = 0;
        int state99Visibility = 0;
        int stateNot99Visibility = 0;
        int stateNonZeroVisibility = 0;
        int state99GoneVisibility = 0;
        if ((dirtyFlags & 0x82000L) != 0) {
            // A null state unboxes to 0. Example: state 0 gives state0 and stateNot99 true, so
            // contactTelLayout and tvStateAuditing show while recruitLayout and addressStateLayout
            // hide; state 99 shows the eleven views tied to state99Visibility and hides
            // contactNameLayout and tvStateAuditing.
            int stateValue = ViewDataBinding.safeUnbox(organState);
            boolean state1 = stateValue == 1;
            boolean stateNonZero = stateValue != 0;
            boolean state0 = stateValue == 0;
            boolean state99 = stateValue == 99;
            boolean state2 = stateValue == 2;
            boolean stateNot99 = stateValue != 99;
            if ((dirtyFlags & 0x82000L) != 0) {
                dirtyFlags |= state1 ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x82000L) != 0) {
                dirtyFlags |= stateNonZero ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x82000L) != 0) {
                dirtyFlags |= state0 ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x82000L) != 0) {
                // The 99 test records two branch bits at once because two visibilities,
                // state99Visibility and state99GoneVisibility, both come from it.
                if (state99) {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x82000L) != 0) {
                dirtyFlags |= state2 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x82000L) != 0) {
                dirtyFlags |= stateNot99 ? 0x8000000000L : 0x4000000000L;
            }
            state2Visibility = state2 ? View.VISIBLE : View.GONE;
            state0Visibility = state0 ? View.VISIBLE : View.GONE;
            state1Visibility = state1 ? View.VISIBLE : View.GONE;
            state99Visibility = state99 ? View.VISIBLE : View.GONE;
            stateNot99Visibility = stateNot99 ? View.VISIBLE : View.GONE;
            stateNonZeroVisibility = stateNonZero ? View.VISIBLE : View.GONE;
            // The inverse of state99Visibility: GONE for 99 and VISIBLE for every other state,
            // including a null state.
            state99GoneVisibility = state99 ? View.GONE : View.VISIBLE;
        }

        // Mask 0x80004 means the current user name changed or a full rebind was requested; every
        // later block follows the same pattern of one variable bit plus 0x80000.
        if ((dirtyFlags & 0x80004L) != 0) {
            TextViewBindingAdapter.setText(this.ivStateName, currentUserName);
        }
        // One state value sets visibility for seventeen views. Only state 2 shows
        // picturesEmptyLayout, and only state 1 shows contactEmailLayout.
        if ((dirtyFlags & 0x82000L) != 0) {
            this.llStateOrganAuth.setVisibility(state99Visibility);
            this.contactNameLayout.setVisibility(state99GoneVisibility);
            this.contactTelLayout.setVisibility(state0Visibility);
            this.contactEmailLayout.setVisibility(state1Visibility);
            this.organTitleLayout.setVisibility(state99Visibility);
            this.recruitLayout.setVisibility(stateNonZeroVisibility);
            this.recruitNumView.setVisibility(state99Visibility);
            this.stateCoverImage.setVisibility(state99Visibility);
            this.stateAvatarImage.setVisibility(state99Visibility);
            this.stateOrganAuthImage.setVisibility(state99Visibility);
            this.stateAuditImage.setVisibility(state99Visibility);
            this.stateRenameImage.setVisibility(state99Visibility);
            this.addressEditView.setVisibility(state99Visibility);
            this.addressStateLayout.setVisibility(stateNonZeroVisibility);
            this.emailView.setVisibility(state99Visibility);
            this.picturesEmptyLayout.setVisibility(state2Visibility);
            this.tvStateAuditing.setVisibility(stateNot99Visibility);
        }
        // Listeners are attached only on a full rebind; they never change afterwards, so later
        // passes skip this step. By listener id: contactNameView and contactEmailView both reach
        // openPublish, organTypeLayout reaches openMyDetailType1, organTitleView reaches
        // openRecruitStudent, recruitNumView reaches openRename and tvStateCcds reaches
        // openAmbassador.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.contactNameView.setOnClickListener(contactNameClickListener);
            this.contactEmailView.setOnClickListener(contactEmailClickListener);
            this.organTypeLayout.setOnClickListener(organTitleClickListener);
            this.organTitleView.setOnClickListener(organTypeClickListener);
            this.reNameLayout.setOnClickListener(reNameClickListener);
            this.reNameView.setOnClickListener(recruitClickListener);
            this.recruitNumView.setOnClickListener(emailClickListener);
            this.addressEditView.setOnClickListener(authClickListener);
            this.emailView.setOnClickListener(organAuthClickListener);
            this.tvStateCcds.setOnClickListener(toolbarClickListener);
        }
        // organTypeLayout and organTypeView take opposite visibilities here, so exactly one of the
        // two is shown for any count.
        if ((dirtyFlags & 0x80080L) != 0) {
            this.organTypeLayout.setVisibility(recruitStudentNumNonZeroVisibility);
            this.organTypeView.setVisibility(recruitStudentNumZeroVisibility);
            TextViewBindingAdapter.setText(this.tvStateRecruitStudentNum, recruitStudentNumText);
        }
        // reNameLayout and reNameStatusView likewise swap, according to whether the count is zero.
        if ((dirtyFlags & 0x81000L) != 0) {
            this.reNameLayout.setVisibility(recruitNumNonZeroVisibility);
            this.reNameStatusView.setVisibility(recruitNumZeroVisibility);
            TextViewBindingAdapter.setText(this.tvStateRecruitNum, recruitNumText);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            TextViewBindingAdapter.setText(this.recruitStudentNumView, organTitle);
            TextViewBindingAdapter.setText(this.tvStateTitle, organTitle);
        }
        if ((dirtyFlags & 0x80200L) != 0) {
            TextViewBindingAdapter.setText(this.stateCoverView, businessNumber);
        }
        if ((dirtyFlags & 0x80002L) != 0) {
            TextViewBindingAdapter.setText(this.stateNameView, contactName);
        }
        if ((dirtyFlags & 0x80020L) != 0) {
            TextViewBindingAdapter.setText(this.stateOrganAuthView, contactMobile);
        }
        // Both views receive the same string and change together under mask 0x84000.
        if ((dirtyFlags & 0x84000L) != 0) {
            TextViewBindingAdapter.setText(this.stateAuditView, addressInfo);
            TextViewBindingAdapter.setText(this.addressInfoView, addressInfo);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            this.stateRightFuncLayout.setVisibility(reNameStatusVisibility);
        }
        if ((dirtyFlags & 0x80001L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.certificateNoView, certificateNo);
            TextViewBindingAdapter.setText(this.contactsView, contacts);
            TextViewBindingAdapter.setText(this.mobileView, mobile);
        }
        // 0x90000 is the 0x10000 address-modify bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x90000L) != 0) {
            TextViewBindingAdapter.setText(this.addressView, addressInfoModify);
        }
        if ((dirtyFlags & 0x80100L) != 0) {
            TextViewBindingAdapter.setText(this.contactTelView, contactTelNumber);
        }
        // 0xc0000 combines the contact email bit 0x40000 with 0x80000.
        if ((dirtyFlags & 0xc0000L) != 0) {
            TextViewBindingAdapter.setText(this.ccdsTextView, contactEmail);
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            TextViewBindingAdapter.setText(this.wxCodeView, wxCode);
        }
        // 0xa0000 combines the description bit 0x20000 with 0x80000.
        if ((dirtyFlags & 0xa0000L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // Text and visibility are set together, so a null text both clears and hides tvStateCcds.
        if ((dirtyFlags & 0x80040L) != 0) {
            TextViewBindingAdapter.setText(this.tvStateCcds, ccdsText);
            this.tvStateCcds.setVisibility(ccdsTextVisibility);
        }
        if ((dirtyFlags & 0x80010L) != 0) {
            TextViewBindingAdapter.setText(this.tvStateType, organType);
        }
        // The stub's binding exists only after the stub has inflated; until then it is null and
        // only this binding's views are updated.
        if (loadding.getBinding() != null) {
            executeBindingsOn(loadding.getBinding());
        }
    }

    // dispatches clicks from the PositionClickListener instances by their id
    @Override
    public final void onItemClick(int clickId, android.view.View view) {
        // Every case copies mView to a local and null-checks it first, so a click that arrives
        // while no activity is set does nothing and does not throw.
        switch(clickId) {
            case 1: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openAmbassador();
                }
                break;
            }
            case 2: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openRegion();
                }
                break;
            }
            case 3: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openPublish();
                }
                break;
            }
            // Ids 3 and 4 both end in openPublish, so contactNameView and contactEmailView lead to
            // the same action.
            case 4: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openPublish();
                }
                break;
            }
            case 5: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openMyDetailType1();
                }
                break;
            }
            case 6: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openRecruitStudent();
                }
                break;
            }
            case 7: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openMyDetailType2();
                }
                break;
            }
            case 8: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openRecruit();
                }
                break;
            }
            // Id 9 belongs to emailClickListener, which executeBindings attaches to
            // recruitNumView, so a tap there calls openRename.
            case 9: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openRename();
                }
                break;
            }
            // Id 10 belongs to organAuthClickListener, which is attached to emailView, so that
            // view leads to openReinfo.
            case 10: {
                OrganStateActivity activity = this.mView;
                if (activity != null) {
                    activity.openReinfo();
                }
                break;
            }
            // Ids outside 1 to 10 are ignored; the constructor creates none.
            default:
                break;
        }
    }
    /**
     * Each interface setter below stores its own field and then forwards to one of this class's
     * setters, taking on that setter's dirty bit and view. Here the organ name reaches
     * stateOrganAuthView's text through bit 0x20.
     */
    @Override public void setOrganName(@Nullable String v) { this.mOrganName = v; setContactMobile(v); }
    /**
     * The address reaches addressView's text through bit 0x10000.
     */
    @Override public void setAddress(@Nullable String v) { this.mAddress = v; setAddressInfoModify(v); }
    /**
     * The contact phone reaches stateCoverView's text through setBusinessNumber and bit 0x200.
     */
    @Override public void setContactPhone(@Nullable String v) { this.mContactPhone = v; setBusinessNumber(v); }
    /**
     * The String overload: the value reaches stateNameView through setContactName and bit 0x2,
     * whereas the Integer overload sets mRecruitCount.
     */
    @Override public void setRecruitNum(@Nullable String v) { this.mRecruitNum = v; setContactName(v); }
    /**
     * The audit content ends up as the text of both recruitStudentNumView and tvStateTitle via
     * setOrganTitle.
     */
    @Override public void setAuditContent(@Nullable String v) { this.mAuditContent = v; setOrganTitle(v); }
    /**
     * The rename content ends up in tvStateType via setOrganType.
     */
    @Override public void setRenameContent(@Nullable String v) { this.mRenameContent = v; setOrganType(v); }
    @Override public void setCcdsContent(@Nullable String v) { this.mCcdsContent = v; setCcdsText(v); }
    /**
     * The audit state only toggles stateRightFuncLayout via setReNameStatus: a null or 0 value
     * hides it.
     */
    @Override public void setAuditState(@Nullable Integer v) { this.mAuditState = v; setReNameStatus(v); }
    /**
     * The bean reaches titleView, certificateNoView, contactsView and mobileView through
     * setReNameData and bit 0x1.
     */
    @Override public void setOrganInfo(@Nullable com.evtetro.dygq.bean.gson.region.OrganInfoModifyBean v) { this.mOrganInfo = v; setReNameData(v); }
    /**
     * Because the argument is an Integer, this calls the Integer setRecruitNum, so the value
     * drives tvStateRecruitNum's text and the reNameLayout and reNameStatusView visibilities.
     */
    @Override public void setOrganAuth(@Nullable Integer v) { this.mOrganAuth = v; setRecruitNum(v); }
    /**
     * The city name reaches both stateAuditView and addressInfoView through setAddressInfo.
     */
    @Override public void setCityName(@Nullable String v) { this.mCityName = v; setAddressInfo(v); }
    /**
     * Forwards to setView, which the listeners read at click time; no view needs to be rebound.
     */
    @Override public void setActivity(@Nullable com.evtetro.dygq.activity.OrganStateActivity v) { this.mActivity = v; setView(v); }
    /**
     * Forwards to setOrganState, so a new value re-runs the whole state visibility block.
     */
    @Override public void setState(@Nullable Integer v) { this.mState = v; setOrganState(v); }
    /**
     * The avatar value ends up as ccdsTextView's text via setContactEmail and bit 0x40000.
     */
    @Override public void setAvatarUrl(@Nullable String v) { this.mAvatarUrl = v; setContactEmail(v); }
    /**
     * The cover value ends up as descriptionView's text via setDescription.
     */
    @Override public void setCoverUrl(@Nullable String v) { this.mCoverUrl = v; setDescription(v); }
    /**
     * Unlike the other forwarders, this stores no field of its own and only passes the value to
     * setWxCode, so it appears in wxCodeView.
     */
    @Override public void setIvStateName(@Nullable String v) { setWxCode(v); }
 }
