/*
 * Binds a job-posting form layout to string and boolean values, and copies the user's edits back
 * into them. Most setters store a value in a field of the base binding, set one bit in mDirtyFlags
 * and request a rebind. executeBindings then copies and clears those bits under the lock and
 * pushes into the views only the values whose bits are set; bit 0x200000 forces every view update.
 * The InverseBindingListener fields carry edits the other way: each reads an EditText's text and
 * calls the matching setter. Clicks on six views reach onItemClick through PositionClickListener
 * instances, which dispatches to the bound RecruitPublishActivity; the constructor's invalidateAll
 * call runs the first full pass that wires all of this.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.RecruitPublishActivity;
import com.evtetro.dygq.listener.PositionClickListener;

/**
 * Extends the abstract RecruitPublishBinding, whose fields hold both the views passed to super and
 * the bound values. It also acts as the click target for the PositionClickListener instances built
 * in the constructor.
 */
public class RecruitPublishBindingImpl extends RecruitPublishBinding implements PositionClickListener.ItemClickListener {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot, 25 to 37, in the array that mapBindings fills. These
        // views carry no binding expression and are found by id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.rl_publish_footer, 26);
        sViewsWithIds.put(R.id.rg_publish_salary, 27);
        sViewsWithIds.put(R.id.rg_publish_salary_no, 28);
        sViewsWithIds.put(R.id.rg_publish_yjs, 29);
        sViewsWithIds.put(R.id.rg_publish_yjs_yes, 30);
        sViewsWithIds.put(R.id.rg_publish_yjs_no, 31);
        sViewsWithIds.put(R.id.rg_publish_address, 32);
        sViewsWithIds.put(R.id.rg_publish_address_online, 33);
        sViewsWithIds.put(R.id.rg_publish_address_offline, 34);
        sViewsWithIds.put(R.id.tv_publish_address_info_number, 35);
        sViewsWithIds.put(R.id.tv_publish_job_description_number, 36);
        // Slot 37 holds a ViewStub, which the constructor wraps in the ViewStubProxy exposed as
        // loadingView.
        sViewsWithIds.put(R.id.loadding, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout salaryLayout;
    @NonNull
    private final android.widget.EditText daySalaryEdit;
    /**
     * Visible only while isPartTimeJob unboxes to true.
     */
    @NonNull
    private final android.widget.LinearLayout salaryTypeLayout;
    /**
     * Shows resultType, which is stored in the field contactPhone, and opens the settlement picker
     * on click.
     */
    @NonNull
    private final android.widget.TextView saveButton;
    /**
     * Shows the value of the field workCity (set by setEducation) and opens the education picker
     * on click.
     */
    @NonNull
    private final android.widget.TextView addressOnlineButton;
    /**
     * Shows the value of the field salary (set by setWorkYear) and opens the work-years picker on
     * click.
     */
    @NonNull
    private final android.widget.TextView addressOfflineButton;
    /**
     * Visible only while isOffline unboxes to true.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat yjsLayout;
    /**
     * Shows cityInfo, which is stored in the field description, and opens the region picker on
     * click.
     */
    @NonNull
    private final android.widget.TextView jobDescriptionHint;
    @NonNull
    private final android.widget.EditText contactNameEdit;
    @NonNull
    private final android.widget.EditText jobNameEdit;
    @NonNull
    private final android.widget.EditText contactAppellationEdit;
    @NonNull
    private final android.widget.EditText contactMobileEdit;
    @NonNull
    private final android.widget.EditText smsCodeEdit;
    @NonNull
    private final android.widget.EditText contactEmailEdit;
    @NonNull
    private final android.widget.EditText recruitNumEdit;
    /**
     * Visible only while isSalaryTypeYes unboxes to true.
     */
    @NonNull
    private final android.widget.LinearLayout salaryAmountLayout;
    /**
     * Hidden (GONE) while isPartTimeJob is true and visible otherwise, the opposite of
     * salaryTypeLayout.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat monthlySalaryLayout;
    /**
     * Its hint switches between two literals on isPartTimeJob, and its text follows minSalary,
     * which is stored in the field summary.
     */
    @NonNull
    private final android.widget.EditText minSalaryEdit;
    @NonNull
    private final android.widget.EditText maxSalaryEdit;
    /**
     * Shares salaryTypeLayout's visibility, so both follow isPartTimeJob together.
     */
    @NonNull
    private final android.widget.LinearLayout addressLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressInfoWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in addressInfoInput. It reads the current text and stores it
        // through setAddressInfo, which sets bit 0x100 and schedules a rebind. That rebind's
        // setText finds equal text and leaves the field alone, so the round trip stops after one
        // pass.
        @Override
        public void onChange() {
            // Inverse of addressInfo
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInfoInput);
            // localize variables for thread safety
            java.lang.String addressInfo = workAddress;
            setAddressInfo(callbackArg_0);
        }
    };
    /**
     * Same pattern for jobDescriptionInput: setJobDescription writes the field education, not
     * workCity, under bit 0x200.
     */
    private androidx.databinding.InverseBindingListener jobDescriptionWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of jobDescription
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(jobDescriptionInput);
            // localize variables for thread safety
            java.lang.String jobDescription = education;
            setJobDescription(callbackArg_0);
        }
    };
    /**
     * Same pattern for daySalaryEdit: setDaySalary writes the field companyName under bit 0x10.
     */
    private androidx.databinding.InverseBindingListener daySalaryWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of daySalary
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(daySalaryEdit);
            // localize variables for thread safety
            java.lang.String daySalary = companyName;
            setDaySalary(callbackArg_0);
        }
    };
    /**
     * Same pattern for contactNameEdit: setContactName writes the field experience under bit 0x4.
     */
    private androidx.databinding.InverseBindingListener contactNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactNameEdit);
            // localize variables for thread safety
            java.lang.String contactName = experience;
            setContactName(callbackArg_0);
        }
    };
    /**
     * Same pattern for jobNameEdit: setJobName writes the field title under bit 0x40.
     */
    private androidx.databinding.InverseBindingListener jobNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of jobName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(jobNameEdit);
            // localize variables for thread safety
            java.lang.String jobName = title;
            setJobName(callbackArg_0);
        }
    };
    /**
     * Same pattern for contactAppellationEdit: setContactAppellation writes the field
     * recruitNumber under bit 0x2000.
     */
    private androidx.databinding.InverseBindingListener contactAppellationWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactAppellation
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactAppellationEdit);
            // localize variables for thread safety
            java.lang.String contactAppellation = recruitNumber;
            setContactAppellation(callbackArg_0);
        }
    };
    /**
     * Same pattern for contactMobileEdit: setContactMobile writes the field deadline under bit
     * 0x1000.
     */
    private androidx.databinding.InverseBindingListener contactMobileWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactMobile
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactMobileEdit);
            // localize variables for thread safety
            java.lang.String contactMobile = deadline;
            setContactMobile(callbackArg_0);
        }
    };
    /**
     * Same pattern for smsCodeEdit: setSmsCode writes the field welfare under bit 0x8000.
     */
    private androidx.databinding.InverseBindingListener smsCodeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsCode
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(smsCodeEdit);
            // localize variables for thread safety
            java.lang.String smsCode = welfare;
            setSmsCode(callbackArg_0);
        }
    };
    /**
     * Same pattern for contactEmailEdit: setContactEmail writes the field requirement under bit
     * 0x40000.
     */
    private androidx.databinding.InverseBindingListener contactEmailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactEmail
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactEmailEdit);
            // localize variables for thread safety
            java.lang.String contactEmail = requirement;
            setContactEmail(callbackArg_0);
        }
    };
    /**
     * Same pattern for recruitNumEdit: setRecruitNum writes the field category under bit 0x20.
     */
    private androidx.databinding.InverseBindingListener recruitNumWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recruitNum
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(recruitNumEdit);
            // localize variables for thread safety
            java.lang.String recruitNum = category;
            setRecruitNum(callbackArg_0);
        }
    };
    /**
     * Same pattern for minSalaryEdit: setMinSalary writes the field summary under bit 0x80.
     */
    private androidx.databinding.InverseBindingListener minSalaryWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of minSalary
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(minSalaryEdit);
            // localize variables for thread safety
            java.lang.String minSalary = summary;
            setMinSalary(callbackArg_0);
        }
    };
    /**
     * Same pattern for maxSalaryEdit: setMaxSalary writes the field positionName under bit
     * 0x20000.
     */
    private androidx.databinding.InverseBindingListener maxSalaryWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of maxSalary
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(maxSalaryEdit);
            // localize variables for thread safety
            java.lang.String maxSalary = positionName;
            setMaxSalary(callbackArg_0);
        }
    };
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener callback3;
    /**
     * The six callback fields carry ids 1 to 6, each matching a case in onItemClick. A full rebind
     * attaches 1 to commitButton, 6 to sendButton, 2 to saveButton, 3 and 4 to the two address
     * buttons, and 5 to jobDescriptionHint.
     */
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback5;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback6;

    /**
     * mapBindings walks root and fills a 38-slot array: slots 25 to 37 come from sViewsWithIds,
     * the rest from the layout's binding tags. The private constructor then unpacks that array by
     * slot.
     */
    public RecruitPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private RecruitPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first is the count of observable local fields, which matches onFieldChange
        // watching none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[37])
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[29]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the tag each bound view carried so that mapBindings could find it; views taken
        // from sViewsWithIds keep their own tags.
        this.commitButton.setTag(null);
        this.sendButton.setTag(null);
        this.addressInfoInput.setTag(null);
        this.jobDescriptionInput.setTag(null);
        // Ties the stub's binding to this one once the stub inflates, so that executeBindings can
        // run it at the end of each pass.
        this.loadingView.setContainingBinding(this);
        this.salaryLayout = (android.widget.LinearLayout) bindings[0];
        this.salaryLayout.setTag(null);
        this.daySalaryEdit = (android.widget.EditText) bindings[10];
        this.daySalaryEdit.setTag(null);
        this.salaryTypeLayout = (android.widget.LinearLayout) bindings[11];
        this.salaryTypeLayout.setTag(null);
        this.saveButton = (android.widget.TextView) bindings[12];
        this.saveButton.setTag(null);
        this.addressOnlineButton = (android.widget.TextView) bindings[13];
        this.addressOnlineButton.setTag(null);
        this.addressOfflineButton = (android.widget.TextView) bindings[14];
        this.addressOfflineButton.setTag(null);
        this.yjsLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.yjsLayout.setTag(null);
        this.jobDescriptionHint = (android.widget.TextView) bindings[16];
        this.jobDescriptionHint.setTag(null);
        this.contactNameEdit = (android.widget.EditText) bindings[19];
        this.contactNameEdit.setTag(null);
        this.jobNameEdit = (android.widget.EditText) bindings[2];
        this.jobNameEdit.setTag(null);
        this.contactAppellationEdit = (android.widget.EditText) bindings[20];
        this.contactAppellationEdit.setTag(null);
        this.contactMobileEdit = (android.widget.EditText) bindings[21];
        this.contactMobileEdit.setTag(null);
        this.smsCodeEdit = (android.widget.EditText) bindings[23];
        this.smsCodeEdit.setTag(null);
        this.contactEmailEdit = (android.widget.EditText) bindings[24];
        this.contactEmailEdit.setTag(null);
        this.recruitNumEdit = (android.widget.EditText) bindings[3];
        this.recruitNumEdit.setTag(null);
        this.salaryAmountLayout = (android.widget.LinearLayout) bindings[5];
        this.salaryAmountLayout.setTag(null);
        this.monthlySalaryLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.monthlySalaryLayout.setTag(null);
        this.minSalaryEdit = (android.widget.EditText) bindings[7];
        this.minSalaryEdit.setTag(null);
        this.maxSalaryEdit = (android.widget.EditText) bindings[8];
        this.maxSalaryEdit.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[9];
        this.addressLayout.setTag(null);
        this.salaryYesRadio.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // listeners
        callback3 = new PositionClickListener(this, 3);
        callback4 = new PositionClickListener(this, 4);
        callback1 = new PositionClickListener(this, 1);
        callback5 = new PositionClickListener(this, 5);
        callback2 = new PositionClickListener(this, 2);
        callback6 = new PositionClickListener(this, 6);
        // Replaces the all-ones initial dirty value with the single full-rebind bit and schedules
        // the first pass. That pass installs every listener and watcher. Without it, the views
        // stay unwired until some setter runs, and even then only that setter's own views would
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a binding variable id to its typed setter and returns false for ids this
        // layout does not declare, so callers can detect an unknown variable. A value of the wrong
        // type fails with ClassCastException at the cast. Example: setVariable(48, "x") calls
        // setJobName("x"), sets bit 0x40 and returns true.
        boolean variableSet = true;
        if (75 == variableId) {
            setResultType((String) variable);
        }
        else if (45 == variableId) {
            setIsPartTimeJob((Boolean) variable);
        }
        else if (20 == variableId) {
            setContactName((String) variable);
        }
        else if (43 == variableId) {
            setIsMonthlySalary((Boolean) variable);
        }
        else if (28 == variableId) {
            setDaySalary((String) variable);
        }
        else if (71 == variableId) {
            setRecruitNum((String) variable);
        }
        else if (48 == variableId) {
            setJobName((String) variable);
        }
        else if (51 == variableId) {
            setMinSalary((String) variable);
        }
        else if (1 == variableId) {
            setAddressInfo((String) variable);
        }
        else if (47 == variableId) {
            setJobDescription((String) variable);
        }
        else if (96 == variableId) {
            setWorkYear((String) variable);
        }
        else if (94 == variableId) {
            setActivity((com.evtetro.dygq.activity.RecruitPublishActivity) variable);
        }
        else if (19 == variableId) {
            setContactMobile((String) variable);
        }
        else if (17 == variableId) {
            setContactAppellation((String) variable);
        }
        else if (32 == variableId) {
            setEducation((String) variable);
        }
        else if (78 == variableId) {
            setSmsCode((String) variable);
        }
        else if (44 == variableId) {
            setIsOffline((Boolean) variable);
        }
        else if (50 == variableId) {
            setMaxSalary((String) variable);
        }
        else if (18 == variableId) {
            setContactEmail((String) variable);
        }
        else if (46 == variableId) {
            setIsSalaryTypeYes((Boolean) variable);
        }
        else if (8 == variableId) {
            setCityInfo((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters that mark a bit follow one order: store the value, set the bit under the lock,
     * notify observers of the property id, then request a rebind. Setting the bit under the same
     * lock executeBindings uses to snapshot and clear means a concurrent write lands in either
     * this pass or the next. This one writes the field contactPhone, and its bit 0x1 drives only
     * saveButton's text.
     */
    public void setResultType(@Nullable String ResultType) {
        this.contactPhone = ResultType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Writes the field salaryYes. Bit 0x2 drives three visibilities (salaryTypeLayout,
     * monthlySalaryLayout, addressLayout), both salary hints and salaryYesRadio's text.
     */
    public void setIsPartTimeJob(@Nullable Boolean IsPartTimeJob) {
        this.salaryYes = IsPartTimeJob;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Writes the field experience, and bit 0x4 sets contactNameEdit's text; contactNameWatcher and
     * setExperience also reach this setter.
     */
    public void setContactName(@Nullable String ContactName) {
        this.experience = ContactName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setIsMonthlySalary(@Nullable Boolean IsMonthlySalary) {
        this.salaryNo = IsMonthlySalary;
    }
    public void setDaySalary(@Nullable String DaySalary) {
        this.companyName = DaySalary;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setRecruitNum(@Nullable String RecruitNum) {
        this.category = RecruitNum;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setJobName(@Nullable String JobName) {
        this.title = JobName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setMinSalary(@Nullable String MinSalary) {
        this.summary = MinSalary;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Writes the field workAddress, and bit 0x100 sets addressInfoInput's text; addressInfoWatcher
     * and setWorkAddress also reach this setter.
     */
    public void setAddressInfo(@Nullable String AddressInfo) {
        this.workAddress = AddressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setJobDescription(@Nullable String JobDescription) {
        this.education = JobDescription;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Writes the field salary, and bit 0x400 sets addressOfflineButton's text.
     */
    public void setWorkYear(@Nullable String WorkYear) {
        this.salary = WorkYear;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.RecruitPublishActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setContactMobile(@Nullable String ContactMobile) {
        this.deadline = ContactMobile;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setContactAppellation(@Nullable String ContactAppellation) {
        this.recruitNumber = ContactAppellation;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setEducation(@Nullable String Education) {
        this.workCity = Education;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setSmsCode(@Nullable String SmsCode) {
        this.welfare = SmsCode;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Writes the field yjsYes. Under bit 0x10000, yjsLayout becomes VISIBLE when the value is true
     * and GONE when it is false or null.
     */
    public void setIsOffline(@Nullable Boolean IsOffline) {
        this.yjsYes = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setMaxSalary(@Nullable String MaxSalary) {
        this.positionName = MaxSalary;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setContactEmail(@Nullable String ContactEmail) {
        this.requirement = ContactEmail;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Writes the field yjsNo. Under bit 0x80000, salaryAmountLayout becomes VISIBLE when the value
     * is true and GONE otherwise.
     */
    public void setIsSalaryTypeYes(@Nullable Boolean IsSalaryTypeYes) {
        this.yjsNo = IsSalaryTypeYes;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Writes the field description, and bit 0x100000 sets jobDescriptionHint's text.
     */
    public void setCityInfo(@Nullable String CityInfo) {
        this.description = CityInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass sets
        // its bit in the cleared field and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so every view update in this pass works from the
        // same values even if a setter runs meanwhile.
        java.lang.String resultType = contactPhone;
        java.lang.Boolean isPartTimeJob = salaryYes;
        java.lang.String contactName = experience;
        java.lang.String daySalary = companyName;
        java.lang.String recruitNum = category;
        java.lang.String jobName = title;
        java.lang.String minSalary = summary;
        java.lang.String addressInfo = workAddress;
        java.lang.String jobDescription = education;
        java.lang.String workYear = salary;
        java.lang.String contactMobile = deadline;
        java.lang.String contactAppellation = recruitNumber;
        java.lang.String education = workCity;
        java.lang.String smsCode = welfare;
        java.lang.Boolean isOffline = yjsYes;
        java.lang.String maxSalary = positionName;
        java.lang.String contactEmail = requirement;
        java.lang.Boolean isSalaryTypeYes = yjsNo;
        java.lang.String cityInfo = description;
        java.lang.String minSalaryHint;
        java.lang.String salaryUnitText;
        int monthlySalaryLayoutVisibility;
        java.lang.String maxSalaryHint;
        int salaryTypeLayoutVisibility;
        int yjsLayoutVisibility;
        int salaryAmountLayoutVisibility;

        // safeUnbox turns a null isPartTimeJob into false. Example: with salaryYes null,
        // monthlySalaryLayout becomes VISIBLE, salaryTypeLayout and addressLayout become GONE, and
        // each hint and the unit text take the second literal of their pair.
        if ((dirtyFlags & 0x200002L) != 0) {
            boolean isPartTimeJobValue = ViewDataBinding.safeUnbox(isPartTimeJob);
            if ((dirtyFlags & 0x200002L) != 0) {
                if (isPartTimeJobValue) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x200000000L;
                                    dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000L;
                                    dirtyFlags |= 0x400000000L;
                }
            }
                // isPartTimeJob ? "填写日薪最低价格" : "填写月薪最低价格"
                minSalaryHint = isPartTimeJobValue ? "填写日薪最低价格" : "填写月薪最低价格";
                // isPartTimeJob ? "日薪" : "月薪"
                salaryUnitText = isPartTimeJobValue ? "日薪" : "月薪";
                // isPartTimeJob ? View.GONE : View.VISIBLE
                monthlySalaryLayoutVisibility = isPartTimeJobValue ? View.GONE : View.VISIBLE;
                // isPartTimeJob ? "填写日薪最高价格" : "填写月薪最高价格"
                maxSalaryHint = isPartTimeJobValue ? "填写日薪最高价格" : "填写月薪最高价格";
                // isPartTimeJob ? View.VISIBLE : View.GONE
                salaryTypeLayoutVisibility = isPartTimeJobValue ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults are never shown: the block that applies them tests the same 0x200002
            // mask that led here.
            minSalaryHint = null;
            salaryUnitText = null;
            monthlySalaryLayoutVisibility = 0;
            maxSalaryHint = null;
            salaryTypeLayoutVisibility = 0;
        }
        // Unboxes isOffline the same way (null counts as false) to pick yjsLayout's visibility;
        // the zero default below is never applied, because the update block tests the same mask.
        if ((dirtyFlags & 0x210000L) != 0) {
            boolean isOfflineValue = ViewDataBinding.safeUnbox(isOffline);
            if ((dirtyFlags & 0x210000L) != 0) {
                if (isOfflineValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // isOffline ? View.VISIBLE : View.GONE
                yjsLayoutVisibility = isOfflineValue ? View.VISIBLE : View.GONE;
        }
        else {
            yjsLayoutVisibility = 0;
        }
        // Same scheme for isSalaryTypeYes and salaryAmountLayout, under mask 0x280000.
        if ((dirtyFlags & 0x280000L) != 0) {
            boolean isSalaryTypeYesValue = ViewDataBinding.safeUnbox(isSalaryTypeYes);
            if ((dirtyFlags & 0x280000L) != 0) {
                if (isSalaryTypeYesValue) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                // isSalaryTypeYes ? View.VISIBLE : View.GONE
                salaryAmountLayoutVisibility = isSalaryTypeYesValue ? View.VISIBLE : View.GONE;
        }
        else {
            salaryAmountLayoutVisibility = 0;
        }
        // Only a full rebind (bit 0x200000, set by invalidateAll) attaches the click listeners and
        // text watchers; passes started by a setter leave them in place.
        if ((dirtyFlags & 0x200000L) != 0) {
            // callback1 leads to submitRecruit and callback6 to showMobileVerifyDialog through
            // onItemClick.
            this.commitButton.setOnClickListener(callback1);
            this.sendButton.setOnClickListener(callback6);
            // With only the last argument set, the adapter installs a TextWatcher that calls the
            // inverse listener on each text change. Passing a listener again on a later full
            // rebind replaces the earlier watcher instead of adding a second.
            TextViewBindingAdapter.setTextWatcher(this.addressInfoInput, null, null, null, addressInfoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.jobDescriptionInput, null, null, null, jobDescriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.daySalaryEdit, null, null, null, daySalaryWatcher);
            this.saveButton.setOnClickListener(callback2);
            this.addressOnlineButton.setOnClickListener(callback3);
            this.addressOfflineButton.setOnClickListener(callback4);
            this.jobDescriptionHint.setOnClickListener(callback5);
            TextViewBindingAdapter.setTextWatcher(this.contactNameEdit, null, null, null, contactNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.jobNameEdit, null, null, null, jobNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contactAppellationEdit, null, null, null, contactAppellationWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contactMobileEdit, null, null, null, contactMobileWatcher);
            TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, null, null, null, smsCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contactEmailEdit, null, null, null, contactEmailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.recruitNumEdit, null, null, null, recruitNumWatcher);
            TextViewBindingAdapter.setTextWatcher(this.minSalaryEdit, null, null, null, minSalaryWatcher);
            TextViewBindingAdapter.setTextWatcher(this.maxSalaryEdit, null, null, null, maxSalaryWatcher);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            // TextViewBindingAdapter.setText skips the view when its text already equals the
            // value, with null counting as empty. This keeps a watcher-driven setter from
            // resetting the field the user is typing in.
            TextViewBindingAdapter.setText(this.addressInfoInput, addressInfo);
        }
        if ((dirtyFlags & 0x200200L) != 0) {
            TextViewBindingAdapter.setText(this.jobDescriptionInput, jobDescription);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            TextViewBindingAdapter.setText(this.daySalaryEdit, daySalary);
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            this.salaryTypeLayout.setVisibility(salaryTypeLayoutVisibility);
            this.monthlySalaryLayout.setVisibility(monthlySalaryLayoutVisibility);
            this.minSalaryEdit.setHint(minSalaryHint);
            this.maxSalaryEdit.setHint(maxSalaryHint);
            // addressLayout reuses salaryTypeLayoutVisibility, so the two appear and disappear
            // together.
            this.addressLayout.setVisibility(salaryTypeLayoutVisibility);
            // salaryYesRadio shows the unit literal chosen from isPartTimeJob above.
            TextViewBindingAdapter.setText(this.salaryYesRadio, salaryUnitText);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, resultType);
        }
        if ((dirtyFlags & 0x204000L) != 0) {
            // The local named education comes from the field workCity, not from the field
            // education, which holds jobDescription.
            TextViewBindingAdapter.setText(this.addressOnlineButton, education);
        }
        if ((dirtyFlags & 0x200400L) != 0) {
            TextViewBindingAdapter.setText(this.addressOfflineButton, workYear);
        }
        if ((dirtyFlags & 0x210000L) != 0) {
            this.yjsLayout.setVisibility(yjsLayoutVisibility);
        }
        // Mask 0x300000 combines cityInfo's bit 0x100000 with the full-rebind bit.
        if ((dirtyFlags & 0x300000L) != 0) {
            TextViewBindingAdapter.setText(this.jobDescriptionHint, cityInfo);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            TextViewBindingAdapter.setText(this.contactNameEdit, contactName);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            TextViewBindingAdapter.setText(this.jobNameEdit, jobName);
        }
        if ((dirtyFlags & 0x202000L) != 0) {
            TextViewBindingAdapter.setText(this.contactAppellationEdit, contactAppellation);
        }
        if ((dirtyFlags & 0x201000L) != 0) {
            TextViewBindingAdapter.setText(this.contactMobileEdit, contactMobile);
        }
        if ((dirtyFlags & 0x208000L) != 0) {
            TextViewBindingAdapter.setText(this.smsCodeEdit, smsCode);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            TextViewBindingAdapter.setText(this.contactEmailEdit, contactEmail);
        }
        if ((dirtyFlags & 0x200020L) != 0) {
            TextViewBindingAdapter.setText(this.recruitNumEdit, recruitNum);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            // Applied only under the same mask that computed the value, so the zero default is
            // never set.
            this.salaryAmountLayout.setVisibility(salaryAmountLayoutVisibility);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
            TextViewBindingAdapter.setText(this.minSalaryEdit, minSalary);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            TextViewBindingAdapter.setText(this.maxSalaryEdit, maxSalary);
        }
        // Runs the pending bindings of the loading stub's layout once it has been inflated. Before
        // inflation getBinding returns null and there is nothing to run.
        if (loadingView.getBinding() != null) {
            executeBindingsOn(loadingView.getBinding());
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the id each PositionClickListener was created with to an activity method. Because
        // the activity is read at click time, a click before setActivity, or after it was set to
        // null, does nothing. Example: a tap on commitButton, which holds callback1, reaches case
        // 1 and calls submitRecruit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                RecruitPublishActivity activity = this.activity;
                if (activity != null) {
                    activity.submitRecruit();
                }
                break;
            }
            case 2: {
                RecruitPublishActivity activity = this.activity;
                if (activity != null) {
                    activity.showSettlementPicker();
                }
                break;
            }
            case 3: {
                RecruitPublishActivity activity = this.activity;
                if (activity != null) {
                    activity.showEduPicker();
                }
                break;
            }
            case 4: {
                RecruitPublishActivity activity = this.activity;
                if (activity != null) {
                    activity.showWorkYearsPicker();
                }
                break;
            }
            case 5: {
                RecruitPublishActivity activity = this.activity;
                if (activity != null) {
                    activity.showRegionPicker();
                }
                break;
            }
            case 6: {
                RecruitPublishActivity activity = this.activity;
                if (activity != null) {
                    activity.showMobileVerifyDialog();
                }
                break;
            }
            // Ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: resultType
        0x2L: isPartTimeJob
        0x4L: contactName
        0x10L: daySalary
        0x20L: recruitNum
        0x40L: jobName
        0x80L: minSalary
        0x100L: addressInfo
        0x200L: jobDescription
        0x400L: workYear
        0x800L: activity
        0x1000L: contactMobile
        0x2000L: contactAppellation
        0x4000L: education
        0x8000L: smsCode
        0x10000L: isOffline
        0x20000L: maxSalary
        0x40000L: contactEmail
        0x80000L: isSalaryTypeYes
        0x100000L: cityInfo
        0x200000L: rebind everything
    flag mapping end*/
    @Override public void setWorkCity(@Nullable String v) { setEducation(v); }
    /**
     * These overrides implement the base class's setters by delegating to the setters above, so a
     * write through them takes the same path as one through the setter it names. For example,
     * setSalary goes through setWorkYear to the field salary, and setContactPhone goes through
     * setResultType to contactPhone.
     */
    @Override public void setSalary(@Nullable String v) { setWorkYear(v); }
    @Override public void setWorkAddress(@Nullable String v) { setAddressInfo(v); }
    @Override public void setExperience(@Nullable String v) { setContactName(v); }
    @Override public void setSalaryYes(@Nullable Boolean v) { setIsPartTimeJob(v); }
    @Override public void setSalaryNo(@Nullable Boolean v) { setIsMonthlySalary(v); }
    @Override public void setYjsYes(@Nullable Boolean v) { setIsOffline(v); }
    @Override public void setYjsNo(@Nullable Boolean v) { setIsSalaryTypeYes(v); }
    @Override public void setRecruitNumber(@Nullable String v) { setContactAppellation(v); }
    @Override public void setDeadline(@Nullable String v) { setContactMobile(v); }
    @Override public void setWelfare(@Nullable String v) { setSmsCode(v); }
    @Override public void setRequirement(@Nullable String v) { setContactEmail(v); }
    @Override public void setDescription(@Nullable String v) { setCityInfo(v); }
    @Override public void setTitle(@Nullable String v) { setJobName(v); }
    @Override public void setCategory(@Nullable String v) { setRecruitNum(v); }
    @Override public void setSummary(@Nullable String v) { setMinSalary(v); }
    @Override public void setPositionName(@Nullable String v) { setMaxSalary(v); }
    @Override public void setCompanyName(@Nullable String v) { setDaySalary(v); }
    @Override public void setContactPhone(@Nullable String v) { setResultType(v); }
}
