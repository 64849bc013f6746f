/*
 * Empties and measures the app's cache folders. clearAllCache clears the crash, net, web, image
 * and apk folders, the image loader cache, the player cache and OkGo's cache. calculateCacheSize
 * adds five folder sizes into one formatted string. saveImage prepares a path on external storage
 * by removing an old entry of the same name.
 */
package com.evtetro.dygq.storage.cache;

import android.content.Context;
import android.os.Environment;

import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.FileUtils2;
import com.evtetro.dygq.util.imageloader.ImageLoaderManager;
import com.evtetro.dygq.util.okgo.OkgoUtils;

import java.io.File;

public class CacheCleaner {

    // external storage root path
    static String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void clearAllCache(Context context) {
        // crash logs
        CommonUtil.deleteDirContents(new File(context.getCacheDir(), "/DYGQ/crash/"));
        // web cache of DYGQ
        CommonUtil.deleteDirContents(new File(context.getCacheDir(), "/DYGQ/cache/net/"));
        CommonUtil.deleteDirContents(new File(CommonUtil.getCachePath(context) + "/web"));
        CommonUtil.deleteDirContents(new File(CommonUtil.getCachePath(context) + "/DYGQ/cache/img/"));
        CommonUtil.deleteDirContents(new File(context.getCacheDir(), "/DYGQ/apk/"));
        ImageLoaderManager.getInstance(context).clearCache(context);

        // The player cache is cleared by its own loop so that its .nomedia entry survives.
        clearTxVodCache(context);

        OkgoUtils.clearCache();
    }

    public static void clearTxVodCache(Context context) {
        // Only direct entries are removed, skipping any name containing ".nomedia". File.delete
        // removes a subdirectory only when it is empty, and a missing or non-directory path is
        // left as it is.
        File f = new File(context.getCacheDir(), "/DYGQ/cache/txcache/txvodcache/");
        if (f.isDirectory()) {
            String[] dirListing = f.list();
            if (dirListing != null) {
                for (int i = 0; i < dirListing.length; i++) {
                    if (!dirListing[i].contains(".nomedia")) {
                        new File(f, dirListing[i]).delete();
                    }
                }
            }
        }
    }

    public static String calculateCacheSize(Context context) {
        // crash logs
        long crashLogSize = CommonUtil.getFileSize(new File(context.getCacheDir(), "/DYGQ/crash/").getAbsolutePath());
        // DYGQ net
        long netCacheSize = CommonUtil.getFileSize(CommonUtil.getCachePath(context) + "/DYGQ/cache/net/");
        long imageCacheSize = CommonUtil.getFileSize(CommonUtil.getCachePath(context) + "/DYGQ/cache/img/");
        long apkSize = CommonUtil.getFileSize(CommonUtil.getCachePath(context) + "/DYGQ/apk/");

        long webCacheSize = CommonUtil.getFileSize(CommonUtil.getCachePath(context) + "/web");
        // The five byte counts are summed before formatting, so for example 1024 + 0 + 2048 + 0 +
        // 0 is formatted once as 3072 bytes.
        return CommonUtil.formatFileSize(crashLogSize + netCacheSize + imageCacheSize + apkSize + webCacheSize);
    }

    /**
     * Returns the same result as calculateCacheSize.
     */
    public static String getTotalCacheSize(Context context) {
        return calculateCacheSize(context);
    }

    /**
     * Does nothing unless external storage is mounted. The root folder is created if absent. Any
     * entry at getRootPath() + rootName + "/" + fileName is deleted before createSubDirectory is
     * called with that name.
     */
    public static void saveImage(String rootName, String fileName) {
        FileUtils2 target = new FileUtils2();
        // true = there is disk
        if (FileUtils2.isSdCardMounted()) {
            // Attempt to create a directory directly in the root directory
            if (!target.isRootFileExists(rootName)) {
                target.createRootDirectory(rootName);
            }
            // Determine if there is a file
            if (target.isFileExists(target.getRootPath() + rootName + "/" + fileName)) {
                // delete cached image files
                FileUtils2.deleteFileOrDirectory(target.getRootPath() + rootName + "/" + fileName);
            }
            // created file
            target.createSubDirectory(target.getRootPath() + rootName, fileName);
        }
    }
}
