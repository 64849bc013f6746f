/*
 * Keeps a recently played song history in two forms: a local SQLite table "musiclistrecord" capped
 * at MAX_RECORD_COUNT rows, and a server-side list reached through HTTP requests made via a
 * BaseActivity. Most local methods open a new DatabaseHelper connection per call and close it
 * before returning. addSongRecord first drops any row with the same id and, when the table is
 * full, the oldest row, then inserts, so the latest play has the highest _id. Changes on either
 * side are announced with the two broadcast actions so that listeners can refresh, and the remote
 * calls send modelid 12 and report back through callbacks.
 */
package com.evtetro.dygq.history;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.ResultV2Bean;
import com.evtetro.dygq.bean.gson.record.OnRecordCountListener;
import com.evtetro.dygq.bean.gson.record.RecordSongListBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.user.DatabaseManager;
import com.evtetro.dygq.moudle.music.MusicService;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SongRecordManager {
    /**
     * addSongRecord compares the count with == rather than >=, so the cap holds only while every
     * insert goes through that method.
     */
    public static final int MAX_RECORD_COUNT = 30;
    /**
     * The local add, clear and remote add send this or the removal action below; removeSongRecord
     * sends the removal action only when playAfter is true.
     */
    public final static String ACTION_ADD_TO_SONGRECORD = "ADD_TO_SONGRECORD";
    public final static String ACTION_REMOVE_FROM_SONGRECORD = "REMOVE_FROM_SONGRECORD";

    /**
     * 添加到最近播放
     */
    public synchronized static void addSongRecord(Context context, SongBean song) {
        SQLiteDatabase db;

        // 已经存在，删除
        if (hasSongRecord(context, song.getId())) {
            // Deleting the old row moves a replayed song to the newest position, because
            // getSongRecords sorts by _id descending, and keeps each id in at most one row.
            removeSongRecord(context, song.getId(), false);
        }

        // 表中最多存储30个最近播放
        if (getSongRecordCount(context) == MAX_RECORD_COUNT) {
            removeOldestSongRecord(context);
        }
        db = new DatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", song.getId());
        values.put("title", song.getTitle());
        values.put("author", song.getZhengren());
        values.put("duration", song.getDuration());
        values.put("recordtime", System.currentTimeMillis());
        values.put("chart_id", song.getChartid());
        values.put("jiemu_id", song.getVideoid());

        // SQLiteDatabase.insert returns -1 on failure instead of throwing; that result is ignored
        // here, and the broadcast is still sent.
        db.insert("musiclistrecord", null, values);

        db.close();

        context.sendBroadcast(new Intent(ACTION_ADD_TO_SONGRECORD));
    }

    /**
     * 添加到最近播放
     * 服务端型，本地不存储
     *
     * @param activity
     * @param song
     */
    public synchronized static void addSongRecordRemote(final BaseActivity activity, SongBean song) {
        // The remote variant stores nothing locally and sends duration and progress as "0";
        // NO_CACHE makes the request go to the network.
        String addUrl = ApiUrls.appendUserParams(activity, ApiUrls.historyPostUrl);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("modelid", "12");  // 模块id
        params.put("id", song.getId());  // 曲谱id
        params.put("duration", "0"); // 乐曲时长
        params.put("progress", "0"); // 弹奏进度：默认0
        activity.requestWithCacheMode(addUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                LogUtils.log("返回信息：" + result);
                // The broadcast goes out for any response body, without the error-code check that
                // the remote clear and remove methods make.
                activity.sendBroadcast(new Intent(ACTION_ADD_TO_SONGRECORD));
            }
        }, params, CacheMode.NO_CACHE);
    }

    /**
     * 清空最近播放表
     *
     * @param context
     */
    public static void clearSongRecord(Context context) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // Removes every row unconditionally and then announces a removal.
        db.execSQL("delete from musiclistrecord");
        db.close();
        context.sendBroadcast(new Intent(ACTION_REMOVE_FROM_SONGRECORD));
    }

    public static void clearSongRecordRemote(final BaseActivity activity) {
        String clearUrl = ApiUrls.appendUserParams(activity, ApiUrls.historyClearUrl);
        String url = clearUrl + "&modelid=12";  // 模块id

        LogUtils.log("URL:" + url);

        activity.requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(activity, e.getMessage());
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                LogUtils.log("返回信息：" + result);

                ResultV2Bean resultV2Bean = new Gson().fromJson(result, ResultV2Bean.class);
                // Error 0 means success and triggers the removal broadcast; any other value only
                // shows a toast and broadcasts nothing.
                if (resultV2Bean.getError() == 0) { // 成功
                    activity.sendBroadcast(new Intent(ACTION_REMOVE_FROM_SONGRECORD));
                } else {    // 返回错误了
                    CommonUtil.showShortToast(activity, "清空记录失败");
                }
            }
        });

    }

    public static int getSongRecordCount(Context context) {
        SQLiteDatabase db;
        int count;

        db = new DatabaseHelper(context).getWritableDatabase();
        // Counts rows by querying every id and reading the cursor's row count.
        Cursor c = db.query("musiclistrecord", new String[]{"id"}, null, null, null, null, null);
        count = c.getCount();
        c.close();
        db.close();

        return count;
    }

    /**
     * 请求服务端历史记录总数
     *
     * @param context
     * @param listener
     */
    public static void fetchRecordCount(final Context context, final OnRecordCountListener listener) {
        String listUrl = ApiUrls.appendUserParams(context, ApiUrls.historyListUrl)
                + "&modelid=12&page=200&num=10";  // 模块id

        // The context must actually be a BaseActivity, or this cast throws ClassCastException
        // before any request is made.
        BaseActivity baseActivity = (BaseActivity) context;

        baseActivity.requestWithCallback(listUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // On failure the listener gets the string "0" as the count.
                listener.onRecordCount("0");
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);

                RecordSongListBean recordSongListBean = new Gson().fromJson(result, RecordSongListBean.class);

                // Only the total field of the list response is used. A null parse result or a
                // nonzero error is routed to onFailure, so the listener again receives "0".
                if (recordSongListBean != null && recordSongListBean.getError() == 0) {
                    String total = recordSongListBean.getData().getTotal();
                    listener.onRecordCount(total);
                } else {
                    onFailure(new Exception("数据加载失败"));
                }
            }
        });
    }

    public static ArrayList<SongBean> getSongRecords(Context context) {
        SQLiteDatabase db;
        ArrayList<SongBean> songBeans = new ArrayList<>();

        db = new DatabaseHelper(context).getWritableDatabase();
        // Newest first by _id. The index-based getters below follow this projection order: 0 id, 1
        // title, 2 author, 3 duration, 4 recordtime, 5 chart_id, 6 jiemu_id.
        Cursor c = db.query("musiclistrecord", new String[]{"id", "title", "author", "duration", "recordtime"
                , "chart_id", "jiemu_id"}, null, null, null, null, "_id desc");

        while (c.moveToNext()) {
            // The constructor takes id, title and duration (column 3). The author column is stored
            // back as zhengren, chart_id as qupuid and jiemu_id as jiemuid.
            SongBean songBean = new SongBean(c.getString(0), c.getString(1), c.getString(3));
            songBean.setZhengren(c.getString(2));
            songBean.setRecordtime(c.getLong(4));
            songBean.setQupuid(c.getString(5));
            songBean.setJiemuid(c.getString(6));

            songBeans.add(songBean);
        }

        c.close();
        db.close();

        return songBeans;
    }

    /**
     * 存在，返回true
     *
     * @param context
     * @param songid
     * @return
     */
    private static boolean hasSongRecord(Context context, String songid) {
        SQLiteDatabase db;
        Cursor c;

        db = new DatabaseHelper(context).getWritableDatabase();
        c = db.query("musiclistrecord", new String[]{"id"}, "id=?", new String[]{songid}, null, null, null);

        boolean has = false;
        // The loop stops at the first row, so it only tests whether the query matched anything.
        while (c.moveToNext()) {
            has = true;
            break;
        }
        c.close();

        db.close();

        return has;
    }

    /**
     * 删除最久远的记录
     *
     * @param context
     */
    public static void removeOldestSongRecord(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        DatabaseManager manager = DatabaseManager.getInstance(helper);
        // Unlike the other methods, this one opens the database through the DatabaseManager
        // singleton and closes it through the manager. Ascending _id with limit "1" selects the
        // earliest inserted row.
        SQLiteDatabase database = manager.openWritable();
        Cursor c = database.query("musiclistrecord", new String[]{"id"}, null, null, null, null, "_id asc", "1");

        // If the table is empty, songid stays null and is passed on to removeSongRecord as null.
        String songid = null;
        while (c.moveToNext()) {
            songid = c.getString(0);
        }
        c.close();
        manager.close();

        // Passing false skips the MusicService deletion and the removal broadcast; when called
        // from addSongRecord, its add broadcast follows.
        removeSongRecord(context, songid, false);
    }

    /**
     * @param context   上下文
     * @param songid    曲谱id
     * @param playAfter 是否同时通知MusicService删除该曲并发送移除广播
     */
    public static void removeSongRecord(Context context, String songid, boolean playAfter) {
        SQLiteDatabase db;

        db = new DatabaseHelper(context).getWritableDatabase();
        // songid + "" turns a null id into the text "null", so the bind argument itself is never
        // null.
        db.delete("musiclistrecord", "id=?", new String[]{songid + ""});
        db.close();

        // True also removes the song from MusicService and broadcasts the removal; the internal
        // calls in this class pass false.
        if (playAfter) {
            MusicService.deleteSong(context, songid);
            context.sendBroadcast(new Intent(ACTION_REMOVE_FROM_SONGRECORD));
        }
    }

    /**
     * 删除服务端的最近播放记录
     *
     * @param context
     * @param songid
     */
    public static void removeSongRecordRemote(final Context context, String songid) {
        String removeUrl = ApiUrls.appendUserParams(context, ApiUrls.historyDelUrl);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("modelid", "12");  // 模块id
        params.put("id", songid);  // 曲谱id

        LogUtils.log("URL:" + removeUrl);
        // Like fetchRecordCount, this requires the context to be a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.requestWithCacheMode(removeUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                CommonUtil.showShortToast(context, e.getMessage());
            }

            @Override
            public void onResponse(String result) throws Exception {
                super.onResponse(result);
                LogUtils.log("返回信息：" + result);

                ResultV2Bean resultV2Bean = new Gson().fromJson(result, ResultV2Bean.class);
                // Only error 0 triggers the removal broadcast; otherwise a failure toast is shown
                // and no broadcast is sent.
                if (resultV2Bean.getError() == 0) { // 成功
                    context.sendBroadcast(new Intent(ACTION_REMOVE_FROM_SONGRECORD));
                } else {    // 返回错误了
                    CommonUtil.showShortToast(context, "删除历史记录失败");
                }
            }
        }, params, CacheMode.NO_CACHE);
    }

}
