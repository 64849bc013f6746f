/*
 * Binds the region channel tab layout to a RegionChannelTabView, a title string and an integer
 * index. The constructor maps the view tree into 26 slots, passes 21 of them to the parent
 * binding, keeps the root and four text views itself, and creates five PositionClickListener
 * instances whose source ids 1–5 lead back to onItemClick. Setters record their variable in one
 * dirtyFlags word and request a rebind. executeBindings then rewrites both location texts when
 * title changes, shows the tab matching index 0–4 and hides the rest when index changes, and
 * attaches click listeners only when bit 0x8 is set.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.index.RegionChannelTabView;

public class RegionChannelBinding2 extends ViewRegionChannelTabBinding implements PositionClickListener.ItemClickListener {

@Nullable
private static final ViewDataBinding.IncludedLayouts includes = null;
/**
 * Slots 13–25 come from view ids; slots 0–12 are not listed and are read below as the root, the
 * three more buttons, tab01–tab05 and the four private text views.
 */
@Nullable
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.tab, 13);
viewsWithIds.put(R.id.rv_news_list, 14);
viewsWithIds.put(R.id.ll_news_empty, 15);
viewsWithIds.put(R.id.rl_news_ad, 16);
viewsWithIds.put(R.id.rv_news_ad_list, 17);
viewsWithIds.put(R.id.ll_region_news_hasdata, 18);
viewsWithIds.put(R.id.rv_region_news_list, 19);
viewsWithIds.put(R.id.ll_region_news_notdata, 20);
viewsWithIds.put(R.id.view_favorite_zhengren, 21);
viewsWithIds.put(R.id.ll_region_zhengren_hasdata, 22);
viewsWithIds.put(R.id.rv_region_zhengren_list, 23);
viewsWithIds.put(R.id.ll_region_zhengren_notdata, 24);
viewsWithIds.put(R.id.view_region_organ, 25);
}
// views
@NonNull
private final LinearLayout rootLayout;
@NonNull
private final TextView moreNewsText;
@NonNull
private final TextView locationText;
@NonNull
private final TextView moreZhengrenText;
@NonNull
private final TextView locationTextZhengren;
// listeners
@Nullable
private final android.view.View.OnClickListener moreRegionNewsListener;
@Nullable
private final android.view.View.OnClickListener switchLocationListener;
@Nullable
private final android.view.View.OnClickListener switchLocationListener2;
@Nullable
private final android.view.View.OnClickListener moreZhengrenListener;
@Nullable
private final android.view.View.OnClickListener moreNewsListener;

public RegionChannelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// A count of 26 covers indices 0–25; the highest slot used is view_region_organ at 25.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
}
private RegionChannelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The order of these casts must match the parent constructor's parameter order; a mismatch would
// put a view into the wrong parent field or fail a cast.
super(bindingComponent, root, 0
, (TextView) bindings[2]
, (TextView) bindings[6]
, (TextView) bindings[11]
, (LinearLayout) bindings[15]
, (LinearLayout) bindings[18]
, (LinearLayout) bindings[20]
, (LinearLayout) bindings[22]
, (LinearLayout) bindings[24]
, (RelativeLayout) bindings[16]
, (RecyclerView) bindings[17]
, (RecyclerView) bindings[14]
, (RecyclerView) bindings[19]
, (com.evtetro.dygq.ui.NoScrollGridView) bindings[23]
, (com.evtetro.dygq.ui.self.ChooseTabView) bindings[13]
, (LinearLayout) bindings[1]
, (LinearLayout) bindings[3]
, (LinearLayout) bindings[7]
, (LinearLayout) bindings[8]
, (LinearLayout) bindings[12]
, (com.evtetro.dygq.ui.index.MyFavoriteZhengrenView) bindings[21]
, (com.evtetro.dygq.ui.index.RegionOrganView) bindings[25]
);
// Only the views located by slots 0–12 have their tags reset before setRootTag.
this.btnNewsMore.setTag(null);
this.btnRegionNewsMore.setTag(null);
this.btnRegionZhengrenMore.setTag(null);
this.rootLayout = (LinearLayout) bindings[0];
this.rootLayout.setTag(null);
this.moreNewsText = (TextView) bindings[10];
this.moreNewsText.setTag(null);
this.locationText = (TextView) bindings[4];
this.locationText.setTag(null);
this.moreZhengrenText = (TextView) bindings[5];
this.moreZhengrenText.setTag(null);
this.locationTextZhengren = (TextView) bindings[9];
this.locationTextZhengren.setTag(null);
this.tab01.setTag(null);
this.tab02.setTag(null);
this.tab03.setTag(null);
this.tab04.setTag(null);
this.tab05.setTag(null);
setRootTag(root);
// listeners
this.moreRegionNewsListener = new PositionClickListener(this,3);
this.switchLocationListener = new PositionClickListener(this,2);
this.switchLocationListener2 = new PositionClickListener(this,4);
this.moreZhengrenListener = new PositionClickListener(this,5);
this.moreNewsListener = new PositionClickListener(this,1);
// Flags only bit 0x8, which also passes the 0x9 and 0xc masks, so the first pass fills the
// location text and tab visibility from whatever the setters stored.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Assigns rather than ORs, but 0x8 on its own enters every block of executeBindings.
        dirtyFlags = 0x8L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
        // Three ids are accepted; any other id returns false and leaves the fields unchanged.
        if (25 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setRegionChannelTab((com.evtetro.dygq.ui.index.RegionChannelTabView) variable);
        }
        else if (26 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x1 falls inside the 0x9 mask that guards the location text.
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        // Bit 0x4 falls inside the 0xc mask that guards tab visibility.
        this.index = Index;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setRegionChannelTab(@Nullable com.evtetro.dygq.ui.index.RegionChannelTabView RegionChannelTab) {
        // Bit 0x2 matches no mask in executeBindings; onItemClick reads regionChannelTab at click
        // time, so no binding step depends on this bit.
        this.regionChannelTab = RegionChannelTab;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
    // Flags are copied and cleared under the lock, so a setter that runs during binding sets fresh
    // bits for the next pass.
    dirtyFlags = this.dirtyFlags;
    this.dirtyFlags = 0;
}
    java.lang.String title = this.title;
    java.lang.String tabLocationInStringJavaLangStringTitle = null;
    java.lang.Integer index = this.index;
    int tab01Visibility;
    int tab02Visibility;
    int tab03Visibility;
    int tab04Visibility;
    int tab05Visibility;

    if ((dirtyFlags & 0x9L) != 0) {
        // Java concatenation turns a null title into the literal text null after the fixed prefix.
        tabLocationInStringJavaLangStringTitle = ("当前定位：")  + (title);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // read safeUnbox(index), null counts as 0
        int indexUnboxed = ViewDataBinding.safeUnbox(index);
        boolean indexInt3 = indexUnboxed == 3;
        boolean indexInt2 = indexUnboxed == 2;
        boolean indexInt1 = indexUnboxed == 1;
        boolean indexInt4 = indexUnboxed == 4;
        boolean indexInt0 = indexUnboxed == 0;

        if ((dirtyFlags & 0xcL) != 0) {
            if (indexInt3) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (indexInt2) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (indexInt1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (indexInt4) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // Example: index 2 makes tab03 VISIBLE and tab01, tab02, tab04, tab05 GONE; index 5 or -1
        // matches none of them, so all five are GONE.
        tab04Visibility = (indexInt3) ? (View.VISIBLE) : (View.GONE);
        tab03Visibility = (indexInt2) ? (View.VISIBLE) : (View.GONE);
        tab02Visibility = (indexInt1) ? (View.VISIBLE) : (View.GONE);
        tab05Visibility = (indexInt4) ? (View.VISIBLE) : (View.GONE);
        tab01Visibility = (indexInt0) ? (View.VISIBLE) : (View.GONE);
        if ((dirtyFlags & 0xcL) != 0) {
            if (indexInt0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    else {
        // These zeros are never applied, because the visibility block below needs the same 0xc
        // mask that led to this branch.
        tab01Visibility = 0;
        tab05Visibility = 0;
        tab04Visibility = 0;
        tab03Visibility = 0;
        tab02Visibility = 0;
    }
    // Listeners are attached only after construction or invalidateAll, never on a plain setter
    // call.
    if ((dirtyFlags & 0x8L) != 0) {
            this.btnNewsMore.setOnClickListener(this.moreNewsListener);
            this.btnRegionNewsMore.setOnClickListener(this.moreRegionNewsListener);
            this.btnRegionZhengrenMore.setOnClickListener(this.moreZhengrenListener);
            // Both of these text views lead to switchLocation, through ids 4 and 2.
            this.moreNewsText.setOnClickListener(this.switchLocationListener2);
            this.moreZhengrenText.setOnClickListener(this.switchLocationListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Both location views receive the same string.
        TextViewBindingAdapter.setText(this.locationText, tabLocationInStringJavaLangStringTitle);
        TextViewBindingAdapter.setText(this.locationTextZhengren, tabLocationInStringJavaLangStringTitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
            this.tab01.setVisibility(tab01Visibility);
            this.tab02.setVisibility(tab02Visibility);
            this.tab03.setVisibility(tab03Visibility);
            this.tab04.setVisibility(tab04Visibility);
            this.tab05.setVisibility(tab05Visibility);
    }
}
// callback impls: dispatches the clicks of all listeners by their source id
@Override
public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
// Each case reads regionChannelTab at click time and ignores the click while it is null.
switch(sourceId) {
case 1: {
RegionChannelTabView regionChannelTab = this.regionChannelTab;
// regionChannelTab != null
if (regionChannelTab != null) {
    regionChannelTab.moreNews();
}
break;
}
case 2: {
RegionChannelTabView regionChannelTab = this.regionChannelTab;
// regionChannelTab != null
if (regionChannelTab != null) {
    regionChannelTab.switchLocation();
}
break;
}
case 3: {
RegionChannelTabView regionChannelTab = this.regionChannelTab;
// regionChannelTab != null
if (regionChannelTab != null) {
    regionChannelTab.moreRegionNews();
}
break;
}
// Performs the same action as case 2, giving two views a shared route to switchLocation.
case 4: {
RegionChannelTabView regionChannelTab = this.regionChannelTab;
// regionChannelTab != null
if (regionChannelTab != null) {
    regionChannelTab.switchLocation();
}
break;
}
case 5: {
RegionChannelTabView regionChannelTab = this.regionChannelTab;
// regionChannelTab != null
if (regionChannelTab != null) {
    regionChannelTab.moreRegionZhengren();
}
break;
}
}
}
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
  flag 0 (0x1L): title
  flag 1 (0x2L): regionChannelTab
  flag 2 (0x4L): index
  flag 3 (0x8L): null
  flags 4-13 (0x10L-0x2000L): index == 0..4 ? View.VISIBLE : View.GONE
flag mapping end*/
}
