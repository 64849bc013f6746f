/*
 * Keeps one row per uid in the analyzation table, holding a date and a visit count for each
 * adcode. getRecord reads that row back as an AnalyzationRecord. recordVisit adds one visit for an
 * adcode and writes the row, updating it if any row exists for the uid and inserting it otherwise.
 * It then returns the adcode with the highest count. Both methods open the database through
 * DatabaseManager and close it before returning.
 */
package com.evtetro.dygq.k.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.user.DatabaseManager;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class AnalyzationStore {
    /**
     * Holds one row's raw column strings; locationData is the stored map text and is not parsed
     * here.
     */
    public static class AnalyzationRecord {
        public String uid;
        public String locationDate;
        public String locationData;

        public AnalyzationRecord(String uid, String locationDate, String locationData) {
            this.uid = uid;
            this.locationDate = locationDate;
            this.locationData = locationData;
        }
    }

    public static AnalyzationRecord getRecord(Context context, String uid) {
        SQLiteDatabase db_ = DatabaseManager.getInstance(new DatabaseHelper(context)).openReadable();
        Cursor cursor = db_.query("analyzation",
                new String[]{"uid", "location_date", "location_data"},
                "uid=?",
                new String[]{uid},
                null,
                null,
                null);
        // The loop keeps the last row whose three columns all pass isValidString, so null is
        // returned when no row exists or none passes.
        AnalyzationRecord record = null;
        while (cursor.moveToNext()) {
            String uid_ = cursor.getString(0);
            String locationDate = cursor.getString(1);
            String locationData = cursor.getString(2);
            if (CommonUtil.isValidString(uid_) && CommonUtil.isValidString(locationDate) && CommonUtil.isValidString(locationData)) {
                record = new AnalyzationRecord(uid_, locationDate, locationData);
            }
        }
        cursor.close();
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        return record;
    }

    // 记录一次该 adcode 的访问，返回访问次数最多的 adcode
    public static String recordVisit(Context context, String uid, String adcode) {
        SQLiteDatabase db_ = DatabaseManager.getInstance(new DatabaseHelper(context)).openWritable();
        Cursor cursor = db_.query("analyzation", new String[]{"uid", "location_date", "location_data"}, "uid=?", new String[]{uid}, null, null, null);
        AnalyzationRecord record = null;
        // Set for any row of this uid, even one that fails validation, so that case updates the
        // row instead of inserting another; its map then starts empty.
        boolean hasRecord = false;
        while (cursor.moveToNext()) {
            String uid_ = cursor.getString(0);
            String locationDate = cursor.getString(1);
            String locationData = cursor.getString(2);
            if (CommonUtil.isValidString(uid_) && CommonUtil.isValidString(locationDate) && CommonUtil.isValidString(locationData)) {
                record = new AnalyzationRecord(uid_, locationDate, locationData);
            }
            hasRecord = true;
        }
        cursor.close();

        ContentValues values = new ContentValues();
        values.put("uid", uid);
        // The date column is rewritten with the current date on every visit, whether the row is
        // updated or inserted.
        values.put("location_date", CommonUtil.getCurrentDate());
        String key = adcode;
        if (hasRecord) {
            HashMap<String, String> map = new HashMap<>();
            if (record != null) map = new Gson().fromJson(record.locationData, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (map.get(adcode) != null) {
                // Raises the stored count for this adcode by one, e.g. "4" becomes "5"; an adcode
                // not yet in the map starts at "1".
                long number = 1L + CommonUtil.parseLongSafe(map.get(adcode));
                map.put(adcode, number + "");
            } else {
                map.put(adcode, "1");
            }
            // The map is written as its toString text, e.g. {110000=5, 310000=2}.
            values.put("location_data", map.toString());
            db_.update("analyzation", values, "uid=?", new String[]{uid});
            // The search starts from the visited adcode's count and switches only on a strictly
            // greater count, so ties keep the visited adcode. With A=3 and B raised to 2, A is
            // returned; with B raised to 3, B is returned.
            long max = CommonUtil.parseLongSafe(map.get(adcode));
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (CommonUtil.parseLongSafe(entry.getValue()) > max) {
                    key = entry.getKey();
                    max = CommonUtil.parseLongSafe(entry.getValue());
                }
            }
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put(adcode, "1");
            values.put("location_data", map.toString());
            // A new row holds only this adcode at 1, and key is still adcode, so the first visit
            // returns it.
            db_.insert("analyzation", null, values);
        }
        DatabaseManager.getInstance(new DatabaseHelper(context)).close();
        return key;
    }

}
