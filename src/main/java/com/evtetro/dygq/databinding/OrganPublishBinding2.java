/*
 * Binds a form layout from four variables (a type, two strings and the activity) and wires its
 * click listeners, text watchers, text values and the visibility of three field groups. Each
 * setter stores a value, sets a dirty bit and requests a rebind; executeBindings takes and clears
 * the bits under the lock and updates only the views whose bits are set. Watchers on six EditTexts
 * feed typed text back through setAddress or setName, so the next pass copies it into the other
 * two fields of the same trio. Clicks go through numbered PositionClickListener objects into
 * onItemClick, which calls a method on the stored activity.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OrganPublishActivity;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.topbar.SimpleTopbar;

public class OrganPublishBinding2 extends OrganPublishBinding implements PositionClickListener.ItemClickListener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Registered by executeBindings as the attribute-changed listener of publishNameInput, so it
	 * fires after each edit; it hands the text to setAddress, which stores it in mName and sets
	 * bit 0x8, so the next pass also writes it into editContactName and editAddressContact.
	 */
	private androidx.databinding.InverseBindingListener nameWatcher =
			new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(publishNameInput);
			OrganPublishBinding2 binding = OrganPublishBinding2.this;
			String old = binding.mName;
			if (binding != null) {
				binding.setAddress(name);
			}
		}
	};
	/**
	 * Same path for editContactName: its text goes through setAddress into mName and so reaches
	 * publishNameInput and editAddressContact.
	 */
	private androidx.databinding.InverseBindingListener contactNameWatcher =
			new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editContactName);
			OrganPublishBinding2 binding = OrganPublishBinding2.this;
			String old = binding.mName;
			if (binding != null) {
				binding.setAddress(name);
			}
		}
	};
	/**
	 * Feeds editContactNumber's text through setName, which stores it in mAddress and sets bit
	 * 0x2, so the 0x12 branch copies it into editAddressName and editAddressNumber.
	 */
	private androidx.databinding.InverseBindingListener numberWatcher =
			new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			String number = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editContactNumber);
			OrganPublishBinding2 binding = OrganPublishBinding2.this;
			String old = binding.mAddress;
			if (binding != null) {
				binding.setName(number);
			}
		}
	};
	/**
	 * Registered on editAddressName; its text also goes through setName into mAddress and is
	 * mirrored to editContactNumber and editAddressNumber.
	 */
	private androidx.databinding.InverseBindingListener contactNumberWatcher =
			new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			String number = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAddressName);
			OrganPublishBinding2 binding = OrganPublishBinding2.this;
			String old = binding.mAddress;
			if (binding != null) {
				binding.setName(number);
			}
		}
	};
	/**
	 * Registered on editAddressContact; routes its text into mName the same way nameWatcher does.
	 */
	private androidx.databinding.InverseBindingListener addressNameWatcher =
			new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAddressContact);
			OrganPublishBinding2 binding = OrganPublishBinding2.this;
			String old = binding.mName;
			if (binding != null) {
				binding.setAddress(name);
			}
		}
	};
	/**
	 * Registered on editAddressNumber; routes its text into mAddress the same way numberWatcher
	 * does.
	 */
	private androidx.databinding.InverseBindingListener addressNumberWatcher =
			new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			String number = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAddressNumber);
			OrganPublishBinding2 binding = OrganPublishBinding2.this;
			String old = binding.mAddress;
			if (binding != null) {
				binding.setName(number);
			}
		}
	};
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final LinearLayout layoutIdcardFront;
	@NonNull
	private final LinearLayout layoutBusiness;
	@NonNull
	private final LinearLayoutCompat layoutContactGroup;
	@NonNull
	private final EditText editContactName;
	@NonNull
	private final EditText editContactNumber;
	@NonNull
	private final LinearLayout layoutIdcardBack;
	@NonNull
	private final LinearLayoutCompat layoutNumberGroup;
	@NonNull
	private final LinearLayout layoutLicense;
	@NonNull
	private final EditText editAddressName;
	@NonNull
	private final LinearLayout layoutAddress;
	@NonNull
	private final LinearLayoutCompat layoutAddressGroup;
	@NonNull
	private final EditText editAddressContact;
	@NonNull
	private final EditText editAddressNumber;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener onCancelClick;
	@Nullable
	private final android.view.View.OnClickListener onBackClick;
	@Nullable
	private final android.view.View.OnClickListener onSubmitClick;
	@Nullable
	private final android.view.View.OnClickListener onLicenseClick;
	@Nullable
	private final android.view.View.OnClickListener onAddressClick;
	@Nullable
	private final android.view.View.OnClickListener onPhotoClick;
	@Nullable
	private final android.view.View.OnClickListener onTypeClick;
	@Nullable
	private final android.view.View.OnClickListener onAvatarClick;
	@Nullable
	private final android.view.View.OnClickListener onRegionClick;
	@Nullable
	private final android.view.View.OnClickListener onBusinessClick;
	@Nullable
	private final android.view.View.OnClickListener onBackFaceClick;
	/**
	 * Dirty bits: 0x1 type, 0x2 mAddress, 0x4 activity, 0x8 mName, 0x10 everything; starting at -1
	 * keeps the binding pending until the first pass.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Views with no binding expression are found by id into slots 21 to 30; slots 0 to 20 are
		// the tagged views, 31 slots in all as passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 21);
		sViewsWithIds.put(R.id.rl_publish_footer, 22);
		sViewsWithIds.put(R.id.tv_organ_label, 23);
		sViewsWithIds.put(R.id.rl_publish_business_shadow, 24);
		sViewsWithIds.put(R.id.tv_select_business, 25);
		sViewsWithIds.put(R.id.tv_select_idcard_front_studio, 26);
		sViewsWithIds.put(R.id.tv_select_idcard_back_studio, 27);
		sViewsWithIds.put(R.id.tv_select_idcard_front_teacher, 28);
		sViewsWithIds.put(R.id.tv_select_idcard_back_teacher, 29);
		sViewsWithIds.put(R.id.loadding, 30);
	}

	public OrganPublishBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
	}

	private OrganPublishBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 30 is a ViewStub, so it is wrapped in a ViewStubProxy whose nested binding exists
		// only after the stub inflates.
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (EditText) bindings[3]
				, (ImageView) bindings[5]
				, (ImageView) bindings[12]
				, (ImageView) bindings[19]
				, (ImageView) bindings[10]
				, (ImageView) bindings[17]
				, new androidx.databinding.ViewStubProxy((ViewStub) bindings[30])
				, (RelativeLayout) bindings[24]
				, (RelativeLayout) bindings[22]
				, (SimpleTopbar) bindings[21]
				, (TextView) bindings[23]
				, (TextView) bindings[25]
				, (TextView) bindings[27]
				, (TextView) bindings[29]
				, (TextView) bindings[26]
				, (TextView) bindings[28]
		);
		// Clears the binding tags that mapBindings used to locate these views, each of which
		// executeBindings later updates.
		this.publishCommitButton.setTag(null);
		this.publishNameInput.setTag(null);
		this.publishBusinessImage.setTag(null);
		this.idcardBackStudioImage.setTag(null);
		this.idcardBackTeacherImage.setTag(null);
		this.idcardFrontStudioImage.setTag(null);
		this.idcardFrontTeacherImage.setTag(null);
		// Lets the stub's binding, once inflated, attach to this binding as its parent.
		loadingView.setContainingBinding(this);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.layoutIdcardFront = (LinearLayout) bindings[11];
		this.layoutIdcardFront.setTag(null);
		this.layoutBusiness = (LinearLayout) bindings[13];
		this.layoutBusiness.setTag(null);
		this.layoutContactGroup = (LinearLayoutCompat) bindings[14];
		this.layoutContactGroup.setTag(null);
		this.editContactName = (EditText) bindings[15];
		this.editContactName.setTag(null);
		this.editContactNumber = (EditText) bindings[16];
		this.editContactNumber.setTag(null);
		this.layoutIdcardBack = (LinearLayout) bindings[18];
		this.layoutIdcardBack.setTag(null);
		this.layoutNumberGroup = (LinearLayoutCompat) bindings[2];
		this.layoutNumberGroup.setTag(null);
		this.layoutLicense = (LinearLayout) bindings[20];
		this.layoutLicense.setTag(null);
		this.editAddressName = (EditText) bindings[4];
		this.editAddressName.setTag(null);
		this.layoutAddress = (LinearLayout) bindings[6];
		this.layoutAddress.setTag(null);
		this.layoutAddressGroup = (LinearLayoutCompat) bindings[7];
		this.layoutAddressGroup.setTag(null);
		this.editAddressContact = (EditText) bindings[8];
		this.editAddressContact.setTag(null);
		this.editAddressNumber = (EditText) bindings[9];
		this.editAddressNumber.setTag(null);
		setRootTag(root);
		// Each listener carries the number that onItemClick switches on; that number, not the
		// field name, decides the action. For example onBusinessClick carries 1, and case 1 calls
		// submit().
		this.onCancelClick = new PositionClickListener(this, 6);
		this.onBackClick = new PositionClickListener(this, 2);
		this.onSubmitClick = new PositionClickListener(this, 10);
		this.onLicenseClick = new PositionClickListener(this, 7);
		this.onAddressClick = new PositionClickListener(this, 3);
		this.onPhotoClick = new PositionClickListener(this, 11);
		this.onTypeClick = new PositionClickListener(this, 4);
		this.onAvatarClick = new PositionClickListener(this, 8);
		this.onRegionClick = new PositionClickListener(this, 5);
		this.onBusinessClick = new PositionClickListener(this, 1);
		this.onBackFaceClick = new PositionClickListener(this, 9);
		// Replaces the initial -1 with the 0x10 bit, so the first pass registers all listeners and
		// watchers and applies all text and visibility.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call registers 0 observable fields, so there is never a field change to
		// handle.
		return false;
	}

	@Override
	public void setType(@Nullable Integer Type) {
		this.mType = Type;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(67);
		super.requestRebind();
	}

	@Override
	public void setAddress(@Nullable String Address) {
		// Stores into mName and sets 0x8, so the next pass writes the value into publishNameInput,
		// editContactName and editAddressContact.
		this.mName = Address;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(53);
		super.requestRebind();
	}

	@Override
	public void setName(@Nullable String Name) {
		// Stores into mAddress and sets 0x2, which drives editContactNumber, editAddressName and
		// editAddressNumber.
		this.mAddress = Name;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(55);
		super.requestRebind();
	}

	@Override
	public void setActivity(@Nullable OrganPublishActivity organPublishActivity) {
		// Bit 0x4 changes no view; onItemClick reads the stored activity at click time.
		this.mOrganPublishActivity = organPublishActivity;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(94);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (67 == variableId) {
			setType((Integer) variable);
		} else if (55 == variableId) {
			setName((String) variable);
		} else if (94 == variableId) {
			setActivity((OrganPublishActivity) variable);
		} else if (53 == variableId) {
			setAddress((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		// True while any bit is set, including right after construction or after any setter.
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
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the bits in one locked step, so a setter running during this pass sets
		// a fresh bit and requests another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Read after the lock is released; a change made from here on is picked up by the next
		// pass.
		Integer type = mType;
		String address = mAddress;
		String name = mName;

		boolean nameGroup = false;
		boolean typeTwo = false;
		boolean addressGroup = false;
		int contactGroupVisibility = 0;
		int numberGroupVisibility = 0;
		int addressGroupVisibility = 0;
		if ((dirtyFlags & 0x11L) != 0) {


			// safeUnbox turns a null type into 0. Example: type 2 sets nameGroup, so
			// layoutAddressGroup becomes VISIBLE and the other two GONE; null, or any value other
			// than 1, 2 or 3, hides all three groups.
			int foo = ViewDataBinding.safeUnbox(type);
			typeTwo = foo == 1;
			nameGroup = foo == 2;
			addressGroup = foo == 3;

			if ((dirtyFlags & 0x11L) != 0) {
				if (typeTwo) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
			if ((dirtyFlags & 0x11L) != 0) {
				if (nameGroup) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			if ((dirtyFlags & 0x11L) != 0) {
				if (addressGroup) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}


			// read type == 3 ? VISIBLE : GONE
			contactGroupVisibility = addressGroup ? View.VISIBLE : View.GONE;
			// read type == 1 ? VISIBLE : GONE
			numberGroupVisibility = typeTwo ? View.VISIBLE : View.GONE;
			// read type == 2 ? VISIBLE : GONE
			addressGroupVisibility = nameGroup ? View.VISIBLE : View.GONE;
		}
		// Runs only on a full invalidate, since the listener and watcher objects are final and
		// never change.
		if ((dirtyFlags & 0x10L) != 0) {
			// By listener number: publishCommitButton 1 submit, publishBusinessImage 2
			// previewLicense, layoutAddress 3 takeLicensePhoto, idcardFrontStudioImage 4 and
			// idcardFrontTeacherImage 8 previewIdFront, layoutIdcardFront 5 and layoutIdcardBack 9
			// takeIdFrontPhoto, idcardBackStudioImage 6 and idcardBackTeacherImage 10
			// previewIdBack, layoutBusiness 7 and layoutLicense 11 takeIdBackPhoto.
			this.publishCommitButton.setOnClickListener(this.onBusinessClick);
			// The watcher goes in the attribute-changed slot; the three nulls leave no before, on
			// or after text callbacks.
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.publishNameInput, null, null, null, this.nameWatcher);
			this.publishBusinessImage.setOnClickListener(this.onBackClick);
			this.idcardBackStudioImage.setOnClickListener(this.onCancelClick);
			this.idcardBackTeacherImage.setOnClickListener(this.onSubmitClick);
			this.idcardFrontStudioImage.setOnClickListener(this.onTypeClick);
			this.idcardFrontTeacherImage.setOnClickListener(this.onAvatarClick);
			this.layoutIdcardFront.setOnClickListener(this.onRegionClick);
			this.layoutBusiness.setOnClickListener(this.onLicenseClick);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContactName, null, null,
					null, this.contactNameWatcher);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContactNumber, null, null,
					null, this.numberWatcher);
			this.layoutIdcardBack.setOnClickListener(this.onBackFaceClick);
			this.layoutLicense.setOnClickListener(this.onPhotoClick);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAddressName, null, null,
					null, this.contactNumberWatcher);
			this.layoutAddress.setOnClickListener(this.onAddressClick);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAddressContact, null, null,
					null, this.addressNameWatcher);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAddressNumber, null, null,
					null, this.addressNumberWatcher);
		}
		// Runs on the mName bit or a full invalidate. TextViewBindingAdapter.setText skips a view
		// whose text already equals the value, so the field being typed in is not reset and its
		// watcher is not fired again in a loop.
		if ((dirtyFlags & 0x18L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishNameInput, name);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContactName, name);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressContact, name);
		}
		// Gated by the same mask as the computation above; otherwise the defaults of 0, which
		// equal View.VISIBLE, would be applied.
		if ((dirtyFlags & 0x11L) != 0) {
			this.layoutContactGroup.setVisibility(contactGroupVisibility);
			this.layoutNumberGroup.setVisibility(numberGroupVisibility);
			this.layoutAddressGroup.setVisibility(addressGroupVisibility);
		}
		// Runs on the mAddress bit or a full invalidate, copying one value into all three fields.
		if ((dirtyFlags & 0x12L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContactNumber, address);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressName, address);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddressNumber, address);
		}
		// The stub's binding exists only once it has been inflated; until then there is no nested
		// binding to execute.
		if (loadingView.getBinding() != null) {
			ViewDataBinding.executeBindingsOn(loadingView.getBinding());
		}
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		// A null activity turns every case into a no-op, and a sourceId outside 1 to 11 matches no
		// case and does nothing.
		final OrganPublishActivity mOrganPublishActivity = this.mOrganPublishActivity;
		// localize variables for thread safety
		boolean mOrganPublishActivityJavaLangObjectNull = false;

		switch (sourceId) {
			// Cases 4 and 8, 5 and 9, 6 and 10, 7 and 11 call the same activity method, so two
			// views each lead to previewIdFront, takeIdFrontPhoto, previewIdBack and
			// takeIdBackPhoto.
			case 1: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.submit();
				}
				break;
			}
			case 2: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.previewLicense();
				}
				break;
			}
			case 3: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.takeLicensePhoto();
				}
				break;
			}
			case 4: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.previewIdFront();
				}
				break;
			}
			case 5: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.takeIdFrontPhoto();
				}
				break;
			}
			case 6: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.previewIdBack();
				}
				break;
			}
			case 7: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.takeIdBackPhoto();
				}
				break;
			}
			case 8: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.previewIdFront();
				}
				break;
			}
			case 9: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.takeIdFrontPhoto();
				}
				break;
			}
			case 10: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.previewIdBack();
				}
				break;
			}
			case 11: {
				mOrganPublishActivityJavaLangObjectNull = (mOrganPublishActivity) != (null);
				if (mOrganPublishActivityJavaLangObjectNull) {
					mOrganPublishActivity.takeIdBackPhoto();
				}
				break;
			}
		}
	}
}
