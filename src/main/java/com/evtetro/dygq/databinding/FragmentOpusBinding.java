/*
 * Binds the opus screen layout to a PersonActivity, a tab index, a SpaceBean and an OpusFragment.
 * The layout holds four tab labels, a live list and an included space header. Each setter stores
 * its value, sets one dirty bit and requests a rebind. executeBindings later takes a snapshot of
 * those bits, clears them, updates only the views whose inputs changed, and then runs the header's
 * own bindings. Clicks on the tab labels go through onItemClick, which passes an opus type to the
 * fragment. Setters, invalidateAll and executeBindings touch mDirtyFlags only inside
 * synchronized(this).
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.ListData;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.space.SpaceBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.fragment.space.OpusFragment;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.NoScrollListView;

public class FragmentOpusBinding extends HeadSpaceOpusBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve binding slots: slot 0 is the root, whose layout includes head_space, and that
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"head_space"}, new int[]{6}, new int[]{R.layout.head_space});
        // Views listed here, in slots 7 to 11, have ids but no binding expressions; slots 1 to 5
        // are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_opus_bar, 7);
        sViewsWithIds.put(R.id.end_line_nav_opus, 8);
        sViewsWithIds.put(R.id.opus_title, 9);
        sViewsWithIds.put(R.id.no_content_view, 10);
        sViewsWithIds.put(R.id.no_content_img, 11);
    } 
    
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener spaceClickListener;
    @Nullable
    private final View.OnClickListener followClickListener;
    @Nullable
    private final View.OnClickListener opusClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;

    /**
     * Bit 0x1 is the header, 0x2 personActivity, 0x4 tabIndex, 0x8 spaceBean, 0x10 opusFragment
     * and 0x20 a full rebind; higher bits are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags;
    
    public FragmentOpusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentOpusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included header, which onFieldChange sees as local
        // field 0.
        super(bindingComponent, root, 1
            , (View) bindings[8]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[10]
            , (NoScrollListView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (HeadSpaceBinding) bindings[6]
            );
        // All bits are set until invalidateAll at the end of the constructor narrows them to 0x20.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout-time binding tags now that the views are resolved.
        this.rootLayout.setTag(null);
        this.liveRecyclerView.setTag(null);
        this.opusNavArticle.setTag(null);
        this.opusNavScore.setTag(null);
        this.opusNavSong.setTag(null);
        this.opusNavVideo.setTag(null);
        setContainedBinding(this.spaceHeader);
        setRootTag(root);
        // listeners
        this.spaceClickListener = new PositionClickListener(this, 3);
        this.followClickListener = new PositionClickListener(this, 1);
        this.opusClickListener = new PositionClickListener(this, 4);
        this.backClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every input mask tested in executeBindings, so a full rebind
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // The header is invalidated too, because its bindings run at the end of this binding's
        // pass.
        spaceHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included header also counts as pending here.
        if (spaceHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The ids are the same ones the setters pass to notifyPropertyChanged; an unknown id
            // returns false and stores nothing.
            if (34 == variableId) {
                setPersonActivity((PersonActivity) variable);
            }
            else if (36 == variableId) {
                // A null Integer is accepted; executeBindings unboxes null as 0, which selects the
                // article tab.
                setTabIndex((Integer) variable);
            }
            else if (80 == variableId) {
                setSpaceBean((SpaceBean) variable);
            }
            else if (33 == variableId) {
                setOpusFragment((OpusFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPersonActivity(@Nullable PersonActivity PersonActivity) {
        this.personActivity = PersonActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTabIndex(@Nullable Integer TabIndex) {
        this.tabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSpaceBean(@Nullable SpaceBean SpaceBean) {
        this.spaceBean = SpaceBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setOpusFragment(@Nullable OpusFragment OpusFragment) {
        this.opusFragment = OpusFragment;
        synchronized(this) {
            // Bit 0x10 is in no view mask, so this triggers no view update; the fragment is only
            // read when a tab is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header shares the same lifecycle owner.
        this.spaceHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpaceHead((HeadSpaceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpaceHead(HeadSpaceBinding SpaceHead, int fieldId) {
        // 0: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only hasPendingBindings reads this bit; no view update depends on it, and
                    // executeBindingsOn runs the header on every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared together, so a setter called during the pass marks
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 声明变量
        PersonActivity personActivity = this.personActivity;
        Integer tabIndex = this.tabIndex;
        SpaceBean spaceBean = this.spaceBean;

        // 局部变量
        int TEXT_COLOR_SELECT = 0xffa21f24;
        int TEXT_COLOR_UNSELECT = 0xff666666;

        int colorSong = 0;
        boolean boolSong = false;
        int colorArticle = 0;
        boolean boolArticle = false;
        int colorScore = 0;
        boolean boolScore = false;
        int colorVideo = 0;
        boolean boolVideo = false;
        int dataSpaceLiveGetTotalJavaLangIntegerInt0 = 0;
        boolean dataSpaceLiveGetTotalInt0Boolean = false;
        ZhengrenBean spaceZhengren = null;
        boolean boolVideo1 = false;
        PersonBean spaceMember = null;
        // Example: tabIndex null unboxes to 0, so boolArticle is true and the other three are
        // false.
        if ((dirtyFlags & 0x24L) != 0) {
            // 拿到 boolean
            boolSong = safeUnbox(tabIndex) == 2;
            boolArticle = safeUnbox(tabIndex) == 0;
            boolScore = safeUnbox(tabIndex) == 3;
            boolVideo = safeUnbox(tabIndex) == 1;

            if ((dirtyFlags & 0x24L) != 0) {
                // These bits only record which branch was taken on the local copy and are thrown
                // away after the pass.
                dirtyFlags |= boolSong ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= boolArticle ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= boolScore ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= boolVideo ? 0x200L : 0x100L;
            }
            // 判断成功 -> 三目运算 变量赋值
            colorSong = boolSong ? TEXT_COLOR_SELECT : TEXT_COLOR_UNSELECT;
            colorArticle = boolScore ? TEXT_COLOR_SELECT : TEXT_COLOR_UNSELECT;
            colorScore = boolVideo ? TEXT_COLOR_SELECT : TEXT_COLOR_UNSELECT;
            colorVideo = boolArticle ? TEXT_COLOR_SELECT : TEXT_COLOR_UNSELECT;

        }

        if ((dirtyFlags & 0x2cL) != 0) {
            ZhengrenBean spaceZhengren1 = null;
            PersonBean spaceMember1 = null;
            boolean dataSpaceLiveGetTotalInt0Boolean1 = false;
            // Member and zhengren are read only for a bean or full change, but the live total is
            // read on a tab change too, because the live list's visibility depends on both.
            if ((dirtyFlags & 0x28L) != 0) {
                if (spaceBean != null) {
                    spaceZhengren1 = spaceBean.getZhengren();
                    spaceMember1 = spaceBean.getMember();
                }
            }
            if (spaceBean != null) {
                ListData<ContentBean> spaceLive = spaceBean.getLive();
                if (spaceLive != null) {
                    dataSpaceLiveGetTotalJavaLangIntegerInt0 = spaceLive.getTotal();
                }
            }
            // A missing bean, a missing live list or a total of 0 leaves the flag false.
            if ((dataSpaceLiveGetTotalJavaLangIntegerInt0) > 0) {
                dataSpaceLiveGetTotalInt0Boolean1 = true;
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                dirtyFlags |= dataSpaceLiveGetTotalInt0Boolean1 ? 0x2000L : 0x1000L;
            }

            dataSpaceLiveGetTotalInt0Boolean = dataSpaceLiveGetTotalInt0Boolean1;
            spaceZhengren = spaceZhengren1;
            spaceMember = spaceMember1;
        }

        // When only spaceBean changed, the tab block was skipped and boolArticle is still false,
        // so it is recomputed here from the stored tabIndex: tab 0 with a live total of 5 then
        // yields true.
        if ((dirtyFlags & 0x2000L) != 0) {
            boolArticle = safeUnbox(tabIndex) == 0;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= boolArticle ? 0x20000L : 0x10000L;
            }
        }

        int i = 0;
        if ((dirtyFlags & 0x2cL) != 0) {
            // lives list only shows on tab 0 when there are lives
            boolVideo1 = dataSpaceLiveGetTotalInt0Boolean ? boolArticle : false;
            if ((dirtyFlags & 0x2cL) != 0) {
                dirtyFlags |= boolVideo1 ? 0x800L : 0x400L;
            }
            // Example: a live total of 5 on tab 1 gives false here, so the list is GONE.
            i = boolVideo1 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2cL) != 0)
        {
            this.liveRecyclerView.setVisibility(i);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.opusNavArticle.setTextColor(colorArticle);
            this.opusNavScore.setTextColor(colorScore);
            this.opusNavSong.setTextColor(colorSong);
            this.opusNavVideo.setTextColor(colorVideo);
        }

        // The listener fields are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.opusNavArticle.setOnClickListener(opusClickListener);
            this.opusNavScore.setOnClickListener(backClickListener);
            this.opusNavSong.setOnClickListener(spaceClickListener);
            this.opusNavVideo.setOnClickListener(followClickListener);
        }

        if ((dirtyFlags & 0x28L) != 0)
        {
            // A null spaceBean passes null for both person and zhengren.
            this.spaceHeader.setPerson(spaceMember);
            this.spaceHeader.setZhengren(spaceZhengren);
        }
        if ((dirtyFlags & 0x22L) != 0)
        {
            this.spaceHeader.setActivity(personActivity);
        }
        // The header runs its own pending bindings last, after its inputs have been set.
        executeBindingsOn(this.spaceHeader);
    }
    @Override
    public final void onItemClick(int flag, View view) {
        boolean opusFragmentSetOpusType2VideoBoolean0 = false;
        boolean opusFragmentSetOpusType0InttingBoolean0 = false;
        boolean opusFragmentSetOpusType4OpusBoolean0 = false;
        boolean opusFragmentSetOpusType3ScoreBoolean0 = false;
        // Flag n sets opus type n−1; an unknown flag or a null fragment does nothing, so clicks
        // before setOpusFragment are dropped.
        switch(flag) {
            case 1: {
                // 触发判断回调
                opusFragmentSetOpusType0InttingBoolean0 = (opusFragment) != (null);
                if (opusFragmentSetOpusType0InttingBoolean0) {
                    opusFragment.setOpusType(0/* int */);
                }
                break;
            }
            case 2: {
                // 触发判断回调
                opusFragmentSetOpusType2VideoBoolean0 = (opusFragment) != (null);
                if (opusFragmentSetOpusType2VideoBoolean0) {
                    opusFragment.setOpusType(1/* int */);
                }
                break;
            }
            case 3: {
                // 触发判断回调
                opusFragmentSetOpusType4OpusBoolean0 = (opusFragment) != (null);
                if (opusFragmentSetOpusType4OpusBoolean0) {
                    opusFragment.setOpusType(2/* int */);
                }
                break;
            }
            case 4: {
                // 触发判断回调
                opusFragmentSetOpusType3ScoreBoolean0 = (opusFragment) != (null);
                if (opusFragmentSetOpusType3ScoreBoolean0) {
                    opusFragment.setOpusType(3/* int */);
                }
                break;
            }
        }
    }
}
