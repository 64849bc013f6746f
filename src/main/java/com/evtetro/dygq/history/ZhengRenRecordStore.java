/*
 * Records the last seen update time for each zhengren_id in zhengren_record. saveZhengRen calls
 * hasSameUpdate first and, when it returns true, deletes the rows for that id before inserting. It
 * then always inserts a row and broadcasts RECORD_ZHENG_REN_ADD. When the stored time differs, the
 * earlier rows are kept and another row is added for the same id.
 */
package com.evtetro.dygq.history;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.bean.gson.record.RecordZhengRenListBean;
import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.user.DatabaseManager;

public class ZhengRenRecordStore
{

    public static final String RECORD_ZHENG_REN_ADD = "RECORD_ZHENG_REN_ADD";

    /**
     * Synchronized so the check, delete and insert run together with respect to other calls of
     * this method.
     */
    public static synchronized void saveZhengRen(Context context, RecordZhengRenListBean zhengRenList)
    {
        if (hasSameUpdate(context, zhengRenList))
        {
            deleteZhengRen(context, zhengRenList);
        }
        SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        ContentValues values = new ContentValues();
        values.put("zhengren_id", zhengRenList.getZhengrenId());
        values.put("update_news_time", zhengRenList.getUpdateTime());
        database.insert("zhengren_record", null, values);
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        context.sendBroadcast(new Intent("RECORD_ZHENG_REN_ADD"));
    }

    /**
     * Each row overwrites result, so only the last row read decides the outcome. Example: stored
     * rows "a" then "b" with bean time "b" give true, and with bean time "a" give false. No rows
     * gives false.
     */
    public static boolean hasSameUpdate(Context context, RecordZhengRenListBean zhengRenList)
    {
        SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        boolean result = false;
        Cursor cursor = database.query("zhengren_record", new String[]
                { "update_news_time" }, "zhengren_id=?", new String[]
                { zhengRenList.getZhengrenId() }, null, null, null);
        while (cursor.moveToNext())
        {
            String updateTime = cursor.getString(0);
            if (updateTime.equals(zhengRenList.getUpdateTime()))
            {
                result = true;
            }
            else
            {
                result = false;
            }
        }
        cursor.close();
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        return result;
    }

    /**
     * Removes every row for the bean's zhengren_id, whatever its time; it sends no broadcast.
     */
    public static void deleteZhengRen(Context context, RecordZhengRenListBean zhengRenList)
    {
        SQLiteDatabase database = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        database.delete("zhengren_record", "zhengren_id=?", new String[]
                { zhengRenList.getZhengrenId() });
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
    }
}
