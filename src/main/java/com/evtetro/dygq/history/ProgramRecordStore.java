/*
 * Keeps a local SQLite history of watched TV programs and per-video playback positions, and
 * mirrors history actions to a remote history API. The "programrecord" list is capped at
 * MAX_RECORD_COUNT rows: adding a program first deletes any row with the same id, then evicts the
 * row with the lowest _id when the cap is reached, then inserts, so a re-watched program moves to
 * the newest position. Playback positions live in "tvplayprogress" keyed by video_id;
 * savePlayProgress inserts or updates them, and getPlayProgress and getLatestProgress read them
 * back. Local changes are announced by broadcasting the ACTION_* strings. Remote calls run through
 * a BaseActivity and report back through broadcasts, toasts, EventBus or a listener, while the
 * static doTaskFlag set by setDoTask is read on each progress report.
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
import com.evtetro.dygq.bean.gson.record.RecordProgramListBean;
import com.evtetro.dygq.bean.gson.record.RecordTvProgressBean;
import com.evtetro.dygq.bean.gson.tv.program.FileBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramBean;
import com.evtetro.dygq.bean.gson.tv.program.ProgramRecordBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.user.DatabaseManager;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.lzy.okgo.cache.CacheMode;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ProgramRecordStore
{
    /**
     * Broadcast after addProgram inserts a row; the methods send the literal string rather than
     * this constant, so both must keep the same value.
     */
    public static final String ACTION_ADD_TO_TVRECORD = "ADD_TO_TVRECORD";

    /**
     * Broadcast after local clearing, a remote clear or delete that returns error 0, or
     * removeProgram called with remoteData true.
     */
    public static final String ACTION_REMOVE_FROM_TVRECORD = "REMOVE_FROM_TVRECORD";

    /**
     * Broadcast by both branches of savePlayProgress, whether the row was inserted or updated.
     */
    public static final String ACTION_UPDATE_TO_PLAYTIME = "UPDATE_TO_PLAYTIME";

    /**
     * addProgram evicts only when the count equals this value exactly: with 30 rows and a new id,
     * one row is evicted and the insert brings the count back to 30.
     */
    public static final int MAX_RECORD_COUNT = 30;

    // Non-null when the next progress report should also complete the task ("do_task")
    public static String doTaskFlag;

    /**
     * Posts the position for tvid to the history endpoint as form fields, with modelid fixed at
     * "11". When the parsed response carries data with a progress above 0, it is posted on the
     * default EventBus. A null body, missing data or zero progress posts nothing, and failures go
     * only to the base callback.
     */
    public static void reportPlayProgress(BaseActivity activity, String tvid, long length, long playTime, String realMediaType)
    {
        String api = ApiUrls.appendUserParams(activity, ApiUrls.historyPostUrl);
        LinkedHashMap<String, String> map = new LinkedHashMap();
        map.put("modelid", "11");
        map.put("id", tvid);
        map.put("duration", String.valueOf(length));
        map.put("progress", String.valueOf(playTime));
        map.put("source", realMediaType);
        // The flag is read on every call and never cleared here, so do_task=1 is sent on each
        // report until setDoTask(false).
        if (doTaskFlag != null)
        {
            map.put("do_task", "1");
        }
        LogUtils.log("当前播放进度：" + playTime);
        LogUtils.log("当前播放总时长：" + length);
        activity.requestWithCacheMode(api, new FileDownloader.DownloadCallback()
        {
            @Override
            public void onFailure(Exception ex)
            {
                super.onFailure(ex);
            }

            @Override
            public void onResponse(String content)
                    throws Exception
            {
                super.onResponse(content);
                LogUtils.log("返回信息：" + content);
                RecordTvProgressBean progressBean = new Gson().fromJson(content, RecordTvProgressBean.class);
                if (progressBean != null && progressBean.getData() != null && progressBean.getData().getProgress() > 0)
                {
                    EventBus.getDefault().post(progressBean);
                }
            }
        }, map, CacheMode.NO_CACHE);
    }

    /**
     * Synchronized so that the exists check, the eviction and the insert are not interleaved with
     * the other synchronized methods of this class. Example: with 30 rows and the program already
     * stored, its removal leaves 29, nothing is evicted, and the insert gives 30 again. With 30
     * rows and a new program, the oldest row is evicted first. Video and file columns are left out
     * of the row when their sources are null.
     */
    public static synchronized void addProgram(Context context, ProgramBean program, FileBean file)
    {
        if (hasProgram(context, program.getId()))
        {
            removeProgram(context, program.getId(), false);
        }
        if (getRecordCount(context) == MAX_RECORD_COUNT)
        {
            removeOldestProgram(context);
        }
        // A fresh DatabaseHelper is opened and closed here, separate from the shared
        // DatabaseManager connection used by other methods.
        SQLiteDatabase database = (new DatabaseHelper(context)).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", program.getId());
        values.put("title", program.getTitle());
        values.put("thumb", program.getThumb());
        values.put("username", program.getUsername());
        values.put("uid", program.getUid());
        values.put("zhengquid", program.getSongid());
        values.put("qupuid", program.getChartid());
        values.put("recordtime", System.currentTimeMillis());
        values.put("goods_typeid", program.getGoods_typeid());
        values.put("vip_flag", program.getVip_flag());
        values.put("goods_tags", program.getGoods_tags());
        if (program.getVideo() != null)
        {
            values.put("chart_id", program.getVideo().getChartid());
        }
        if (program.getFile() != null)
        {
            values.put("file_num", program.getFile().size());
        }
        values.put("hits", program.getHits());
        if (file != null)
        {
            // The FileBean is stored as JSON text so that getAllPrograms can hand it back as a
            // plain string column.
            values.put("file_data", (new Gson()).toJson(file));
            values.put("file_id", file.getId());
        }
        database.insert("programrecord", null, values);
        database.close();
        context.sendBroadcast(new Intent("ADD_TO_TVRECORD"));
    }

    /**
     * Empties only the local history list; playback positions in tvplayprogress are kept.
     */
    public static void clearAllPrograms(Context context)
    {
        DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable().execSQL("delete from programrecord");
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        context.sendBroadcast(new Intent("REMOVE_FROM_TVRECORD"));
    }

    /**
     * Asks the server to clear modelid 11 history. The local table is not touched; on error 0 only
     * the REMOVE broadcast is sent, so receivers decide what to refresh. A request failure shows
     * the exception message as a toast.
     */
    public static void clearRemoteRecord(BaseActivity activity)
    {
        String api = ApiUrls.appendUserParams(activity, ApiUrls.historyClearUrl) + "&modelid=11";
        LogUtils.log("URL:" + api);
        activity.requestWithCallback(api, new FileDownloader.DownloadCallback()
        {
            @Override
            public void onFailure(Exception ex)
            {
                super.onFailure(ex);
                CommonUtil.showShortToast(activity, ex.getMessage());
            }

            @Override
            public void onResponse(String content)
                    throws Exception
            {
                super.onResponse(content);
                LogUtils.log("返回信息：" + content);
                ResultV2Bean result = new Gson().fromJson(content, ResultV2Bean.class);
                if (result.getError() == 0)
                {
                    activity.sendBroadcast(new Intent("REMOVE_FROM_TVRECORD"));
                }
                else
                {
                    CommonUtil.showShortToast(activity, "清空记录失败");
                }
            }
        });
    }

    /**
     * Returns a bean with default fields when no row exists for videoId. Otherwise it returns the
     * values of the last row the cursor yields. Example: stored 3600/3600 gives progress 0 and
     * length 3600, while 1200/3600 is returned unchanged.
     */
    public static synchronized ProgramRecordBean getPlayProgress(Context context, String videoId)
    {
        ProgramRecordBean programRecord;
        SQLiteDatabase database;
        Cursor cursor;
        int position;
        int length;
        programRecord = new ProgramRecordBean();
        if (hasPlayProgress(context, videoId))
        {
            database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
            cursor = database.query("tvplayprogress", new String[]
                    { "play_time", "play_duration" }, "video_id=?", new String[]
                    { videoId }, null, null, null);
            while (cursor.moveToNext())
            {
                position = cursor.getInt(0);
                length = cursor.getInt(1);
                // A video watched to the end starts again from the beginning
                if (position == length)
                {
                    position = 0;
                }
                programRecord.setPlayLength(length);
                programRecord.setPlayProgress(position);
            }
            cursor.close();
            DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        }
        return programRecord;
    }

    /**
     * Counts rows by loading every id and taking the cursor size, on its own helper connection.
     */
    public static int getRecordCount(final Context context)
    {
        int key = 0;
        SQLiteDatabase database = new DatabaseHelper(context).getWritableDatabase();
        Cursor cursor = database.query("programrecord", new String[]
                { "id" }, null, null, null, null, null);
        key = cursor.getCount();
        cursor.close();
        database.close();
        return key;
    }

    /**
     * Reads data.total from the remote history list as a string and hands it to the listener.
     * context is cast to BaseActivity, so any other Context throws ClassCastException. A request
     * failure or a non-zero error reports "0".
     */
    public static void fetchRecordCount(final Context context, final OnRecordCountListener listener)
    {
        String api = ApiUrls.appendUserParams(context, ApiUrls.historyListUrl) + "&modelid=11&page=200&num=10";
        ((BaseActivity) context).requestWithCallback(api, new FileDownloader.DownloadCallback()
        {
            @Override
            public void onFailure(Exception ex)
            {
                super.onFailure(ex);
                listener.onRecordCount("0");
            }

            @Override
            public void onResponse(String content)
                    throws Exception
            {
                super.onResponse(content);
                RecordProgramListBean result = new Gson().fromJson(content, RecordProgramListBean.class);
                if (result != null && result.getError() == 0)
                {
                    String record = "" + result.getData().getTotal();
                    listener.onRecordCount(record);
                }
                else
                {
                    // Routing through onFailure makes a server-side error deliver the same "0"
                    // count as a network failure.
                    onFailure(new Exception("数据加载失败"));
                }
            }
        });
    }

    /**
     * Rows come in descending _id order and the loop keeps the last one read, so when several rows
     * share the id, the oldest row's file_id is returned. Returns null when no row matches.
     */
    public static String getFileId(final Context context, String id)
    {
        SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        Cursor cursor = database.query("programrecord", new String[]
                { "file_id" }, "id=?", new String[]
                { id }, null, null, "_id desc");
        String fileId = null;
        while (cursor.moveToNext())
        {
            fileId = cursor.getString(0);
        }
        cursor.close();
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        return fileId;
    }

    /**
     * Returns the programs newest first by _id. Every column is read as a string and passed by
     * position to ProgramBean's constructor, so the projection order must match that constructor's
     * parameter order.
     */
    public static ArrayList<ProgramBean> getAllPrograms(final Context context)
    {
        ArrayList<ProgramBean> list = new ArrayList();
        SQLiteDatabase database = (new DatabaseHelper(context)).getWritableDatabase();
        Cursor cursor = database
                .query("programrecord", new String[]
                        { "id", "title", "thumb", "username", "uid", "zhengquid", "qupuid", "recordtime", "goods_typeid", "vip_flag", "goods_tags", "chart_id", "file_num", "hits", "file_id", "file_data" }
                        , null, null, null, null, "_id desc");
        while (cursor.moveToNext())
        {
            list.add(new ProgramBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor
                    .getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor
                    .getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor
                    .getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor
                    .getString(15)));
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Same lookup and end-of-video reset as getPlayProgress, but returns only the position, or 0
     * when no row exists.
     */
    public static synchronized int getLatestProgress(Context context, String videoId)
    {
        int position = 0;
        if (hasPlayProgress(context, videoId))
        {
            SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
            Cursor cursor = database.query("tvplayprogress", new String[]
                    { "play_time", "play_duration" }, "video_id=?", new String[]
                    { videoId }, null, null, null);
            while (cursor.moveToNext())
            {
                position = cursor.getInt(0);
                int length = cursor.getInt(1);
                // A video watched to the end starts again from the beginning
                if (position == length)
                {
                    position = 0;
                }
            }
            cursor.close();
            DatabaseManager.getInstance(new DatabaseHelper(context)).close();
            return position;
        }
        return position;
    }

    /**
     * Returns true when at least one history row has this id.
     */
    private static boolean hasProgram(Context context, String songid)
    {
        SQLiteDatabase database = (new DatabaseHelper(context)).getWritableDatabase();
        boolean result = false;
        Cursor cursor = database.query("programrecord", new String[]
                { "id" }, "id=?", new String[]
                { songid }, null, null, null);
        while (cursor.moveToNext())
        {
            result = true;
        }
        cursor.close();
        database.close();
        return result;
    }

    /**
     * Returns true when at least one row exists for mediaId; getPlayProgress, getLatestProgress
     * and savePlayProgress use it to choose their path.
     */
    private static boolean hasPlayProgress(Context context, String mediaId)
    {
        SQLiteDatabase database;
        boolean result;
        Cursor cursor;
        database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        result = false;
        cursor = database.query("tvplayprogress", new String[]
                { "video_id" }, "video_id=?", new String[]
                { mediaId }, null, null, null);
        while (cursor.moveToNext())
        {
            result = true;
        }
        cursor.close();
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        return result;
    }

    /**
     * Ascending _id with limit "1" picks the earliest inserted row. On an empty table recordId
     * stays null and is passed on as is.
     */
    public static void removeOldestProgram(Context context)
    {
        SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        Cursor cursor = database.query("programrecord", new String[]
                { "id" }, null, null, null, null, "_id asc", "1");
        String recordId = null;
        while (cursor.moveToNext())
        {
            recordId = cursor.getString(0);
        }
        removeProgram(context, recordId, false);
    }

    /**
     * Deletes every row with this id; the + "" turns a null id into the text "null". The broadcast
     * is sent only when remoteData is true, so addProgram's internal replace passes false and
     * announces only the add.
     */
    public static void removeProgram(Context context, String songid, boolean remoteData)
    {
        SQLiteDatabase database = (new DatabaseHelper(context)).getWritableDatabase();
        database.delete("programrecord", "id=?", new String[]
                { songid + "" });
        database.close();
        if (remoteData)
        {
            context.sendBroadcast(new Intent("REMOVE_FROM_TVRECORD"));
        }
    }

    /**
     * deleteIDs is sent as a single "id" form field with modelid 11. context is cast to
     * BaseActivity. On error 0 the REMOVE broadcast is sent and nothing local is deleted;
     * otherwise a toast is shown.
     */
    public static void deleteRemoteRecord(final Context context, String deleteIDs)
    {
        String api = ApiUrls.appendUserParams(context, ApiUrls.historyDelUrl);
        LinkedHashMap<String, String> map = new LinkedHashMap();
        map.put("modelid", "11");
        map.put("id", deleteIDs);
        LogUtils.log("URL:" + api);
        ((BaseActivity) context).requestWithCacheMode(api, new FileDownloader.DownloadCallback()
        {
            @Override
            public void onFailure(Exception ex)
            {
                super.onFailure(ex);
                CommonUtil.showShortToast(context, ex.getMessage());
            }

            @Override
            public void onResponse(String content)
                    throws Exception
            {
                super.onResponse(content);
                LogUtils.log("返回信息：" + content);
                ResultV2Bean result = new Gson().fromJson(content, ResultV2Bean.class);
                if (result.getError() == 0)
                {
                    context.sendBroadcast(new Intent("REMOVE_FROM_TVRECORD"));
                }
                else
                {
                    CommonUtil.showShortToast(context, "删除历史记录失败");
                }
            }
        }, map, CacheMode.NO_CACHE);
    }

    /**
     * Maps true to "1" and false to null; reportPlayProgress checks only for non-null.
     */
    public static void setDoTask(boolean flag)
    {
        doTaskFlag = flag ? "1" : null;
    }

    /**
     * Delegates to setDoTask, so recording and task completion share the same flag.
     */
    public static void setRecording(boolean flag)
    {
        setDoTask(flag);
    }

    /**
     * Returns getLatestProgress unchanged; the unit is whatever savePlayProgress stored as
     * play_time.
     */
    public static int getPlaySeconds(Context context, String videoId)
    {
        return getLatestProgress(context, videoId);
    }

    /**
     * Updates the row when one exists for videoId and inserts it otherwise, broadcasting
     * UPDATE_TO_PLAYTIME either way. Being synchronized keeps the check and the write from
     * interleaving with other synchronized methods of this class.
     */
    public static synchronized void savePlayProgress(Context context, String videoId, int playTime, int playLength)
    {
        if (hasPlayProgress(context, videoId))
        {
            SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
            ContentValues contentValues = new ContentValues();
            contentValues.put("play_time", playTime);
            contentValues.put("play_duration", playLength);
            database.update("tvplayprogress", contentValues, "video_id=?", new String[]
                    { videoId });
            DatabaseManager.getInstance(new DatabaseHelper(context)).close();
            context.sendBroadcast(new Intent("UPDATE_TO_PLAYTIME"));
        }
        else
        {
            SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
            ContentValues contentValues = new ContentValues();
            contentValues.put("video_id", videoId);
            contentValues.put("play_time", playTime);
            contentValues.put("play_duration", playLength);
            database.insert("tvplayprogress", null, contentValues);
            DatabaseManager.getInstance(new DatabaseHelper(context)).close();
            context.sendBroadcast(new Intent("UPDATE_TO_PLAYTIME"));
        }
    }
}
