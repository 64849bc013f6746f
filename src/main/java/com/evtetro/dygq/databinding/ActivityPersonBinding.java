/*
 * Binds a person profile screen from four variables (tab index, person, zhengren and activity),
 * each set through a setter that records a dirty bit and requests a rebind; executeBindings later
 * pushes only the changed parts onto the views inherited from HeadSpaceBinding. The person fills
 * the avatar, blurred background, name, level badge, intro and follow and fan counts, zhengren
 * decides whether btnHis shows, and the tab index chooses which of the three nav tabs is
 * highlighted. Clicks go through seven PositionClickListener instances, each tagged with a source
 * id, into onItemClick, which calls the matching method on the current activity. mDirtyFlags is
 * shared by the setters and executeBindings and guarded by synchronizing on this.
 */
package com.evtetro.dygq.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.common.ImageBindingAdapters;
import com.evtetro.dygq.listener.PositionClickListener;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityPersonBinding extends HeadSpaceBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener per clickable view; the number in each name is the source id it carries into
     * onItemClick, e.g. mCallback4 carries 4 and so leads to follow.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bit 1 is tabIndex, 2 zhengren, 4 activity, 8 person and 16 a full rebind; starting with
     * every bit set keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (91 == variableId) {
            setTabIndex((Integer) variable);
        } else if (98 == variableId) {
            setZhengren((ZhengrenBean) variable);
        } else if (34 == variableId) {
            setActivity((PersonActivity) variable);
        } else if (62 != variableId) {
            variableSet = false;
        } else {
            setPerson((PersonBean) variable);
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because bit 16 is inside every mask
            // executeBindings tests (17, 18, 24 and 16), so the next pass recomputes every view
            // and reattaches all listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    static {
        // Maps views that have ids but no bindings to slots 13 to 17 of the array mapBindings
        // builds; the lower slots hold the root and the bound views.
        sViewsWithIds.put(R.id.flaglayout, 13);
        sViewsWithIds.put(R.id.flaglist, 14);
        sViewsWithIds.put(R.id.line_follow_num, 15);
        sViewsWithIds.put(R.id.nav_bar_layout, 16);
        sViewsWithIds.put(R.id.nav_bar, 17);
    }

    public ActivityPersonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Asks mapBindings for 18 slots, the size of the array the private constructor indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }

    private ActivityPersonBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The argument order must match HeadSpaceBinding's constructor, and each cast must match
        // the view type the layout places in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (CircleImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[13]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (View) bindings[15]
                , (LinearLayout) bindings[17]
                , (ShadowLayout) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[3]);
        // Resets each bound view's tag to null once the view has been mapped into its field.
        this.avatar.setTag(null);
        this.bg.setTag(null);
        this.btnFollow.setTag(null);
        this.btnHis.setTag(null);
        this.description.setTag(null);
        this.fansNum.setTag(null);
        this.followNum.setTag(null);
        this.level.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navDynamic.setTag(null);
        this.navIndex.setTag(null);
        this.navOpus.setTag(null);
        this.uname.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Each listener carries this binding and a fixed source id, and the views keep these same
        // listener objects; which activity handles a click is looked up in onItemClick at click
        // time, so changing the activity never requires reattaching listeners.
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback3 = new PositionClickListener(this, 3);
        // Schedules the first full bind; until it runs, the views show what the layout itself
        // sets.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        boolean activityNotNull = false;
        switch (sourceId) {
            case 1:
                PersonActivity personActivity = this.activity;
                if (personActivity != null) {
                    activityNotNull = true;
                }
                if (activityNotNull) {
                    personActivity.openFollows();
                    return;
                }
                return;
            case 2:
                PersonActivity personActivity2 = this.activity;
                if (personActivity2 != null) {
                    activityNotNull = true;
                }
                if (activityNotNull) {
                    personActivity2.openFans();
                    return;
                }
                return;
            case 3:
                PersonActivity personActivity3 = this.activity;
                if (personActivity3 != null) {
                    activityNotNull = true;
                }
                if (activityNotNull) {
                    personActivity3.openZhengren();
                    return;
                }
                return;
            case 4:
                PersonActivity personActivity4 = this.activity;
                if (personActivity4 != null) {
                    activityNotNull = true;
                }
                if (activityNotNull) {
                    personActivity4.follow(callbackArg);
                    return;
                }
                return;
            case 5:
                PersonActivity personActivity5 = this.activity;
                if (personActivity5 != null) {
                    activityNotNull = true;
                }
                if (activityNotNull) {
                    personActivity5.selectTab(0);
                    return;
                }
                return;
            case 6:
                PersonActivity personActivity6 = this.activity;
                if (personActivity6 != null) {
                    activityNotNull = true;
                }
                if (activityNotNull) {
                    personActivity6.selectTab(1);
                    return;
                }
                return;
            case 7:
                PersonActivity personActivity7 = this.activity;
                if (personActivity7 != null) {
                    activityNotNull = true;
                }
                if (activityNotNull) {
                    personActivity7.selectTab(2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setActivity(@Nullable PersonActivity Activity) {
        // Bit 4 is tested by no mask in executeBindings: the new activity simply takes effect in
        // onItemClick on the next click, with no view rewritten.
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock and computes outside it; the variables
            // are read after clearing, so a setter called during this pass sets a fresh bit that
            // survives to the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer tabIndex = this.tabIndex;
        ZhengrenBean zhengrenBean = this.zhengren;
        PersonBean personBean = this.person;
        // Mask 17 is the tabIndex bit plus the full-rebind bit; 18 and 24 do the same for zhengren
        // and person.
        long tabIndexDirty = dirtyFlags & 17;
        Drawable navDynamicBg;
        int navDynamicTextColor;
        Drawable navIndexBg;
        int navIndexTextColor;
        int navOpusTextColor;
        Drawable navOpusBg;
        if (tabIndexDirty != 0) {
            // A null index unboxes to 0, so the first tab is highlighted by default. For example
            // setTabIndex(1) makes only dynamicSelected true, giving navDynamic the highlight
            // colour and the underline drawable while navIndex and navOpus get the plain colour
            // and no drawable.
            int index = ViewDataBinding.safeUnbox(tabIndex);
            boolean opusSelected = index == 2;
            boolean dynamicSelected = index == 1;
            boolean indexSelected = index == 0;
            if (tabIndexDirty != 0) {
                dirtyFlags |= opusSelected ? 4194304 | 4096 : 2097152 | 2048;
            }
            if ((17 & dirtyFlags) != 0) {
                dirtyFlags |= dynamicSelected ? 268435456 | 16777216 : 134217728 | 8388608;
            }
            if ((17 & dirtyFlags) != 0) {
                dirtyFlags |= indexSelected ? 1024 | 256 : 512 | 128;
            }
            // The selected tab gets the highlight colour and an underline
            navOpusTextColor = opusSelected ? -6152412 : -13421773;
            navOpusBg = opusSelected ? AppCompatResources.getDrawable(this.navOpus.getContext(), R.drawable.line_space_nav_selected) : null;
            navDynamicBg = dynamicSelected ? AppCompatResources.getDrawable(this.navDynamic.getContext(), R.drawable.line_space_nav_selected) : null;
            navDynamicTextColor = dynamicSelected ? -6152412 : -13421773;
            navIndexTextColor = indexSelected ? -6152412 : -13421773;
            navIndexBg = indexSelected ? AppCompatResources.getDrawable(this.navIndex.getContext(), R.drawable.line_space_nav_selected) : null;
        } else {
            // These placeholders are never applied, because the block that uses them runs under
            // the same mask 17.
            navIndexBg = null;
            navOpusBg = null;
            navDynamicBg = null;
            navDynamicTextColor = 0;
            navIndexTextColor = 0;
            navOpusTextColor = 0;
        }
        long zhengrenDirty = dirtyFlags & 18;
        int btnHisVisibility;
        if (zhengrenDirty != 0) {
            boolean hasZhengren = zhengrenBean != null;
            if (zhengrenDirty != 0) {
                dirtyFlags |= hasZhengren ? 67108864 : 33554432;
            }
            // btnHis shows only while a zhengren is set and is GONE, taking no space, when it is
            // null.
            btnHisVisibility = hasZhengren ? View.VISIBLE : View.GONE;
        } else {
            btnHisVisibility = 0;
        }
        long personDirty = dirtyFlags & 24;
        String fans;
        String intro;
        String follow;
        boolean isIntroNull;
        boolean isFollowNull;
        int descriptionVisibility;
        String levelImage;
        int bgLevelVisibility;
        boolean isFansNull;
        String username;
        String avatar;
        if (personDirty != 0) {
            boolean usercommon;
            // With no person, every text and image url becomes null and the user counts as not
            // common.
            if (personBean != null) {
                levelImage = personBean.getLevelImage();
                usercommon = personBean.isCommonUser();
                username = personBean.getUsername();
                fans = personBean.getFans();
                avatar = personBean.getAvatar();
                intro = personBean.getIntro();
                follow = personBean.getFollow();
            } else {
                follow = null;
                levelImage = null;
                username = null;
                fans = null;
                avatar = null;
                intro = null;
                usercommon = false;
            }
            if (personDirty != 0) {
                dirtyFlags |= usercommon ? 262144 : 131072;
            }
            // A common user hides navOpus; any other user, or no person at all, keeps it visible.
            bgLevelVisibility = usercommon ? View.GONE : View.VISIBLE;
            isFansNull = fans == null;
            isIntroNull = intro == null;
            isFollowNull = follow == null;
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= isFansNull ? 16384 : 8192;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= isIntroNull ? 1048576 : 524288;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= isFollowNull ? 65536 : 32768;
            }
            // Blank intros count as empty: an intro of three spaces trims to length 0, so the
            // description is GONE, though its untrimmed text is still set.
            String trimmedIntro = intro != null ? intro.trim() : null;
            boolean hasIntro = (trimmedIntro != null ? trimmedIntro.length() : 0) > 0;
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= hasIntro ? 64 : 32;
            }
            descriptionVisibility = hasIntro ? View.VISIBLE : View.GONE;
        } else {
            follow = null;
            avatar = null;
            fans = null;
            intro = null;
            levelImage = null;
            username = null;
            descriptionVisibility = 0;
            bgLevelVisibility = 0;
            isFansNull = false;
            isIntroNull = false;
            isFollowNull = false;
        }
        long personViewsDirty = dirtyFlags & 24;
        String fansText;
        String followNumText;
        String descriptionText;
        if (personViewsDirty != 0) {
            // A null count becomes an empty string before the suffix is added, so a null fans
            // value shows " 粉丝" and "12" shows "12 粉丝".
            String followOrEmpty = isFollowNull ? "" : follow;
            descriptionText = isIntroNull ? "" : intro;
            fansText = (isFansNull ? "" : fans) + " 粉丝";
            followNumText = followOrEmpty + " 关注";
        } else {
            fansText = null;
            followNumText = null;
            descriptionText = null;
        }
        if (personViewsDirty != 0) {
            ImageBindingAdapters.loadImage(this.avatar, avatar, null, null);
            // The background loads the same avatar url through loadBlurImage, so both image views
            // follow the person's avatar.
            ImageBindingAdapters.loadBlurImage(this.bg, avatar, 1, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionText);
            this.description.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansNum, fansText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followNum, followNumText);
            // The level badge gets rec_transparent for both drawable arguments, unlike the avatar,
            // which gets null for both.
            ImageBindingAdapters.loadImage(this.level, levelImage, AppCompatResources.getDrawable(this.level.getContext(), R.drawable.rec_transparent), AppCompatResources.getDrawable(this.level.getContext(), R.drawable.rec_transparent));
            this.navOpus.setVisibility(bgLevelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uname, username);
        }
        // Listeners depend on no variable, so they are attached only on a full rebind (bit 16), as
        // scheduled by invalidateAll in the constructor.
        if ((16 & dirtyFlags) != 0) {
            this.btnFollow.setOnClickListener(this.mCallback4);
            this.btnHis.setOnClickListener(this.mCallback3);
            this.fansNum.setOnClickListener(this.mCallback2);
            this.followNum.setOnClickListener(this.mCallback1);
            this.navDynamic.setOnClickListener(this.mCallback6);
            this.navIndex.setOnClickListener(this.mCallback5);
            this.navOpus.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 18) != 0) {
            this.btnHis.setVisibility(btnHisVisibility);
        }
        if ((dirtyFlags & 17) != 0) {
            // Each tab's bottom drawable and text colour are set together, so when the index is 0,
            // 1 or 2 exactly one tab looks selected, and for any other value none does.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.navDynamic, navDynamicBg);
            this.navDynamic.setTextColor(navDynamicTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.navIndex, navIndexBg);
            this.navIndex.setTextColor(navIndexTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.navOpus, navOpusBg);
            this.navOpus.setTextColor(navOpusTextColor);
        }
    }

    @Override
    public void setPerson(@Nullable PersonBean Person) {
        // Stores the person first, then sets bit 8 and notifies with id 62, the id setVariable
        // routes to this setter.
        this.person = Person;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setTabIndex(@Nullable Integer TabIndex) {
        // Bit 1 limits the next pass to the tab highlight block under mask 17.
        this.tabIndex = TabIndex;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setZhengren(@Nullable ZhengrenBean Zhengren) {
        // Bit 2 makes the next pass recompute only btnHis visibility.
        this.zhengren = Zhengren;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
}
