/*
 * Binds a layout rooted in a LinearLayout whose title, desc, time, state and cover views are found
 * by id and handed to the superclass constructor; with no variables or observable fields, a
 * binding pass only clears the dirty flag.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

public class ItemPostBinding extends AdapterChuanChengMasterBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// views
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * Starts with every bit set so the binding counts as pending until its first pass; the
	 * constructor's invalidateAll then narrows it to the single 0x1 bit.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Each entry maps a view id to its slot in the bindings array; mapBindings fills slots 1
		// to 5 by id search, while slot 0 holds the tagged root, six slots in all.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.desc, 2);
		sViewsWithIds.put(R.id.time, 3);
		sViewsWithIds.put(R.id.state, 4);
		sViewsWithIds.put(R.id.cover, 5);
	}

	public ItemPostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ItemPostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 is the count of observable fields this binding tracks, which is why onFieldChange
		// never has anything to report.
		super(bindingComponent, root, 0
				, (ImageView) bindings[5]
				, (TextView) bindings[2]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
				, (TextView) bindings[1]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root view.
		this.rootLayout.setTag(null);
		// Stores this binding on the root view so it can later be looked up from that view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports every variable id as set but stores nothing.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Nothing is bound from variables, so a pass only resets the flags; hasPendingBindings
		// then returns false until invalidateAll runs again.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
