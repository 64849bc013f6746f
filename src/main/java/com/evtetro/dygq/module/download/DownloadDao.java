/*
 * Keeps one row per download task in downloadtable, keyed by the pair of id and modelid. Each row
 * moves through status codes: 2 for paused, which is also the status both subclasses insert with;
 * 1 for downloading; and 3 for finished. getStatus returns 0 when no row exists. The pics column
 * is the comma-separated list of sources to fetch, images is the comma-separated list of local
 * files already saved, and progress is a percentage. Every method opens its own DatabaseHelper and
 * closes the database before returning, so no connection or cursor is held between calls. Status
 * changes come only from the mark methods and resumePaused, while updateProgress only appends
 * images and sets progress.
 */
package com.evtetro.dygq.module.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class DownloadDao {

    /**
     * Shared by every query here and by the inserts in ScoreDownloadDao and SongDownloadDao; each
     * call writes its column names out literally, so a renamed column must be changed in all of
     * them.
     */
    public static final String TABLE_NAME = "downloadtable";

    /**
     * 检查是否已经存在
     * @param context
     * @param id
     * @param modelid
     * @return
     */
    public static synchronized int getStatus(Context context, String id, String modelid) {
        // An id that CommonUtil.isValidString rejects yields -1, which the subclasses' != 0 checks
        // treat like an existing row, so their insert methods refuse it.
        if (!CommonUtil.isValidString(id)) {
            return -1;
        }
        // This method and getFinishedIds are static synchronized, so they lock on the DownloadDao
        // class and never run at the same time; the other methods take no lock.
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{"status"}, "id=? and modelid=?", new String[]{id, modelid}, null, null, null);
        int status = 0;
        // If several rows share the key, the last one read wins; with no row, status stays 0,
        // which the insert methods read as "not yet added".
        while (cursor.moveToNext()) {
            status = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return status;
    }

    /**
     * 获取文章已缓存过的图集
     * @param context
     * @return
     */
    public static synchronized ArrayList<String> getFinishedIds(Context context, ArrayList<String> ids, String modelid) {
        ArrayList<String> idList = new ArrayList<>();
        // Null or empty input returns an empty list without opening the database, which also keeps
        // the clause builder below from cutting 3 characters off an empty string.
        if (ids == null || ids.isEmpty()) {
            return idList;
        }
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        String sql = "";
        // One placeholder argument per id, plus two more for modelid and the finished status.
        String[] sqlId = new String[ids.size() + 2];
        for (int i=0;i<ids.size();i++) {
            sqlId[i] = ids.get(i);
            sql += "id=? or ";
        }
        // Dropping the last 3 characters removes the trailing "or ": ids a and b build "id=? or
        // id=? or ", which becomes "(id=? or id=? ) and modelid=? and status=?" with arguments a,
        // b, modelid, "3". The parentheses make the modelid and status tests apply to every id.
        sql = "(" + sql.substring(0, sql.length() - 3) + ") and modelid=? and status=?";
        sqlId[ids.size()] = modelid;
        // 3 is the status markFinished writes, so only completed tasks come back.
        sqlId[ids.size() + 1] = "3";
        Cursor cursor = db.query(TABLE_NAME, new String[]{"id"}, sql, sqlId, null, null, null);
        while (cursor.moveToNext()) {
            idList.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return idList;
    }

    /**
     * 查询下载的文件信息
     * @param context
     * @param id
     * @param modelid
     * @return
     */
    public static DownloadRecord getRecord(Context context, String id, String modelid) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        String[] sqlId = new String[]{id, modelid};
        // The column order must match the DownloadRecord constructor, with pics before images.
        // Rows come newest _id first, so when several rows match, the loop leaves the one with the
        // smallest _id; null is returned when none match.
        Cursor cursor = db.query(TABLE_NAME, new String[]{"modelid", "id", "datajson", "pics", "images", "progress", "status", "singlesize"}, "id=? and  modelid=?", sqlId, null, null, "_id desc");
        DownloadRecord record = null;
        while (cursor.moveToNext()) {
            record = new DownloadRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getString(7));
        }
        cursor.close();
        db.close();
        return record;
    }

    /**
     * 查询是否还有需要下载的信息
     * @param context
     * @return
     */
    public static ArrayList<DownloadRecord> getPendingRecords(Context context) {
        ArrayList<DownloadRecord> list = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // Statuses 1 and 2 cover downloading and paused tasks, that is, every task markFinished
        // has not yet reached; newest rows come first.
        String sql = "status=? or status=?";
        String[] sqlId = new String[]{"1", "2"};
        Cursor cursor = db.query(TABLE_NAME, new String[]{"modelid", "id", "datajson", "pics", "images", "progress", "status", "singlesize"}, sql, sqlId, null, null, "_id desc");
        while (cursor.moveToNext()) {
            list.add(new DownloadRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getString(7)));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 统计所有指定状态的任务
     *
     * @param context
     * @param status
     * @return
     */
    public static int countRecords(Context context, int status, String modelid) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        String sql = null;
        String[] sqlId = null;
        // With status 0 and an invalid modelid, the selection stays null and every row matches.
        // Each block narrows it, and the third overrides both when both filters apply: status 3
        // with modelid "13" gives "status=? and modelid=?" with arguments "3" and "13".
        if (status != 0) {
            sql = "status=?";
            sqlId = new String[]{String.valueOf(status)};
        }
        if (CommonUtil.isValidString(modelid)) {
            sql = "modelid=?";
            sqlId = new String[]{modelid};
        }
        if (status != 0 && CommonUtil.isValidString(modelid)) {
            sql = "status=? and modelid=?";
            sqlId = new String[]{String.valueOf(status), modelid};
        }
        Cursor cursor = db.query(TABLE_NAME, new String[]{"modelid", "id", "datajson", "pics", "images", "progress", "status"}, sql, sqlId, null, null, "_id desc");
        // Only the row count is used; the fetched columns and the ordering do not change the
        // result.
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * 查询所有指定状态的任务
     *
     * @param context
     * @param status
     * @return
     */
    public static ArrayList<DownloadRecord> queryRecords(Context context, int status, String modelid) {
        ArrayList<DownloadRecord> list = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        String sql = null;
        String[] sqlId = null;
        // The filter is built exactly as in countRecords, so on unchanged data both return the
        // same number of rows for the same arguments.
        if (status != 0) {
            sql = "status=?";
            sqlId = new String[]{String.valueOf(status)};
        }
        if (CommonUtil.isValidString(modelid)) {
            sql = "modelid=?";
            sqlId = new String[]{modelid};
        }
        if (status != 0 && CommonUtil.isValidString(modelid)) {
            sql = "status=? and modelid=?";
            sqlId = new String[]{String.valueOf(status), modelid};
        }
        Cursor cursor = db.query(TABLE_NAME, new String[]{"modelid", "id", "datajson", "pics", "images", "progress", "status", "singlesize"}, sql, sqlId, null, null, "_id desc");
        while (cursor.moveToNext()) {
            list.add(new DownloadRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getString(7)));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 删除给定ID的下载记录
     * @param id
     */
    public static void deleteRecord(Context context, String id, String modelid) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // The saved file paths exist only in the images column, so they are read before the row is
        // deleted; if no row matches, images stays as its initial value.
        Cursor cursor = db.query(TABLE_NAME, new String[]{"datajson", "images"}, "id=? and modelid=?", new String[]{id, modelid}, null, null, null);
        String images = "";
        while (cursor.moveToNext()) {
            images = cursor.getString(1);
        }
        cursor.close();
        // The files are removed before the row, because the row holds the last record of their
        // paths.
        ImageStore.deleteImages(images);
        db.delete(TABLE_NAME, "id=? and modelid=?", new String[]{id, modelid});
        db.close();
    }

    /**
     * 标记下载任务为已完成状态
     */
    public static void markFinished(Context context, String id, String modelid) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        // Status 3 is what getFinishedIds filters on; the update is committed because
        // setTransactionSuccessful runs before endTransaction.
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("status", 3);
        db.update(TABLE_NAME, values, "id=? and modelid=?", new String[]{id, modelid});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 标记下载任务为下载中状态
     */
    public static void markDownloading(Context context, String id, String modelid) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.beginTransaction();
        // The read and the update below share one transaction, so progress is computed from the
        // same pics and images values it is stored against.
        Cursor cursor = db.query(TABLE_NAME, new String[]{"pics", "images"}, "id=? and modelid=?", new String[]{id, modelid}, null, null, null);
        String pics = "";
        String images = "";
        while (cursor.moveToNext()) {
            pics = cursor.getString(0);
            images = cursor.getString(1);
        }
        cursor.close();
        String[] a_pics;
        if (CommonUtil.isValidString(pics)) {
            a_pics = pics.split(",");
        } else {
            a_pics = new String[]{};
        }
        String[] a_images;
        if (CommonUtil.isValidString(images)) {
            a_images = images.split(",");
        } else {
            a_images = new String[]{};
        }
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // Progress is the integer percentage of saved images over sources: 3 images of 4 pics
        // gives 300 / 4 = 75. With no sources it is 0, so there is no division by zero.
        values.put("progress", (a_pics.length > 0) ? (a_images.length * 100) / a_pics.length : 0);
        db.update(TABLE_NAME, values, "id=? and modelid=?", new String[]{id, modelid});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 更新所有暂停中的下载为下载中状态
     */
    public static void resumePaused(Context context) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // Moves every paused task (2) to downloading (1) in one statement, whatever its modelid.
        db.update(TABLE_NAME, values, "status=?", new String[]{"2"});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 更新任务下载进度
     * @param context
     * @param id
     * @param imageUrl
     * @param progress
     * @param singlesize
     * @param modelid
     */
    public static void updateProgress(Context context, String id, String imageUrl, int progress, long singlesize, String modelid) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        // When imageUrl fails isValidString, the images column is left as it is and only progress,
        // and singlesize when positive, are written.
        if (CommonUtil.isValidString(imageUrl)) {
            Cursor cursor = db.query(TABLE_NAME, new String[]{"images"}, "id=? and modelid=?", new String[]{id, modelid}, null, null, null);
            String images = "";
            while (cursor.moveToNext()) {
                images = cursor.getString(0);
            }
            cursor.close();
            if (CommonUtil.isValidString(images)) {
                // The check is a substring test on the whole comma-separated string, so a URL
                // already present is not appended again; otherwise "a.png" plus "b.png" gives
                // "a.png,b.png".
                if (!images.contains(imageUrl)) {
                    images = images + "," + imageUrl;
                }
            } else {
                images = imageUrl;
            }
            values.put("images", images);
        }
        // The caller's progress is stored as given; unlike markDownloading, it is not recomputed
        // from pics and images.
        values.put("progress", progress);
        // A singlesize of 0 or less keeps the value already stored.
        if (singlesize > 0) {
            values.put("singlesize", singlesize);
        }
        db.update(TABLE_NAME, values, "id=? and modelid=?", new String[]{id, modelid});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 标记下载任务为下载暂停状态
     */
    public static void markPaused(Context context, String id, String modelid) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("status", 2);
        db.update(TABLE_NAME, values, "id=? and modelid=?", new String[]{id, modelid});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * 下载记录对象
     */
    public static class DownloadRecord implements Serializable {
        private String modelid;
        private String id;
        private String datajson;
        private String images;
        private String pics;
        private int progress;
        private int status;
        /**
         * Read with getString although updateProgress writes a long, so callers receive the size
         * as decimal text.
         */
        private String singlesize;

        /**
         * Parameters follow the query's column order, with pics before images, not the field order
         * above.
         */
        public DownloadRecord(String modelid, String id, String datajson, String pics, String images, int progress, int status, String singlesize) {
            this.modelid = modelid;
            this.id = id;
            this.datajson = datajson;
            this.pics = pics;
            this.images = images;
            this.progress = progress;
            this.status = status;
            this.singlesize = singlesize;
        }

        public String getDataJson() {
            return datajson;
        }

        public String getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getModelId() {
            return modelid;
        }

        public String getPics() {
            return pics;
        }

        public int getProgress() {
            return progress;
        }

        public String getSingleSize() {
            return singlesize;
        }

        public int getStatus() {
            return status;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setSingleSize(String singlesize) {
            this.singlesize = singlesize;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
