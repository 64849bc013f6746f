/*
 * Shows a menu of actions for one TV program and connects each row to a screen, a player or a
 * share sheet. onCreate inflates the layout, and initView binds the rows to one shared click
 * listener. show(bean) then fills the rows, hides those the bean has no data for, and sizes the
 * dialog from the number of visible rows. related() marks which linked items exist (chart, song,
 * video, accompaniment) and asks GoodsLockHelper for their lock states. Its callback sets the lock
 * icons and stores the flags and product map that the song and accompaniment clicks read later.
 */
package com.evtetro.dygq.ui.self.dialog.tv;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.FeedBackActivity;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.goodslock.GoodsLockHelper;
import com.evtetro.dygq.goodslock.LockListenerRegistry;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.ui.self.dialog.BaseActionDialog;
import com.evtetro.dygq.ui.self.dialog.DoScoreDialog;
import com.evtetro.dygq.ui.self.dialog.IntroduceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProgramActionDialog extends BaseActionDialog {

    /**
     * Host activity, used for resources, for the current-user lookup and by every helper and
     * activity starter the rows call.
     */
    BaseActivity context;
    View closeLayout;
    View introLayout;
    View authorLayout;
    View audioLayout;
    View scoreLayout;
    View columnLayout;
    View editLayout;
    View tvLayout;
    View shadow_tv;
    View scoreShadow;
    View songShadow;
    View songArrow;
    View lock_song;
    View lock_tv;
    View lock_score;
    View scoreArrow;
    View accompanimentArrow;
    View accompanimentLayout;
    View tvArrow;
    View lock_bz;
    View shadow_accompaniment;
    View shareLayout;
    View feedbackLayout;
    /**
     * Program from the last show(bean) call; the shared listener, the guest listener and the lock
     * callback all read it.
     */
    ProgramBean bean;
    TextView titleView;
    TextView authorTitle;
    View authorArrow;
    TextView columnTitle;

    public ProgramActionDialog(BaseActivity context) {
        super(context, R.style.loading_dialog);
        this.context = context;
    }

    /**
     * Runs from onCreate, so these fields are only set once the dialog has been shown. The author
     * row is not given the shared listener here; show() attaches its own listener when the guest
     * has an id.
     */
    private void initView() {
        titleView = (TextView) findViewById(R.id.title);
        introLayout = findViewById(R.id.introlayout);
        authorLayout = findViewById(R.id.authorlayout);
        audioLayout = findViewById(R.id.audiolayout);
        scoreLayout = findViewById(R.id.scorelayout);
        columnLayout = findViewById(R.id.columnlayout);
        editLayout = findViewById(R.id.editlayout);
        closeLayout = findViewById(R.id.close);
        accompanimentLayout = findViewById(R.id.accompanimentlayout);
        tvLayout = findViewById(R.id.tvlayout);
        authorTitle = (TextView) findViewById(R.id.author);
        authorArrow = findViewById(R.id.authorarrow);
        columnTitle = (TextView) findViewById(R.id.column);
        closeLayout.setOnClickListener(mOnClickListener);
        introLayout.setOnClickListener(mOnClickListener);
        audioLayout.setOnClickListener(mOnClickListener);
        scoreLayout.setOnClickListener(mOnClickListener);
        accompanimentLayout.setOnClickListener(mOnClickListener);
        tvLayout.setOnClickListener(mOnClickListener);
        columnLayout.setOnClickListener(mOnClickListener);
        editLayout.setOnClickListener(mOnClickListener);
        scoreShadow = findViewById(R.id.scoreshadow);
        songShadow = findViewById(R.id.songshadow);
        shadow_accompaniment = findViewById(R.id.shadow_accompaniment);
        shadow_tv = findViewById(R.id.shadow_tv);
        accompanimentArrow = findViewById(R.id.arrow_accompaniment);
        tvArrow = findViewById(R.id.arrow_tv);
        scoreArrow = findViewById(R.id.arrow_score);
        songArrow = findViewById(R.id.arrow_song);
        lock_score = findViewById(R.id.lockview_score);
        lock_song = findViewById(R.id.lockview_song);
        lock_tv = findViewById(R.id.lockview_tv);
        lock_bz = findViewById(R.id.lockview_accompaniment);
        shareLayout = findViewById(R.id.sharelayout);
        feedbackLayout = findViewById(R.id.feedbacklayout);
        shareLayout.setOnClickListener(mOnClickListener);
        feedbackLayout.setOnClickListener(mOnClickListener);
    }

    /**
     * Calls show() first so that onCreate and initView have run and every view field exists before
     * it is written. A null bean only shows the dialog and fills no row. itemcount starts at 10
     * and loses one for each optional row that is hidden: intro, guest, column and edit.
     */
    public void show(final ProgramBean bean) {
        show();
        this.bean = bean;
        if (bean != null) {
            int itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.p50);
            int itemcount = 10;
            titleView.setText(bean.getTitle());
            if (CommonUtil.isValidString(bean.getContent())) {
                introLayout.setVisibility(View.VISIBLE);
            } else {
                introLayout.setVisibility(View.GONE);
                itemcount -= 1;
            }
            if(CommonUtil.isValidString(bean.getZhengren())){
                authorLayout.setVisibility(View.VISIBLE);
                authorTitle.setText("嘉宾:"+bean.getZhengren());
                // The guest row only gets an arrow and a click target when the guest id parses to
                // a number above zero; otherwise it shows the name as plain text.
                if(CommonUtil.parseLongSafe(bean.getZhengrenid())>0){
                    authorArrow.setVisibility(View.VISIBLE);
                    authorLayout.setClickable(true);
                    authorLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps that isFastClick reports as too quick are ignored, so rapid
                            // taps do not open the guest screen again.
                            if(!CommonUtil.isFastClick()){
                                ZhengrenActivity.start(getContext(), bean.getZhengrenid());
                            }
                        }
                    });
                }else{
                    authorArrow.setVisibility(View.GONE);
                    authorLayout.setClickable(false);
                }
            }else{
                authorLayout.setVisibility(View.GONE);
                itemcount -= 1;
            }
            // The four linked-item rows handled by related() never change itemcount; they stay
            // inside the base of 10.
            related();
            if (bean.getVideo() != null && CommonUtil.isValidString(bean.getVideo().getId())) {
                columnLayout.setVisibility(View.VISIBLE);
                columnTitle.setText("所属视频栏目:" + bean.getVideo().getTitle());
            } else {
                columnLayout.setVisibility(View.GONE);
                itemcount -= 1;
            }
            UserBean user = UserDao.loadCurrentUser(context);
            // The edit row ends up hidden in both branches, so it always takes one off itemcount,
            // whoever the viewer is.
            if (user == null || !CommonUtil.isValidString(user.getUid()) || (user.getUid().equals(bean.getUid()))) {
                editLayout.setVisibility(View.GONE);
                itemcount -= 1;
            } else {
                editLayout.setVisibility(View.GONE);
                itemcount -= 1;
            }
            // Adds one extra row height on top of the counted rows. For example, a bean with no
            // content, no guest and a valid video column gives 10-1-1-1 = 7, so 8 × itemHeight
            // pixels are passed to limitHeight.
            limitHeight(itemHeight + itemHeight * itemcount);
        }
    }

    /**
     * Dispatches on the id of the tapped view. Rows that act dismiss the dialog afterwards.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close:// 关闭/取消按钮
                    dismiss();
                    break;
                case R.id.introlayout:
                    new IntroduceDialog(context).show(bean.getTitle(), bean.getContent());
                    dismiss();
                    break;
                case R.id.audiolayout:
                    // Passes 1 when the song's lock flag from the last lock callback is set,
                    // otherwise 0, together with the product stored under songid + "-12". Before
                    // any callback arrives the flag is false and the lookup yields null.
                    SongPlaybackController.playById(context, bean.getSongid(), iszqLock ? 1: 0,goodslist.get(bean.getSongid()+"-12"));
                    dismiss();
                    break;
                case R.id.accompanimentlayout:
                    // Same as the song row, but keyed by the accompaniment's audio id with the
                    // same "-12" suffix.
                    SongPlaybackController.playById(context, bean.getAudio(), isbzLock ? 1: 0,goodslist.get(bean.getAudio()+"-12"));

                    dismiss();
                    break;
                case R.id.scorelayout:
                    ScoreActivity.launchWithId(context,bean.getChartid());
                    dismiss();
                    break;
                case R.id.columnlayout:
                    // Checks the video again because the row is clickable whatever the bean holds;
                    // without a valid video id nothing happens and the dialog stays open.
                    if (null != bean.getVideo() && CommonUtil.isValidString(bean.getVideo().getId())) {
                        TvcolumnActivity.start(context, bean.getVideo().getTitle(), bean.getVideo().getId());
                        dismiss();
                    }
                    break;
                case R.id.editlayout:
                    // Signed-in users only get the "developing" toast; anyone else is sent to
                    // login.
                    UserBean user = UserDao.loadCurrentUser(context);
                    if (user != null && CommonUtil.isValidString(user.getUid())) {
                        CommonUtil.showShortToast(context, context.getString(R.string.developing));
                    } else {
                        LoginActivityV1.start4(context);
                    }
                    dismiss();
                    break;
                case R.id.tvlayout:
                    // Opens the player with the program's own video id, not the column video used
                    // by the column row.
                    TvActivity.launch(context, bean.getVideoid());

                    dismiss();
                    break;
                case R.id.sharelayout:
                    //分享
                    ShareHelper.showShareDialog(context, new ShareHelper.ShareBean(bean.getUrl(), bean.getThumb(), bean.getTitle(), bean.getContent()));
                    dismiss();
                    break;
                case R.id.feedbacklayout:
                    FeedBackActivity.start2(context, bean.getUrl());
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Product for each lock key (id + "-" + type code). Each lock callback that delivers a
     * non-null map replaces it as a whole.
     */
    private Map<String,ProductBean> goodslist = new HashMap<>();
    /**
     * related() sets the show flags from the bean's ids. Only the lock callback sets the lock
     * flags, so they keep their earlier values until it runs again.
     */
    private boolean isqpLock ,iszqLock, istvLock, isbzLock,isqpShow,iszqShow,istvShow,isbzShow;
    /**
     * Runs after related() has set the show flags. Rows without an item are made unclickable. Each
     * lock icon shows only when its row is shown and the map holds true for that id-plus-type key;
     * && skips the map lookup for hidden rows. The assignments inside the conditions also store
     * the lock flags that the play clicks read.
     */
    private GoodsLockHelper.LockStatesCallback mOnLockResultListener2 = new GoodsLockHelper.LockStatesCallback() {

        @Override
        public void onLockState(Map<String, Boolean> isLock, Map<String, ProductBean> goodslist){
            scoreLayout.setClickable(isqpShow);
            audioLayout.setClickable(iszqShow);
            tvLayout.setClickable(istvShow);
            accompanimentLayout.setClickable(isbzShow);
            lock_score.setVisibility( (isqpLock =  (isqpShow &&isLock.get(bean.getChartid() + "-13")))? View.VISIBLE : View.GONE);
            lock_song.setVisibility( (iszqLock =   (iszqShow &&isLock.get(bean.getSongid() + "-12")))? View.VISIBLE : View.GONE);
            lock_tv.setVisibility(   (istvLock  =  (istvShow &&isLock.get(bean.getVideoid() + "-11")))? View.VISIBLE : View.GONE);
            lock_bz.setVisibility(   (isbzLock  =  (isbzShow &&isLock.get(bean.getAudio() + "-12")))? View.VISIBLE:View.GONE);
            if(goodslist!=null) {
                ProgramActionDialog.this.goodslist = goodslist;
            }
        }

        @Override
        public void onFail() {
            // On failure this same callback is handed to LockListenerRegistry instead of
            // requesting the lock states again here.
            LockListenerRegistry.setLockListener(this);
        }
    };

    private void related(){//显示锁（收费可点击）或箭头（免费可点击）
        ArrayList<ContentBean> beans=new ArrayList<>();
        // A row counts as present only when its id parses to an integer above zero; for example,
        // an id of "0" marks it absent.
        isqpShow = (CommonUtil.parseIntSafe(bean.getChartid()) > 0);
        iszqShow = (CommonUtil.parseIntSafe(bean.getSongid()) > 0);
        istvShow = (CommonUtil.parseIntSafe(bean.getVideoid()) > 0);
        isbzShow = (CommonUtil.parseIntSafe(bean.getAudio()) > 0);
        // These type codes must match the suffixes the lock callback appends when it reads the
        // result map; the song and the accompaniment share the same code.
        if(isqpShow)
            beans.add(new ContentBean("13", bean.getChartid()));
        if(iszqShow)
            beans.add(new ContentBean("12", bean.getSongid()));
        if(istvShow)
            beans.add(new ContentBean("11", bean.getVideoid()));
        if(isbzShow)
            beans.add(new ContentBean("12", bean.getAudio()));
        // No request is sent when none of the four items exists, so the lock callback does not run
        // and the lock flags keep their earlier values.
        if(beans.size()>0)
            GoodsLockHelper.requestLockStates(context, beans, this, mOnLockResultListener2);
        // Each row, shadow and arrow is updated from its show flag straight away, before any lock
        // result arrives.
        DoScoreDialog.showAbout(isqpShow, scoreLayout, scoreShadow, scoreArrow);
        DoScoreDialog.showAbout(iszqShow, audioLayout, songShadow, songArrow);
        DoScoreDialog.showAbout(istvShow, tvLayout, shadow_tv, tvArrow);
        DoScoreDialog.showAbout(isbzShow, accompanimentLayout, shadow_accompaniment, accompanimentArrow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_program_more);
        // A tap outside the dialog dismisses it without running any row action.
        setCanceledOnTouchOutside(true);
        initView();
    }

}
