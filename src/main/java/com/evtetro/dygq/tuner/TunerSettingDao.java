/*
 * Stores tuner settings in the tuner_settings table through DatabaseHelper and reads them back.
 * saveSetting stamps the setting with the current time, then updates the row that matches the same
 * key fields or inserts a new one, and afterwards calls trimHistory with a limit of 200.
 * loadLatest and listSettings map rows back into TunerSetting objects, newest first by add_date.
 * Each method opens its own database handle and transaction, commits and closes it before
 * returning. is_local is stored as 1 for local and 2 otherwise.
 */
package com.evtetro.dygq.tuner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.bean.gson.tuner.TunerSetting;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.user.DatabaseHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TunerSettingDao {

    public static long saveSetting(Context context, TunerSetting tunerSetting) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.beginTransaction();
        Cursor cursor;
        ContentValues values = new ContentValues();
        // The passed object is changed too: its add date is set to now, and that value orders it
        // as newest.
        tunerSetting.setAddDate(new Date());
        values.put("yin_lu", tunerSetting.getYinLu());
        values.put("a4_hz", tunerSetting.getA4Hz());
        values.put("diao_shi", tunerSetting.getDiaoShi());
        values.put("add_date", tunerSetting.getAddDate().getTime());
        values.put("ds_id", tunerSetting.getDsId());
        // Local is written as 1 and anything else as 2; readers treat every value except 2 as
        // local.
        values.put("is_local", tunerSetting.isLocal() ? 1 : 2);
        values.put("yq_id", tunerSetting.getYqId());
        values.put("sensitivity", tunerSetting.getSensitivity());

        // Local settings match on yin_lu, a4_hz, diao_shi and sensitivity. Other settings match on
        // ds_id in place of diao_shi, plus yq_id.
        if (tunerSetting.isLocal()) {
            cursor = db.query("tuner_settings", new String[]{
                    "_id"
            }, "yin_lu=? and a4_hz=? and diao_shi=? and sensitivity=?", new String[]{
                    tunerSetting.getYinLu() + "",
                    tunerSetting.getA4Hz() + "",
                    tunerSetting.getDiaoShi() + "",
                    tunerSetting.getSensitivity() + ""
            }, null, null, null);
        } else {
            // When yq_id fails the validity check, the match uses "is NULL", because a bound "=?"
            // never equals NULL in SQL.
            cursor = CommonUtil.isValidString(tunerSetting.getYqId()) ?
                    db.query("tuner_settings", new String[]{
                            "_id"
                    }, "yin_lu=? and a4_hz=? and ds_id=? and yq_id=? and sensitivity=?", new String[]{
                            tunerSetting.getYinLu() + "",
                            tunerSetting.getA4Hz() + "",
                            tunerSetting.getDsId() + "",
                            tunerSetting.getYqId() + "",
                            tunerSetting.getSensitivity() + ""
                    }, null, null, null) :
                    db.query("tuner_settings", new String[]{
                            "_id"
                    }, "yin_lu=? and a4_hz=? and ds_id=? and yq_id is NULL and sensitivity=?", new String[]{
                            tunerSetting.getYinLu() + "",
                            tunerSetting.getA4Hz() + "",
                            tunerSetting.getDsId() + "",
                            tunerSetting.getSensitivity() + ""
                    }, null, null, null);
        }
        // After an update this holds the number of rows changed, not a row id. After an insert it
        // holds the new row id, or -1 if the insert failed.
        long tunerId;
        // Only the first matching row is replaced, even if several share the same key fields.
        if (cursor.moveToNext()) {
            //重复的就替换
            tunerId = db.update("tuner_settings", values, "_id=?", new String[]{
                    cursor.getString(0)
            });
        } else {
            tunerId = db.insert("tuner_settings", null, values);
        }
        // The transaction is committed and the handle closed before trimHistory opens its own
        // connection.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        // Trimming runs after every save, so the row just written is counted.
        trimHistory(context, 200);
        return tunerId;
    }

    public static int countSettings(Context context) {
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        db.beginTransaction();
        Cursor cursor;
        // count returns 0 on an empty table, so the default of 0 is only a fallback.
        cursor = db.rawQuery("select count(_id) from tuner_settings", null);
        int count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return count;
    }

    public static TunerSetting loadLatest(Context context) {
        // With an empty table, an empty TunerSetting is returned, not null.
        TunerSetting ts = new TunerSetting();
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        db.beginTransaction();
        Cursor cursor;
        cursor = db.rawQuery("select * from tuner_settings order by add_date desc limit 1", null);
        if (cursor.moveToNext()) {
            // Positions come from select *, so they follow the table's declared column order.
            // Index 4 is not read here, and sensitivity is taken from index 9.
            ts.setId(cursor.getInt(0));
            ts.setYinLu(cursor.getString(1));
            ts.setA4Hz(cursor.getInt(2));
            ts.setDiaoShi(cursor.getString(3));
            ts.setAddDate(new Date(cursor.getLong(5)));
            ts.setDsId(cursor.getString(6));
            ts.setLocal(cursor.getInt(7) != 2);
            ts.setYqId(cursor.getString(8));
            ts.setSensitivity(cursor.getInt(9));
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return ts;
    }

    private static void trimHistory(Context context, int num) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.beginTransaction();
        Cursor cursor;
        cursor = db.rawQuery("select count(_id) from tuner_settings", null);
        if (cursor.moveToNext()) {
            int cc = cursor.getInt(0);
            // At most 10 rows are removed per call: those ranked just after the newest num by
            // add_date. With 215 rows and num 200, rows 201 to 210 are deleted and 5 stay over the
            // limit until a later save.
            if (cc > num) {
                //数量大于num，从第num条开始批量删除10条
                String sql = "delete from tuner_settings where _id in (select _id from tuner_settings order by add_date desc limit ?,10)";
                // LIMIT takes the offset first here, so num skips the newest rows and 10 caps the
                // batch.
                Object[] bindArgs = new Integer[]{num};
                db.execSQL(sql, bindArgs);
            }
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public static List<TunerSetting> listSettings(Context context) {
        List<TunerSetting> tunerSettings = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        db.beginTransaction();
        Cursor cursor;
        // The columns are named, so the indices below follow this list rather than the table's
        // declared order.
        cursor = db.query("tuner_settings", new String[]{
                "_id",
                "yin_lu",
                "a4_hz",
                "diao_shi",
                "sensitivity",
                "add_date",
                "ds_id",
                "is_local",
                "yq_id"
        }, null, null, "", "", "add_date desc");
        // With no rows, the returned list is empty.
        while (cursor.moveToNext()) {
            TunerSetting ts = new TunerSetting();
            ts.setId(cursor.getInt(0));
            ts.setYinLu(cursor.getString(1));
            ts.setA4Hz(cursor.getInt(2));
            ts.setDiaoShi(cursor.getString(3));
            ts.setSensitivity(cursor.getInt(4));
            ts.setAddDate(new Date(cursor.getLong(5)));
            ts.setDsId(cursor.getString(6));
            ts.setLocal(cursor.getInt(7) != 2);
            ts.setYqId(cursor.getString(8));
            tunerSettings.add(ts);
        }
        cursor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return tunerSettings;
    }
}
