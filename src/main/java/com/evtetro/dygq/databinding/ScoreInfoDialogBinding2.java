package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

public class ScoreInfoDialogBinding2 extends com.evtetro.dygq.databinding.ScoreInfoDialogBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
			null;
	@Nullable
	private static final android.util.SparseIntArray VIEW_ID_INDEX =
			new android.util.SparseIntArray();

	static {
		// Slots 18 to 45 are found by view id, while slots 0 to 17 come from layout tags, so the
		// two ranges must stay apart inside the 46 slots that mapBindings fills.
		VIEW_ID_INDEX.put(R.id.iv_score_description, 18);
		VIEW_ID_INDEX.put(R.id.iv_score_artist, 19);
		VIEW_ID_INDEX.put(R.id.tv_score_artist, 20);
		VIEW_ID_INDEX.put(R.id.iv_score_info, 21);
		VIEW_ID_INDEX.put(R.id.tv_score_info, 22);
		VIEW_ID_INDEX.put(R.id.rl_score_nandu, 23);
		VIEW_ID_INDEX.put(R.id.iv_score_nandu, 24);
		VIEW_ID_INDEX.put(R.id.tv_score_nandu, 25);
		VIEW_ID_INDEX.put(R.id.sv_score_nandu, 26);
		VIEW_ID_INDEX.put(R.id.rl_score_diaoshi, 27);
		VIEW_ID_INDEX.put(R.id.iv_score_diaoshi, 28);
		VIEW_ID_INDEX.put(R.id.tv_score_diaoshi, 29);
		VIEW_ID_INDEX.put(R.id.iv_score_info_video, 30);
		VIEW_ID_INDEX.put(R.id.tv_score_info_video, 31);
		VIEW_ID_INDEX.put(R.id.iv_score_info_video_lock, 32);
		VIEW_ID_INDEX.put(R.id.view_score_info_video, 33);
		VIEW_ID_INDEX.put(R.id.iv_score_info_music, 34);
		VIEW_ID_INDEX.put(R.id.tv_score_info_music, 35);
		VIEW_ID_INDEX.put(R.id.iv_score_info_music_lock, 36);
		VIEW_ID_INDEX.put(R.id.view_score_info_music, 37);
		VIEW_ID_INDEX.put(R.id.iv_score_info_version, 38);
		VIEW_ID_INDEX.put(R.id.tv_score_info_version, 39);
		VIEW_ID_INDEX.put(R.id.view_score_info_version, 40);
		VIEW_ID_INDEX.put(R.id.ll_score_my, 41);
		VIEW_ID_INDEX.put(R.id.iv_score_edit, 42);
		VIEW_ID_INDEX.put(R.id.tv_score_edit, 43);
		VIEW_ID_INDEX.put(R.id.iv_score_remove, 44);
		VIEW_ID_INDEX.put(R.id.tv_score_remove, 45);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final android.widget.TextView mboundView1;
	@NonNull
	private final android.widget.TextView mboundView2;
	@NonNull
	private final android.widget.LinearLayout mboundView3;
	@NonNull
	private final android.widget.LinearLayout mboundView4;
	@NonNull
	private final android.widget.LinearLayout mboundView5;
	@NonNull
	private final android.widget.LinearLayout mboundView6;
	@Nullable
	private final android.view.View.OnClickListener mCallback5;
	@Nullable
	private final android.view.View.OnClickListener mCallback6;
	@Nullable
	private final android.view.View.OnClickListener mCallback12;
	@Nullable
	private final android.view.View.OnClickListener mCallback7;
	@Nullable
	private final android.view.View.OnClickListener mCallback13;
	@Nullable
	private final android.view.View.OnClickListener mCallback2;
	@Nullable
	private final android.view.View.OnClickListener mCallback10;
	@Nullable
	private final android.view.View.OnClickListener mCallback4;
	@Nullable
	private final android.view.View.OnClickListener mCallback3;
	@Nullable
	private final android.view.View.OnClickListener mCallback9;
	@Nullable
	private final android.view.View.OnClickListener mCallback1;
	@Nullable
	private final android.view.View.OnClickListener mCallback8;
	@Nullable
	private final android.view.View.OnClickListener mCallback11;

	public ScoreInfoDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 46 is the highest slot, 45, plus one; mapping an id to a higher slot would require
		// raising this count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 46, INCLUDES, VIEW_ID_INDEX));
	}
	private ScoreInfoDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass takes the views in its own field order, not in slot order, so each cast
		// must match the view type at that slot, or construction fails with ClassCastException.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[19]
			, (android.widget.ImageView) bindings[18]
			, (android.widget.ImageView) bindings[28]
			, (android.widget.ImageView) bindings[42]
			, (android.widget.ImageView) bindings[21]
			, (android.widget.ImageView) bindings[34]
			, (android.widget.ImageView) bindings[36]
			, (android.widget.ImageView) bindings[38]
			, (android.widget.ImageView) bindings[30]
			, (android.widget.ImageView) bindings[32]
			, (android.widget.ImageView) bindings[24]
			, (android.widget.ImageView) bindings[44]
			, (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
			, (android.widget.RelativeLayout) bindings[8]
			, (android.widget.RelativeLayout) bindings[7]
			, (android.widget.RelativeLayout) bindings[27]
			, (android.widget.RelativeLayout) bindings[16]
			, (android.widget.RelativeLayout) bindings[10]
			, (android.widget.RelativeLayout) bindings[14]
			, (android.widget.RelativeLayout) bindings[15]
			, (android.widget.RelativeLayout) bindings[13]
			, (android.widget.RelativeLayout) bindings[23]
			, (android.widget.RelativeLayout) bindings[17]
			, (com.evtetro.dygq.ui.self.StarView) bindings[26]
			, (android.widget.TextView) bindings[20]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[29]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[43]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[35]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[39]
			, (android.widget.TextView) bindings[31]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[45]
			, (android.view.View) bindings[37]
			, (android.view.View) bindings[40]
			, (android.view.View) bindings[33]
			);
		// Slots 0 to 6 have no superclass field and are kept here, and each tag is cleared after
		// capture so the binding tag no longer sits on the view.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.LinearLayout) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (android.widget.LinearLayout) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (android.widget.LinearLayout) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (android.widget.LinearLayout) bindings[6];
		this.mboundView6.setTag(null);
		this.artistLayout.setTag(null);
		this.descriptionLayout.setTag(null);
		this.editLayout.setTag(null);
		this.infoLayout.setTag(null);
		this.infoMusicLayout.setTag(null);
		this.infoVersionLayout.setTag(null);
		this.infoVideoLayout.setTag(null);
		this.removeLayout.setTag(null);
		this.artistName.setTag(null);
		this.diaoshiLabel.setTag(null);
		this.infoName.setTag(null);
		setRootTag(root);
		// listeners
		mCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
		mCallback6 = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
		mCallback12 = new com.evtetro.dygq.listener.PositionClickListener(this, 12);
		mCallback7 = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
		mCallback13 = new com.evtetro.dygq.listener.PositionClickListener(this, 13);
		mCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
		mCallback10 = new com.evtetro.dygq.listener.PositionClickListener(this, 10);
		mCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
		mCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
		mCallback9 = new com.evtetro.dygq.listener.PositionClickListener(this, 9);
		mCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
		mCallback8 = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
		mCallback11 = new com.evtetro.dygq.listener.PositionClickListener(this, 11);
		// Setting bit 0x20 makes the first executeBindings attach every listener and write all
		// four texts, because every mask it tests includes 0x20.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including the full-pass bit; the lock pairs with the
			// setters that OR bits in.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Maps a numeric variable id to its typed setter (14 version, 94 scoreInfo, 4 artist, 87
		// nandu, 31 video); any other id returns false, and a value of the wrong type fails at the
		// cast.
		if (14 == variableId) {
			setVersion((java.lang.String) variable);
		}
		else if (94 == variableId) {
			setScoreInfo((com.evtetro.dygq.ui.self.dialog.column.ScoreInfoDialog) variable);
		}
		else if (4 == variableId) {
			setArtist((java.lang.String) variable);
		}
		else if (87 == variableId) {
			setNandu((java.lang.String) variable);
		}
		else if (31 == variableId) {
			setVideo((java.lang.String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setArtist(@Nullable java.lang.String Artist) {
		this.mArtist = Artist;
		synchronized(this) {
			// Bit 0x4 marks the artist text; after setArtist alone the flags are 0x4, so the 0x24
			// test passes and artistName is rewritten, while 0x28, 0x30 and 0x21 each give zero
			// and leave their texts alone.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setVersion(@Nullable java.lang.String Version) {
		this.mVersion = Version;
		synchronized(this) {
			// Bit 0x1 feeds the 0x21 mask, so only infoName is rewritten on a pass caused by this
			// setter alone.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public void setVideo(@Nullable java.lang.String Video) {
		this.mVideo = Video;
		synchronized(this) {
			// Bit 0x10 feeds the 0x30 mask, which rewrites diaoshiLabel.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	public void setNandu(@Nullable java.lang.String Nandu) {
		this.mNandu = Nandu;
		synchronized(this) {
			// Bit 0x8 feeds the 0x28 mask, which rewrites mboundView1.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(87);
		super.requestRebind();
	}

	@Override
	public void setScoreInfo(@Nullable com.evtetro.dygq.ui.self.dialog.column.ScoreInfoDialog ScoreInfo) {
		this.mScoreInfo = ScoreInfo;
		synchronized(this) {
			// No mask in executeBindings tests bit 0x2, so setting the dialog updates no view; the
			// listeners read it only when a click arrives.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(94);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// scoreInfo
		com.evtetro.dygq.ui.self.dialog.column.ScoreInfoDialog scoreInfo = mScoreInfo;
		// scoreInfo != null
		boolean scoreInfoJavaLangObjectNull = false;



		scoreInfoJavaLangObjectNull = (scoreInfo) != (null);
		// While no dialog is set, every tap is ignored.
		if (scoreInfoJavaLangObjectNull) {






			// As wired in executeBindings: 1 dismisses; 2 to 5 call scoreFunction with 1 to 4 for
			// mboundView3 to mboundView6; 6 opens the description, 7 the artist, 8 the info
			// column, 9 the video, 10 the music and 11 the other version; 12 edits and 13 deletes.
			// Any other number does nothing.
			switch(sourceId) {
				case 5: {
					scoreInfo.scoreFunction(4);
					break;
				}
				case 6: {
					scoreInfo.openDescription();
					break;
				}
				case 12: {
					scoreInfo.edit();
					break;
				}
				case 7: {
					scoreInfo.openArtist();
					break;
				}
				case 13: {
					scoreInfo.delete();
					break;
				}
				case 2: {
					scoreInfo.scoreFunction(1);
					break;
				}
				case 10: {
					scoreInfo.openInfoMusic();
					break;
				}
				case 4: {
					scoreInfo.scoreFunction(3);
					break;
				}
				case 3: {
					scoreInfo.scoreFunction(2);
					break;
				}
				case 9: {
					scoreInfo.openInfoVideo();
					break;
				}
				case 1: {
					scoreInfo.dismiss();
					break;
				}
				case 8: {
					scoreInfo.openInfoColumn();
					break;
				}
				case 11: {
					scoreInfo.openInfoOtherVersion();
					break;
				}
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are copied and cleared under the lock, so a setter called while the views
			// update sets its bit for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// version
		java.lang.String version = mVersion;
		// video
		java.lang.String video = mVideo;
		// artist
		java.lang.String artist = mArtist;
		// nandu
		java.lang.String nandu = mNandu;

		// Each text mask joins one variable bit with the full-pass bit 0x20; for example, 0x28 is
		// nandu's 0x8 plus 0x20, so mboundView1 is rewritten after setNandu or after
		// invalidateAll.
		if ((dirtyFlags & 0x28L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nandu);
		}
		// Listeners never change, so they are attached only on a full pass; mboundView2 to
		// mboundView6 take callbacks 1 to 5 in order.
		if ((dirtyFlags & 0x20L) != 0) {
			this.mboundView2.setOnClickListener(mCallback1);
			this.mboundView3.setOnClickListener(mCallback2);
			this.mboundView4.setOnClickListener(mCallback3);
			this.mboundView5.setOnClickListener(mCallback4);
			this.mboundView6.setOnClickListener(mCallback5);
			this.artistLayout.setOnClickListener(mCallback7);
			this.descriptionLayout.setOnClickListener(mCallback6);
			this.editLayout.setOnClickListener(mCallback12);
			this.infoLayout.setOnClickListener(mCallback8);
			this.infoMusicLayout.setOnClickListener(mCallback10);
			this.infoVersionLayout.setOnClickListener(mCallback11);
			this.infoVideoLayout.setOnClickListener(mCallback9);
			this.removeLayout.setOnClickListener(mCallback13);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistName, artist);
		}
		// The video string is shown in diaoshiLabel under mask 0x30, which is 0x10 plus 0x20.
		if ((dirtyFlags & 0x30L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diaoshiLabel, video);
		}
		// 0x21 joins the version bit 0x1 with 0x20, so infoName is rewritten for either one.
		if ((dirtyFlags & 0x21L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoName, version);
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
        flag 0 (0x1L): version
        flag 1 (0x2L): scoreInfo
        flag 2 (0x4L): artist
        flag 3 (0x8L): nandu
        flag 4 (0x10L): video
        flag 5 (0x20L): null
    flag mapping end*/
}
