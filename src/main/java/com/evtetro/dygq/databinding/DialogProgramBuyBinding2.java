/*
 * Binds a purchase dialog layout: most of its views go to the superclass, and three of them get
 * click listeners that forward to the ProgramBuyDialog held in mProgram. setProgram stores the
 * dialog and raises bit 0x1, invalidateAll raises 0x2, and executeBindings attaches the listeners
 * only on 0x2. onItemClick maps source id 1 to close, 2 to buyNow and 3 to openProduct, and does
 * nothing while no program is set.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;
import com.evtetro.dygq.ui.dialog.DefaultRootView;
import com.lihang.ShadowLayout;

public class DialogProgramBuyBinding2 extends
        com.evtetro.dygq.databinding.DialogProgramBuyBinding implements
        com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 26 are found by view id. Slots 0 to 3 are the tagged views: the root, the two
     * views passed to the superclass from slots 1 and 2, and openProductLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final DefaultRootView rootView;
    /**
     * Kept from slot 3 because it needs a listener; the cast throws ClassCastException if that
     * view is not a ShadowLayout.
     */
    @NonNull
    private final ShadowLayout openProductLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    static {
        sViewsWithIds.put(R.id.tab_bar, 4);
        sViewsWithIds.put(R.id.single_program, 5);
        sViewsWithIds.put(R.id.s_thumb, 6);
        sViewsWithIds.put(R.id.s_vip_tag, 7);
        sViewsWithIds.put(R.id.s_title, 8);
        sViewsWithIds.put(R.id.s_price, 9);
        sViewsWithIds.put(R.id.s_price2, 10);
        sViewsWithIds.put(R.id.video_column, 11);
        sViewsWithIds.put(R.id.v_thumb, 12);
        sViewsWithIds.put(R.id.v_vip_tag, 13);
        sViewsWithIds.put(R.id.v_title, 14);
        sViewsWithIds.put(R.id.v_chapter, 15);
        sViewsWithIds.put(R.id.v_price, 16);
        sViewsWithIds.put(R.id.v_price2, 17);
        sViewsWithIds.put(R.id.z_vip, 18);
        sViewsWithIds.put(R.id.z_thumb, 19);
        sViewsWithIds.put(R.id.z_vip_tag, 20);
        sViewsWithIds.put(R.id.z_title, 21);
        sViewsWithIds.put(R.id.z_desc, 22);
        sViewsWithIds.put(R.id.z_price, 23);
        sViewsWithIds.put(R.id.z_price2, 24);
        sViewsWithIds.put(R.id.action_bar, 25);
        sViewsWithIds.put(R.id.buy_btn_txt, 26);
    }

    public DialogProgramBuyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 27 slots cover indices 0 through 26, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogProgramBuyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.evtetro.dygq.ui.self.TvVipTapView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.evtetro.dygq.ui.self.TvVipTapView) bindings[13]
            , (com.lihang.ShadowLayout) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (com.lihang.ShadowLayout) bindings[18]
            , (com.evtetro.dygq.ui.self.TvVipTapView) bindings[20]
            );
        // closeText and payButton are superclass fields filled by the call above, so they can only
        // be used once it returns.
        this.closeText.setTag(null);
        this.rootView = (com.evtetro.dygq.ui.dialog.DefaultRootView) bindings[0];
        this.rootView.setTag(null);
        this.openProductLayout = (com.lihang.ShadowLayout) bindings[3];
        this.openProductLayout.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        // mCallback14 carries id 1 (close), mCallback15 id 2 (buyNow) and mCallback16 id 3
        // (openProduct), which are exactly the cases onItemClick handles.
        mCallback14 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mCallback15 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        // Sets 0x2, so the first pass attaches the three listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it is 0x1 from setProgram or 0x2 from
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted and other ids return false; a non-null value that is not a
        // ProgramBuyDialog makes the cast throw ClassCastException.
        if (34 == variableId) {
            setProgram((com.evtetro.dygq.dialog.ProgramBuyDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgram(@Nullable com.evtetro.dygq.dialog.ProgramBuyDialog Program) {
        this.mProgram = Program;
        synchronized(this) {
            // executeBindings never tests 0x1; the stored program is read only when a listener
            // fires, so the pass requested here binds nothing new.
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
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared together under the lock, so bits set during the pass
            // wait for the next one.
            this.dirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x2 and the listeners are attached; after
        // only setProgram the flags are 0x1, 0x1 & 0x2 is 0, and nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeText.setOnClickListener(mCallback14);
            this.openProductLayout.setOnClickListener(mCallback16);
            this.payButton.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // For example, a tap on payButton arrives through mCallback15 with id 2 and calls buyNow
        // on whichever program is set at that moment.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // program
                com.evtetro.dygq.dialog.ProgramBuyDialog program = mProgram;
                // program != null
                boolean programJavaLangObjectNull = false;



                // A click while mProgram is null is dropped instead of throwing
                // NullPointerException.
                programJavaLangObjectNull = (program) != (null);
                if (programJavaLangObjectNull) {



                    program.openProduct();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // program
                com.evtetro.dygq.dialog.ProgramBuyDialog program = mProgram;
                // program != null
                boolean programJavaLangObjectNull = false;



                programJavaLangObjectNull = (program) != (null);
                if (programJavaLangObjectNull) {



                    // Id 1 comes from closeText through mCallback14.
                    program.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // program
                com.evtetro.dygq.dialog.ProgramBuyDialog program = mProgram;
                // program != null
                boolean programJavaLangObjectNull = false;



                programJavaLangObjectNull = (program) != (null);
                if (programJavaLangObjectNull) {



                    // Id 2 comes from payButton through mCallback15.
                    program.buyNow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
