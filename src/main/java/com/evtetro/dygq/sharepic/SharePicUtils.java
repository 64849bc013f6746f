/*
 * Names and stores share pictures in the app cache. Each get*PicName method builds a PNG file name
 * from a prefix, the current user id and a caller id, and returns null when either is not a valid
 * string. saveBitmap writes a bitmap under a given name, and deleteSharePic removes a live picture
 * from the sharepic cache folder. Only diary names add a timestamp, so each diary save makes a new
 * file, while live, expand and content names stay the same per user and id and are overwritten.
 */
package com.evtetro.dygq.sharepic;

import android.content.Context;
import android.graphics.Bitmap;

import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.user.UserDao;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SharePicUtils {

    public static void deleteSharePic(Context context, String productid) {
        File pictureFolder = new File(CommonUtil.getCacheDirectory(context), "/DYGQ/sharepic/");
        try {
            // When getLivePicName returns null, new File(folder, null) throws
            // NullPointerException; the empty catch swallows it, so nothing is deleted.
            File livePicFile = new File(pictureFolder, getLivePicName(context, productid));
            if (livePicFile.exists()) {
                livePicFile.delete();
            }
        } catch (Exception e) {

        }
    }


    public static String getLivePicName(Context context, String productid) {
        String shareDiaryName = null;
        // For example, user "u1" and product "p9" give "sharelive_u1_p9.png".
        if (CommonUtil.isValidString(UserDao.getUserId(context))
                && CommonUtil.isValidString(productid)) {
            shareDiaryName = "sharelive_" + UserDao.getUserId(context) + "_"
                    + productid + ".png";
        }
        return shareDiaryName;
    }

    public static String getDiaryPicName(Context context, String date) {
        String shareDiaryName = null;
        if (CommonUtil.isValidString(UserDao.getUserId(context))
                && CommonUtil.isValidString(date)) {
            // The millisecond timestamp makes repeated diary saves for the same date produce
            // different files.
            shareDiaryName = "sharediary_" + UserDao.getUserId(context) + "_"
                    + date + "_" + System.currentTimeMillis() + ".png";
        }
        return shareDiaryName;
    }

    public static String getExpandPicName(Context context, String id) {
        String shareDiaryName = null;
        if (CommonUtil.isValidString(UserDao.getUserId(context))
                && CommonUtil.isValidString(id)) {
            shareDiaryName = "shareexpand_" + UserDao.getUserId(context) + "_"
                    + id + ".png";
        }
        return shareDiaryName;
    }

    public static String getContentPicName(Context context, String contentid) {
        String shareDiaryName = null;
        if (CommonUtil.isValidString(UserDao.getUserId(context))
                && CommonUtil.isValidString(contentid)) {
            shareDiaryName = "sharecontent_" + UserDao.getUserId(context) + "_"
                    + contentid + ".png";
        }
        return shareDiaryName;
    }

    /**
     * Creates the folder if needed, replaces any file of the same name, writes the bitmap as PNG,
     * and returns the absolute path even when writing failed, since exceptions are only printed.
     */
    public static String saveBitmap(Bitmap bm, String imageName,
                                    File pictureFolder) {
        if (!pictureFolder.exists()) {
            pictureFolder.mkdirs();
        }

        File picFile = new File(pictureFolder, imageName);
        if (picFile.exists()) {
            picFile.delete();
        }

        FileOutputStream out;
        try {
            out = new FileOutputStream(picFile);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picFile.getAbsolutePath();
    }
}
