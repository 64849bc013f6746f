/*
 * Binds the organization publish form layout to its string and integer variables and routes the
 * form's clicks to OrganPublishInfoActivity. Each setter stores a value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * pushes only the changed values into the views. Text typed into the form flows back through
 * InverseBindingListener text watchers, which call the same setters, so each EditText and its
 * variable stay in step. Clicks reach onItemClick through PositionClickListener objects built in
 * the constructor, each carrying a numeric source id that selects which activity method runs.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganPublishInfoActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public class OrganPublishInfoBinding2 extends OrganPublishInfoBinding implements PositionClickListener.ItemClickListener {

    /**
     * Always null: the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 27 to 41 of the bindings
     * array; slots 0 to 26 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Root view from slot 0; it is kept only as a reference and its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout addressLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat businessContainer;
    @NonNull
    private final android.widget.EditText idNumberEdit;
    @NonNull
    private final android.widget.LinearLayout selectCityLayout;
    @NonNull
    private final android.widget.LinearLayout selectBusinessLayout;
    @NonNull
    private final android.widget.TextView cityText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat studioContainer;
    @NonNull
    private final android.widget.EditText contactZoneEdit;
    @NonNull
    private final android.widget.EditText telEdit;
    @NonNull
    private final android.widget.EditText contactEmailEdit;
    @NonNull
    private final android.widget.LinearLayout frontCardLayout;
    @NonNull
    private final android.widget.EditText descriptionEdit;
    @NonNull
    private final android.widget.EditText idNumberBackEdit;
    @NonNull
    private final android.widget.LinearLayout backCardLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat teacherContainer;
    @NonNull
    private final android.widget.EditText idNumberTeacherEdit;
    @NonNull
    private final android.widget.LinearLayout coverLayout;
    /**
     * The click listeners below are built once in the constructor, each with this binding and a
     * source id for onItemClick. They are attached only on a full rebind (bit 0x400).
     */
    @Nullable
    private final android.view.View.OnClickListener addressClickListener;
    @Nullable
    private final android.view.View.OnClickListener cityClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectCityClickListener;
    @Nullable
    private final android.view.View.OnClickListener coverClickListener;
    @Nullable
    private final android.view.View.OnClickListener pickTypeClickListener;
    @Nullable
    private final android.view.View.OnClickListener frontCardClickListener;
    @Nullable
    private final android.view.View.OnClickListener frontCardRemoveClickListener;
    @Nullable
    private final android.view.View.OnClickListener publishTypeClickListener;
    @Nullable
    private final android.view.View.OnClickListener backCardClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectBusinessClickListener;
    @Nullable
    private final android.view.View.OnClickListener addressSelectClickListener;
    @Nullable
    private final android.view.View.OnClickListener cityTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener studioClickListener;
    @Nullable
    private final android.view.View.OnClickListener teacherClickListener;
    /**
     * Reverse half of the two-way binding for addressInfoInput. On each text change it stores the
     * text in addressInfo through setCityName, which sets bit 0x4, so the next executeBindings
     * writes that value back to the same view.
     */
    private androidx.databinding.InverseBindingListener
            addressInfoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String address = TextViewBindingAdapter.getTextString(addressInfoInput);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String cityName = binding.addressInfo;
            if (binding != null) {
                binding.setCityName(address);
            }
        }
    };
    /**
     * Reverse binding for cityInput: it stores the text in inputCityKeyword through setEmail,
     * which sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener inputCityKeywordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(cityInput);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String organName = binding.inputCityKeyword;
            if (binding != null) {
                binding.setEmail(email);
            }
        }
    };
    /**
     * Reverse binding for idNumberEdit: it stores the text in inputIdNumber through
     * setBusinessLicense, which sets bit 0x40. The two listeners below write the same field from
     * the other two ID number EditTexts.
     */
    private androidx.databinding.InverseBindingListener idNumberListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String businessLicense = TextViewBindingAdapter.getTextString(idNumberEdit);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String email = binding.inputIdNumber;
            if (binding != null) {
                binding.setBusinessLicense(businessLicense);
            }
        }
    };
    /**
     * Reverse binding for contactZoneEdit: it stores the text in contactZoneNumber through
     * setOrganName, which sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener contactZoneNumberListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(contactZoneEdit);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String organName = binding.contactZoneNumber;
            if (binding != null) {
                binding.setOrganName(phone);
            }
        }
    };
    /**
     * Reverse binding for telEdit: it stores the text in telNumber through setLegalPerson, which
     * sets bit 0x80.
     */
    private androidx.databinding.InverseBindingListener telNumberListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String legalPerson = TextViewBindingAdapter.getTextString(telEdit);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String organIntro = binding.telNumber;
            if (binding != null) {
                binding.setLegalPerson(legalPerson);
            }
        }
    };
    /**
     * Reverse binding for contactEmailEdit: it stores the text in contactEmail through setPhone,
     * which sets bit 0x100.
     */
    private androidx.databinding.InverseBindingListener contactEmailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String organIntro = TextViewBindingAdapter.getTextString(contactEmailEdit);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String businessLicense = binding.contactEmail;
            if (binding != null) {
                binding.setPhone(organIntro);
            }
        }
    };
    /**
     * Reverse binding for descriptionEdit: it stores the text in description through
     * setOrganIntro, which sets bit 0x20.
     */
    private androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(descriptionEdit);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String legalPerson = binding.description;
            if (binding != null) {
                binding.setOrganIntro(description);
            }
        }
    };
    /**
     * Same target as idNumberListener (inputIdNumber, bit 0x40), fed from idNumberBackEdit.
     */
    private androidx.databinding.InverseBindingListener idNumberSecondListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String businessLicense = TextViewBindingAdapter.getTextString(idNumberBackEdit);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String email = binding.inputIdNumber;
            if (binding != null) {
                binding.setBusinessLicense(businessLicense);
            }
        }
    };
    /**
     * Same target as idNumberListener (inputIdNumber, bit 0x40), fed from idNumberTeacherEdit.
     */
    private androidx.databinding.InverseBindingListener idNumberThirdListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String businessLicense = TextViewBindingAdapter.getTextString(idNumberTeacherEdit);
            OrganPublishInfoBinding2 binding = OrganPublishInfoBinding2.this;
            String email = binding.inputIdNumber;
            if (binding != null) {
                binding.setBusinessLicense(businessLicense);
            }
        }
    };
    /**
     * One bit per variable, from 0x1 for selectedType through 0x200 for cityInfo, plus 0x400 for a
     * full rebind. Starting at -1 sets every bit, so hasPendingBindings reports true from
     * construction on.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Together with bound slots 0 to 26, these fixed slots up to 41 explain the array size of
        // 42 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 27);
        viewsWithIds.put(R.id.rl_publish_footer, 28);
        viewsWithIds.put(R.id.rl_publish_business_shadow, 29);
        viewsWithIds.put(R.id.tv_select_business, 30);
        viewsWithIds.put(R.id.tv_select_idcard_front_studio, 31);
        viewsWithIds.put(R.id.tv_select_idcard_back_studio, 32);
        viewsWithIds.put(R.id.tv_select_idcard_front_teacher, 33);
        viewsWithIds.put(R.id.tv_select_idcard_back_teacher, 34);
        viewsWithIds.put(R.id.rl_publish_map, 35);
        viewsWithIds.put(R.id.mv_publish_map, 36);
        viewsWithIds.put(R.id.tv_publish_address_info_number, 37);
        viewsWithIds.put(R.id.rv_publish_search_city, 38);
        viewsWithIds.put(R.id.tv_select_cover, 39);
        viewsWithIds.put(R.id.picture_list, 40);
        viewsWithIds.put(R.id.description_length, 41);
    }

    /**
     * mapBindings walks root and fills a 42-slot array with its views, which the private
     * constructor then unpacks into fields.
     */
    public OrganPublishInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, includes, viewsWithIds));
    }
    /**
     * Reports true while any dirty bit is set, that is, after a setter call or invalidateAll that
     * executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x400 instead of adding to them. Every mask tested in
     * executeBindings includes 0x400, so the next pass still rewrites every view and reattaches
     * every listener and text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        requestRebind();
    }
    /**
     * Routes generic variable ids to the typed setters; each id matches the one its setter passes
     * to notifyPropertyChanged. A value of the wrong type fails the cast with ClassCastException,
     * while null passes any cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setSelectedType((Integer) variable);
        }
        else if (37 == variableId) {
            setEmail((String) variable);
        }
        else if (1 == variableId) {
            setCityName((String) variable);
        }
        else if (94 == variableId) {
            setActivity((OrganPublishInfoActivity) variable);
        }
        else if (22 == variableId) {
            setOrganName((String) variable);
        }
        else if (30 == variableId) {
            setOrganIntro((String) variable);
        }
        else if (38 == variableId) {
            setBusinessLicense((String) variable);
        }
        else if (85 == variableId) {
            setLegalPerson((String) variable);
        }
        else if (18 == variableId) {
            setPhone((String) variable);
        }
        else if (8 == variableId) {
            setAddress((String) variable);
        }
        else {
            // An unknown id changes no state and returns false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in addressInfo, the text shown in addressInfoInput. Every setter below
     * keeps the same order: store the field, set its bit under the lock, notify observers, then
     * request a rebind, so the bit is in place before executeBindings runs.
     */
    @Override
    public void setCityName(@Nullable String CityName) {
        this.addressInfo = CityName;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the value in cityInfo, the text of cityText (bit 0x200, applied under mask 0x600).
     */
    @Override
    public void setAddress(@Nullable String Address) {
        this.cityInfo = Address;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Stores the value in contactEmail, the text shown in contactEmailEdit.
     */
    @Override
    public void setPhone(@Nullable String Phone) {
        this.contactEmail = Phone;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Stores the value in contactZoneNumber, the text shown in contactZoneEdit.
     */
    @Override
    public void setOrganName(@Nullable String OrganName) {
        this.contactZoneNumber = OrganName;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Stores the value in description, the text shown in descriptionEdit.
     */
    @Override
    public void setOrganIntro(@Nullable String OrganIntro) {
        this.description = OrganIntro;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Stores the value in inputCityKeyword, the text shown in cityInput.
     */
    @Override
    public void setEmail(@Nullable String Email) {
        this.inputCityKeyword = Email;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Stores the value in inputIdNumber, which executeBindings writes to all three ID number
     * EditTexts in the same pass.
     */
    @Override
    public void setBusinessLicense(@Nullable String BusinessLicense) {
        this.inputIdNumber = BusinessLicense;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * selectedType picks which of the three sections is visible. null unboxes to 0, which hides
     * all three.
     */
    @Override
    public void setSelectedType(@Nullable Integer SelectedType) {
        this.selectedType = SelectedType;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Stores the value in telNumber, the text shown in telEdit.
     */
    @Override
    public void setLegalPerson(@Nullable String LegalPerson) {
        this.telNumber = LegalPerson;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches no mask in executeBindings. onItemClick reads activity only when a click
     * arrives, so the activity can be set before or after the views are bound.
     */
    @Override
    public void setActivity(@Nullable OrganPublishInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Receives the source id given to each PositionClickListener in the constructor and calls the
     * matching activity method. Every case checks activity for null first, so a click before
     * setActivity, or after activity is set to null, does nothing. Ids outside 1 to 14 are
     * ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            // Id 1 comes from commitButton.
            case 1: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.submitInfo();
                }
                break;
            }
            // Id 2 comes from businessImage.
            case 2: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.previewLicense();
                }
                break;
            }
            // Id 3 comes from backCardLayout.
            case 3: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.takeLicensePhoto();
                }
                break;
            }
            // Ids 4 and 8 both call previewIdFront. Id 4 comes from studioIdcardFrontImage and id
            // 8 from teacherIdcardFrontImage.
            case 4: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.previewIdFront();
                }
                break;
            }
            // Ids 5 and 9 both call takeIdFrontPhoto. Id 5 comes from coverLayout and id 9 from
            // selectCityLayout.
            case 5: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.takeIdFrontPhoto();
                }
                break;
            }
            // Ids 6 and 10 both call previewIdBack. Id 6 comes from studioIdcardBackImage and id
            // 10 from teacherIdcardBackImage.
            case 6: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.previewIdBack();
                }
                break;
            }
            // Ids 7 and 11 both call takeIdBackPhoto. Id 7 comes from addressLayout and id 11 from
            // selectBusinessLayout.
            case 7: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.takeIdBackPhoto();
                }
                break;
            }
            case 8: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.previewIdFront();
                }
                break;
            }
            case 9: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.takeIdFrontPhoto();
                }
                break;
            }
            case 10: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.previewIdBack();
                }
                break;
            }
            case 11: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.takeIdBackPhoto();
                }
                break;
            }
            // Id 12 comes from cityText.
            case 12: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.showRegionPicker();
                }
                break;
            }
            // Id 13 comes from coverImage.
            case 13: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.previewThumb();
                }
                break;
            }
            // Id 14 comes from frontCardLayout.
            case 14: {
                // activity == null
                boolean activityJavaLangObjectNull = (activity) == (null);
                // (activity) != (null)
                boolean activityJavaLangObjectNotNull = !activityJavaLangObjectNull;
                if (activityJavaLangObjectNotNull) {


                    activity.takeThumbPhoto();
                }
                break;
            }
        }
    }

    /**
     * Updates only the views whose mask overlaps the snapshot of dirty bits. Each mask is one
     * variable's bit ORed with 0x400, so a full rebind reaches every group.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A setter that runs during this pass sets
        // its bit again and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so views that share a value, such as the three ID
        // number fields, get the same string in this pass.
        java.lang.Integer selectedType = this.selectedType;
        java.lang.String inputCityKeyword = this.inputCityKeyword;
        java.lang.String addressInfo = this.addressInfo;
        java.lang.String contactZoneNumber = this.contactZoneNumber;
        java.lang.String description = this.description;
        java.lang.String inputIdNumber = this.inputIdNumber;
        java.lang.String telNumber = this.telNumber;
        java.lang.String contactEmail = this.contactEmail;
        java.lang.String cityInfo = this.cityInfo;
        int studioContainerVisibility;
        int teacherContainerVisibility;
        int businessContainerVisibility;
        // selectedType 1, 2 and 3 each show one of the three form sections
        if ((dirtyFlags & 0x401L) != 0) {
            // Example: selectedType 2 gives studio GONE, teacher VISIBLE and business GONE. null,
            // or any value other than 1 to 3, gives all three GONE.
            int selectedTypeValue = ViewDataBinding.safeUnbox(selectedType);
            boolean selectedTypeIsOne = selectedTypeValue == 1;
            boolean selectedTypeIsTwo = selectedTypeValue == 2;
            boolean selectedTypeIsThree = selectedTypeValue == 3;
            if ((dirtyFlags & 0x401L) != 0) {
                if (selectedTypeIsOne) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {
                if (selectedTypeIsTwo) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {
                if (selectedTypeIsThree) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            studioContainerVisibility = selectedTypeIsOne ? View.VISIBLE : View.GONE;
            teacherContainerVisibility = selectedTypeIsTwo ? View.VISIBLE : View.GONE;
            businessContainerVisibility = selectedTypeIsThree ? View.VISIBLE : View.GONE;
        }
        else {
            // Placeholders only: visibility is applied under the same 0x401 mask, so these values
            // never reach a view.
            businessContainerVisibility = 0;
            teacherContainerVisibility = 0;
            studioContainerVisibility = 0;
        }
        // Listeners and text watchers are attached only on a full rebind, which the constructor's
        // invalidateAll triggers. A change to a single variable leaves them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            // Source ids by view: commitButton 1, businessImage 2, coverImage 13, studio back
            // image 6, teacher back image 10, studio front image 4, teacher front image 8,
            // addressLayout 7, selectCityLayout 9, selectBusinessLayout 11, cityText 12,
            // frontCardLayout 14, backCardLayout 3, coverLayout 5.
            commitButton.setOnClickListener(cityClickListener);
            // Only the last argument is set, so each text change calls the InverseBindingListener,
            // which passes the text on to a setter.
            TextViewBindingAdapter.setTextWatcher(addressInfoInput, null, null, null, addressInfoListener);
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, inputCityKeywordListener);
            businessImage.setOnClickListener(pickTypeClickListener);
            coverImage.setOnClickListener(addressClickListener);
            studioIdcardBackImage.setOnClickListener(publishTypeClickListener);
            teacherIdcardBackImage.setOnClickListener(frontCardRemoveClickListener);
            studioIdcardFrontImage.setOnClickListener(studioClickListener);
            teacherIdcardFrontImage.setOnClickListener(teacherClickListener);
            addressLayout.setOnClickListener(addressSelectClickListener);
            TextViewBindingAdapter.setTextWatcher(idNumberEdit, null, null, null, idNumberListener);
            selectCityLayout.setOnClickListener(selectCityClickListener);
            selectBusinessLayout.setOnClickListener(selectBusinessClickListener);
            cityText.setOnClickListener(cityTextClickListener);
            TextViewBindingAdapter.setTextWatcher(contactZoneEdit, null, null, null, contactZoneNumberListener);
            TextViewBindingAdapter.setTextWatcher(telEdit, null, null, null, telNumberListener);
            TextViewBindingAdapter.setTextWatcher(contactEmailEdit, null, null, null, contactEmailListener);
            frontCardLayout.setOnClickListener(frontCardClickListener);
            TextViewBindingAdapter.setTextWatcher(descriptionEdit, null, null, null, descriptionListener);
            TextViewBindingAdapter.setTextWatcher(idNumberBackEdit, null, null, null, idNumberSecondListener);
            backCardLayout.setOnClickListener(backCardClickListener);
            TextViewBindingAdapter.setTextWatcher(idNumberTeacherEdit, null, null, null, idNumberThirdListener);
            coverLayout.setOnClickListener(coverClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(addressInfoInput, addressInfo);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(cityInput, inputCityKeyword);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            businessContainer.setVisibility(businessContainerVisibility);
            studioContainer.setVisibility(studioContainerVisibility);
            teacherContainer.setVisibility(teacherContainerVisibility);
        }
        // A single shared value fills all three ID number fields, so typing in any one of them
        // updates the other two on the next pass.
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(idNumberEdit, inputIdNumber);
            TextViewBindingAdapter.setText(idNumberBackEdit, inputIdNumber);
            TextViewBindingAdapter.setText(idNumberTeacherEdit, inputIdNumber);
        }
        // cityText has no text watcher, so its text changes only through setAddress.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(cityText, cityInfo);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(contactZoneEdit, contactZoneNumber);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(telEdit, telNumber);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(contactEmailEdit, contactEmail);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(descriptionEdit, description);
        }
    }

    /**
     * The views named in the super call go to superclass fields, and the rest go to this class's
     * fields. The 0 passed to super means no observable fields are tracked, which is why
     * onFieldChange always returns false.
     */
    private OrganPublishInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[41]
                , (EditText) bindings[20]
                , (EditText) bindings[19]
                , (ImageView) bindings[4]
                , (ImageView) bindings[24]
                , (ImageView) bindings[10]
                , (ImageView) bindings[16]
                , (ImageView) bindings[8]
                , (ImageView) bindings[14]
                , (ImageView) bindings[36]
                , (RecyclerView) bindings[40]
                , (RelativeLayout) bindings[29]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[35]
                , (RecyclerView) bindings[38]
                , (SimpleTopbar) bindings[27]
                , (TextView) bindings[37]
                , (TextView) bindings[30]
                , (TextView) bindings[39]
                , (TextView) bindings[32]
                , (TextView) bindings[34]
                , (TextView) bindings[31]
                , (TextView) bindings[33]
        );
        // Clearing the tags drops the binding markers left on the views by the layout, now that
        // mapBindings has used them.
        this.commitButton.setTag(null);
        this.addressInfoInput.setTag(null);
        this.cityInput.setTag(null);
        this.businessImage.setTag(null);
        this.coverImage.setTag(null);
        this.studioIdcardBackImage.setTag(null);
        this.teacherIdcardBackImage.setTag(null);
        this.studioIdcardFrontImage.setTag(null);
        this.teacherIdcardFrontImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressLayout = (LinearLayout) bindings[11];
        this.addressLayout.setTag(null);
        this.businessContainer = (LinearLayoutCompat) bindings[12];
        this.businessContainer.setTag(null);
        this.idNumberEdit = (EditText) bindings[13];
        this.idNumberEdit.setTag(null);
        this.selectCityLayout = (LinearLayout) bindings[15];
        this.selectCityLayout.setTag(null);
        this.selectBusinessLayout = (LinearLayout) bindings[17];
        this.selectBusinessLayout.setTag(null);
        this.cityText = (TextView) bindings[18];
        this.cityText.setTag(null);
        this.studioContainer = (LinearLayoutCompat) bindings[2];
        this.studioContainer.setTag(null);
        this.contactZoneEdit = (EditText) bindings[21];
        this.contactZoneEdit.setTag(null);
        this.telEdit = (EditText) bindings[22];
        this.telEdit.setTag(null);
        this.contactEmailEdit = (EditText) bindings[23];
        this.contactEmailEdit.setTag(null);
        this.frontCardLayout = (LinearLayout) bindings[25];
        this.frontCardLayout.setTag(null);
        this.descriptionEdit = (EditText) bindings[26];
        this.descriptionEdit.setTag(null);
        this.idNumberBackEdit = (EditText) bindings[3];
        this.idNumberBackEdit.setTag(null);
        this.backCardLayout = (LinearLayout) bindings[5];
        this.backCardLayout.setTag(null);
        this.teacherContainer = (LinearLayoutCompat) bindings[6];
        this.teacherContainer.setTag(null);
        this.idNumberTeacherEdit = (EditText) bindings[7];
        this.idNumberTeacherEdit.setTag(null);
        this.coverLayout = (LinearLayout) bindings[9];
        this.coverLayout.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Each listener carries this binding and the source id that onItemClick switches on.
        // Several ids lead to the same activity method.
        addressClickListener = new PositionClickListener(this, 13);
        cityClickListener = new PositionClickListener(this, 1);
        selectCityClickListener = new PositionClickListener(this, 9);
        coverClickListener = new PositionClickListener(this, 5);
        pickTypeClickListener = new PositionClickListener(this, 2);
        frontCardClickListener = new PositionClickListener(this, 14);
        frontCardRemoveClickListener = new PositionClickListener(this, 10);
        publishTypeClickListener = new PositionClickListener(this, 6);
        backCardClickListener = new PositionClickListener(this, 3);
        selectBusinessClickListener = new PositionClickListener(this, 11);
        addressSelectClickListener = new PositionClickListener(this, 7);
        cityTextClickListener = new PositionClickListener(this, 12);
        studioClickListener = new PositionClickListener(this, 4);
        teacherClickListener = new PositionClickListener(this, 8);
        // Runs last, so every view and listener field is assigned before the first pass. That pass
        // attaches all listeners and writes the initial values.
        invalidateAll();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
