/*
 * Shows a menu of actions for one SongBean, opened from MusicShowActivity. show(bean) stores the
 * song, fills the title, intro, artist, radio and topic rows, and enables or greys each row from
 * the fields the bean carries. related() then asks GoodsLockHelper for the lock state of the chart
 * and video items and for a count of other versions; its callbacks later update the lock icons and
 * the other-versions row. Most rows share one click listener that opens an activity or sub-dialog,
 * flips a network preference or opens a share sheet, and most branches then dismiss this dialog.
 * Views are bound once in onCreate, and bean is read by the handlers, so show must run before any
 * click.
 */
package com.evtetro.dygq.ui.self.dialog.song;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.MusicShowActivity;
import com.evtetro.dygq.activity.OtherVersionActivity;
import com.evtetro.dygq.activity.QuTopicDetailActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.dialog.RelationTopicDialog;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.music.ad.MusicAdFileLookup;
import com.evtetro.dygq.image.ScoreListLauncher;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.prefs.SettingsStore;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.ui.self.dialog.BaseTimeDialog;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;
import com.evtetro.dygq.ui.self.dialog.TimingDialog;
import com.evtetro.dygq.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseTimeDialog, which feeds remaining sleep-timer text into updateTime.
 */
public class SongActionDialog extends BaseTimeDialog {
    /**
     * Typed as MusicShowActivity rather than a plain Context so the timer branch can hand its
     * dialog to setTimeDialog.
     */
    MusicShowActivity context;
    View vedioLayout;
    View scoreLayout;
    View introLayout;
    View authorLayout;
    View radioLayout;
    View quTopicLayout;
    View closeLayout;
    View addLayout;
    TextView authorTitle;
    TextView titleView;
    TextView columnTitle;
    View otherLayout;
    /**
     * Set by show; it stays null until then, and the click handlers and lock callback dereference
     * it without a check.
     */
    SongBean bean;
    View quTopicShadow;
    View scoreShadow;
    View tvShadow;

    View introShadow;
    View authorShadow;
    View otherShadow;
    /**
     * The timing dialog most recently opened from this menu; it is replaced each time the timer
     * row is tapped.
     */
    TimingDialog mTimingDialog;
    private SettingsStore prefs;
    /**
     * Computed in related() from whether the chart and video ids parse to a positive number; the
     * lock callback reads them.
     */
    private boolean isqpShow;
    private boolean istvShow;
    /**
     * Its selected state mirrors prefs.isNoWifiPlay(), set in initView and flipped in the netopen
     * branch.
     */
    View openNetView;

    View timeLayout;
    TextView timeText;
    /**
     * Created once in initView and reused whenever a song has more than one related topic.
     */
    private RelationTopicDialog relationQuTopicDialog;
    /**
     * Made visible by the lock callback when the matching item is reported locked.
     */
    View scoreLockView;
    View tvLockView;

    View shareLayout;
    View feedbackLayout;

    public SongActionDialog(MusicShowActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        prefs = new SettingsStore(context);
    }

    /**
     * Shared by every row bound in initView; the artist row gets its own listener in show.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.feedbacklayout:
                    FeedBackActivity.start2(context, bean.getUrl());
                    dismiss();
                    break;
                case R.id.addlayout:
                    ScoreListLauncher.open(context, "12", bean.getId(), null);
                    dismiss();
                    break;
                case R.id.introlayout:
                    IntroduceDialog dialog = new IntroduceDialog(context);
                    dialog.show(bean.getTitle(), bean.getContent());
                    dismiss();
                    break;
                case R.id.scorelayout:
                    // The score and video branches leave this dialog open, unlike most others.
                    ScoreActivity.launchWithId(context, bean.getChartid());
                    break;
                case R.id.vediolayout:
                    TvActivity.launch(context, bean.getVideoid());
                    break;
                case R.id.radiolayout:
                    // Returns without dismissing when there is no radio id; show also hides the
                    // row in that case.
                    if (bean.getDiantai() == null || !CommonUtil.isValidString(bean.getDiantai().getId())) {
                        return;
                    }
                    SonglistActivity.start(context, "48"
                            , bean.getDiantai().getTitle(), bean.getDiantai().getId());
                    dismiss();
                    break;
                case R.id.otherlayout:
                    // Falls back to the title when the name is not a valid string; related() uses
                    // the same rule for the other-version count, so the count and the opened list
                    // use the same name.
                    String name = CommonUtil.isValidString(bean.getName()) ? bean.getName() : bean.getTitle();
                    OtherVersionActivity.launch(context, "12", bean.getId(), name);
                    dismiss();
                    break;
                case R.id.qu_topic_layout:
                    // Any of a null list, a total of zero or less, null rows or empty rows returns
                    // early and keeps the dialog open; a positive total with empty rows also does
                    // nothing.
                    if (bean.getEntrylist() == null
                            || bean.getEntrylist().getTotal() <= 0
                            || bean.getEntrylist().getRows() == null
                            || bean.getEntrylist().getRows().size() <= 0) {
                        return;
                    }
                    // A single row opens its detail page directly; a null single row opens nothing
                    // but the dialog is still dismissed. Two or more rows go to the relation
                    // dialog.
                    if (bean.getEntrylist().getRows().size() == 1) {
                        if (bean.getEntrylist().getRows().get(0) != null) {
                            QuTopicDetailActivity.start(context, bean.getEntrylist().getRows().get(0).getId());
                        }
                    } else {
                        relationQuTopicDialog.showTopics(bean.getEntrylist());
                    }
                    dismiss();
                    break;

                case R.id.close:
                    dismiss();
                    break;

                case R.id.netopen:
                    // Reads the current state, stores its inverse in prefs, calls
                    // MusicService.changeNetSetting, then flips the view; e.g. selected true
                    // stores false and deselects the view.
                    boolean selected3 = openNetView.isSelected();
                    prefs.setNoWifiPlay(!selected3);
                    MusicService.changeNetSetting(context);
                    openNetView.setSelected(!selected3);
                    break;
                case R.id.timelayout:
                    // Any earlier timing dialog is dismissed first so at most one from this menu
                    // stays on screen; the new one is then registered with the activity.
                    if (mTimingDialog != null) {
                        mTimingDialog.dismiss();
                        mTimingDialog = null;
                    }
                    mTimingDialog = new TimingDialog(context);
                    mTimingDialog.show();
                    context.setTimeDialog(mTimingDialog);
                    dismiss();

                    break;
                case R.id.sharelayout:
                    // Shares the ad file when the lookup returns one, otherwise the default_box
                    // drawable as the image.
                    File file = MusicAdFileLookup.getAdFile(context, bean.getId());
                    ShareHelper.ShareBean shareBean;
                    if (file == null) {
                        shareBean = new ShareHelper.ShareBean(bean.getUrl(), bean.getId(), R.drawable.default_box, bean.getTitle(), bean.getContent());
                    } else {
                        shareBean = new ShareHelper.ShareBean(bean.getUrl(), bean.getId(), file, bean.getTitle(), bean.getContent());
                    }
                    ShareHelper.showShareDialog(context, shareBean);
                    dismiss();

                    break;
            }
        }
    };
    /**
     * Starts empty and is replaced by the lock callback whenever it receives a non-null goods map.
     */
    private Map<String, ProductBean> goodslist = new HashMap<>();
    private boolean isqpLock;
    private boolean istvLock;
    private boolean isOtherShow;
    /**
     * Looks up lock flags by id plus a type suffix: chart id "57" becomes key "57-13", video id
     * "9" becomes "9-11". An item counts as locked only when its row is shown and the map says
     * true.
     */
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {

        @Override
        public void onLockState(Map<String, Boolean> isLock, Map<String, ProductBean> goodsList) {
            scoreLayout.setClickable(isqpShow);
            vedioLayout.setClickable(istvShow);

            isqpLock = (isqpShow && isLock.get(bean.getChartid() + "-13"));
            scoreLockView.setVisibility(isqpLock ? View.VISIBLE : View.GONE);
            istvLock = (istvShow && isLock.get(bean.getVideoid() + "-11"));
            tvLockView.setVisibility(istvLock ? View.VISIBLE : View.GONE);
            if (goodsList != null) {
                goodslist = goodsList;
            }
        }

        @Override
        public void onFail() {
            // On failure the callback registers itself with LockListenerRegistry instead of
            // updating the views.
            LockListenerRegistry.setLockListener(this);
        }
    };

    /**
     * Called once from onCreate; the artist row is bound here but gets its listener in show.
     */
    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        addLayout = findViewById(R.id.addlayout);
        introLayout = findViewById(R.id.introlayout);
        authorLayout = findViewById(R.id.authorlayout);
        vedioLayout = findViewById(R.id.vediolayout);
        radioLayout = findViewById(R.id.radiolayout);
        scoreLayout = findViewById(R.id.scorelayout);
        closeLayout = findViewById(R.id.close);
        authorTitle = (TextView) findViewById(R.id.author);
        columnTitle = (TextView) findViewById(R.id.radio);
        otherLayout = findViewById(R.id.otherlayout);
        quTopicLayout = findViewById(R.id.qu_topic_layout);
        quTopicShadow = findViewById(R.id.qu_topic_shadow);
        closeLayout.setOnClickListener(mOnClickListener);
        addLayout.setOnClickListener(mOnClickListener);
        introLayout.setOnClickListener(mOnClickListener);
        scoreLayout.setOnClickListener(mOnClickListener);
        vedioLayout.setOnClickListener(mOnClickListener);
        radioLayout.setOnClickListener(mOnClickListener);
        otherLayout.setOnClickListener(mOnClickListener);
        quTopicLayout.setOnClickListener(mOnClickListener);
        scoreShadow = findViewById(R.id.scoreshadow);
        tvShadow = findViewById(R.id.tvshadow);
        introShadow = findViewById(R.id.introshadow);
        authorShadow = findViewById(R.id.authorshadow);
        otherShadow = findViewById(R.id.othershadow);
        openNetView = findViewById(R.id.netopen);
        // The initial toggle state comes from the stored preference, not from the song.
        openNetView.setSelected(prefs.isNoWifiPlay());
        this.relationQuTopicDialog = new RelationTopicDialog(context);

        timeLayout = findViewById(R.id.timelayout);
        timeLayout.setOnClickListener(mOnClickListener);
        timeText = (TextView) findViewById(R.id.timetext);

        scoreLockView = findViewById(R.id.lockscore);
        tvLockView = findViewById(R.id.locktv);

        shareLayout = findViewById(R.id.sharelayout);
        feedbackLayout = findViewById(R.id.feedbacklayout);
        shareLayout.setOnClickListener(mOnClickListener);
        feedbackLayout.setOnClickListener(mOnClickListener);

        openNetView.setOnClickListener(mOnClickListener);

    }

    /**
     * 设置数据
     */
    private void related() {
        // Builds the lock request: type "13" for the chart and "11" for the video, added only for
        // ids that parse to a positive number. With neither id present no lock request is sent.
        ArrayList<ContentBean> list = new ArrayList<>();
        isqpShow = CommonUtil.parseIntSafe(bean.getChartid()) > 0;
        istvShow = CommonUtil.parseIntSafe(bean.getVideoid()) > 0;
        if (isqpShow) list.add(new ContentBean("13", bean.getChartid()));
        if (istvShow) list.add(new ContentBean("11", bean.getVideoid()));
        if (list.size() > 0)
            GoodsLockHelper.requestLockStates(context, list, this, mOnLockResultListener2);
        // Passes each flag with its row and shadow view to DoScoreDialog.showAbout.
        DoScoreDialog.showAbout(isqpShow, scoreLayout, scoreShadow);
        DoScoreDialog.showAbout(istvShow, vedioLayout, tvShadow);

        String name = CommonUtil.isValidString(bean.getName()) ? bean.getName() : bean.getTitle();

        // The other-version count arrives in a callback; a total above zero sets isOtherShow and
        // enables the row.
        GoodsLockHelper.requestTotal(context, "12", name,
                bean.getId(), new GoodsLockHelper.TotalCallback() {
                    @Override
                    public void onTotalResult(int total) {
                        isOtherShow = total > 0;
                        DoScoreDialog.showAboutClickble(isOtherShow, otherLayout, otherShadow);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there reads from it.
        setContentView(R.layout.dialog_song_more);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show(final SongBean bean) {
        // super.show() runs before the views are touched because Dialog.show triggers onCreate on
        // first display, which binds them. A null bean is still stored, and the early return
        // leaves the views as they were.
        super.show();
        this.bean = bean;
        if (bean == null) return;

        titleView.setText(bean.getTitle());
        if (CommonUtil.isValidString(bean.getContent())) {
            introLayout.setClickable(true);
            introShadow.setVisibility(View.GONE);
        } else {
            introLayout.setClickable(false);
            introShadow.setVisibility(View.VISIBLE);
        }
        // Uses the placeholder label when the artist name is not a valid string.
        authorTitle.setText(CommonUtil.isValidString(bean.getZhengren()) ? "艺术家: " + bean.getZhengren() : "艺术家: 未知");
        if (CommonUtil.isValidString(bean.getZhengren())) {
            authorLayout.setVisibility(View.VISIBLE);
            authorLayout.setClickable(true);
            authorShadow.setVisibility(View.GONE);
            // The artist row is tappable only when the artist id parses to a positive number;
            // otherwise the shadow is shown even though a name exists.
            if (CommonUtil.parseLongSafe(bean.getZhengrenid()) > 0) {
                authorLayout.setClickable(true);
                authorLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFastClick filters rapid repeat taps so the artist page opens once.
                        if (!CommonUtil.isFastClick()) {
                            ZhengrenActivity.start(getContext(), bean.getZhengrenid());
                        }
                    }
                });
            } else {
                authorLayout.setClickable(false);
                authorShadow.setVisibility(View.VISIBLE);
            }
        } else {
            authorLayout.setClickable(false);
            authorShadow.setVisibility(View.VISIBLE);
        }
        // Lock states and the other-version count are requested on every show, so results refresh
        // per song.
        related();
        // Same test as the radio click guard, so the row is visible only when the click can open
        // something.
        if (bean.getDiantai() != null && CommonUtil.isValidString(bean.getDiantai().getId())) {
            radioLayout.setVisibility(View.VISIBLE);
            columnTitle.setText("所属电台:" + bean.getDiantai().getTitle());
        } else {
            radioLayout.setVisibility(View.GONE);
        }
        UserBean user = UserDao.loadCurrentUser(context);
        boolean isOwner = false;
        if (user != null && CommonUtil.isValidString(user.getUid())) {
            isOwner = user.getUid().equals(bean.getUid());
        }
        // The topic shadow is shown when there is no entry list or its total is zero or less; the
        // row stays clickable and the click guard returns early.
        if (bean.getEntrylist() != null
                && bean.getEntrylist().getTotal() > 0) {
            quTopicShadow.setVisibility(View.GONE);
        } else {
            quTopicShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTime(String leftTime) {
        super.updateTime(leftTime);
        if (CommonUtil.isValidString(leftTime))
            timeText.setText("定时关闭(" + leftTime + ")");
        else {
            timeText.setText("定时关闭");
        }
    }
}
