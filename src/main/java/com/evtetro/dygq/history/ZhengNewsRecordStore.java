/*
 * Tracks which news items have been recorded, with one zheng_news_id row each in zhengnews_record.
 * saveZhengNews checks hasZhengNews before inserting, so this path stores an id only once and
 * broadcasts RECORD_ZHENG_NEWS_ADD only when a row is actually added.
 */
package com.evtetro.dygq.history;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.bean.gson.record.RecordZhengNewsListBean;
import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.user.DatabaseManager;

public class ZhengNewsRecordStore
{

    public static final String RECORD_ZHENG_NEWS_ADD = "RECORD_ZHENG_NEWS_ADD";

    /**
     * Returns early for an id already stored, so repeats send no broadcast. Synchronized so that
     * two saves of the same id through this method cannot both pass the check.
     */
    public static synchronized void saveZhengNews(Context context, RecordZhengNewsListBean zhengNewsList)
    {
        if (hasZhengNews(context, zhengNewsList))
        {
            return;
        }
        SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        ContentValues values = new ContentValues();
        values.put("zheng_news_id", zhengNewsList.getNewsId());
        database.insert("zhengnews_record", null, values);
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        context.sendBroadcast(new Intent("RECORD_ZHENG_NEWS_ADD"));
    }

    /**
     * Returns true when any row matches the bean's news id; both methods open and close the shared
     * DatabaseManager connection.
     */
    public static boolean hasZhengNews(Context context, RecordZhengNewsListBean zhengNewsList)
    {
        SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        boolean result = false;
        Cursor cursor = database.query("zhengnews_record", new String[]
                { "zheng_news_id" }, "zheng_news_id=?", new String[]
                { zhengNewsList.getNewsId() }, null, null, null);
        while (cursor.moveToNext())
        {
            result = true;
        }
        cursor.close();
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        return result;
    }
}
