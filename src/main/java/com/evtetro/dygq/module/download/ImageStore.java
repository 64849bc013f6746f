/*
 * Writes images into the shared MediaStore image collection, either by copying an existing file or
 * by compressing a Bitmap to PNG. It also keeps PNG bitmaps in the app's private files directory
 * under generated names and loads them back by name. deleteImages takes the comma-separated path
 * list that DownloadDao.deleteRecord reads from a task row. Caught exceptions are printed rather
 * than thrown. saveBitmapToGallery then reports false, and the private-storage methods return
 * null.
 */
package com.evtetro.dygq.module.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.evtetro.dygq.util.FileUtils2;
import com.evtetro.dygq.util.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;

public class ImageStore {

    /**
     * 将文件保存到图库
     * @param context
     * @param tempFile
     */
    public static void saveFileToGallery(Context context, File tempFile) {
        String fileName = tempFile.getName();
        // The MIME type comes from the file name's extension through the JDK file name map, so a
        // name ending in .png gives image/png; an unknown extension gives null.
        String mimeType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        contentValues.put(MediaStore.MediaColumns.SIZE, tempFile.length());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // From Android 10 (Q), the entry is placed by relative path under Pictures and its bytes
        // are copied in below. Earlier versions point the entry's DATA column at the existing
        // file, so nothing is copied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/SampleStudio/pic/");
        } else {
            contentValues.put(MediaStore.MediaColumns.DATA, tempFile.getPath());
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //将文件正式保存
            try {
                // Copies the whole temp file into the new entry; an IOException is printed, and
                // the scan and broadcast below still run.
                OutputStream stream = resolver.openOutputStream(uri, "w");
                Files.copy(tempFile.toPath(), stream);
                stream.flush();
                stream.close();
                // The file stays in place: downloads record its path and read their pages from it.
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The scan targets the original file path and the broadcast targets the new content URI,
        // so both are announced to the media scanner.
        MediaScannerConnection.scanFile(context, new String[]{tempFile.getAbsolutePath()}, new String[]{mimeType}, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * 下载图片到gallery
     * @param context
     * @param bitmap
     * @param fileName
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
        //设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "Copyright © 2018 - 2021 SAMPLESTUDIO.EXAMPLE, all rights reserved.");
        // Always stored as PNG whatever extension fileName has; the quality value of 100 passed to
        // compress has no effect for PNG, which is lossless.
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream os = resolver.openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // True only after the bitmap was written and the stream closed; any exception on the
            // way, including one caused by a failed insert, gives false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除指定的图片
     *
     * @param images 图片路径的字符，逗号分割
     */
    public static void deleteImages(String images) {
        // The paths are split on commas, as stored in the images column, and each is passed to
        // FileUtils2.deleteFile in turn.
        if (CommonUtil.isValidString(images)) {
            String[] arr = images.split(",");
            for (String image : arr) {
                FileUtils2.deleteFile(image);
            }
        }
    }

    /**
     * 读取文件为位图
     *
     * @return 读取后的位图图像
     */
    public static Bitmap loadBitmap(Context context, String bitmapName) {
        Bitmap bitmap = null;
        try {
            // The name is resolved in the app's private files directory, where saveBitmapToFile
            // writes. A missing file leaves the result null, and BitmapFactory also returns null
            // for data it cannot decode.
            FileInputStream fis = context.openFileInput(bitmapName);
            bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将位图存入文件
     *
     * @param bitmap 欲存储的位图
     * @return 存储的位图名称 null是存储失败
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap) {
        // The name is the current time in whole seconds plus ".png"; a second save within the same
        // second reuses the name and replaces the earlier file.
        int time = (int) (System.currentTimeMillis() / 1000);
        String bitmapName = time + ".png";
        try {
            FileOutputStream fos = context.openFileOutput(bitmapName, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return bitmapName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return null;
    }

}
