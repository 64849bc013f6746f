/*
 * Shows server bullet comments over the video, using the DanmakuFlameMaster view it extends.
 * startWithProgress saves the file id, start position and play speed, rebuilds the DanmakuContext
 * and empty parser, then requests the bullet list. The response stores the list and calls prepare
 * if the view is not prepared yet. The prepared callback starts drawing at the saved position and
 * adds the stored comments: the user's own, plus others only with status "1". sendDanmaku posts a
 * new comment, shows it locally with a yellow border and broadcasts a CommentEventBean.
 */
package com.evtetro.dygq.module.tcplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.bean.gson.tv.danmaku.DanmakuItemBean;
import com.evtetro.dygq.bean.gson.tv.danmaku.DanmakuResultBean;
import com.evtetro.dygq.bean.gson.tv.list.CommentEventBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.tencent.liteav.basic.log.TXCLog;

import org.greenrobot.eventbus.EventBus;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TCDanmuView extends DanmakuView {

    /**
     * Empty parser handed to prepare; rebuilt by resetDanmakuContext and also read in addDanmaku
     * for the display density.
     */
    private BaseDanmakuParser parser;
    /**
     * Holds scroll speed, line limits and the danmaku factory; null until resetDanmakuContext
     * runs, so addDanmaku needs that call first.
     */
    private DanmakuContext danmakuContext;
    /**
     * Position passed to start when the view becomes prepared; set by startWithProgress.
     */
    private long playbackProgress;
    /**
     * Player speed, not the scroll factor; resetDanmakuContext maps it to one. Replaced on each
     * startWithProgress.
     */
    private float playbackSpeed = 1.2f;
    private boolean danmakuLoaded;
    /**
     * Last accepted bullet list, read by addLoadedDanmakus; null until a response with error 0 and
     * a non-empty list arrives.
     */
    private DanmakuItemBean danmakuData;
    private String currentFileId;
    private UserBean currentUser;
    private Context appContext;

    public TCDanmuView(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        this.appContext = context;
        // Read once here and not reloaded in this class; addLoadedDanmakus compares comment uids
        // against it.
        this.currentUser = UserDao.loadCurrentUser(context);
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // start runs with the saved progress only once per load. release clears the flag so
                // the next run calls it again.
                if (!danmakuLoaded) {
                    start(playbackProgress);
                    danmakuLoaded = true;
                }
                // This runs on every prepared callback. The loaded list is added each time, not just the
                // first.
                addLoadedDanmakus();
            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }
        });
    }

    private BaseDanmakuParser createEmptyParser() {
        return new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
    }

    private BaseDanmakuParser createRawParser() {
        // Reads bullet data from a bundled raw resource through the library's Bilibili-format
        // loader instead of the server.
        InputStream stream = getResources().openRawResource(R.raw.danmaku);
        // Falls back to an empty parser so the caller still gets something to prepare with.
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new com.evtetro.dygq.widget.danmaku.parser.DanmakuDataParser();
        parser.load(loader.getDataSource());
        return parser;
    }

    public void resetDanmakuContext() {
        danmakuContext = null;
        parser = null;
        // Keys are danmaku types. Type 1 is right-to-left scrolling in DanmakuFlameMaster and is
        // limited to 5 lines; types 1 and 5 (fixed top) both get overlap prevention.
        Map<Integer, Integer> maxNumsMap = new HashMap<>();
        maxNumsMap.put(1, 5);
        Map<Integer, Boolean> overlapsMap = new HashMap<>();
        overlapsMap.put(1, true);
        overlapsMap.put(5, true);
        danmakuContext = DanmakuContext.create();
        enableDanmakuDrawingCache(true);
        float speedFactor = playbackSpeed;
        // Maps player speed to a scroll factor, roughly inverted around 1: 2.0 gives 0.1, 1.0
        // gives 1.2, 1.5 gives 1 - 0.5 = 0.5, and 0.75 gives 1 + 0.25 = 1.25. The 2.0 case must
        // come first, or the > 1 branch would turn it into 0.
        if(speedFactor == 2.0){
            speedFactor = 0.1f;
        }else if(speedFactor == 1.0f) {
            speedFactor = 1.2f;
        }else if(speedFactor > 1.0){
            //速度越快，时间越慢，所以需要调节一下
            speedFactor = 1 -  (speedFactor - 1.0f);
        }else if(speedFactor < 1.0){
            //速度越慢，时间越快，所以需要调节一下
            speedFactor = 1 + (1.0f - speedFactor);
        }
        // With duplicate merging off, identical texts from different users each show.
        danmakuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(speedFactor)
                .setScaleTextSize(1.2f).setMaximumLines(maxNumsMap).preventOverlapping(overlapsMap);
        // The parser yields no items; comments reach the view only through addDanmaku after
        // prepare.
        parser = createEmptyParser();
    }

    /**
     * 加载获取的弹幕数据
     */
    public void loadDanmakuData(final BaseActivity activity, final String fileId) {
        if(fileId == null){
            LogUtils.logWithTag("弹幕","缺少fileId");
            return;
        }
        // Cleared before the request so a previous file's list is not replayed if this response is
        // rejected.
        danmakuData = null;
        String url = ApiUrls.bulletListUrl(fileId);
        url = ApiUrls.appendUserParams(activity, url);
        LogUtils.log("url:" + url);
        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                DanmakuItemBean danmakuItemBean = new Gson().fromJson(result, DanmakuItemBean.class);
                // Any other result leaves danmakuData null, so the prepared callback adds nothing.
                if (danmakuItemBean.getError() == 0 && !danmakuItemBean.getData().getLists().isEmpty()) {
                    danmakuData = danmakuItemBean;
                }
                // prepare runs even when the list was rejected, so drawing still starts at the
                // saved position; onFailure does not prepare.
                if (!TCDanmuView.this.isPrepared()) {
                    TCDanmuView.this.prepare(parser, danmakuContext);
                }
            }
        });
    }


    public void addLoadedDanmakus() {
        if (danmakuData != null) {
            for (DanmakuItemBean.DataBean.ListsBean listsBean : danmakuData.getData().getLists()) {
                String content = listsBean.getContent();
                // The timestamp text must be a decimal number, or parseLong throws and ends the
                // loop.
                long timestamp = Long.parseLong(listsBean.getTimestamp());
                String uid = listsBean.getUid();
                // Own comments show whatever their status, but only when the stored user has a
                // valid uid.
                if(currentUser != null && CommonUtil.isValidString(currentUser.getUid()) && uid.equals(currentUser.getUid())){
                    addDanmaku(content,uid, timestamp,false);
                }else{
                    //不是自己发布的，状态必须为1
                    if(listsBean.getStatus().equals("1")){
                        addDanmaku(content,uid, timestamp,false);
                    }
                }
            }
        }
    }

    /**
     * 新增加一条弹幕
     */
    public void addDanmaku(String content,String uid,long time,boolean isLocal) {
        // When createDanmaku returns null, nothing is added.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku != null) {
            danmaku.text = content;
            danmaku.padding = 5;
            danmaku.priority = 1;
            danmaku.isLive = false;
            // Each comment appears 1000 ms after its stored timestamp; for example, 5000 becomes
            // 6000.
            danmaku.setTime(time + 1000);
            // For example, getDensity() returning 1.6 gives (1.6 - 0.6) * 18 = 18.
            danmaku.textSize = (parser.getDisplayer().getDensity() - 0.6f) * (18);
            danmaku.textColor = Color.WHITE;
            danmaku.textShadowColor = 0xFF666666;
            //增加自己的弹幕效果：
            if(isLocal){
                danmaku.borderColor = 0xFFFFF100;//黄色
            }
            // Inherited DanmakuView method taking the built item, not a call back into this
            // overload.
            addDanmaku(danmaku);
        }
    }

    /**
     * 发送弹幕
     */
    public void sendDanmaku(final BaseActivity activity, String columnId, String commentId, final String uid,String fileId,final String content, final long timestamp) {
        if(fileId == null){
            LogUtils.logWithTag("弹幕","缺少fileId");
            return;
        }
        String url = ApiUrls.bulletPostUrl(columnId, commentId);
        url = ApiUrls.appendUserParams(activity,url);
        LogUtils.log("url:" + url);
        // LinkedHashMap keeps the form fields in insertion order.
        Map<String, String> mData = new LinkedHashMap<>();
        mData.put("content", content);
        // The file id goes only in the body; the URL is built from columnId and commentId.
        mData.put("fileid", fileId);
        mData.put("timestamp", String.valueOf(timestamp));
        activity.requestWithParams(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                e.printStackTrace();
                CommonUtil.showShortToast(activity,"弹幕发送失败~");
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                DanmakuResultBean danmakuResultBean = new Gson().fromJson(result, DanmakuResultBean.class);
                if(danmakuResultBean.getError() == 0){
                    //结果正常
                    CommonUtil.showShortToast(activity,"弹幕发表成功~");

                    LogUtils.log("返回数据：" + result);
                    // The local copy uses the sent timestamp and a yellow border, so it shows
                    // without reloading the list.
                    addDanmaku(content,uid,timestamp,true);
                    CommentEventBean commentEventBean  = new CommentEventBean();
                    // EventBus subscribers receive flag 1 only after the server reports error 0.
                    commentEventBean.setFlag(1);
                    EventBus.getDefault().post(commentEventBean);
                }else{
                    CommonUtil.showShortToast(activity,"弹幕发表失败," + danmakuResultBean.getMsg());
                }
            }
        }, mData);
    }

    /**
     * 从指定播放位置开始播放
     *
     * @param currentPos 起始播放位置
     */
    public void startWithProgress(BaseActivity activity,String fileId,long currentPos, float playSpeed) {
        currentFileId = fileId;
        playbackProgress = currentPos;
        playbackSpeed = playSpeed;
        // Order matters: the context and parser must exist before the response passes them to
        // prepare.
        resetDanmakuContext();
        loadDanmakuData(activity,fileId);
    }

    public void setControllerVisible(boolean visible) {
        // Logs the toggle, then only shows or hides the danmaku layer.
        TXCLog.i("DanmakuView", "onToggleControllerView on:" + visible);
        if (visible) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void release() {
        super.release();
        danmakuLoaded = false;
    }

    /**
     * Each constructor runs init so the callback and user are set however the view is created.
     */
    public TCDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TCDanmuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

}
