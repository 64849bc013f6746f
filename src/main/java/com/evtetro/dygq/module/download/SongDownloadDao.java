/*
 * Adds song tasks to the shared download table under its own MODEL_ID. It works like
 * ScoreDownloadDao but stores one source URL built from the song id instead of a list of pictures.
 */
package com.evtetro.dygq.module.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.user.DatabaseHelper;
import com.google.gson.Gson;

public class SongDownloadDao extends DownloadDao{

    public static final String MODEL_ID = "12";

    /**
     * 插入新的数据
     * @param context
     * @param scoreData
     * @return true 表示插入成功，false 表示此文章已存在
     */
    public static boolean insertSong(Context context, SongBean scoreData) {
        // Duplicate or invalid ids return false before any write, since getStatus is non-zero for
        // both.
        if (getStatus(context, scoreData.getId(), MODEL_ID) != 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("modelid", MODEL_ID);
        values.put("id", scoreData.getId());
        values.put("datajson", new Gson().toJson(scoreData));
        // When this URL is the only pics entry, markDownloading computes progress as 0 with no
        // saved image and 100 once one is recorded (1 * 100 / 1).
        values.put("pics", ApiUrls.srcUrl() + scoreData.getId());
        values.put("status", 2);
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
        return true;
    }

}
