/*
 * Binds a person's space screen from a SpaceBean and a PersonActivity. It turns the bean's list
 * totals, member data and org into section titles and visibilities for the opus views. It hands
 * the member, zhengren and activity to the included head_space binding. Setters and invalidateAll
 * set dirty bits under a lock and request a rebind; executeBindings later takes and clears those
 * bits, recomputes only what the set bits need, and finishes by running the included binding's own
 * pending work. Ten numbered click listeners route taps through onItemClick to whichever
 * PersonActivity is set at tap time.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.ListData;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.bean.gson.person.PersonOrgBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.space.ArticleContent;
import com.evtetro.dygq.bean.gson.space.ScoreContent;
import com.evtetro.dygq.bean.gson.space.SongContent;
import com.evtetro.dygq.bean.gson.space.SpaceBean;
import com.evtetro.dygq.bean.gson.space.TvContent;
import com.evtetro.dygq.bean.gson.zhengren.ZhengrenBean;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.NoScrollListView;

/**
 * Each PositionClickListener built in the constructor receives this binding and a number from 1 to
 * 10, and onItemClick switches on that same range of numbers.
 */
public class PersonActivityBinding extends HeadSpaceIndexBinding implements PositionClickListener.ItemClickListener {

    /**
     * Records that root slot 0 contains the included head_space layout, whose binding is placed in
     * slot 24 and becomes spaceTop.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 25 to 50, so that
     * mapBindings can still place them in the bindings array for the superclass fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * mCallback1 to mCallback10 are built once in the constructor and attached to their views only
     * when bit 0x8 is set; the digit in each name is the number its listener carries.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback2;
    // 0x1: spaceHead, 0x2: personActivity, 0x4: spaceBean, 0x8: invalidateAll; higher bits record branch results
    private long mDirtyFlags = -1L;

    static {
        // 51 slots: slot 0 is the root, 1 to 23 are views with expressions, 24 is the include, and
        // 25 to 50 are id-only views.
        sIncludes = new IncludedLayouts(51);
        sIncludes.setIncludes(0, new String[]{"head_space"}, new int[]{24}, new int[]{R.layout.head_space});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shield_layout, 25);
        sViewsWithIds.put(R.id.index_content, 26);
        sViewsWithIds.put(R.id.org_label, 27);
        sViewsWithIds.put(R.id.cl_organ_info, 28);
        sViewsWithIds.put(R.id.rl_organ_cover, 29);
        sViewsWithIds.put(R.id.tv_organ_cover, 30);
        sViewsWithIds.put(R.id.tv_organ_label, 31);
        sViewsWithIds.put(R.id.tv_organ_tag, 32);
        sViewsWithIds.put(R.id.ll_organ_auth, 33);
        sViewsWithIds.put(R.id.iv_organ_auth, 34);
        sViewsWithIds.put(R.id.tv_organ_auth, 35);
        sViewsWithIds.put(R.id.iv_organ_ccds, 36);
        sViewsWithIds.put(R.id.videos_end_line, 37);
        sViewsWithIds.put(R.id.opus_scores, 38);
        sViewsWithIds.put(R.id.scores_end_line, 39);
        sViewsWithIds.put(R.id.opus_songs, 40);
        sViewsWithIds.put(R.id.songs_end_line, 41);
        sViewsWithIds.put(R.id.opus_article, 42);
        sViewsWithIds.put(R.id.article_end_line, 43);
        sViewsWithIds.put(R.id.collect_label, 44);
        sViewsWithIds.put(R.id.video_collect, 45);
        sViewsWithIds.put(R.id.song_collect, 46);
        sViewsWithIds.put(R.id.score_collect, 47);
        sViewsWithIds.put(R.id.collect_end_line, 48);
        sViewsWithIds.put(R.id.dynamic_label, 49);
        sViewsWithIds.put(R.id.dynamic_empty_view, 50);
    }


    public PersonActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 51-entry array; the private
        // constructor then casts each slot to the type of the superclass field it fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private PersonActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the included
        // HeadSpaceBinding, and its changes arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (View) bindings[43]
                , (TextView) bindings[16]
                , (ImageView) bindings[22]
                , (TextView) bindings[23]
                , (ImageView) bindings[20]
                , (TextView) bindings[21]
                , (ImageView) bindings[18]
                , (TextView) bindings[19]
                , (ConstraintLayout) bindings[28]
                , (View) bindings[48]
                , (TextView) bindings[44]
                , (LinearLayout) bindings[50]
                , (TextView) bindings[49]
                , (Group) bindings[17]
                , (Group) bindings[11]
                , (Group) bindings[14]
                , (Group) bindings[8]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[26]
                , (ImageView) bindings[34]
                , (ImageView) bindings[36]
                , (LinearLayout) bindings[33]
                , (RecyclerView) bindings[42]
                , (LinearLayout) bindings[3]
                , (NoScrollListView) bindings[5]
                , (RecyclerView) bindings[38]
                , (RecyclerView) bindings[40]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[27]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[29]
                , (Group) bindings[47]
                , (View) bindings[39]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[25]
                , (Group) bindings[46]
                , (View) bindings[41]
                , (TextView) bindings[13]
                , (HeadSpaceBinding) bindings[24]
                , (TextView) bindings[35]
                , (ImageView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (Group) bindings[45]
                , (View) bindings[37]
                , (TextView) bindings[7]
        );
        // Only views that bindings write to are cleared of tags here; the id-only views are left
        // untouched.
        this.articleMore.setTag(null);
        this.btnCollectScore.setTag(null);
        this.btnCollectScoreText.setTag(null);
        this.btnCollectSong.setTag(null);
        this.btnCollectSongText.setTag(null);
        this.btnCollectVideo.setTag(null);
        this.btnCollectVideoText.setTag(null);
        this.groupArticle.setTag(null);
        this.groupScore.setTag(null);
        this.groupSong.setTag(null);
        this.groupVideo.setTag(null);
        this.hisLabel.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.opusEmptyView.setTag(null);
        this.opusLives.setTag(null);
        this.opusTitleArticle.setTag(null);
        this.opusTitleScores.setTag(null);
        this.opusTitleSongs.setTag(null);
        this.opusTitleVideo.setTag(null);
        this.opusVideos.setTag(null);
        this.orgLayout.setTag(null);
        this.scoresMore.setTag(null);
        this.songsMore.setTag(null);
        setContainedBinding(this.spaceTop);
        this.videosMore.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The number passed in selects the case in onItemClick: 1 to 4 open opus lists, and 5 to
        // 10 open collections in pairs.
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback8 = new PositionClickListener(this, 8);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback9 = new PositionClickListener(this, 9);
        this.mCallback10 = new PositionClickListener(this, 10);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Sets bit 0x8, so the first executeBindings fills titles, visibilities, listeners and the
        // activity in a single pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, not an OR: 0x8 alone is enough because every mask tested in
            // executeBindings (0xc, 0xa, 0x8) includes it, so everything is recomputed.
            mDirtyFlags = 0x8L;
        }
        // The head binding is invalidated as well, so it fully rebinds when executeBindingsOn runs
        // at the end of the pass.
        this.spaceTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x1 from a head_space change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs that work
        // too.
        if (this.spaceTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 34 and 80 are handled; for any other id nothing is stored and false is
        // returned.
        boolean variableSet = true;
        if (34 == variableId) {
            setPersonActivity((PersonActivity) variable);
        } else if (80 == variableId) {
            setSpaceBean((SpaceBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonActivity(@Nullable PersonActivity PersonActivity) {
        // The field is written before the bit is set, so the pass that takes the bit reads the new
        // value.
        this.personActivity = PersonActivity;
        synchronized (this) {
            // Bit 0x2 only drives setActivity on spaceTop (mask 0xa); onItemClick reads the field
            // directly, so taps use a new activity even before any rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSpaceBean(@Nullable SpaceBean SpaceBean) {
        this.spaceBean = SpaceBean;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute every bean-derived title and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared in one locked step; a setter that runs during this pass
            // sets fresh bits and requests its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PersonActivity activity = this.personActivity;
        SpaceBean spaceBean = this.spaceBean;
        // person is declared out here because it is passed to spaceTop after the block.
        // articleContent keeps its null start value when the bean is null.
        ListData<ArticleContent> articleContent = null;
        PersonBean person = null;
        // 0xc means the bean changed (0x4) or everything was invalidated (0x8); only then are
        // bean-derived values recomputed.
        long mask2 = dirtyFlags & 0xcL;
        int articleTotal;
        int songTotal;
        int tvTotal;
        int scoreTotal;
        boolean notCommonUser;
        int videoTotal;
        int opusLivesVisibility;
        String scoresTitle;
        ZhengrenBean zhengren;
        String articleTitle;
        String songsTitle;
        int hisLabelVisibility;
        String videoTitle;
        int opusVideosVisibility;
        int opusEmptyVisibility;
        int orgLayoutVisibility;
        if (mask2 != 0L) {
            ListData<SongContent> diantai;
            ListData<TvContent> tv;
            ListData<ContentBean> live;
            boolean opusEmpty;
            PersonOrgBean org;
            ListData<ScoreContent> scoreContent;
            // A null bean leaves every list null, so all totals are 0, commonUser is false and org
            // counts as missing. The results are: org layout GONE, his label VISIBLE, empty view
            // GONE, and every opus group hidden because each total is 0.
            if (spaceBean != null) {
                articleContent = spaceBean.getWenzhang();
                person = spaceBean.getMember();
                zhengren = spaceBean.getZhengren();
                diantai = spaceBean.getDiantai();
                tv = spaceBean.getTv();
                live = spaceBean.getLive();
                opusEmpty = spaceBean.isOpusEmpty();
                org = spaceBean.getOrg();
                scoreContent = spaceBean.getZhuanlan();
            } else {
                scoreContent = null;
                person = null;
                zhengren = null;
                diantai = null;
                tv = null;
                live = null;
                org = null;
                opusEmpty = false;
            }
            if (mask2 != 0L) {
                // Bits like this record which side of a branch was taken. The later show tests
                // check only 0x20, 0x80, 0x80000, 0x2000000, 0x8000000, 0x80000000, 0x200000000000
                // and 0x20000000000.
                dirtyFlags |= opusEmpty ? 0x800L : 0x400L;
            }
            if (articleContent != null) {
                articleTotal = articleContent.getTotal();
            } else {
                articleTotal = 0;
            }
            boolean commonUser;
            if (person != null) {
                commonUser = person.isCommonUser();
            } else {
                commonUser = false;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= commonUser ? 0x8000000000L : 0x4000000000L;
            }
            if (diantai != null) {
                songTotal = diantai.getTotal();
            } else {
                songTotal = 0;
            }
            if (tv != null) {
                tvTotal = tv.getTotal();
            } else {
                tvTotal = 0;
            }
            int liveTotal;
            if (live != null) {
                liveTotal = live.getTotal();
            } else {
                liveTotal = 0;
            }
            // The empty view follows the bean's own opusEmpty flag, not the totals computed here,
            // so it can be visible while groups are also visible.
            opusEmptyVisibility = opusEmpty ? View.VISIBLE : View.GONE;
            boolean orgMissing = org == null;
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= orgMissing ? 0x800000000L : 0x400000000L;
            }
            if (scoreContent != null) {
                scoreTotal = scoreContent.getTotal();
            } else {
                scoreTotal = 0;
            }
            String articleTotalString = "文章(" + articleTotal;
            notCommonUser = !commonUser;
            hisLabelVisibility = commonUser ? View.GONE : View.VISIBLE;
            String songTotalString = "电台(" + songTotal;
            boolean hasTv = tvTotal > 0;
            boolean hasLive = liveTotal > 0;
            // The video section counts live and tv items together: live 2 and tv 5 give a
            // videoTotal of 7.
            videoTotal = liveTotal + tvTotal;
            orgLayoutVisibility = orgMissing ? View.GONE : View.VISIBLE;
            String scoreTotalString = "曲谱专栏(" + scoreTotal;
            if ((dirtyFlags & 0xcL) != 0L) {
                // These bits gate the show tests after the block. For a common user they stay
                // clear, so every opus group and more-button result starts as false.
                if (notCommonUser) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= hasTv ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= hasLive ? 0x20000L : 0x10000L;
            }
            // Each title is a fixed label, an opening parenthesis, the total and a closing
            // parenthesis; an articleTotal of 3 ends the title in "(3)".
            articleTitle = articleTotalString + ")";
            songsTitle = songTotalString + ")";
            // opusVideos and opusLives each depend on their own list alone: tv 0 with live 2 hides
            // opusVideos and shows opusLives.
            opusVideosVisibility = hasTv ? View.VISIBLE : View.GONE;
            opusLivesVisibility = hasLive ? View.VISIBLE : View.GONE;
            String videoTotalString = "视频栏目(" + videoTotal;
            scoresTitle = scoreTotalString + ")";
            videoTitle = videoTotalString + ")";
        } else {
            // Defaults for passes where the bean is untouched. 0 equals View.VISIBLE, but these
            // values are never written, because the apply step tests the same 0xc mask.
            videoTitle = null;
            scoresTitle = null;
            songsTitle = null;
            articleTitle = null;
            zhengren = null;
            hisLabelVisibility = 0;
            opusEmptyVisibility = 0;
            scoreTotal = 0;
            videoTotal = 0;
            songTotal = 0;
            tvTotal = 0;
            opusLivesVisibility = 0;
            notCommonUser = false;
            articleTotal = 0;
            orgLayoutVisibility = 0;
            opusVideosVisibility = 0;
        }
        // A group needs a total above 0 and a more-button needs a total above 4. scoreTotal 4
        // shows the score group but hides scoresMore; scoreTotal 5 shows both. When the bean is
        // untouched the bit tests fail and every result is false.
        boolean showGroupArticle = (dirtyFlags & 0x20L) != 0L && articleTotal > 0;
        boolean showGroupVideo = (dirtyFlags & 0x8000000L) != 0L && videoTotal > 0;
        boolean showScoresMore = (dirtyFlags & 0x80000000L) != 0L && scoreTotal > 4;
        boolean showGroupSong = (dirtyFlags & 0x200000000000L) != 0L && songTotal > 0;
        boolean showArticleMore = (dirtyFlags & 0x2000000L) != 0L && articleTotal > 4;
        boolean showGroupScore = (dirtyFlags & 0x80L) != 0L && scoreTotal > 0;
        boolean showSongsMore = (dirtyFlags & 0x80000L) != 0L && songTotal > 4;
        long mask3 = dirtyFlags & 0xcL;
        int groupArticleVisibility;
        int groupScoreVisibility;
        int songsMoreVisibility;
        int articleMoreVisibility;
        int groupSongVisibility;
        int groupVideoVisibility;
        int scoresMoreVisibility;
        if (mask3 != 0L) {
            // the opus sections are only shown for users that are not common users
            if (!notCommonUser) {
                showGroupArticle = false;
            }
            if (!notCommonUser) {
                showGroupScore = false;
            }
            if (!notCommonUser) {
                showSongsMore = false;
            }
            if (!notCommonUser) {
                showArticleMore = false;
            }
            if (!notCommonUser) {
                showGroupVideo = false;
            }
            if (!notCommonUser) {
                showScoresMore = false;
            }
            if (!notCommonUser) {
                showGroupSong = false;
            }
            if (mask3 != 0L) {
                // As before, these bits only record which side was taken.
                dirtyFlags |= showGroupArticle ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= showGroupScore ? 0x80000000000L : 0x40000000000L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= showSongsMore ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= showArticleMore ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (showGroupVideo) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= showScoresMore ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= showGroupSong ? 0x200000000L : 0x100000000L;
            }
            // The video group uses videoTotal, which is live plus tv; each other group uses its
            // own total.
            groupArticleVisibility = showGroupArticle ? View.VISIBLE : View.GONE;
            groupScoreVisibility = showGroupScore ? View.VISIBLE : View.GONE;
            songsMoreVisibility = showSongsMore ? View.VISIBLE : View.GONE;
            articleMoreVisibility = showArticleMore ? View.VISIBLE : View.GONE;
            groupSongVisibility = showGroupSong ? View.VISIBLE : View.GONE;
            groupVideoVisibility = showGroupVideo ? View.VISIBLE : View.GONE;
            scoresMoreVisibility = showScoresMore ? View.VISIBLE : View.GONE;
        } else {
            groupScoreVisibility = 0;
            songsMoreVisibility = 0;
            groupArticleVisibility = 0;
            articleMoreVisibility = 0;
            // Reset so that the videos-more test below evaluates to false on passes where the bean
            // is untouched.
            showGroupVideo = false;
            groupSongVisibility = 0;
            groupVideoVisibility = 0;
            scoresMoreVisibility = 0;
        }
        // videosMore needs the video group shown and tv above 4, and live items don't count: live
        // 6 with tv 3 shows the group with 9 but hides videosMore.
        boolean showVideosMore = (dirtyFlags & 0x20000000000L) != 0L && tvTotal > 4;
        long mask4 = dirtyFlags & 0xcL;
        int videosMoreVisibility;
        if (mask4 != 0L) {
            // Repeats the common-user rule, because a hidden video group also hides its
            // more-button.
            if (!showGroupVideo) {
                showVideosMore = false;
            }
            if (mask4 != 0L) {
                dirtyFlags |= showVideosMore ? 0x20000000L : 0x10000000L;
            }
            videosMoreVisibility = showVideosMore ? View.VISIBLE : View.GONE;
        } else {
            videosMoreVisibility = 0;
        }
        // Only a bean change or a full invalidation touches these views; a change to
        // personActivity alone leaves them as they are.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.articleMore.setVisibility(articleMoreVisibility);
            this.groupArticle.setVisibility(groupArticleVisibility);
            this.groupScore.setVisibility(groupScoreVisibility);
            this.groupSong.setVisibility(groupSongVisibility);
            this.groupVideo.setVisibility(groupVideoVisibility);
            this.hisLabel.setVisibility(hisLabelVisibility);
            this.opusEmptyView.setVisibility(opusEmptyVisibility);
            this.opusLives.setVisibility(opusLivesVisibility);
            TextViewBindingAdapter.setText(this.opusTitleArticle, articleTitle);
            TextViewBindingAdapter.setText(this.opusTitleScores, scoresTitle);
            TextViewBindingAdapter.setText(this.opusTitleSongs, songsTitle);
            TextViewBindingAdapter.setText(this.opusTitleVideo, videoTitle);
            this.opusVideos.setVisibility(opusVideosVisibility);
            this.orgLayout.setVisibility(orgLayoutVisibility);
            this.scoresMore.setVisibility(scoresMoreVisibility);
            this.songsMore.setVisibility(songsMoreVisibility);
            // Member and zhengren are handed to the head binding, which applies them when
            // executeBindingsOn runs at the end of this pass.
            this.spaceTop.setPerson(person);
            this.spaceTop.setZhengren(zhengren);
            this.videosMore.setVisibility(videosMoreVisibility);
        }
        // Listeners are attached only on a full invalidation because they never change; the
        // activity is looked up when a tap happens, not here.
        if ((0x8L & dirtyFlags) != 0) {
            this.articleMore.setOnClickListener(this.mCallback4);
            this.btnCollectScore.setOnClickListener(this.mCallback9);
            this.btnCollectScoreText.setOnClickListener(this.mCallback10);
            this.btnCollectSong.setOnClickListener(this.mCallback7);
            this.btnCollectSongText.setOnClickListener(this.mCallback8);
            this.btnCollectVideo.setOnClickListener(this.mCallback5);
            this.btnCollectVideoText.setOnClickListener(this.mCallback6);
            this.scoresMore.setOnClickListener(this.mCallback2);
            this.songsMore.setOnClickListener(this.mCallback3);
            this.videosMore.setOnClickListener(this.mCallback1);
        }
        // 0xa is 0x2 or 0x8: the activity is passed on when it changes or on a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            this.spaceTop.setActivity(activity);
        }
        // Runs spaceTop's pending bindings last, after it has received person, zhengren and
        // activity in this same pass.
        executeBindingsOn(this.spaceTop);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding follows the same lifecycle.
        this.spaceTop.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeHeadSpace(HeadSpaceBinding SpaceHead, int fieldId) {
        // fieldId 0 is the id data binding uses for a change to all properties. It sets 0x1, which
        // makes hasPendingBindings true but matches none of the masks in executeBindings, so the
        // pass only re-runs spaceTop.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is spaceTop, the single observed field declared in the constructor; any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeHeadSpace((HeadSpaceBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackParam) {
        // Every case reads personActivity when the tap happens and does nothing if it is null;
        // booleanIntValue only records that null check.
        int booleanIntValue = 0;
        PersonActivity activity = null;
        switch (sourceId) {
            // Cases 1 to 4 come from the more-buttons for videos, scores, songs and articles,
            // which call showOpusItem with 0, 1, 2 and 3.
            case 1:
                PersonActivity activity2 = this.personActivity;
                if (activity2 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity2;
                }
                if (activity != null) {
                    activity.showOpusItem(0);
                    return;
                }
                return;
            case 2:
                PersonActivity activity3 = this.personActivity;
                if (activity3 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity3;
                }
                if (activity != null) {
                    activity.showOpusItem(1);
                    return;
                }
                return;
            case 3:
                PersonActivity activity4 = this.personActivity;
                if (activity4 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity4;
                }
                if (activity != null) {
                    activity.showOpusItem(2);
                    return;
                }
                return;
            case 4:
                PersonActivity activity5 = this.personActivity;
                if (activity5 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity5;
                }
                if (activity != null) {
                    activity.showOpusItem(3);
                    return;
                }
                return;
            // Cases 5 to 10 come in pairs: a collect button and its text share one target, with
            // video giving 0, song 1 and score 2.
            case 5:
                PersonActivity activity6 = this.personActivity;
                if (activity6 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity6;
                }
                if (activity != null) {
                    activity.openHisActivity(0);
                    return;
                }
                return;
            case 6:
                PersonActivity activity7 = this.personActivity;
                if (activity7 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity7;
                }
                if (activity != null) {
                    activity.openHisActivity(0);
                    return;
                }
                return;
            case 7:
                PersonActivity activity8 = this.personActivity;
                if (activity8 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity8;
                }
                if (activity != null) {
                    activity.openHisActivity(1);
                    return;
                }
                return;
            case 8:
                PersonActivity activity9 = this.personActivity;
                if (activity9 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity9;
                }
                if (activity != null) {
                    activity.openHisActivity(1);
                    return;
                }
                return;
            case 9:
                PersonActivity activity10 = this.personActivity;
                if (activity10 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity10;
                }
                if (activity != null) {
                    activity.openHisActivity(2);
                    return;
                }
                return;
            case 10:
                PersonActivity activity11 = this.personActivity;
                if (activity11 != null) {
                    booleanIntValue = 1;
                }
                if (booleanIntValue != 0) {
                    activity = activity11;
                }
                if (activity != null) {
                    activity.openHisActivity(2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
