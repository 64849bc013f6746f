/*
 * Binds a person space layout to five variables (following count, fans count, an opus fragment, a
 * person activity and a person bean) and sends clicks on its nav views back to that activity or
 * fragment. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and re-applies only the view properties whose
 * inputs changed. Fans count picks which of three top nav texts gets the 0xffa21f24 color and the
 * selected bottom drawable, following count picks which of four opus nav texts gets that color,
 * and the person bean shows or hides opusNavText. All eight click listeners share one onItemClick,
 * which dispatches on the number each listener was built with.
 */
package com.evtetro.dygq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.dygq.R;

/**
 * Implements ItemClickListener so that every PositionClickListener created with this binding
 * reports back through onItemClick, passing the number it was constructed with.
 */
public class PersonSpaceBinding extends SpaceBinding implements com.evtetro.dygq.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expressions to slots 9 to 14 of the bindings array.
        // Slots 0 to 8 are filled from the views' binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_content, 9);
        sViewsWithIds.put(R.id.topbg, 10);
        sViewsWithIds.put(R.id.topbar, 11);
        sViewsWithIds.put(R.id.nav_bar_head, 12);
        sViewsWithIds.put(R.id.nav_opus_bar_head, 13);
        sViewsWithIds.put(R.id.end_line_nav_opus_head, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback8;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback5;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback6;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback7;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;

    public PersonSpaceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, so it covers slots 0 to 14: the root, the eight bound views and
        // the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PersonSpaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings filled for that view; a wrong index would
        // hand the superclass a different view or fail the cast.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.evtetro.dygq.ui.self.topbar.BackMoreMusicTopbar) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, and setRootTag below stores
        // this binding on the root instead.
        this.cancelShield.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dynamicNavText.setTag(null);
        this.indexNavText.setTag(null);
        this.opusNavText.setTag(null);
        this.opusArticleNavText.setTag(null);
        this.opusScoreNavText.setTag(null);
        this.opusSongNavText.setTag(null);
        this.opusVideoNavText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback8 = new com.evtetro.dygq.listener.PositionClickListener(this, 8);
        mClickCallback4 = new com.evtetro.dygq.listener.PositionClickListener(this, 4);
        mClickCallback5 = new com.evtetro.dygq.listener.PositionClickListener(this, 5);
        mClickCallback1 = new com.evtetro.dygq.listener.PositionClickListener(this, 1);
        mClickCallback6 = new com.evtetro.dygq.listener.PositionClickListener(this, 6);
        mClickCallback2 = new com.evtetro.dygq.listener.PositionClickListener(this, 2);
        mClickCallback7 = new com.evtetro.dygq.listener.PositionClickListener(this, 7);
        mClickCallback3 = new com.evtetro.dygq.listener.PositionClickListener(this, 3);
        // Schedules the first pass with bit 0x20 set, so every block in executeBindings runs and
        // the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is contained in each of the masks 0x21, 0x22, 0x30 and 0x20, so the next pass
            // recomputes every property. Assigning, not OR-ing, loses no pending work because
            // every block runs anyway.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so it sees
        // either the bits before a pass or the cleared value after it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id not listed below returns false and leaves every field untouched. A value of the
        // wrong type for a listed id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setFollowingCount((Integer) variable);
        }
        else if (91 == variableId) {
            setFansCount((Integer) variable);
        }
        else if (33 == variableId) {
            setOpusFragment((com.evtetro.dygq.fragment.space.OpusFragment) variable);
        }
        else if (34 == variableId) {
            setPersonActivity((com.evtetro.dygq.activity.PersonActivity) variable);
        }
        else if (62 == variableId) {
            setPersonBean((com.evtetro.dygq.bean.gson.person.PersonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOpusFragment(@Nullable com.evtetro.dygq.fragment.space.OpusFragment OpusFragment) {
        // No block in executeBindings tests bit 0x4, so a new fragment changes no view. It only
        // decides what later clicks with numbers 4 to 7 reach, because onItemClick reads
        // mOpusFragment at click time.
        this.mOpusFragment = OpusFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setPersonActivity(@Nullable com.evtetro.dygq.activity.PersonActivity PersonActivity) {
        // Bit 0x8 is also tested by no block, so this only affects clicks with numbers 1, 2, 3 and
        // 8, which read mPersonActivity when they happen.
        this.mPersonActivity = PersonActivity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setFollowingCount(@Nullable Integer FollowingCount) {
        // Bit 0x1 falls only inside mask 0x21, so the next pass recolors the four opus nav texts
        // and nothing else.
        this.mFollowingCount = FollowingCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPersonBean(@Nullable com.evtetro.dygq.bean.gson.person.PersonBean PersonBean) {
        // Bit 0x10 falls only inside mask 0x30, so the next pass only recomputes opusNavText's
        // visibility.
        this.mPersonBean = PersonBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setFansCount(@Nullable Integer FansCount) {
        // Bit 0x2 falls only inside mask 0x22, so the next pass redoes the color and bottom
        // drawable of dynamicNavText, indexNavText and opusNavText.
        this.mFansCount = FansCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered by this binding, so a field change never needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs after this point
        // leaves its bit in mDirtyFlags, and that change is applied by another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every block in this pass works with the same
        // values.
        java.lang.Integer followingCount = mFollowingCount;
        java.lang.Integer fansCount = mFansCount;
        com.evtetro.dygq.bean.gson.person.PersonBean personBean = mPersonBean;
        int opusVideoNavTextAndroidColorColor0 = 0;
        boolean personBeanIsCommonUser = false;
        boolean fansCountIntegerValueInt2Boolean1 = false;
        boolean followingCountIntegerValue0Boolean0 = false;
        int opusVideoNavTextAndroidColorColor2 = 0;
        int opusArticleNavTextAndroidColorColor0 = 0;
        int opusArticleNavTextAndroidColorColor1 = 0;
        boolean fansCountIntegerValueInt0Boolean2 = false;
        int indexNavTextAndroidColorColor0 = 0;
        boolean fansCountIntegerValueInt1Boolean0 = false;
        int personBeanIsCommonUserViewGONEViewVISIBLE1 = 0;
        android.graphics.drawable.Drawable dynamicNavTextAndroidColorColor1RandomColorJavaLangObjectDynamicNavTextAndroidColorColor0DynamicNavTextAndroidColorColor1 = null;
        boolean followingCountIntegerValue3Boolean3 = false;
        int opusVideoNavTextAndroidColorColor1 = 0;
        int opusArticleNavTextAndroidColorColor2 = 0;
        android.graphics.drawable.Drawable indexNavTextAndroidColorColor1RandomColorJavaLangObjectIndexNavTextAndroidColorColor0IndexNavTextAndroidColorColor1 = null;
        android.graphics.drawable.Drawable opusNavTextAndroidColorColor1RandomColorJavaLangObjectOpusNavTextAndroidColorColor0OpusNavTextAndroidColorColor1 = null;
        boolean followingCountIntegerValue2Boolean2 = false;
        boolean followingCountIntegerValue1Boolean1 = false;

        // Runs when followingCount changed or on a full invalidation. Exactly one of the four
        // comparisons can hold, and a value outside 0 to 3 makes all four false.
        if ((dirtyFlags & 0x21L) != 0) {



                    // a null value unboxes to 0
                    followingCountIntegerValue0Boolean0 = androidx.databinding.ViewDataBinding.safeUnbox(followingCount)== 0;
                    followingCountIntegerValue3Boolean3 = androidx.databinding.ViewDataBinding.safeUnbox(followingCount)== 3;
                    followingCountIntegerValue2Boolean2 = androidx.databinding.ViewDataBinding.safeUnbox(followingCount)== 2;
                    followingCountIntegerValue1Boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(followingCount)== 1;
                if((dirtyFlags & 0x21L) != 0) {
                    if(followingCountIntegerValue0Boolean0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(followingCountIntegerValue3Boolean3) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(followingCountIntegerValue2Boolean2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(followingCountIntegerValue1Boolean1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // Example: followingCount 2 gives opusSongNavText 0xffa21f24 and the other
                    // three 0xff666666. A null count unboxes to 0, so opusVideoNavText is the one
                    // colored, and a value like 5 colors none of them.
                    opusVideoNavTextAndroidColorColor0 = ((followingCountIntegerValue0Boolean0) ? (0xffa21f24) : (0xff666666));
                    opusArticleNavTextAndroidColorColor0 = ((followingCountIntegerValue3Boolean3) ? (0xffa21f24) : (0xff666666));
                    opusVideoNavTextAndroidColorColor2 = ((followingCountIntegerValue2Boolean2) ? (0xffa21f24) : (0xff666666));
                    indexNavTextAndroidColorColor0 = ((followingCountIntegerValue1Boolean1) ? (0xffa21f24) : (0xff666666));

        }

        // Runs when fansCount changed or on a full invalidation. Fans count 0 selects
        // indexNavText, 1 selects dynamicNavText and 2 selects opusNavText; a null count unboxes
        // to 0 and so selects indexNavText.
        if ((dirtyFlags & 0x22L) != 0) {



                    // a null value unboxes to 0
                    fansCountIntegerValueInt2Boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(fansCount)== 2;
                    fansCountIntegerValueInt1Boolean0 = androidx.databinding.ViewDataBinding.safeUnbox(fansCount)== 1;
                    fansCountIntegerValueInt0Boolean2 = androidx.databinding.ViewDataBinding.safeUnbox(fansCount)== 0;
                if((dirtyFlags & 0x22L) != 0) {
                    if(fansCountIntegerValueInt2Boolean1) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(fansCountIntegerValueInt1Boolean0) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(fansCountIntegerValueInt0Boolean2) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    opusArticleNavTextAndroidColorColor1 = ((fansCountIntegerValueInt2Boolean1) ? (0xffa21f24) : (0xff333333));
                    // Only the selected text loads the line_space_nav_selected drawable. The other
                    // two get null, which removes any bottom drawable left from an earlier
                    // selection.
                    opusNavTextAndroidColorColor1RandomColorJavaLangObjectOpusNavTextAndroidColorColor0OpusNavTextAndroidColorColor1 = ((fansCountIntegerValueInt2Boolean1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.opusNavText.getContext(), R.drawable.line_space_nav_selected)) : (null));
                    dynamicNavTextAndroidColorColor1RandomColorJavaLangObjectDynamicNavTextAndroidColorColor0DynamicNavTextAndroidColorColor1 = ((fansCountIntegerValueInt1Boolean0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dynamicNavText.getContext(), R.drawable.line_space_nav_selected)) : (null));
                    opusVideoNavTextAndroidColorColor1 = ((fansCountIntegerValueInt1Boolean0) ? (0xffa21f24) : (0xff333333));
                    opusArticleNavTextAndroidColorColor2 = ((fansCountIntegerValueInt0Boolean2) ? (0xffa21f24) : (0xff333333));
                    indexNavTextAndroidColorColor1RandomColorJavaLangObjectIndexNavTextAndroidColorColor0IndexNavTextAndroidColorColor1 = ((fansCountIntegerValueInt0Boolean2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.indexNavText.getContext(), R.drawable.line_space_nav_selected)) : (null));

        }

        if ((dirtyFlags & 0x30L) != 0) {



                    // A null bean leaves personBeanIsCommonUser false, so opusNavText ends up
                    // VISIBLE.
                    if (personBean != null) {
                        // read personBean.isCommonUser()
                        personBeanIsCommonUser = personBean.isCommonUser();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(personBeanIsCommonUser) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read personBean.isCommonUser() ? View.GONE : View.VISIBLE
                        personBeanIsCommonUserViewGONEViewVISIBLE1 = ((personBeanIsCommonUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full invalidation carries bit 0x20, so the listeners are attached on the first
        // pass and again after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelShield.setOnClickListener(mClickCallback8);
            this.dynamicNavText.setOnClickListener(mClickCallback2);
            this.indexNavText.setOnClickListener(mClickCallback1);
            this.opusNavText.setOnClickListener(mClickCallback3);
            this.opusArticleNavText.setOnClickListener(mClickCallback7);
            this.opusScoreNavText.setOnClickListener(mClickCallback5);
            this.opusSongNavText.setOnClickListener(mClickCallback6);
            this.opusVideoNavText.setOnClickListener(mClickCallback4);
        }
        // setDrawableBottom replaces only the bottom compound drawable, and the text color is set
        // alongside it so that the color and the underline always mark the same view.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.dynamicNavText, dynamicNavTextAndroidColorColor1RandomColorJavaLangObjectDynamicNavTextAndroidColorColor0DynamicNavTextAndroidColorColor1);
            this.dynamicNavText.setTextColor(opusVideoNavTextAndroidColorColor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.indexNavText, indexNavTextAndroidColorColor1RandomColorJavaLangObjectIndexNavTextAndroidColorColor0IndexNavTextAndroidColorColor1);
            this.indexNavText.setTextColor(opusArticleNavTextAndroidColorColor2);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.opusNavText, opusNavTextAndroidColorColor1RandomColorJavaLangObjectOpusNavTextAndroidColorColor0OpusNavTextAndroidColorColor1);
            this.opusNavText.setTextColor(opusArticleNavTextAndroidColorColor1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // GONE when isCommonUser() is true, otherwise VISIBLE.
            this.opusNavText.setVisibility(personBeanIsCommonUserViewGONEViewVISIBLE1);
        }
        // Applies the four colors computed from followingCount, one color per opus nav text.
        if ((dirtyFlags & 0x21L) != 0) {

            this.opusArticleNavText.setTextColor(opusArticleNavTextAndroidColorColor0);
            this.opusScoreNavText.setTextColor(indexNavTextAndroidColorColor0);
            this.opusSongNavText.setTextColor(opusVideoNavTextAndroidColorColor2);
            this.opusVideoNavText.setTextColor(opusVideoNavTextAndroidColorColor0);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The numbers come from the listeners attached in executeBindings: 1 indexNavText, 2
        // dynamicNavText, 3 opusNavText, 4 opusVideoNavText, 5 opusScoreNavText, 6
        // opusSongNavText, 7 opusArticleNavText, 8 cancelShield. Any other number does nothing.
        switch(sourceId) {
            case 1: {
                // personActivity
                com.evtetro.dygq.activity.PersonActivity personActivity = mPersonActivity;
                // personActivity != null
                boolean personActivityJavaLangObjectNull = false;



                // A click that arrives before setPersonActivity has been called, or after it was
                // set to null, is ignored.
                personActivityJavaLangObjectNull = (personActivity) != (null);
                if (personActivityJavaLangObjectNull) {




                        // indexNavText selects tab 0.
                        personActivity.selectTab(0);
                }
                break;
            }
            case 2: {
                // personActivity
                com.evtetro.dygq.activity.PersonActivity personActivity = mPersonActivity;
                // personActivity != null
                boolean personActivityJavaLangObjectNull = false;



                personActivityJavaLangObjectNull = (personActivity) != (null);
                if (personActivityJavaLangObjectNull) {




                        // dynamicNavText selects tab 1.
                        personActivity.selectTab(1);
                }
                break;
            }
            case 3: {
                // personActivity
                com.evtetro.dygq.activity.PersonActivity personActivity = mPersonActivity;
                // personActivity != null
                boolean personActivityJavaLangObjectNull = false;



                personActivityJavaLangObjectNull = (personActivity) != (null);
                if (personActivityJavaLangObjectNull) {




                        // opusNavText selects tab 2.
                        personActivity.selectTab(2);
                }
                break;
            }
            case 4: {
                // opusFragment
                com.evtetro.dygq.fragment.space.OpusFragment opusFragment = mOpusFragment;
                // opusFragment != null
                boolean opusFragmentJavaLangObjectNull = false;



                // Clicks with numbers 4 to 7 are ignored while no opus fragment is set.
                opusFragmentJavaLangObjectNull = (opusFragment) != (null);
                if (opusFragmentJavaLangObjectNull) {




                        // opusVideoNavText sets opus type 0.
                        opusFragment.setOpusType(0);
                }
                break;
            }
            case 5: {
                // opusFragment
                com.evtetro.dygq.fragment.space.OpusFragment opusFragment = mOpusFragment;
                // opusFragment != null
                boolean opusFragmentJavaLangObjectNull = false;



                opusFragmentJavaLangObjectNull = (opusFragment) != (null);
                if (opusFragmentJavaLangObjectNull) {




                        // opusScoreNavText sets opus type 1.
                        opusFragment.setOpusType(1);
                }
                break;
            }
            case 6: {
                // opusFragment
                com.evtetro.dygq.fragment.space.OpusFragment opusFragment = mOpusFragment;
                // opusFragment != null
                boolean opusFragmentJavaLangObjectNull = false;



                opusFragmentJavaLangObjectNull = (opusFragment) != (null);
                if (opusFragmentJavaLangObjectNull) {




                        // opusSongNavText sets opus type 2.
                        opusFragment.setOpusType(2);
                }
                break;
            }
            case 7: {
                // opusFragment
                com.evtetro.dygq.fragment.space.OpusFragment opusFragment = mOpusFragment;
                // opusFragment != null
                boolean opusFragmentJavaLangObjectNull = false;



                opusFragmentJavaLangObjectNull = (opusFragment) != (null);
                if (opusFragmentJavaLangObjectNull) {




                        // opusArticleNavText sets opus type 3.
                        opusFragment.setOpusType(3);
                }
                break;
            }
            case 8: {
                // personActivity
                com.evtetro.dygq.activity.PersonActivity personActivity = mPersonActivity;
                // personActivity != null
                boolean personActivityJavaLangObjectNull = false;



                personActivityJavaLangObjectNull = (personActivity) != (null);
                if (personActivityJavaLangObjectNull) {




                        // A click on cancelShield is passed to the activity's unshieldUser.
                        personActivity.unshieldUser();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 followingCount, 0x2 fansCount, 0x4 opusFragment,
    // 0x8 personActivity, 0x10 personBean, 0x20 listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
