/*
 * Drives a TV program detail screen. It fetches one program by videoId, binds it into a list
 * header, chooses which of its files to play, and resolves that file's streams for a PlayCallback.
 * Control runs play() → loadProgramData() → bindProgram() → selectFile() → requestPlayUrl() →
 * resolvePlayUrls() → callback. The steps share videoId, fileIndex, files, program and video, and
 * fileIndex is copied into the static ApiUrls.currentFileIndex. init() must run before any data is
 * bound, because initViews() creates the views and adapters that bindProgram() and selectFile()
 * dereference; broadcasts on actionReceiver trigger reloads or refresh the collect and comment
 * state.
 */
package com.evtetro.dygq.module.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.adapter.song.SongItemAdapter;
import com.evtetro.dygq.adapter.tv.program.FileRecyclerAdapter;
import com.evtetro.dygq.adapter.tv.program.VideoListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramDataBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.comment.layout.CommentLoader;
import com.evtetro.dygq.databinding.ActivityTvMirrorBinding;
import com.evtetro.dygq.helper.callback.ActionPressListener;
import com.evtetro.dygq.player.superplayer.PlayerModel;
import com.evtetro.dygq.player.video.PlayInfoResponse;
import com.evtetro.dygq.player.video.QualityItemFactory;
import com.evtetro.dygq.lib.player.request.PlayInfoRequest;
import com.evtetro.dygq.lib.player.stream.StreamInfo;
import com.evtetro.dygq.logic.count.ModelItemRequest;
import com.evtetro.dygq.player.net.protocol.PlayUrlFetcher;
import com.evtetro.dygq.history.ProgramRecordStore;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.ui.NoScrollListView;
import com.evtetro.dygq.ui.SmoothScrollLayoutManager;
import com.evtetro.dygq.ui.coupon.CouponGetView;
import com.evtetro.dygq.ui.relate.RelatedBzView;
import com.evtetro.dygq.ui.relate.RelatedScoreView;
import com.evtetro.dygq.ui.relate.RelatedSongView;
import com.evtetro.dygq.ui.relate.RelatedTvView;
import com.evtetro.dygq.ui.self.TvVipTapView;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.ui.self.dialog.FileVecDialog;
import com.evtetro.dygq.ui.self.dialog.PlistDialog;
import com.evtetro.dygq.ui.self.dialog.WarningDialog;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Acts as the click listener for the column header, the file-list top bar, the "more programs"
 * text and the buy button; onClick tells them apart by view id.
 */
public class TvProgramPresenter implements View.OnClickListener {
    public BaseActivity activity;
    public ActivityTvMirrorBinding binding;
    /**
     * Set in selectFile() when program.getBought() is "1"; resolvePlayUrls() reads it to prefer
     * the "HD" stream, and it is passed on to the callback.
     */
    public boolean bought = false;
    /**
     * Set only by the loadCommentState() callback; the action-press listener opens the comment
     * layout only while this is true.
     */
    private boolean isCollected = false;
    /**
     * Index into files of the selected file. It is reset to 0 whenever another program is chosen,
     * and each write is mirrored into ApiUrls.currentFileIndex.
     */
    private int fileIndex = 0;
    /**
     * Id of the program being shown, sent to DetailApi and ModelItemRequest with model id "11". It
     * is replaced when the user picks another program from the list or the dialog.
     */
    public String videoId;
    /**
     * Assigned in selectFile() only when the file may be played; resolvePlayUrls() compares it
     * with ApiUrls.mirrorFileId to choose between playNew and playResume.
     */
    public String fileId;
    public String goodsId;
    private View columnLayout, fileTopLayout;
    private TextView coverTitleText, countText, playTitleText, fileCountText, hitsText, artistText, usernameText, timeText, introText, plistMoreText;
    private CircleImageView avatarView;
    private ImageView coverImage ;
    private RecyclerView fileListView;
    private NoScrollListView programListView;
    private ArrayList<FileBean> files;
    private ArrayList<ContentBean> programs;
    /**
     * When null, resolved streams are dropped with no call, so setCallback() must run before a URL
     * resolves.
     */
    PlayCallback callback;
    private FileRecyclerAdapter fileAdapter;
    private VideoListAdapter programAdapter;
    private ContentBean video;
    private ProgramBean program;
    private View fileListLayout, programListLayout, introLayout, playLayout, relatedLayout, lineView;
    private FileVecDialog fileDialog;
    private TvVipTapView vipTapView;
    private CouponGetView couponView;
    private RelatedBzView relatedBzView; //伴奏
    private RelatedScoreView relatedScoreView; //曲谱
    private RelatedSongView relatedSongView; //歌曲
    private RelatedTvView relatedTvView; //系列课程
    private WarningDialog warningDialog;
    private VipView_New vipView;
    private FileTextMoreView fileTextMoreView; //文件描述
    private boolean hasCodeCoupons; //是否有优惠券
    /**
     * Registered on the activity by registerActionReceiver(). CONNECTIVITY_CHANGE, UPDATE_NETLIMIT
     * and CHANGE_TO_PLAY are in the filter but match no case here, so they do nothing.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "PAY_SUCCESS":
                case "ACTION_EXCHANGE_SUCCESS":
                    //支付成功 or 兑换成功
                    String goodsId = intent.getStringExtra("goodsid");
                    // Reloads only when the purchased or exchanged goods id matches the current
                    // column's goods id. An intent with no "goodsid" extra gives null, so it never
                    // matches.
                    if (video != null && video.getGoodsid() != null && video.getGoodsid().equals(goodsId)) {
                        //刷新购买状态
                        loadProgramData();
                    }
                    break;
                case "REFRESH_PRODUCT":
                    loadProgramData();
                    break;
                case "LOGIN_SUCCESS":
                    loadProgramData();
                    break;
                case "DELETE_COLLECT":
                    //取消收藏
                    String did = intent.getStringExtra("id");
                    String dmodelid = intent.getStringExtra("modelid");
                    // "11" is the same model id this class passes to DetailApi and
                    // ModelItemRequest, so only collect events for this exact program update the
                    // action bar icon.
                    if (CommonUtil.isValidString(videoId) && videoId.equals(did) && "11".equals(dmodelid)) {
                        binding.actionView.resfresh(false);
                    }
                    break;
                case "ADD_COLLECT":
                    String cid = intent.getStringExtra("id");
                    String cmodelid = intent.getStringExtra("modelid");
                    if (CommonUtil.isValidString(videoId) && videoId.equals(cid) && "11".equals(cmodelid)) {
                        binding.actionView.resfresh(true);
                    }
                    break;
                case "USER_EXIST":
                    loadProgramData();
                    break;
                case "COMMENT_ZAN":
                    // Like events go to the comment layout, which matches them against the
                    // comments it shows.
                    binding.commentLayout.onZanReceived(intent);
                    break;
                case "ACTION_GET_COUPON":
                    loadProgramData();
                    break;
            }
        }
    };


    /**
     * Only stores references. No views are looked up until init() calls setupHeaderAndDialogs().
     */
    public TvProgramPresenter(BaseActivity activity, ActivityTvMirrorBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Rebinds every header section from a freshly loaded program. It expects program.getBought()
     * to be non-null, because it calls equals on it both here and in selectFile().
     */
    private void bindProgram(final ProgramBean program) {
        this.program = program;
        this.video = program.getVideo();
        this.files = program.getFile();
        // This publishes the index from before the restore below; selectFile() publishes the final
        // index.
        ApiUrls.currentFileIndex = fileIndex;

        // Comments load unless the program requires purchase (is_buy 1) and is not bought. For
        // example, is_buy "1" with bought "0" gives setCanLoad(false).
        binding.commentLayout.setCanLoad(!(CommonUtil.parseIntSafe(this.program.getIs_buy())==1 && !this.program.getBought().equals("1")));

        if (files != null && files.size() > 0) {
            fileListLayout.setVisibility(View.VISIBLE);
            String fid;
            // A server-side history entry wins over the local record. Its progress and duration
            // must be numeric strings for Integer.parseInt, and they are saved locally under the
            // history's source file id.
            if (program.getHistory() != null) {
                int progress = Integer.parseInt(program.getHistory().getProgress());
                int drutiaon = Integer.parseInt(program.getHistory().getDuration());
                fid = program.getHistory().getSource();
                ProgramRecordStore.savePlayProgress(activity, fid, progress, drutiaon);
            } else {
                // Without server history, the file id last stored on this device for this videoId
                // is used.
                fid = ProgramRecordStore.getFileId(activity, videoId);
            }
            // Finds the matching file by id. For example, with ids [a, b, c] and fid "b",
            // fileIndex becomes 1. If nothing matches, fileIndex keeps the value given to play()
            // or the 0 set on a program switch.
            if (CommonUtil.isValidString(fid)) {
                for (int i = 0; i < program.getFile().size(); i++) {
                    if (program.getFile().get(i).getId().equals(fid)) {
                        fileIndex = i;
                        break;
                    }
                }
            }
            // selectFile() runs before the adapter refresh so the selected position is already set
            // when the list redraws.
            selectFile(fileIndex);
            fileCountText.setText(String.valueOf(files.size()));
            fileAdapter.notifyDataSetChanged(files);
        } else {
            fileListLayout.setVisibility(View.GONE);
        }


        if (video != null && CommonUtil.isValidString(video.getId())) {
            ImageLoader.load(activity, video.getThumb(), coverImage);
            coverTitleText.setText(video.getTitle());
            // Shows the episode count parsed from jiemus, so a value of "12" displays as 更新至12期.
            countText.setText("更新至" + CommonUtil.parseIntSafe(video.getJiemus()) + "期");
            vipTapView.setTap(video.getGoods_typeid(), video.getBought()); //设置会员标签
            columnLayout.setVisibility(View.VISIBLE);
        } else {
            columnLayout.setVisibility(View.GONE);
        }
        playTitleText.setText(program.getTitle());
        hitsText.setText(program.getHits() + "次播放");
        // The guest name is clickable only when it has a positive id and a non-empty name. For a
        // name X the text is "嘉宾： X  >", and the span from the first ">" to the end, here just the
        // arrow, is drawn in 0xff999999.
        if (CommonUtil.parseIntSafe(program.getZhengrenid()) > 0 && CommonUtil.isValidString(program.getZhengren())) {
            String zhengren = "嘉宾： " + program.getZhengren() + " " + " >";
            int beginIndex = zhengren.indexOf(">");
            TextViewUtils.setColorSpan(artistText, zhengren, beginIndex, zhengren.length()
                    , 0xff999999);
            artistText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhengrenActivity.start(activity, program.getZhengrenid());
                }
            });
        } else {
            // Plain, non-clickable text, with "--" standing in for an empty name.
            artistText.setText("嘉宾： " + (CommonUtil.isValidString(program.getZhengren()) ? program.getZhengren() : "--"));
        }
        // When the program has no user, the avatar, name, time and their click handlers keep
        // whatever an earlier bind set.
        if (program.getUser() != null) {
            if (CommonUtil.isValidString(program.getUser().getAvatar())) {
                avatarView.setVisibility(View.VISIBLE);
                ImageLoader.loadWithListener(activity, program.getUser().getAvatar(), avatarView, R.drawable.default_avatar, null);
            } else {
                avatarView.setVisibility(View.GONE);
            }

            usernameText.setText(program.getUser().getUsername());
            vipView.init(program.getUser().getModelid());
            timeText.setText("上传于" + program.getInputtime());

            usernameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonActivity.start(activity, program.getUser().getUid());
                }
            });
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonActivity.start(activity, program.getUser().getUid());
                }
            });
        }
        programs = program.getLists();
        if (programs != null && programs.size()> 0) {
            programListLayout.setVisibility(View.VISIBLE);
            // The "more" link appears only when there are more than five programs; for example, 6
            // entries show it and 5 hide it.
            plistMoreText.setVisibility(programs.size()>5?View.VISIBLE:View.GONE);
            // The current program id is passed along with the list so the adapter can relate the
            // rows to the program being shown.
            programAdapter.setData(program.getId(), programs);
        } else {
            programListLayout.setVisibility(View.GONE);
        }
        if (CommonUtil.isValidString(program.getContent())) {
            introLayout.setVisibility(View.VISIBLE);
            introText.setText(program.getContent());
        } else {
            introLayout.setVisibility(View.GONE);
        }
        binding.actionView.setBean(activity, program);

        // Coupons are handled only when the column has goods. If code coupons exist the coupon
        // view is hidden; otherwise it is initialised, and it can claim only when a goods id
        // exists and the program is not bought.
        if (video != null && video.getGoods() != null) {
            hasCodeCoupons = video.getCode_coupons() != null && video.getCode_coupons().size() > 0; //是否有优惠券
            if (hasCodeCoupons) {
                couponView.setVisibility(View.GONE);
            }else {
                //是否可以领优惠券
                boolean canGet = CommonUtil.isValidString(video.getGoodsid()) && !program.getBought().equals("1"); //有商品 && 没有购买 才能领取
                couponView.init(video.getCoupons(), canGet, video.getGoodsid(), video.getGoods().getPrice(), video.getGoods().getTypeid());
            }
        } else {
            couponView.setVisibility(View.GONE);
        }
        // The divider copies the coupon view's visibility, so this must come after the coupon
        // branch above has set it.
        lineView.setVisibility(couponView.getVisibility());

        //关联文件
        boolean showRelate = false;
        ArrayList<SongBean> zhengquLists = program.getZhengqu_lists(); //正曲
        ArrayList<SongBean> banzouLists = program.getBanzou_lists(); //伴奏曲
        ArrayList<ScoreBean> qupuLists = program.getQupu_lists(); //曲谱
        ArrayList<ContentBean> jiemuLists = program.getJiemu_lists(); //系列课程
        if (zhengquLists != null && zhengquLists.size() > 0) {
            relatedSongView.setVisibility(View.VISIBLE);
            showRelate = true;
            SongBean bean = zhengquLists.get(0);
            relatedSongView.setData(bean.getTitle(), bean.getThumb(), bean.getZhengren(), bean.getId());
        }
        if (banzouLists != null && banzouLists.size() > 0) {
            relatedBzView.setVisibility(View.VISIBLE);
            showRelate = true;
            SongBean bean = banzouLists.get(0);
            relatedBzView.setData(bean.getTitle(), bean.getThumb(), bean.getZhengren(), bean.getId());
        }
        if (qupuLists != null && qupuLists.size() > 0) {
            relatedScoreView.setVisibility(View.VISIBLE);
            showRelate = true;
            ScoreBean bean = qupuLists.get(0);
            String url = null;
            // Any failure reading the first picture, such as a null or empty picture list, leaves
            // url null. The finally block still fills the score view, just without a cover.
            try {
                url = bean.getPicture().get(0).getUrl();
            } catch (Exception e) {
                //没有曲谱图片时不显示封面
            } finally {
                relatedScoreView.setData(bean.getTitle(), url, bean.getZhengren(), bean.getId(), bean.getDiaoshi(), bean.getNandu());
            }

        }
        if (jiemuLists != null && jiemuLists.size() > 0) {
            relatedTvView.setVisibility(View.VISIBLE);
            showRelate = true;
            ContentBean bean = jiemuLists.get(0);
            relatedTvView.setData(bean.getTitle(), bean.getThumb(), bean.getZhengren(), bean.getId(), bean.getVip_flag(), bean.getGoods_typeid(), bean.getGoods_tags());
        }
        relatedLayout.setVisibility(showRelate?View.VISIBLE:View.GONE);

        // Runs last because it reads program's catid and id, which were assigned at the top of
        // this method.
        loadCommentState();
    }

    /**
     * Caches the header's child views and builds the file and program adapters. It must run before
     * the first bindProgram() or selectFile(), which use these fields without null checks.
     */
    private void initViews(View contentView) {
        columnLayout = contentView.findViewById(R.id.columnlayout);
        coverImage = (ImageView) contentView.findViewById(R.id.cthumb);
        vipTapView = (TvVipTapView) contentView.findViewById(R.id.tv_vip); //vip标签
        coverTitleText = (TextView) contentView.findViewById(R.id.ctitle);
        countText = (TextView) contentView.findViewById(R.id.count); //更新至N期


        playLayout = contentView.findViewById(R.id.playout);
        playTitleText = (TextView) contentView.findViewById(R.id.ptitle);
        usernameText = (TextView) contentView.findViewById(R.id.username);
        artistText = (TextView) contentView.findViewById(R.id.artist);
        avatarView = (CircleImageView) contentView.findViewById(R.id.avator);
        vipView = (VipView_New) contentView.findViewById(R.id.vip);
        timeText = (TextView) contentView.findViewById(R.id.time);
        hitsText = (TextView) contentView.findViewById(R.id.hits);
        fileListLayout = contentView.findViewById(R.id.flistlayout);
        fileTopLayout = contentView.findViewById(R.id.ftop);
        fileCountText = (TextView) contentView.findViewById(R.id.fcount);
        fileListView = (RecyclerView) contentView.findViewById(R.id.filelist);
        programListLayout = contentView.findViewById(R.id.plistlayout);
        programListView = (NoScrollListView) contentView.findViewById(R.id.plist);
        plistMoreText = (TextView) contentView.findViewById(R.id.plistmore);
        introLayout = contentView.findViewById(R.id.introlayout);
        introText = (TextView) contentView.findViewById(R.id.intro);
        
        // Files are laid out as a horizontal strip.
        LinearLayoutManager mLayoutManager = new SmoothScrollLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileListView.setLayoutManager(mLayoutManager);
        fileAdapter = new FileRecyclerAdapter(activity, new FileRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks whose position is outside the current files, for example a stale
                // click after the list shrank.
                if (files != null && position < files.size()) {
                    selectFile(position);
                }
            }
        });
        fileListView.setAdapter(fileAdapter);
        programAdapter = new VideoListAdapter(activity, new VideoListAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index, ArrayList<ContentBean> lists) {
                ContentBean bean = lists.get(index);
                if (programs != null) {
                    for (ContentBean content : programs) {
                        if (content.getId().equals(bean.getId())) {
                            videoId = content.getId();
                            fileIndex = 0;
                            ApiUrls.currentFileIndex = fileIndex;
                            loadProgramData();
                        }
                    }
                }
            }
        });
        programListView.setAdapter(programAdapter);
        columnLayout.setOnClickListener(this);
        fileTopLayout.setOnClickListener(this);
        plistMoreText.setOnClickListener(this);


        couponView = (CouponGetView) contentView.findViewById(R.id.getcoupon);
        lineView = contentView.findViewById(R.id.line);
        relatedBzView = contentView.findViewById(R.id.related_bz);
        relatedScoreView = contentView.findViewById(R.id.related_score);
        relatedSongView = contentView.findViewById(R.id.related_song);
        relatedTvView =contentView.findViewById(R.id.related_tv);

        relatedLayout = contentView.findViewById(R.id.relatedlayout);
        fileTextMoreView = contentView.findViewById(R.id.file_text_more);
    }

    /**
     * Sizes the player area to the screen width at an 18:32 ratio using integer division; a
     * 1080-pixel width gives 1080*18/32 = 607 pixels. On Lollipop and later it also sits below the
     * status bar.
     */
    private void setupHeaderAndDialogs() {
        int mScreenWidth = DisplayUtils.getScreenWidth(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mScreenWidth, mScreenWidth * 18 / 32);
            params.setMargins(0, activity.getStatusBarHeight(), 0, 0);
            binding.playLayout.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mScreenWidth, mScreenWidth * 18 / 32);
            binding.playLayout.setLayoutParams(params);
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_program_info, null);
        // The program info layout is the list's header, and the list itself gets an adapter with
        // null data, so the header content scrolls as part of the list.
        binding.falseView.addHeaderView(contentView);
        initViews(contentView);
        binding.falseView.setAdapter(new SongItemAdapter(activity, null));
        binding.actionView.setOnActionPressListener(new ActionPressListener() {
            @Override
            public void onActionPress() {
                // The comment panel opens only after loadCommentState() has reported true and the
                // program has a catid and id; otherwise the press is just logged.
                if (isCollected && program != null && CommonUtil.isValidString(program.getCatid()) && CommonUtil.isValidString(program.getId())) {
                    binding.commentLayout.show();
                } else {
                    LogUtils.log("数据未加载完成....");
                }
            }
        });
        warningDialog = new WarningDialog(activity);
        // The comment layout starts at the same 18:32 height as the player, so it opens directly
        // below the video.
        int commentTop = mScreenWidth * 18 / 32;
        binding.commentLayout.setmarginTop(commentTop);
        binding.doBuy.setOnClickListener(this);
    }

    /**
     * Fetches the program detail (cached where DetailApi allows) under model "11" for the current
     * videoId. An error field of "0" means success and leads to bindProgram(); any other value
     * shows the server's msg if there is one.
     */
    private void loadProgramData() {
        activity.showLoadingView();
        DetailApi.loadDetailCached(activity, "11", videoId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                CommonUtil.showShortToast(activity, "获取视频节目数据失败~");
                activity.hideLoadingView();
            }

            @Override
            public void onResponse(String body) throws Exception {
                activity.hideLoadingView();
                ProgramDataBean programData = new Gson().fromJson(body, ProgramDataBean.class);
                // Gson returns null for an empty body, and then nothing is bound.
                if (programData == null) {
                    return;
                }
                if (CommonUtil.isValidString(programData.getError()) && programData.getError().equals("0")) {
                    ProgramBean program = programData.getData();
                    if (program != null) {
                        bindProgram(program);
                    }
                } else if (CommonUtil.isValidString(programData.getMsg())) {
                    CommonUtil.showShortToast(activity, programData.getMsg());
                }
            }
        });
    }

    /**
     * Opens a dialog over the full program list. Choosing an entry switches to that program from
     * its first file and reloads.
     */
    private void showProgramList() {
        if (programs != null && programs.size() > 0) {
            PlistDialog dialog = new PlistDialog(activity, videoId, programs, new PlistDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (programs != null && position < programs.size()) {
                        videoId = programs.get(position).getId();
                        fileIndex = 0;
                        ApiUrls.currentFileIndex = 0;
                        loadProgramData();
                    }
                }
            });
            dialog.show();
        }

    }

    /**
     * Asks for play info for one file id, using app id 0. Success continues in resolvePlayUrls();
     * failure shows a toast with the error id.
     */
    private void requestPlayUrl(String fileId) {
        PlayerModel model = new PlayerModel();
        model.appId = 0; //云点播 appid
        model.fileId = fileId;
        PlayUrlFetcher fetcher = new PlayUrlFetcher();
        fetcher.setListener(new PlayUrlFetcher.OnPlayUrlListener() {
            @Override
            public void onSuccess(final PlayerModel model) {
                resolvePlayUrls(model);
            }

            @Override
            public void onFail(final int id) {
                // The toast is posted with runOnUiThread so it appears on the main thread,
                // whatever thread the fetcher reports on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "fileid请求失败,错误代码:" + id, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        fetcher.request(model);
    }

    /**
     * Selects a file and decides whether it may play. It needs files and program to be set and
     * position to be within files. It updates the strip and any open file dialog, then either
     * shows the buy layout or starts URL resolution.
     */
    private void selectFile(int position) {
        this.fileIndex = position;
        ApiUrls.currentFileIndex = fileIndex;
        fileAdapter.setSelectedPosition(fileIndex);
        if (fileDialog != null) {
            fileDialog.notifyDataSetChanged(fileIndex);
        }
        final FileBean fileBean = files.get(fileIndex);
        fileBean.setIndex(fileIndex);
        fileTextMoreView.setData(fileBean.getDescription()); //文件说明

        this.bought = program.getBought().equals("1");
        // The file is locked when the column has goods (goodsid > 0), the program needs purchase
        // (is_buy 1) and the file is not free (free 0). For example, goodsid "25", is_buy "1",
        // free "0" and bought "0" show the buy layout and request nothing, while free "1" plays.
        boolean vip = video != null && CommonUtil.parseIntSafe(video.getGoodsid()) > 0 && CommonUtil.parseIntSafe(program.getIs_buy()) == 1 && CommonUtil.parseIntSafe(fileBean.getFree()) == 0;
        binding.buyLayout.setVisibility(vip && !bought ? View.VISIBLE : View.GONE);
        binding.mirrorLayout.setVisibility(vip && !bought ? View.GONE : View.VISIBLE);
        if (!vip || bought) {
            // Only playable files are recorded in local history, and fileId is not changed for a
            // locked file.
            ProgramRecordStore.addProgram(activity, program, fileBean);
            this.fileId = fileBean.getId();
            // With a valid videoId the play URL is always requested. The error toast appears only
            // when there is no videoId and the file has no URL of its own either.
            if (CommonUtil.isValidString(videoId)) {
                // goodsId comes from the column's goods and is null when there is no column or
                // goods.
                this.goodsId = (program.getVideo() != null && program.getVideo().getGoods() != null) ? program.getVideo().getGoods().getId() : null;
                requestPlayUrl(fileId);
            } else if (!CommonUtil.isValidString(fileBean.getUrl())) {
                CommonUtil.showShortToast(activity, "视频源地址获取失败：请联系客服！");
            }
        }
    }

    /**
     * 解析[fileid:url]
     */
    private void resolvePlayUrls(PlayerModel model) {
        // Turns the fetched play info into a current quality plus a quality list and passes them
        // to the callback. It tries the stream map first and falls back to the single default
        // stream.
        PlayInfoRequest infoRequest = new PlayInfoRequest();
        infoRequest.setListener(new PlayInfoRequest.PlayInfoListener() {
            @Override
            public void onSuccess(PlayInfoResponse playInfoResponse) {
                PlayerModel superPlayerModel = new PlayerModel();
                superPlayerModel.previewInfo = playInfoResponse.getPreviewInfo();
                superPlayerModel.frameInfo = playInfoResponse.getFrameInfo();
                LinkedHashMap<String, StreamInfo> input = playInfoResponse.getStreamMap();
                // A null or empty stream map skips straight to the single-stream fallback below.
                if (input != null && input.size() != 0) {
                    //已购买时优先使用高清码流
                    String defaultKey = bought?"HD":playInfoResponse.getDefaultKey();
                    StreamInfo stream = input.get(defaultKey);
                    if(bought && stream==null) {
                        defaultKey = playInfoResponse.getDefaultKey();
                        stream = input.get(defaultKey);
                    }
                    if(stream != null) {
                        // The quality list is built from every stream in the map, not only the
                        // chosen one.
                        VideoQuality videoQuality = QualityItemFactory.fromStream(stream);
                        ArrayList<VideoQuality> videoQualityList = QualityItemFactory.listFromStreams(input);
                        if (callback != null) {
                            // When ApiUrls.mirrorFileId equals this fileId, playback is treated as
                            // resuming a suspended play and goes to playResume. mirrorFileId must be
                            // non-null here.
                            if (!ApiUrls.mirrorFileId.equals(fileId)) { //不是挂起恢复播放
                                callback.playNew(videoId, fileId, goodsId, bought, videoQuality, videoQualityList);
                            } else { //是挂起恢复播放
                                callback.playResume(videoId, fileId, goodsId, bought, videoQuality, videoQualityList);
                            }
                        }
                        // Returning here keeps the fallback below from also calling the callback
                        // for the same response.
                        return;
                    }
                }
                //没有可用的码流列表时使用单一码流
                StreamInfo stream = playInfoResponse.getDefaultStream();
                if (stream != null) {
                    superPlayerModel.url = stream.getUrl();
                    String type = playInfoResponse.getDefaultKey();
                    // Without a default key no quality can be built, so no callback is made.
                    if(type != null){
                        VideoQuality videoQuality = QualityItemFactory.fromStreamClassification(stream,type);
                        ArrayList<VideoQuality> videoQualityList = new ArrayList<VideoQuality>();
                        videoQualityList.add(videoQuality);
                        if (callback != null) {
                            if (!ApiUrls.mirrorFileId.equals(fileId)) { //不是挂起恢复播放
                                callback.playNew(videoId, fileId, goodsId, bought, videoQuality, videoQualityList);
                            } else { //是挂起恢复播放
                                callback.playResume(videoId, fileId, goodsId, bought, videoQuality, videoQualityList);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFail(int errCode) {
            }
        });
        infoRequest.request(model);
    }

    /**
     * Registers actionReceiver on the activity. It stays registered until it is unregistered with
     * that same activity.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_SUCCESS");
        filter.addAction("DELETE_COLLECT");
        filter.addAction("ADD_COLLECT");
        filter.addAction("PAY_SUCCESS");
        filter.addAction("REFRESH_PRODUCT");
        filter.addAction("ACTION_EXCHANGE_SUCCESS");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("UPDATE_NETLIMIT");
        filter.addAction("CHANGE_TO_PLAY");
        filter.addAction("ACTION_GET_COUPON");
        filter.addAction("USER_EXIST");
        filter.addAction("COMMENT_ZAN");
        activity.registerReceiver(actionReceiver, filter);
    }

    /**
     * Sets up in a fixed order: report, views, receiver, then brightness. reportPlay() reads
     * videoId here, so videoId must be set before init() for the report to name a program.
     */
    public void init() {
        reportPlay();
        setupHeaderAndDialogs();
        registerActionReceiver();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // A brightness of -1 tells the window to follow the user's system brightness, replacing
        // any override left on it.
        params.screenBrightness = -1.0f;
        activity.getWindow().setAttributes(params);
    }

    public void reportPlay() {
        // Reports the program under model "11" for the current videoId.
        ModelItemRequest.requestModelItem(activity, "11", videoId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.columnlayout:
                if (video != null && CommonUtil.isValidString(video.getId())) {
                    TvcolumnActivity.startForResult(activity, video.getTitle(), video.getId(), true);
                }
                break;
            case R.id.dobuy:
                // Reads video without a null check, so this branch expects a column to be bound.
                ProductActivityV1.launch(activity, video.getGoodsid());
                break;
            case R.id.ftop:
                if (files != null && files.size() > 0) {
                    // Any open dialog is closed and rebuilt so it reflects the current files and
                    // index; selectFile() keeps the live dialog's highlight in sync through
                    // fileDialog.
                    if (fileDialog != null) {
                        fileDialog.dismiss();
                        fileDialog = null;
                    }
                    // Passes "0" as the goods id when there is no column.
                    fileDialog = new FileVecDialog(activity, program.getIs_buy(), program.getBought(), video != null ? video.getGoodsid() : "0", fileIndex, files, program.getGoods_typeid()
                            , new FileVecDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (files != null && position < files.size()) {
                                selectFile(position);
                            }
                        }
                    });
                    fileDialog.show();
                }
                break;
            case R.id.plistmore :
                showProgramList();
                break;
        }
    }

    /**
     * Forwards touches so the comment layout can react differently in fullscreen and normal modes.
     */
    public void handleTouch(boolean isFullScreen, View v, MotionEvent event) {
        binding.commentLayout.handleTouch(isFullScreen, v, event);
    }

    /**
     * 加载评论状态
     */
    public void loadCommentState() {
        // The program's catid is what the comment loader takes as its model id.
        final String modelid = program.getCatid();
        final String id = program.getId();
        CommentLoader.load(activity, modelid, id, binding.commentLayout, new CommentLoader.CommentLoadCallback() {
            @Override
            public void onReady(boolean isCollect) {
                // This flag gates whether the action press may open the comment panel.
                isCollected = isCollect;
            }
            @Override
            public void onTotal(long totalCount) {
                // Shows the total comment count on the action bar.
                binding.actionView.setComments(String.valueOf(totalCount));
            }
        });
    }

    public void setCallback(PlayCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts loading a program. The given fileIndex is used only when bindProgram() finds no
     * server history or stored file id that matches one of the program's files.
     */
    public void play(String videoId, int fileIndex) {
        this.videoId = videoId;
        this.fileIndex = fileIndex;
        loadProgramData();
    }

    /**
     * Exactly one method is called per resolved URL. Which one depends on whether
     * ApiUrls.mirrorFileId equals the fileId.
     */
    public interface PlayCallback {
        /**
         * current is the quality being played first. videoQualities holds every stream from the
         * map, or just current when only the default stream was available.
         */
        void playNew(String videoId, String fileId, String goodsId, boolean bought, VideoQuality current, ArrayList<VideoQuality> videoQualities);

        void playResume(String videoId, String fileId, String goodsId, boolean bought, VideoQuality current, ArrayList<VideoQuality> videoQualities);
    }



}
