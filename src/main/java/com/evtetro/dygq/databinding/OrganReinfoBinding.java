/*
 * Binds a form of eight text views, two-way bound to string properties, plus four clickable views
 * that call the OrganReinfoActivity. Each setter stores a value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * pushes only the dirty strings into their views. Typing runs the other way: a TextWatcher
 * installed on the first pass calls an InverseBindingListener, which reads the view's text and
 * feeds it back through a setter. Clicks go through PositionClickListener objects whose numbers
 * select the action in onItemClick.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganReinfoActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public class OrganReinfoBinding extends ActivityOrganReinfoBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listeners numbered 1 to 4; the suffix equals the case in onItemClick, and
     * executeBindings attaches each to its view only on a pass where flag 0x400 is set.
     */
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener1;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final LinearLayout mFooterLayout;
    /**
     * These views are not passed to the parent constructor, so this class keeps them itself; they
     * come from tagged slots 2, 5 to 8, 10 and 11 of the bindings array.
     */
    @NonNull
    private final EditText descriptionInput;
    @NonNull
    private final TextView cityPicker;
    @NonNull
    private final EditText zoneNumberInput;
    @NonNull
    private final EditText telNumberInput;
    @NonNull
    private final EditText contactEmailInput;
    @NonNull
    private final EditText wxCodeInput;
    /**
     * Two-way callbacks created in the constructor; each is handed to setTextWatcher as the change
     * hook of one text view and calls back into a setter here.
     */
    private InverseBindingListener mAddressInfoCallback;
    private InverseBindingListener mInputCityKeywordCallback;
    private InverseBindingListener mDescriptionCallback;
    private InverseBindingListener mZoneNumberCallback;
    private InverseBindingListener mTelNumberCallback;
    private InverseBindingListener mContactEmailCallback;
    private InverseBindingListener mWxCodeCallback;
    /**
     * One bit per property: 1 setCity, 4 setName, 8 setMapAddress, 16 setDescription, 32
     * setAddress, 64 setPhone, 128 setBusinessType, 256 setActivity, 512 setAddressDetail, and
     * 0x400 for invalidateAll. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 12 to 21, after the root at 0 and the eleven tagged views at
        // 1 to 11.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.rl_publish_footer, 13);
        sViewsWithIds.put(R.id.address_layout, 14);
        sViewsWithIds.put(R.id.rl_publish_map, 15);
        sViewsWithIds.put(R.id.mv_publish_map, 16);
        sViewsWithIds.put(R.id.tv_publish_address_info_number, 17);
        sViewsWithIds.put(R.id.rv_publish_search_city, 18);
        sViewsWithIds.put(R.id.tv_select_business, 19);
        sViewsWithIds.put(R.id.picture_list, 20);
        sViewsWithIds.put(R.id.description_length, 21);
    }

    public OrganReinfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the total slot count, indices 0 through 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBusinessId(@Nullable Integer businessId) {
        // Stores the value only: no flag is set, no property change is notified and no rebind is
        // requested, so the views are unaffected.
        this.businessId = businessId;
    }

    @Override
    public void setAddress(@Nullable String address) {
        // Stores into the addressDetail field and sets bit 32; executeBindings pushes that field
        // into etPublishAddressInfo. To find the view a setter drives, follow its bit rather than
        // its name.
        this.addressDetail = address;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Observers of this binding hear of the change first; requestRebind then schedules
        // executeBindings instead of touching the view here.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable OrganReinfoActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 256 is in none of executeBindings' masks, so a new activity updates no view;
            // onItemClick reads this.activity at click time instead.
            this.mDirtyFlags |= 256;
        }
        this.notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setAddressDetail(@Nullable String addressDetail) {
        this.address = addressDetail;
        synchronized (this) {
            // Stores into the address field; bit 512 (0x200) makes the next pass put that text
            // into cityPicker.
            this.mDirtyFlags |= 512;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setBusinessType(@Nullable String businessType) {
        this.city = businessType;
        synchronized (this) {
            // Stores into the city field; bit 128 (0x80) drives contactEmailInput.
            this.mDirtyFlags |= 128;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setMapAddress(@Nullable String mapAddress) {
        this.phone = mapAddress;
        synchronized (this) {
            // Stores into the phone field; bit 8 drives wxCodeInput.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            // Bit 4 drives etPublishInputCity with the name field.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setCity(@Nullable String city) {
        this.businessType = city;
        synchronized (this) {
            // Stores into the businessType field; bit 1 drives zoneNumberInput.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setPhone(@Nullable String phone) {
        this.description = phone;
        synchronized (this) {
            // Stores into the description field; bit 64 (0x40) drives telNumberInput.
            this.mDirtyFlags |= 64;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mapAddress = description;
        synchronized (this) {
            // Stores into the mapAddress field; bit 16 (0x10) drives descriptionInput.
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by numeric variable id to the typed setter. A value of the wrong type fails
        // its cast with ClassCastException, and an unknown id returns false with no side effects.
        // Id 67 reaches setBusinessId, the one setter that requests no rebind.
        if (22 == variableId) {
            this.setCity((String) variable);
        } else if (67 == variableId) {
            this.setBusinessId((Integer) variable);
        } else if (37 == variableId) {
            this.setName((String) variable);
        } else if (97 == variableId) {
            this.setMapAddress((String) variable);
        } else if (30 == variableId) {
            this.setDescription((String) variable);
        } else if (1 == variableId) {
            this.setAddress((String) variable);
        } else if (85 == variableId) {
            this.setPhone((String) variable);
        } else if (18 == variableId) {
            this.setBusinessType((String) variable);
        } else if (94 == variableId) {
            this.setActivity((OrganReinfoActivity) variable);
        } else if (8 == variableId) {
            this.setAddressDetail((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any flagged setter or invalidateAll until the next executeBindings resets
            // the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x400 alone is enough because every mask in executeBindings
            // includes it, so the next pass refreshes all eight texts and reattaches every
            // listener and watcher.
            this.mDirtyFlags = 1024;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        // localize variables for thread safety
        OrganReinfoActivity activity = this.activity;
        // Cases match the numbers given to the PositionClickListener instances: 1 on
        // btnPublishCommit submits, 2 on cityPicker shows the city picker, 3 on ivPublishBusiness
        // previews the cover, 4 on mFooterLayout takes a photo. A null activity or any other id
        // does nothing.
        switch (sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.submit();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.showCityPicker();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.previewCover();
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.takePhoto();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets a
            // fresh bit and causes another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value
        // even if a setter runs meanwhile.
        String businessType = this.businessType;
        String name = this.name;
        String phone = this.phone;
        String mapAddress = this.mapAddress;
        String addressDetail = this.addressDetail;
        String description = this.description;
        String city = this.city;
        String address = this.address;
        // Each mask pairs one property bit with 0x400. After setAddressDetail alone the flags are
        // 0x200, so dirty_8 = 0x200 & 0x600 = 0x200 and only cityPicker changes. After
        // invalidateAll the flags are 0x400 and all eight masks are nonzero.
        long dirty_1 = dirtyFlags & 0x401;
        long dirty_2 = dirtyFlags & 0x404;
        long dirty_3 = dirtyFlags & 0x408;
        long dirty_4 = dirtyFlags & 0x410;
        long dirty_5 = dirtyFlags & 0x420;
        long dirty_6 = dirtyFlags & 0x440;
        long dirty_7 = dirtyFlags & 0x480;
        long dirty_8 = dirtyFlags & 0x600;
        // Listeners and watchers are attached only on an invalidateAll pass, which the constructor
        // triggers once; property setters alone never reattach them.
        if ((dirtyFlags & 0x400) != 0) {

            this.btnPublishCommit.setOnClickListener(this.mClickListener1);
            // Only the InverseBindingListener is supplied; the three text-change hooks are null,
            // so each edit simply calls that listener.
            TextViewBindingAdapter.setTextWatcher(this.etPublishAddressInfo, null, null, null, this.mAddressInfoCallback);
            TextViewBindingAdapter.setTextWatcher(this.etPublishInputCity, null, null, null, this.mInputCityKeywordCallback);
            this.ivPublishBusiness.setOnClickListener(this.mClickListener3);
            this.mFooterLayout.setOnClickListener(this.mClickListener4);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.mDescriptionCallback);
            this.cityPicker.setOnClickListener(this.mClickListener2);
            TextViewBindingAdapter.setTextWatcher(this.zoneNumberInput, null, null, null, this.mZoneNumberCallback);
            TextViewBindingAdapter.setTextWatcher(this.telNumberInput, null, null, null, this.mTelNumberCallback);
            TextViewBindingAdapter.setTextWatcher(this.contactEmailInput, null, null, null, this.mContactEmailCallback);
            TextViewBindingAdapter.setTextWatcher(this.wxCodeInput, null, null, null, this.mWxCodeCallback);
        }
        if (dirty_5 != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This ends the two-way cycle of edit, watcher, setter, rebind and setText, which
            // otherwise would repeat.
            TextViewBindingAdapter.setText(this.etPublishAddressInfo, addressDetail);
        }
        if (dirty_2 != 0) {
            TextViewBindingAdapter.setText(this.etPublishInputCity, name);
        }
        if (dirty_4 != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, mapAddress);
        }
        if (dirty_8 != 0) {
            TextViewBindingAdapter.setText(this.cityPicker, address);
        }
        if (dirty_1 != 0) {
            TextViewBindingAdapter.setText(this.zoneNumberInput, businessType);
        }
        if (dirty_6 != 0) {
            TextViewBindingAdapter.setText(this.telNumberInput, description);
        }
        if (dirty_7 != 0) {
            TextViewBindingAdapter.setText(this.contactEmailInput, city);
        }
        if (dirty_3 != 0) {
            TextViewBindingAdapter.setText(this.wxCodeInput, phone);
        }
    }

    private OrganReinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets fourteen of the 22 slots; slots 0, 2, 5 to 8, 10 and 11 are kept by this
        // class below.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[14]
                , (TextView) bindings[1]
                , (TextView) bindings[21]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (ImageView) bindings[9]
                , (ImageView) bindings[16]
                , (RecyclerView) bindings[20]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[15]
                , (RecyclerView) bindings[18]
                , (SimpleTopbar) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
        );
        // each two-way callback writes the edited text back through this binding's setter
        this.mAddressInfoCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The edited text goes to setAddress, bit 32, the same bit whose pass writes it
                // back into etPublishAddressInfo; that write finds the text unchanged.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(OrganReinfoBinding.this.etPublishAddressInfo);
                OrganReinfoBinding binding = OrganReinfoBinding.this;
                String addressDetail = binding.addressDetail;
                boolean bindingJavaLangObjectNull = false;

                bindingJavaLangObjectNull = (binding) != null;
                if (bindingJavaLangObjectNull) {
                    binding.setAddress(callbackArg_0);
                }
            }
        };
        // Round trip for etPublishInputCity: setName and bit 4.
        this.mInputCityKeywordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(OrganReinfoBinding.this.etPublishInputCity);
                OrganReinfoBinding binding = OrganReinfoBinding.this;
                String name = binding.name;
                boolean bindingJavaLangObjectNull = false;

                bindingJavaLangObjectNull = (binding) != null;
                if (bindingJavaLangObjectNull) {
                    binding.setName(callbackArg_0);
                }
            }
        };
        // Round trip for descriptionInput: setDescription and bit 16.
        this.mDescriptionCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(OrganReinfoBinding.this.descriptionInput);
                OrganReinfoBinding binding = OrganReinfoBinding.this;
                String mapAddress = binding.mapAddress;
                boolean bindingJavaLangObjectNull = false;

                bindingJavaLangObjectNull = (binding) != null;
                if (bindingJavaLangObjectNull) {
                    binding.setDescription(callbackArg_0);
                }
            }
        };
        // Round trip for zoneNumberInput: setCity and bit 1.
        this.mZoneNumberCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(OrganReinfoBinding.this.zoneNumberInput);
                OrganReinfoBinding binding = OrganReinfoBinding.this;
                String businessType = binding.businessType;
                boolean bindingJavaLangObjectNull = false;

                bindingJavaLangObjectNull = (binding) != null;
                if (bindingJavaLangObjectNull) {
                    binding.setCity(callbackArg_0);
                }
            }
        };
        // Round trip for telNumberInput: setPhone and bit 64.
        this.mTelNumberCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(OrganReinfoBinding.this.telNumberInput);
                OrganReinfoBinding binding = OrganReinfoBinding.this;
                String description = binding.description;
                boolean bindingJavaLangObjectNull = false;

                bindingJavaLangObjectNull = (binding) != null;
                if (bindingJavaLangObjectNull) {
                    binding.setPhone(callbackArg_0);
                }
            }
        };
        // Round trip for contactEmailInput: setBusinessType and bit 128.
        this.mContactEmailCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(OrganReinfoBinding.this.contactEmailInput);
                OrganReinfoBinding binding = OrganReinfoBinding.this;
                String city = binding.city;
                boolean bindingJavaLangObjectNull = false;

                bindingJavaLangObjectNull = (binding) != null;
                if (bindingJavaLangObjectNull) {
                    binding.setBusinessType(callbackArg_0);
                }
            }
        };
        // Round trip for wxCodeInput: setMapAddress and bit 8.
        this.mWxCodeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(OrganReinfoBinding.this.wxCodeInput);
                OrganReinfoBinding binding = OrganReinfoBinding.this;
                String phone = binding.phone;
                boolean bindingJavaLangObjectNull = false;

                bindingJavaLangObjectNull = (binding) != null;
                if (bindingJavaLangObjectNull) {
                    binding.setMapAddress(callbackArg_0);
                }
            }
        };
        // All bits set while views are assigned and listeners created; invalidateAll at the end
        // replaces this with 0x400.
        this.mDirtyFlags = -1;
        // Clears the string tags that mapBindings used to locate these views.
        this.btnPublishCommit.setTag(null);
        this.etPublishAddressInfo.setTag(null);
        this.etPublishInputCity.setTag(null);
        this.ivPublishBusiness.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFooterLayout = (LinearLayout) bindings[10];
        this.mFooterLayout.setTag(null);
        this.descriptionInput = (EditText) bindings[11];
        this.descriptionInput.setTag(null);
        this.cityPicker = (TextView) bindings[2];
        this.cityPicker.setTag(null);
        this.zoneNumberInput = (EditText) bindings[5];
        this.zoneNumberInput.setTag(null);
        this.telNumberInput = (EditText) bindings[6];
        this.telNumberInput.setTag(null);
        this.contactEmailInput = (EditText) bindings[7];
        this.contactEmailInput.setTag(null);
        this.wxCodeInput = (EditText) bindings[8];
        this.wxCodeInput.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Built after every view is assigned; each number matches a case in onItemClick.
        this.mClickListener4 = new PositionClickListener(this, 4);
        this.mClickListener2 = new PositionClickListener(this, 2);
        this.mClickListener3 = new PositionClickListener(this, 3);
        this.mClickListener1 = new PositionClickListener(this, 1);
        // Called last, so the first pass sees every field set; that pass runs later through
        // requestRebind, not inside the constructor.
        this.invalidateAll();
    }
}
