package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class MyEquityFragmentBinding2 extends com.evtetro.dygq.databinding.MyEquityFragmentBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
			null;
	@Nullable
	private static final android.util.SparseIntArray VIEW_ID_INDEX =
			new android.util.SparseIntArray();

	static {
		// Slots 3 to 8 are found by view id and slots 0 to 2 by layout tags, which makes the 9
		// slots passed to mapBindings below.
		VIEW_ID_INDEX.put(R.id.count, 3);
		VIEW_ID_INDEX.put(R.id.refresh_layout, 4);
		VIEW_ID_INDEX.put(R.id.filter_list, 5);
		VIEW_ID_INDEX.put(R.id.list1, 6);
		VIEW_ID_INDEX.put(R.id.expired_title, 7);
		VIEW_ID_INDEX.put(R.id.list2, 8);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@Nullable
	private final android.view.View.OnClickListener mCallback2;
	@Nullable
	private final android.view.View.OnClickListener mCallback1;

	public MyEquityFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_INDEX));
	}
	private MyEquityFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[7]
			, (android.widget.LinearLayout) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (androidx.recyclerview.widget.RecyclerView) bindings[8]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
			);
		// Tags are cleared once the views are captured, so the binding tags used to find them do
		// not remain on the views.
		this.clearFilterLayout.setTag(null);
		this.filterLayout.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// listeners
		mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
		mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
		invalidateAll();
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
			// Only the full-pass bit is set here, so the first executeBindings attaches both
			// listeners.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 34 is accepted, and it is taken as the fragment; any other id returns
		// false, and a value of another type fails at the cast.
		if (34 == variableId) {
			setFragment((com.evtetro.dygq.fragment.order.MyEquityFragment) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable com.evtetro.dygq.fragment.order.MyEquityFragment Fragment) {
		this.mFragment = Fragment;
		synchronized(this) {
			// No mask in executeBindings tests bit 0x1, so setting the fragment changes no view;
			// it is used only when a click reads it.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// fragment != null
		boolean fragmentJavaLangObjectNull = false;
		// fragment
		com.evtetro.dygq.fragment.order.MyEquityFragment fragment = mFragment;



		switch(sourceId) {
			case 2: {
				fragmentJavaLangObjectNull = (fragment) != (null);
				if (fragmentJavaLangObjectNull) {
					fragment.showFilterDialog();
				}
				break;
			}
			case 1: {
				fragmentJavaLangObjectNull = (fragment) != (null);
				if (fragmentJavaLangObjectNull) {
					fragment.resetFilters();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are copied and cleared under the lock, so a setter that runs during this pass
			// marks the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		if ((dirtyFlags & 0x2L) != 0) {
			this.clearFilterLayout.setOnClickListener(mCallback1);
			this.filterLayout.setOnClickListener(mCallback2);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
