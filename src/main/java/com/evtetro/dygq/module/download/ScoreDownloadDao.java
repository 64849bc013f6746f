/*
 * Adds score tasks to the shared download table under MODEL_ID. The whole ScoreBean is stored as
 * Gson JSON in datajson, and its picture URLs form the comma-separated pics list that
 * markDownloading counts saved images against.
 */
package com.evtetro.dygq.module.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evtetro.dygq.bean.gson.score.content.PicBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.user.DatabaseHelper;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ScoreDownloadDao extends DownloadDao{

    /**
     * The value written to, and matched against, the modelid column for every row this class
     * inserts.
     */
    public static final String MODEL_ID = "13";

    /**
     * 拼接所有的图片链接
     *
     * @param arrayList
     * @return
     */
    private static String joinPicUrls(ArrayList<PicBean> arrayList) {
        String result = "";
        for (PicBean picBean : arrayList) {
            result += picBean.getUrl() + ",";
        }
        // Removes the trailing comma: URLs u1 and u2 give "u1,u2," and then "u1,u2".
        if (CommonUtil.isValidString(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 插入新的数据
     * @param context
     * @param scoreData
     * @return true 表示插入成功，false 表示此文章已存在
     */
    public static boolean insertScore(Context context, ScoreBean scoreData) {
        // Any non-zero status, including -1 for an id that isValidString rejects, means false and
        // no insert.
        if (getStatus(context, scoreData.getId(), MODEL_ID) != 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("modelid", MODEL_ID);
        values.put("id", scoreData.getId());
        values.put("datajson", new Gson().toJson(scoreData));
        values.put("pics", joinPicUrls(scoreData.getPicture()));
        // New rows start paused (2) with no images or progress, so getPendingRecords already lists
        // them, and markDownloading or resumePaused can start them.
        values.put("status", 2);
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
        return true;
    }

}
