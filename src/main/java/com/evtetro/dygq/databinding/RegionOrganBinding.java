/*
 * Binds a region block: one text shows a fixed prefix followed by regionTitle, and six click
 * targets forward their clicks to a RegionOrganView. Each click target gets its own
 * PositionClickListener, built with this binding and a number. onItemClick switches on that number
 * and calls switchLocation, regionTabSwitch with 1 to 3, addRegion or more on the current
 * RegionOrganView. setRegionOrgan and setRegionTitle store a value and set dirty bits 0x1 and 0x2,
 * and invalidateAll sets 0x4. executeBindings rewrites the title text when 0x2 or 0x4 is set, and
 * attaches the listeners only when 0x4 is set.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class RegionOrganBinding extends ViewRegionOrganBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id into slots 8 to 10, slots 0 to 7 are the tagged views, and
        // mapBindings is given 11 as the array size.
        sViewsWithIds.put(R.id.ll_region_empty, 8);
        sViewsWithIds.put(R.id.tv_region_hint, 9);
        sViewsWithIds.put(R.id.rv_region_list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mTabSwitchClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mTabSwitchClickCallback2;
    @Nullable
    private final android.view.View.OnClickListener mMoreClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mAddRegionClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mTabSwitchClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mSwitchLocationClickCallback;

    public RegionOrganBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RegionOrganBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the parent in its parameter order, not in slot order; for example,
        // slot 8, the view found by ll_region_empty, is the first argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.evtetro.dygq.ui.NoScrollListView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.moreRegionColumn.setTag(null);
        this.regionAdd.setTag(null);
        this.regionTab1.setTag(null);
        this.regionTab2.setTag(null);
        this.regionTab3.setTag(null);
        setRootTag(root);
        // listeners
        mTabSwitchClickCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        // Each listener's number selects its case in onItemClick: 1 calls switchLocation, 2 to 4
        // call regionTabSwitch with 1 to 3, 5 calls addRegion, and 6 calls more.
        mTabSwitchClickCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        mMoreClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mAddRegionClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mTabSwitchClickCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mSwitchLocationClickCallback = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        // The listeners are final fields created before invalidateAll, so the first pass driven by
        // bit 0x4 has initialized objects to attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any of the three bits is set; executeBindings resets the field to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 94 selects the RegionOrganView and 25 selects the title, the same ids the two setters
        // report via notifyPropertyChanged; any other id returns false and changes nothing.
        if (94 == variableId) {

            setRegionOrgan((com.evtetro.dygq.ui.index.RegionOrganView) variable);
        }
        else if (25 == variableId) {

            setRegionTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 alone, dropping any pending 0x1 or 0x2; nothing is lost, because the 0x4
            // pass rewrites the title and attaches every listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mRegionOrgan at click time, so a view set after binding is still
        // reached, and a click while the field is null does nothing.
        switch(sourceId) {
            case 6:
            {
                // localize variables for thread safety
                // regionOrgan != null
                boolean regionOrganJavaLangObjectNull = false;
                // regionOrgan
                com.evtetro.dygq.ui.index.RegionOrganView regionOrgan = mRegionOrgan;

                // The null check and the call use the same local reference, so a setRegionOrgan
                // running between them cannot swap the target in the middle of a click.
                regionOrganJavaLangObjectNull = ((regionOrgan) != (null));
                if (regionOrganJavaLangObjectNull) {

                    regionOrgan.more();
                }
                break;
            }
            case 5:
            {
                // localize variables for thread safety
                // regionOrgan != null
                boolean regionOrganJavaLangObjectNull = false;
                // regionOrgan
                com.evtetro.dygq.ui.index.RegionOrganView regionOrgan = mRegionOrgan;

                regionOrganJavaLangObjectNull = ((regionOrgan) != (null));
                if (regionOrganJavaLangObjectNull) {

                    regionOrgan.addRegion();
                }
                break;
            }
            case 4:
            {
                // localize variables for thread safety
                // regionOrgan != null
                boolean regionOrganJavaLangObjectNull = false;
                // regionOrgan
                com.evtetro.dygq.ui.index.RegionOrganView regionOrgan = mRegionOrgan;

                regionOrganJavaLangObjectNull = ((regionOrgan) != (null));
                if (regionOrganJavaLangObjectNull) {

                    // Tab numbers are one less than the source id; the third tab's listener was
                    // built with 4 and switches to tab 3.
                    regionOrgan.regionTabSwitch(3);
                }
                break;
            }
            case 3:
            {
                // localize variables for thread safety
                // regionOrgan != null
                boolean regionOrganJavaLangObjectNull = false;
                // regionOrgan
                com.evtetro.dygq.ui.index.RegionOrganView regionOrgan = mRegionOrgan;

                regionOrganJavaLangObjectNull = ((regionOrgan) != (null));
                if (regionOrganJavaLangObjectNull) {

                    // Source id 3 belongs to regionTab2, so that tab switches to tab 2.
                    regionOrgan.regionTabSwitch(2);
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                // regionOrgan != null
                boolean regionOrganJavaLangObjectNull = false;
                // regionOrgan
                com.evtetro.dygq.ui.index.RegionOrganView regionOrgan = mRegionOrgan;

                regionOrganJavaLangObjectNull = ((regionOrgan) != (null));
                if (regionOrganJavaLangObjectNull) {

                    regionOrgan.regionTabSwitch(1);
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                // regionOrgan != null
                boolean regionOrganJavaLangObjectNull = false;
                // regionOrgan
                com.evtetro.dygq.ui.index.RegionOrganView regionOrgan = mRegionOrgan;

                regionOrganJavaLangObjectNull = ((regionOrgan) != (null));
                if (regionOrganJavaLangObjectNull) {

                    // Source id 1 comes from the listener attached to mboundView2.
                    regionOrgan.switchLocation();
                }
                break;
            }
        }
    }
    @Override
    public void setRegionTitle(@Nullable java.lang.String RegionTitle) {
        // Stores the title before setting bit 0x2, so the rebind that follows reads the new value;
        // null is allowed.
        this.mRegionTitle = RegionTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRegionOrgan(@Nullable com.evtetro.dygq.ui.index.RegionOrganView RegionOrgan) {
        // Bit 0x1 triggers no view update in executeBindings, because the click cases read
        // mRegionOrgan directly, so setting it only needs to notify id 94.
        this.mRegionOrgan = RegionOrgan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the bits under the lock; setters that run during the pass add
            // bits that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String regionTitleJavaLangStringRegionTitle1 = null;
        java.lang.String regionTitle = mRegionTitle;
        java.lang.String regionTitleJavaLangString = null;

        // 0x6 covers a title change (0x2) or a full refresh (0x4). A null title becomes the text
        // null after the prefix, and a title "X" gives the prefix followed by X.
        if ((dirtyFlags & 0x6L) != 0) {

                // read "当前定位：" + regionTitle
                regionTitleJavaLangString = ("\u5f53\u524d\u5b9a\u4f4d\uff1a" + regionTitle);
        }

        // The value is copied into a second local under the same mask before it is written, so the
        // text set below is the same string.
        if ((dirtyFlags & 0x6L) != 0) {

            // read "当前定位：" + regionTitle
            regionTitleJavaLangStringRegionTitle1 = regionTitleJavaLangString;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, regionTitleJavaLangStringRegionTitle1);
        }
        // Only the full-refresh bit attaches listeners; the listener fields are final, so one
        // attachment per invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mSwitchLocationClickCallback);
            this.moreRegionColumn.setOnClickListener(mMoreClickCallback);
            this.regionAdd.setOnClickListener(mAddRegionClickCallback);
            this.regionTab1.setOnClickListener(mTabSwitchClickCallback1);
            this.regionTab2.setOnClickListener(mTabSwitchClickCallback2);
            this.regionTab3.setOnClickListener(mTabSwitchClickCallback3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): regionOrgan
        flag 1 (0x2L): regionTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
