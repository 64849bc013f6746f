/*
 * Static holder for one shared HttpProxyCacheServer, whose size limit and directory come from
 * init. Cache files are named by the MD5 of their URL. CacheProgressListener trims the cache
 * directory by deleting the oldest-modified files once a download reports 100%. init must run
 * before the first getProxy, because createProxy builds a File from cacheDirPath.
 */
package com.evtetro.dygq.moudle.music;

import android.content.Context;

import com.evtetro.dygq.util.CommonUtil;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class CacheManager2 {
    //最大缓存空间默认100MB
    public static int maxCacheSizeMb = 100;
    public static String cacheDirPath;
    public static HttpProxyCacheServer proxy;

    public static void init(Context context, int maxCache, String cachedirname) {
        maxCacheSizeMb = maxCache;
        cacheDirPath = new File(context.getCacheDir(), cachedirname).getAbsolutePath();
    }

    /**
     * Built on the first call and reused afterwards, so an init call made after that no longer
     * changes the running proxy.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = createProxy(context);
        }
        return proxy;
    }

    public static HttpProxyCacheServer createProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(maxCacheSizeMb * 1024 * 1024)
                .fileNameGenerator(new UrlNameGenerator())
                .cacheDirectory(new File(cacheDirPath))
                .build();
    }

    public static class CacheProgressListener implements CacheListener {
        @Override
        public void onCacheAvailable(File file, String s, int percentsAvailable) {
            //缓存完成后，删除最旧的文件直到缓存不超上限
            try {
                cleanCache(percentsAvailable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs only when a download reaches 100 percent. Each pass deletes the file with the smallest
     * lastModified among the directory's direct entries, until the total is within the limit.
     * Example: limit 100 MB, 130 MB cached: oldest files go one by one until the size is 100 MB or
     * less.
     */
    public static void cleanCache(int percentsAvailable) throws Exception {
        if (percentsAvailable != 100) {
            return;
        }
        long size = CommonUtil.getFileSize(cacheDirPath);
        while (size > (maxCacheSizeMb * 1024 * 1024)) {
            File cacheDir = new File(cacheDirPath);
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] files = cacheDir.listFiles();
                if (files.length > 0) {
                    File oldestFile = files[0];
                    for (File file : files) {
                        if (file.lastModified() < oldestFile.lastModified()) {
                            oldestFile = file;
                        }
                    }
                    oldestFile.delete();
                }
            }
            // If a pass did not change the size, for example because nothing could be deleted, it
            // throws instead of looping forever.
            if (size == CommonUtil.getFileSize(cacheDirPath)) {
                throw new Exception("清理超上限缓存异常！");
            }
            size = CommonUtil.getFileSize(cacheDirPath);
        }
    }

    //自定义url转换追存文件名的方法类
    private static class UrlNameGenerator implements FileNameGenerator {
        @Override
        public String generate(String s) {
            return CommonUtil.md5(s);
        }
    }
}
