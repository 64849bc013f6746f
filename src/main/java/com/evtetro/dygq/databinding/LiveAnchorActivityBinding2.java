/*
 * Binds an anchor screen layout to a LiveAnchorActivity. The constructor maps the view tree into
 * 11 slots, passes slots 3–10 to the parent binding and keeps the root and two ShadowLayouts
 * itself. Two PositionClickListener instances, with source ids 1 and 2, route clicks back into
 * onItemClick, which forwards each one to whatever activity is stored at click time. One
 * dirtyFlags word, guarded by synchronizing on this, records pending work: setters and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears them,
 * attaching the listeners only when bit 0x2 is present.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveAnchorActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveAnchorActivityBinding2 extends LiveAnchorActivityBinding implements PositionClickListener.ItemClickListener {

@Nullable
private static final ViewDataBinding.IncludedLayouts includes = null;
/**
 * Maps layout view ids to slots 3–10 of the bindings array; slots 0–2 are not listed and are read
 * below as the root and the two ShadowLayouts.
 */
@Nullable
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.top_bar, 3);
viewsWithIds.put(R.id.refresh_layout, 4);
viewsWithIds.put(R.id.user_avatar, 5);
viewsWithIds.put(R.id.user_name, 6);
viewsWithIds.put(R.id.living_count, 7);
viewsWithIds.put(R.id.will_live_count, 8);
viewsWithIds.put(R.id.history_live_count, 9);
viewsWithIds.put(R.id.list, 10);
}
// views
@NonNull
private final RelativeLayout rootLayout;
@NonNull
private final ShadowLayout shadowLayoutLive;
@NonNull
private final ShadowLayout shadowLayoutWill;
// listeners
@Nullable
private final android.view.View.OnClickListener clickListener2;
@Nullable
private final android.view.View.OnClickListener clickListener1;

public LiveAnchorActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// A count of 11 covers indices 0–10; the highest slot the private constructor reads is 10.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
}
private LiveAnchorActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The order of these casts must match the parent constructor's parameter order, so swapping two
// slots would hand a view to the wrong parent field.
super(bindingComponent, root, 0
, (TextView) bindings[9]
, (RecyclerView) bindings[10]
, (TextView) bindings[7]
, (SmartRefreshLayout) bindings[4]
, (SimpleTopbar) bindings[3]
, (CircleImageView) bindings[5]
, (TextView) bindings[6]
, (TextView) bindings[8]
);
this.rootLayout = (RelativeLayout) bindings[0];
// Tags on slots 0–2 are reset before setRootTag stores this binding on the root.
this.rootLayout.setTag(null);
this.shadowLayoutLive = (ShadowLayout) bindings[1];
this.shadowLayoutLive.setTag(null);
this.shadowLayoutWill = (ShadowLayout) bindings[2];
this.shadowLayoutWill.setTag(null);
setRootTag(root);
// listeners
this.clickListener2 = new PositionClickListener(this,2);
// In onItemClick, source id 1 reaches openHelpCenter and id 2 reaches launchAuthApp, so rewire by
// id, not by field name.
this.clickListener1 = new PositionClickListener(this,1);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Assigns rather than ORs, leaving only the listener bit set.
        dirtyFlags = 0x2L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
// Any set bit counts as pending, including bit 0x1, which executeBindings never tests.
if (dirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
    // Only id 34 is accepted; any other id returns false, which tells the caller the variable does
    // not belong to this layout.
    if (34 == variableId) {
        setActivity((com.evtetro.dygq.activity.LiveAnchorActivity) variable);
    }
    else {
        variableSet = false;
            }
    return variableSet;
        }

    @Override
    public void setActivity(@Nullable com.evtetro.dygq.activity.LiveAnchorActivity Activity) {
        // onItemClick reads this field on every click, so a new activity takes effect without the
        // listeners being attached again.
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
    // Flags are copied and cleared under the lock, so a setter that runs while binding is in
    // progress sets fresh bits for the next pass.
    dirtyFlags = this.dirtyFlags;
    this.dirtyFlags = 0;
}
// Only invalidateAll sets 0x2, so listeners are attached after construction or a full
// invalidation, not after setActivity.
if ((dirtyFlags & 0x2L) != 0) {
this.shadowLayoutLive.setOnClickListener(this.clickListener1);
this.shadowLayoutWill.setOnClickListener(this.clickListener2);
}
}
// callback impls: dispatches the clicks of both listeners by their source id
@Override
public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
// Each case copies the activity to a local and checks it for null, so a click before setActivity,
// or after a null is set, does nothing.
switch(sourceId) {
case 1: {
LiveAnchorActivity activity = this.activity;
// activity != null
if (activity != null) {
activity.openHelpCenter();
}
break;
}
case 2: {
LiveAnchorActivity activity = this.activity;
// activity != null
if (activity != null) {
activity.launchAuthApp();
}
break;
}
}
}
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
  flag 0 (0x1L): activity
  flag 1 (0x2L): null
flag mapping end*/
}
