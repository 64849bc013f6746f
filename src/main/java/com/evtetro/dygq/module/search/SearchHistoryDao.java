/*
 * Stores search keywords, each with an extra value, in the searchhistory table. Every call opens
 * its own database through DatabaseHelper and closes it before returning. saveHistory keeps one
 * row per keyword by deleting any existing match before inserting, so a repeated search moves to
 * the newest _id. getHistory reads rows newest first and returns at most MAX_COUNT of them, and
 * SearchHistoryItem carries the keyword and value between callers and these methods.
 */
package com.evtetro.dygq.module.search;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.user.DatabaseHelper;

import java.util.ArrayList;

public class SearchHistoryDao {

    /**
     * Cap on how many rows getHistory returns; older rows beyond it stay in the table.
     */
    public static final int MAX_COUNT = 50;

    public static void saveHistory(Context activity, SearchHistoryItem search) {
        if (search != null) {
            // Keywords rejected by CommonUtil.isValidString are dropped without touching the
            // database.
            if (!CommonUtil.isValidString(search.keyword)) return;
            // Deleting and then inserting gives the keyword a new, larger _id, so it sorts to the
            // top of getHistory.
            if (hasHistory(activity, search)) {
                deleteHistory(activity, search.keyword);
            }
            SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
            db.execSQL("insert into searchhistory(keyword,a) values(?,?)", new Object[]{search.keyword, search.value});
            db.close();
        }
    }

    public static void clearHistory(Context activity) {
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        db.execSQL("delete  from searchhistory ");
        db.close();
    }

    /**
     * Returns true whenever the keyword passes validation and the delete ran, even if no row
     * matched.
     */
    public static boolean deleteHistory(Context activity, String keyword) {
        if (CommonUtil.isValidString(keyword)) {
            SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
            db.execSQL("delete from searchhistory  where keyword=?", new Object[]{keyword});
            db.close();
            return true;
        }
        return false;
    }

    public static ArrayList<SearchHistoryItem> getHistory(Activity activity) {
        ArrayList<SearchHistoryItem> list = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(activity).getReadableDatabase();
        Cursor cursor = db.rawQuery("select keyword,a from searchhistory  ORDER BY _id  DESC ", null);
        // Counts the rows taken so far; with 60 rows stored, the loop stops after the 50 newest.
        int max = 0;
        while (cursor.moveToNext()) {
            if (max >= MAX_COUNT) break;
            SearchHistoryItem item = new SearchHistoryItem(cursor.getString(0), cursor.getString(1));
            list.add(item);
            max++;
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Reports whether at least one row has exactly this keyword; the loop exits on the first row,
     * so duplicate rows don't change the result.
     */
    public static boolean hasHistory(Context activity, SearchHistoryItem history) {
        boolean hasItem = false;
        SQLiteDatabase db = new DatabaseHelper(activity).getReadableDatabase();
        Cursor cursor = db.rawQuery("select keyword,a from searchhistory where keyword=? ", new String[]{history.keyword});
        while (cursor.moveToNext()) {
            hasItem = true;
            break;
        }
        cursor.close();
        db.close();
        return hasItem;
    }

    public static class SearchHistoryItem {

        public SearchHistoryItem(String keyword) {
            this.keyword = keyword;
            // Default value used when only a keyword is given.
            this.value = "24";
        }

        public SearchHistoryItem(String keyword, String value) {
            this.keyword = keyword;
            this.value = value;
        }


        public String keyword;
        public String value;
    }
}
