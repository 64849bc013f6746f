/*
 * Binds the recruit-student publish form: seventeen variables, most of them strings, are held in
 * fields and written into text views and edit boxes. Two Booleans set whether the address details
 * and the price row are visible, and the activity variable receives clicks. Each setter stores a
 * value, raises one bit in mDirtyFlags and requests a rebind; executeBindings then reads and
 * clears the flags under the same lock and writes only the views whose mask matches. Text watchers
 * on the inputs call the same setters, so typed text goes into the fields and comes back out on
 * the next pass. Seven PositionClickListener objects call onItemClick with ids 1 to 7, which
 * forwards each click to the activity.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;

/**
 * Implements ItemClickListener so that the PositionClickListener objects built in the constructor,
 * each given this binding and an id, can route every click back into onItemClick here.
 */
public class RecruitStudentPublishBinding extends ActivityRecruitStudentPublishBinding implements PositionClickListener.ItemClickListener {

    /**
     * No included layouts are mapped, so mapBindings resolves only the tagged views and the ids
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that carry no binding tag to slots 20 to 30 of the bindings array; the tagged
     * views fill slots 0 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    /**
     * The text watcher on addressInfoInput runs this after each edit. It reads the current text
     * and passes it to setAddressInfo, which stores it in courseTime and raises bit 0x10. The next
     * pass writes courseTime back into addressInfoInput. The adapter's setText leaves the view
     * alone when the text already matches, so the round trip stops after one pass.
     */
    private androidx.databinding.InverseBindingListener addressInfoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.addressInfoInput);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String courseTimeGetValue = binding.courseTime;

            if (binding != null) {
                binding.setAddressInfo(callbackArg_0);

            }

        }
    };

    /**
     * Text from classDescriptionInput goes through setClassDescription into the field addressInfo
     * under bit 0x800, and that same bit rewrites classDescriptionInput.
     */
    private androidx.databinding.InverseBindingListener classDescriptionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.classDescriptionInput);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String addressInfoGetValue = binding.addressInfo;

            if (binding != null) {
                binding.setClassDescription(callbackArg_0);

            }

        }
    };

    /**
     * Fires on any text change of trainTargetView, including one made by setText during a rebind;
     * the value reaches teacherName through setTrainTarget under bit 0x2.
     */
    private androidx.databinding.InverseBindingListener trainTargetListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.trainTargetView);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String teacherNameGetValue = binding.teacherName;

            if (binding != null) {
                binding.setTrainTarget(callbackArg_0);

            }

        }
    };

    /**
     * Text from contactNameEdit is passed to setContactName, which stores it in province under bit
     * 0x1.
     */
    private androidx.databinding.InverseBindingListener contactNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.contactNameEdit);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String provinceGetValue = binding.province;

            if (binding != null) {
                binding.setContactName(callbackArg_0);

            }

        }
    };

    /**
     * Text from contactAppellationEdit is passed to setContactAppellation, which stores it in city
     * under bit 0x100.
     */
    private androidx.databinding.InverseBindingListener contactAppellationListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.contactAppellationEdit);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String cityGetValue = binding.city;

            if (binding != null) {
                binding.setContactAppellation(callbackArg_0);

            }

        }
    };

    /**
     * Text from contactMobileEdit is passed to setContactMobile, which stores it in district under
     * bit 0x40.
     */
    private androidx.databinding.InverseBindingListener contactMobileListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.contactMobileEdit);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String districtGetValue = binding.district;

            if (binding != null) {
                binding.setContactMobile(callbackArg_0);

            }

        }
    };

    /**
     * Text from smsCodeEdit is passed to setSmsCode, which stores it in school under bit 0x200.
     */
    private androidx.databinding.InverseBindingListener smsCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.smsCodeEdit);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String schoolGetValue = binding.school;

            if (binding != null) {
                binding.setSmsCode(callbackArg_0);

            }

        }
    };

    /**
     * Text from contactEmailEdit is passed to setContactEmail, which stores it in grade under bit
     * 0x2000.
     */
    private androidx.databinding.InverseBindingListener contactEmailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.contactEmailEdit);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String gradeGetValue = binding.grade;

            if (binding != null) {
                binding.setContactEmail(callbackArg_0);

            }

        }
    };

    /**
     * Text from classNameEdit is passed to setClassName, which stores it in courseTitle under bit
     * 0x80.
     */
    private androidx.databinding.InverseBindingListener classNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.classNameEdit);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String courseTitleGetValue = binding.courseTitle;

            if (binding != null) {
                binding.setClassName(callbackArg_0);

            }

        }
    };

    /**
     * trainTypeView has both a click listener and this watcher; its text is passed to
     * setTrainType, which stores it in classDescription under bit 0x4000.
     */
    private androidx.databinding.InverseBindingListener trainTypeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.trainTypeView);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String classDescriptionGetValue = binding.classDescription;

            if (binding != null) {
                binding.setTrainType(callbackArg_0);

            }

        }
    };

    /**
     * Text of classTimeView is passed to setClassTime, which stores it in classTitle under bit
     * 0x8.
     */
    private androidx.databinding.InverseBindingListener classTimeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.classTimeView);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String classTitleGetValue = binding.classTitle;

            if (binding != null) {
                binding.setClassTime(callbackArg_0);

            }

        }
    };

    /**
     * Text from priceEdit is passed to setPrice, which stores it in contactPhone under bit 0x4.
     */
    private androidx.databinding.InverseBindingListener priceListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.priceEdit);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String contactPhoneGetValue = binding.contactPhone;

            if (binding != null) {
                binding.setPrice(callbackArg_0);

            }

        }
    };

    /**
     * priceTypeView has a watcher but no click listener; its text is passed to setPriceType, which
     * stores it in priceText under bit 0x8000.
     */
    private androidx.databinding.InverseBindingListener priceTypeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RecruitStudentPublishBinding.this.priceTypeView);

            RecruitStudentPublishBinding binding = RecruitStudentPublishBinding.this;

            String priceTextGetValue = binding.priceText;

            if (binding != null) {
                binding.setPriceType(callbackArg_0);

            }

        }
    };
    /**
     * Slot 0, the layout root; the constructor clears its tag and setRootTag then attaches this
     * binding to the root view passed in.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Each view field below is read from a fixed slot of the bindings array in the constructor, so
     * a cast there throws ClassCastException if the layout puts a different widget type in that
     * slot.
     */
    @NonNull
    private final TextView trainTargetView;
    /**
     * Has no listener; only its visibility is bound, from hasOffline.
     */
    @NonNull
    private final LinearLayoutCompat addressDetailLayout;
    /**
     * Has a click listener (id 6) but no text watcher, so its text flows one way only, from
     * subject under bit 0x10000.
     */
    @NonNull
    private final TextView cityInfoView;
    @NonNull
    private final EditText contactNameEdit;
    @NonNull
    private final EditText contactAppellationEdit;
    @NonNull
    private final EditText contactMobileEdit;
    @NonNull
    private final EditText smsCodeEdit;
    @NonNull
    private final EditText contactEmailEdit;
    @NonNull
    private final EditText classNameEdit;
    @NonNull
    private final TextView trainTypeView;
    @NonNull
    private final TextView classTimeView;
    /**
     * Has no listener; only its visibility is bound, from hasOnline.
     */
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final EditText priceEdit;
    /**
     * Has a click listener (id 4) and no bound text.
     */
    @NonNull
    private final LinearLayout addressLayout;
    @NonNull
    private final TextView priceTypeView;
    // listeners
    @Nullable
    private final View.OnClickListener addressLayoutClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener trainTargetClickListener;
    @Nullable
    private final View.OnClickListener cityInfoClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener classTimeClickListener;
    @Nullable
    private final View.OnClickListener trainTypeClickListener;

    static {
        // The second argument is the slot in the bindings array. The 31 passed to mapBindings is
        // the highest slot, 30, plus one.
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.rl_publish_footer, 21);
        sViewsWithIds.put(R.id.tv_publish_class_description_number, 22);
        sViewsWithIds.put(R.id.rg_publish_price, 23);
        sViewsWithIds.put(R.id.rg_publish_price_no, 24);
        sViewsWithIds.put(R.id.rg_publish_price_yes, 25);
        sViewsWithIds.put(R.id.rg_publish_address, 26);
        sViewsWithIds.put(R.id.rg_publish_address_online, 27);
        sViewsWithIds.put(R.id.rg_publish_address_offline, 28);
        sViewsWithIds.put(R.id.tv_publish_address_info_number, 29);
        sViewsWithIds.put(R.id.loadding, 30);
    }

    /**
     * mapBindings walks the view tree once and fills a 31-element array, which the private
     * constructor then unpacks by slot.
     */
    public RecruitStudentPublishBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives slots 1, 17, 13 and 3, the ViewStub in slot 30, radio groups and
     * buttons in slots 23 to 28, the footer in 21, the toolbar in 20, and counters in 29 and 22.
     * The leading 0 is the count of observable fields, which matches onFieldChange having no ids
     * to handle.
     */
    private RecruitStudentPublishBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[30])
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.evtetro.dygq.ui.self.topbar.SimpleTopbar) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.sendButton.setTag(null);
        this.addressInfoInput.setTag(null);
        this.classDescriptionInput.setTag(null);
        // Links any binding later inflated from the stub to this one, so executeBindings can run
        // that binding in the same pass.
        this.loadingView.setContainingBinding(this);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trainTargetView = (android.widget.TextView) bindings[10];
        this.trainTargetView.setTag(null);
        this.addressDetailLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.addressDetailLayout.setTag(null);
        this.cityInfoView = (android.widget.TextView) bindings[12];
        this.cityInfoView.setTag(null);
        this.contactNameEdit = (android.widget.EditText) bindings[14];
        this.contactNameEdit.setTag(null);
        this.contactAppellationEdit = (android.widget.EditText) bindings[15];
        this.contactAppellationEdit.setTag(null);
        this.contactMobileEdit = (android.widget.EditText) bindings[16];
        this.contactMobileEdit.setTag(null);
        this.smsCodeEdit = (android.widget.EditText) bindings[18];
        this.smsCodeEdit.setTag(null);
        this.contactEmailEdit = (android.widget.EditText) bindings[19];
        this.contactEmailEdit.setTag(null);
        this.classNameEdit = (android.widget.EditText) bindings[2];
        this.classNameEdit.setTag(null);
        this.trainTypeView = (android.widget.TextView) bindings[4];
        this.trainTypeView.setTag(null);
        this.classTimeView = (android.widget.TextView) bindings[5];
        this.classTimeView.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[6];
        this.priceLayout.setTag(null);
        this.priceEdit = (android.widget.EditText) bindings[7];
        this.priceEdit.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[8];
        this.addressLayout.setTag(null);
        this.priceTypeView = (android.widget.TextView) bindings[9];
        this.priceTypeView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // listeners
        this.addressLayoutClickListener = new PositionClickListener(this, 4);
        // Ids are paired with views in executeBindings: 1 submitButton, 2 trainTypeView, 3
        // classTimeView, 4 addressLayout, 5 trainTargetView, 6 cityInfoView, 7 sendButton.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.trainTargetClickListener = new PositionClickListener(this, 5);
        this.cityInfoClickListener = new PositionClickListener(this, 6);
        this.secondClickListener = new PositionClickListener(this, 7);
        this.classTimeClickListener = new PositionClickListener(this, 3);
        this.trainTypeClickListener = new PositionClickListener(this, 2);
        // Requests the first full rebind. No listener or watcher is attached to any view until
        // executeBindings runs with bit 0x20000 set.
        invalidateAll();
    }

    /**
     * Each case reads mRecruitActivity once and calls it only when it is not null, so clicks
     * before setView, or after setView(null), do nothing. An id outside 1 to 7 matches no case and
     * is ignored as well.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            // Id 1 comes from submitButton.
            case 1: {
                com.evtetro.dygq.activity.RecruitStudentPublishActivity recruitActivity = mRecruitActivity;
                // recruitActivity != null
                boolean recruitActivityJavaLangObjectNull = false;

                recruitActivityJavaLangObjectNull = (recruitActivity) != (null);
                if (recruitActivityJavaLangObjectNull) {


                    recruitActivity.submit();
                }
                break;
            }
            // Id 2 comes from trainTypeView.
            case 2: {
                com.evtetro.dygq.activity.RecruitStudentPublishActivity recruitActivity = mRecruitActivity;
                // recruitActivity != null
                boolean recruitActivityJavaLangObjectNull = false;

                recruitActivityJavaLangObjectNull = (recruitActivity) != (null);
                if (recruitActivityJavaLangObjectNull) {


                    recruitActivity.showTrainingTypePicker();
                }
                break;
            }
            // Id 3 comes from classTimeView.
            case 3: {
                com.evtetro.dygq.activity.RecruitStudentPublishActivity recruitActivity = mRecruitActivity;
                // recruitActivity != null
                boolean recruitActivityJavaLangObjectNull = false;

                recruitActivityJavaLangObjectNull = (recruitActivity) != (null);
                if (recruitActivityJavaLangObjectNull) {


                    recruitActivity.showClassTimePicker();
                }
                break;
            }
            // Id 4 comes from addressLayout.
            case 4: {
                com.evtetro.dygq.activity.RecruitStudentPublishActivity recruitActivity = mRecruitActivity;
                // recruitActivity != null
                boolean recruitActivityJavaLangObjectNull = false;

                recruitActivityJavaLangObjectNull = (recruitActivity) != (null);
                if (recruitActivityJavaLangObjectNull) {


                    recruitActivity.showUnitPicker();
                }
                break;
            }
            // Id 5 comes from trainTargetView.
            case 5: {
                com.evtetro.dygq.activity.RecruitStudentPublishActivity recruitActivity = mRecruitActivity;
                // recruitActivity != null
                boolean recruitActivityJavaLangObjectNull = false;

                recruitActivityJavaLangObjectNull = (recruitActivity) != (null);
                if (recruitActivityJavaLangObjectNull) {


                    recruitActivity.showTrainTargetDialog();
                }
                break;
            }
            // Id 6 comes from cityInfoView.
            case 6: {
                com.evtetro.dygq.activity.RecruitStudentPublishActivity recruitActivity = mRecruitActivity;
                // recruitActivity != null
                boolean recruitActivityJavaLangObjectNull = false;

                recruitActivityJavaLangObjectNull = (recruitActivity) != (null);
                if (recruitActivityJavaLangObjectNull) {


                    recruitActivity.showRegionPicker();
                }
                break;
            }
            // Id 7 comes from sendButton.
            case 7: {
                com.evtetro.dygq.activity.RecruitStudentPublishActivity recruitActivity = mRecruitActivity;
                // recruitActivity != null
                boolean recruitActivityJavaLangObjectNull = false;

                recruitActivityJavaLangObjectNull = (recruitActivity) != (null);
                if (recruitActivityJavaLangObjectNull) {


                    recruitActivity.sendVerifyCode();
                }
                break;
            }
        }
    }

    /**
     * Each id here is the same one its setter passes to notifyPropertyChanged. A value of the
     * wrong type throws ClassCastException at the cast, while null passes through. An unknown id
     * returns false, so the caller can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setContactName((String) variable);
        }
        else if (88 == variableId) {
            setTrainTarget((String) variable);
        }
        else if (64 == variableId) {
            setPrice((String) variable);
        }
        else if (13 == variableId) {
            setClassTime((String) variable);
        }
        else if (1 == variableId) {
            setAddressInfo((String) variable);
        }
        else if (94 == variableId) {
            // Id 94 is the only variable of the activity type; it feeds the click routing and no
            // view.
            setView((com.evtetro.dygq.activity.RecruitStudentPublishActivity) variable);
        }
        else if (19 == variableId) {
            setContactMobile((String) variable);
        }
        else if (12 == variableId) {
            setClassName((String) variable);
        }
        else if (17 == variableId) {
            setContactAppellation((String) variable);
        }
        else if (78 == variableId) {
            setSmsCode((String) variable);
        }
        else if (44 == variableId) {
            // Ids 44 and 41 carry Booleans that set visibility rather than text.
            setIsOffline((Boolean) variable);
        }
        else if (11 == variableId) {
            setClassDescription((String) variable);
        }
        else if (41 == variableId) {
            setIsMianyi((Boolean) variable);
        }
        else if (18 == variableId) {
            setContactEmail((String) variable);
        }
        else if (89 == variableId) {
            setTrainType((String) variable);
        }
        else if (65 == variableId) {
            setPriceType((String) variable);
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
     * Every setter follows the same order. It stores the value, then sets its own bit under the
     * lock that executeBindings uses to read and clear the flags, and only then calls
     * notifyPropertyChanged with its variable id and requestRebind.
     */
    @Override
    public void setAddressInfo(@Nullable String AddressInfo) {
        // The value goes into courseTime, the field that executeBindings writes to
        // addressInfoInput under mask 0x20010.
        this.courseTime = AddressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x20. The activity is never written to a view and is
     * read only when a click arrives.
     */
    public void setView(@Nullable com.evtetro.dygq.activity.RecruitStudentPublishActivity View) {
        this.mRecruitActivity = View;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setContactMobile(@Nullable String ContactMobile) {
        // Stored in district, which is written to contactMobileEdit under mask 0x20040.
        this.district = ContactMobile;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setTrainTarget(@Nullable String TrainTarget) {
        // Stored in teacherName, which is written to trainTargetView under mask 0x20002.
        this.teacherName = TrainTarget;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setPrice(@Nullable String Price) {
        // Stored in contactPhone, which is written to priceEdit under mask 0x20004.
        this.contactPhone = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setClassName(@Nullable String ClassName) {
        // Stored in courseTitle, which is written to classNameEdit under mask 0x20080.
        this.courseTitle = ClassName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setClassTime(@Nullable String ClassTime) {
        // Stored in classTitle, which is written to classTimeView under mask 0x20008.
        this.classTitle = ClassTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setContactName(@Nullable String ContactName) {
        // Stored in province, which is written to contactNameEdit under mask 0x20001.
        this.province = ContactName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setContactAppellation(@Nullable String ContactAppellation) {
        // Stored in city, which is written to contactAppellationEdit under mask 0x20100.
        this.city = ContactAppellation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setSmsCode(@Nullable String SmsCode) {
        // Stored in school, which is written to smsCodeEdit under mask 0x20200.
        this.school = SmsCode;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setContactEmail(@Nullable String ContactEmail) {
        // Stored in grade, which is written to contactEmailEdit under mask 0x22000.
        this.grade = ContactEmail;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPriceType(@Nullable String PriceType) {
        // Stored in priceText, which is written to priceTypeView under mask 0x28000.
        this.priceText = PriceType;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setCityInfo(@Nullable String CityInfo) {
        // Stored in subject, which is written to cityInfoView under mask 0x30000; the view has no
        // watcher, so only this setter changes it.
        this.subject = CityInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTrainType(@Nullable String TrainType) {
        // Stored in classDescription, which is written to trainTypeView under mask 0x24000.
        this.classDescription = TrainType;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setClassDescription(@Nullable String ClassDescription) {
        // Stored in addressInfo, which is written to classDescriptionInput under mask 0x20800.
        this.addressInfo = ClassDescription;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setIsMianyi(@Nullable Boolean IsMianyi) {
        // Stored in hasOnline under bit 0x1000; TRUE hides priceLayout, while FALSE or null shows
        // it.
        this.hasOnline = IsMianyi;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setIsOffline(@Nullable Boolean IsOffline) {
        // Stored in hasOffline under bit 0x400; only TRUE shows addressDetailLayout, and FALSE or
        // null hides it.
        this.hasOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Stays true while any bit is set, including the 0x20000 left by invalidateAll, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x20000 alone. Nothing is lost,
     * because every mask in executeBindings includes 0x20000. In the constructor this also
     * replaces the all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, since the constructor passes a count of 0, so there is
     * no field id to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock the setters use, and every field is copied
     * to a local. A setter called during the pass raises a new bit and requests another rebind
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String province = this.province;
        String teacherName = this.teacherName;
        String contactPhone = this.contactPhone;
        String classTitle = this.classTitle;
        String courseTime = this.courseTime;
        String district = this.district;
        String courseTitle = this.courseTitle;
        String city = this.city;
        String school = this.school;
        Boolean hasOffline = this.hasOffline;
        String addressInfo = this.addressInfo;
        Boolean hasOnline = this.hasOnline;
        String grade = this.grade;
        String classDescription = this.classDescription;
        String priceText = this.priceText;
        String subject = this.subject;
        // 8 is the value of View.GONE, and 0 used below is View.VISIBLE.
        int gone = 8;
        // the address details are shown only for offline classes
        long offlineDirty = dirtyFlags & 0x20400L;
        int addressDetailVisibility;
        // safeUnbox turns null into false. With hasOffline null the result is 8, which hides the
        // details; with TRUE it is 0, which shows them.
        if (offlineDirty != 0L) {
            boolean isOffline = ViewDataBinding.safeUnbox(hasOffline);
            if (offlineDirty != 0L) {
                dirtyFlags |= isOffline ? 0x80000L : 0x40000L;
            }
            if (!isOffline) {
                addressDetailVisibility = 8;
            } else {
                addressDetailVisibility = 0;
            }
        } else {
            // This 0 never reaches the view, because the visibility write below runs only under
            // the same mask 0x20400 that leads to the branch above.
            addressDetailVisibility = 0;
        }
        // the price row is hidden when the class is free
        long mianyiDirty = dirtyFlags & 0x21000L;
        int priceVisibility;
        // With hasOnline TRUE, priceVisibility is gone (8); with FALSE or null, safeUnbox gives
        // false and the row is visible (0).
        if (mianyiDirty != 0L) {
            boolean isMianyi = ViewDataBinding.safeUnbox(hasOnline);
            if (mianyiDirty != 0L) {
                dirtyFlags |= isMianyi ? 0x200000L : 0x100000L;
            }
            priceVisibility = !isMianyi ? 0 : gone;
        } else {
            priceVisibility = 0;
        }
        // Each mask joins one variable's bit with 0x20000, so a full rebind rewrites every view
        // and a single setter rewrites only its own.
        long contactEmailDirty = dirtyFlags & 0x22000L;
        long trainTypeDirty = dirtyFlags & 0x24000L;
        long priceTypeDirty = dirtyFlags & 0x28000L;
        long cityInfoDirty = dirtyFlags & 0x30000L;
        // Click listeners and text watchers are attached only on a full rebind. invalidateAll
        // requests one from the constructor, so they are set once rather than on every value change.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.submitButton.setOnClickListener(this.firstClickListener);
            this.sendButton.setOnClickListener(this.secondClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInfoInput, null, null, null, addressInfoListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.classDescriptionInput, null, null, null, classDescriptionListener);
            this.trainTargetView.setOnClickListener(this.trainTargetClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trainTargetView, null, null, null, trainTargetListener);
            this.cityInfoView.setOnClickListener(this.cityInfoClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactNameEdit, null, null, null, contactNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactAppellationEdit, null, null, null, contactAppellationListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactMobileEdit, null, null, null, contactMobileListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, null, null, null, smsCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEmailEdit, null, null, null, contactEmailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.classNameEdit, null, null, null, classNameListener);
            this.trainTypeView.setOnClickListener(this.trainTypeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trainTypeView, null, null, null, trainTypeListener);
            this.classTimeView.setOnClickListener(this.classTimeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.classTimeView, null, null, null, classTimeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEdit, null, null, null, priceListener);
            this.addressLayout.setOnClickListener(this.addressLayoutClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceTypeView, null, null, null, priceTypeListener);
        }
        // For example, setAddressInfo("x") leaves 0x10 in the flags; 0x10 & 0x20010 is nonzero, so
        // only this block writes, and the other text blocks skip.
        if ((dirtyFlags & 0x20010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInfoInput, courseTime);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDescriptionInput, addressInfo);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainTargetView, teacherName);
        }
        // Uses the value computed from hasOffline at the top of the pass.
        if ((dirtyFlags & 0x20400L) != 0) {
            this.addressDetailLayout.setVisibility(addressDetailVisibility);
        }
        if (cityInfoDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInfoView, subject);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameEdit, province);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactAppellationEdit, city);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactMobileEdit, district);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeEdit, school);
        }
        if (contactEmailDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEmailEdit, grade);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameEdit, courseTitle);
        }
        if (trainTypeDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainTypeView, classDescription);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classTimeView, classTitle);
        }
        // Uses the value computed from hasOnline at the top of the pass.
        if ((dirtyFlags & 0x21000L) != 0) {
            this.priceLayout.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, contactPhone);
        }
        if (priceTypeDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTypeView, priceText);
        }
        // getBinding stays null until the stub is inflated; after that, its pending bindings run
        // in the same pass as this one.
        if (loadingView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(loadingView.getBinding());
        }
    }
    // one bit per variable; 0x20000 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * These setters only store a field: they raise no bit and request no rebind, so
     * hasPendingBindings stays false. For example, setProvince("a") changes the value behind
     * contactNameEdit, but that view shows it only on a pass that has bit 0x1 or 0x20000.
     * setContactName, which raises 0x1, also overwrites province, so in practice the value appears
     * after invalidateAll.
     */
    @Override public void setProvince(@Nullable String v) { this.province = v; }
    @Override public void setCity(@Nullable String v) { this.city = v; }
    @Override public void setDistrict(@Nullable String v) { this.district = v; }
    @Override public void setSchool(@Nullable String v) { this.school = v; }
    @Override public void setGrade(@Nullable String v) { this.grade = v; }
    @Override public void setSubject(@Nullable String v) { this.subject = v; }
    @Override public void setCourseTitle(@Nullable String v) { this.courseTitle = v; }
    @Override public void setCourseTime(@Nullable String v) { this.courseTime = v; }
    /**
     * The same rule holds for the Booleans: the visibility of priceLayout or addressDetailLayout
     * changes only on a pass with bit 0x1000, 0x400 or 0x20000.
     */
    @Override public void setHasOnline(@Nullable Boolean v) { this.hasOnline = v; }
    @Override public void setHasOffline(@Nullable Boolean v) { this.hasOffline = v; }
    @Override public void setTeacherName(@Nullable String v) { this.teacherName = v; }
    @Override public void setContactPhone(@Nullable String v) { this.contactPhone = v; }
    @Override public void setPriceText(@Nullable String v) { this.priceText = v; }
    @Override public void setClassTitle(@Nullable String v) { this.classTitle = v; }
    /**
     * Unlike the other plain setters, this one goes on to setView, which assigns the field again,
     * raises bit 0x20 and notifies id 94.
     */
    @Override public void setRecruitActivity(@Nullable com.evtetro.dygq.activity.RecruitStudentPublishActivity v) { this.mRecruitActivity = v; setView(v); }
}
