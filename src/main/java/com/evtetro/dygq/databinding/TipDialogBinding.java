package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class TipDialogBinding extends com.evtetro.dygq.databinding.OrderFilterBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
			null;
	@Nullable
	private static final android.util.SparseIntArray VIEW_ID_INDEX =
			new android.util.SparseIntArray();

	static {
		// Slots 4 to 6 are found by view id and slots 0 to 3 by layout tags, which makes the 7
		// slots passed to mapBindings.
		VIEW_ID_INDEX.put(R.id.close, 4);
		VIEW_ID_INDEX.put(R.id.tip, 5);
		VIEW_ID_INDEX.put(R.id.list, 6);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.LinearLayout mboundView1;
	@NonNull
	private final com.lihang.ShadowLayout mboundView2;
	@NonNull
	private final com.lihang.ShadowLayout mboundView3;
	@Nullable
	private final android.view.View.OnClickListener mCallback2;
	@Nullable
	private final android.view.View.OnClickListener mCallback3;
	@Nullable
	private final android.view.View.OnClickListener mCallback1;

	public TipDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_INDEX));
	}
	private TipDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (android.widget.TextView) bindings[5]
			);
		// These four views have no superclass field, so they are kept here, and their tags are
		// cleared once captured.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (com.lihang.ShadowLayout) bindings[3];
		this.mboundView3.setTag(null);
		setRootTag(root);
		// listeners
		mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
		mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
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
			// Only the full-pass bit is set, so the first executeBindings attaches all three
			// listeners.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 34 is accepted, and it is taken as the filter dialog; any other id returns
		// false, and a value of another type fails at the cast.
		if (34 == variableId) {
			setFilter((com.evtetro.dygq.dialog.OrderFilterDialog) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFilter(@Nullable com.evtetro.dygq.dialog.OrderFilterDialog Filter) {
		this.mFilter = Filter;
		synchronized(this) {
			// Bit 0x1 changes no view because executeBindings tests only 0x2.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// filter != null
		boolean filterJavaLangObjectNull = false;
		// filter
		com.evtetro.dygq.dialog.OrderFilterDialog filter = mFilter;



		// Each case does nothing while no dialog is set, and an unknown number matches no case.
		switch(sourceId) {
			case 1: {
				filterJavaLangObjectNull = (filter) != (null);
				if (filterJavaLangObjectNull) {
					filter.cancel();
				}
				break;
			}
			case 2: {
				filterJavaLangObjectNull = (filter) != (null);
				if (filterJavaLangObjectNull) {
					filter.selectAll();
				}
				break;
			}
			case 3: {
				filterJavaLangObjectNull = (filter) != (null);
				if (filterJavaLangObjectNull) {
					filter.confirm();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a setter that runs during this pass marks
			// the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// Listeners are attached only on a full pass; setFilter alone does not reattach them.
		if ((dirtyFlags & 0x2L) != 0) {
			this.mboundView1.setOnClickListener(mCallback1);
			this.mboundView2.setOnClickListener(mCallback2);
			this.mboundView3.setOnClickListener(mCallback3);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are bound here, so a field change never triggers a rebind.
		return false;
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
