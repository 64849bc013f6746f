/*
 * Keeps a local folder of music ad images in step with a server-supplied list of image URLs, and
 * hands out the cached files. fetchAdList requests the list. For each non-empty response it
 * deletes folder files whose names match no listed URL's cache key, then downloads listed URLs
 * that have no matching file, naming each by its key. loadAdFiles scans the folder once, oldest
 * first by modification time, and keeps the result in the static adFiles list. cancelDownloads
 * marks every URL in requestUrls as cancelled.
 */
package com.evtetro.dygq.music.ad;

import android.app.Activity;
import android.content.Context;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONTokener;

public class MusicAdCache {
    /**
     * URLs that cancelDownloads marks as cancelled; emptied at the start of every fetchAdList.
     */
    private static ArrayList<String> requestUrls = new ArrayList<>();
    /**
     * Result of loadAdFiles. Once non-empty it is returned unchanged, so files added or deleted in
     * the folder later are not reflected.
     */
    public static ArrayList<File> adFiles = new ArrayList<>();

    /**
     * With an empty requestUrls this does nothing.
     */
    public static void cancelDownloads() {
        for (String requestUrl : requestUrls) {
            FileDownloader.markCancelled(requestUrl);
        }
    }

    /**
     * Deletes each folder file whose name contains none of the cache keys of pics. Matching is by
     * substring, so a file named with the key plus any prefix or suffix is kept.
     */
    private static void deleteStaleAds(Context context, ArrayList<String> pics) {
        File cacheDir = new File(CommonUtil.getFilesPath(context) + "/DYGQ/musicad/");
        File[] files = cacheDir.listFiles();
        ArrayList<File> needDelList = new ArrayList();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Index of the first URL whose key matches this file, or -1 when none does.
                int state = -1;

                for (int j = 0; j < pics.size(); ++j) {
                    if (file.getName().contains(getCacheKey(pics.get(j)))) {
                        state = j;
                        break;
                    }
                }

                if (state == -1) {
                    needDelList.add(file);
                }
            }

            if (needDelList.size() > 0) {
                for (File file : needDelList) {
                    file.delete();
                }
            }
        }

    }

    /**
     * The folder is listed once before the loop, so a URL that appears twice in pics starts two
     * downloads. URLs whose key is not a valid string are skipped.
     */
    private static void downloadMissingAds(final Activity activity, ArrayList<String> pics) {
        File cacheDir = new File(CommonUtil.getFilesPath(activity) + "/DYGQ/musicad/");
        File[] files = cacheDir.listFiles();

        for (String requestUrl : pics) {
            String ckey = getCacheKey(requestUrl);
            if (CommonUtil.isValidString(ckey)) {
                int state = -1;
                // listFiles returns null when the folder does not exist; then every URL with a
                // valid key is downloaded.
                if (files != null) {
                    for (int i = 0; i < files.length; ++i) {
                        if (files[i].getName().contains(ckey)) {
                            state = i;
                            break;
                        }
                    }
                }

                if (state == -1) {
                    downloadAd(activity, requestUrl, ckey);
                }
            }
        }

    }

    /**
     * Saves the file under the ad folder, using the cache key as its file name. Nothing is done on
     * success, and failures go to the base callback.
     */
    private static void downloadAd(Activity activity, String requestUrl, String filename) {
        File outputDir = new File(CommonUtil.getFilesPath(activity), "/DYGQ/musicad/");
        FileDownloader.downloadFixedExt(activity, requestUrl, outputDir, filename, new FileDownloader.DownloadCallback() {
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            public void onResponse(String response) throws Exception {
            }
        }, requestUrl);
    }

    /**
     * The key is the MD5 of the text after the last "/", for example md5("b.jpg") for "img/b.jpg".
     * So two URLs ending in the same file name share one key. Returns null for an invalid string
     * or one with no "/".
     */
    private static String getCacheKey(String requestUrl) {
        if (CommonUtil.isValidString(requestUrl)) {
            int index = requestUrl.lastIndexOf("/");
            if (index > -1) {
                return CommonUtil.md5(requestUrl.substring(index + 1));
            }
        }

        return null;
    }

    /**
     * The first call with a non-empty folder fills adFiles. Later calls return it without
     * rescanning, and an empty folder is rescanned on every call.
     */
    public static ArrayList<File> loadAdFiles(Context context) {
        if (adFiles.size() > 0) {
            return adFiles;
        } else {
            File cacheDir = new File(CommonUtil.getFilesPath(context) + "/DYGQ/musicad/");
            File[] files = cacheDir.listFiles();
            if (files != null && files.length > 0) {
                Arrays.sort(files, new Comparator<File>() {
                    public int compare(File object1, File object2) {
                        // The long difference is reduced to its sign instead of cast to int, so
                        // large time gaps cannot overflow into the wrong order.
                        long diff = object1.lastModified() - object2.lastModified();
                        if (diff > 0L) {
                            return 1;
                        } else {
                            return diff == 0L ? 0 : -1;
                        }
                    }

                    public boolean equals(Object object) {
                        return true;
                    }
                });

                for (int i = 0; i < files.length; ++i) {
                    File file = files[i];
                    // Keeps only files whose name CommonUtil.parseLongSafe turns into a value of
                    // zero or less.
                    if (CommonUtil.parseLongSafe(file.getName()) <= 0L) {
                        adFiles.add(file);
                    }
                }
            }

            return adFiles;
        }
    }

    public static void fetchAdList(final BaseActivity activity) {
        requestUrls.clear();
        activity.requestWithCallback(ApiUrls.musicBoxAdUrl(), new FileDownloader.DownloadCallback() {
            public void onFailure(Exception e) {
                LogUtils.log("获取图库失败！");
            }

            public void onResponse(String response) throws Exception {
                // The response must be a JSON array of strings; any other top-level value makes
                // this cast throw out of onResponse.
                JSONArray jsonArray = (JSONArray) (new JSONTokener(response)).nextValue();
                if (jsonArray != null && jsonArray.length() > 0) {
                    ArrayList<String> pics = new ArrayList();

                    for (int i = 0; i < jsonArray.length(); ++i) {
                        String fname = jsonArray.getString(i);
                        pics.add(fname);
                    }

                    // An empty array changes nothing, so the cache is never wiped by an empty
                    // list. Deleting first clears stale files before new downloads are started.
                    if (pics.size() > 0) {
                        MusicAdCache.deleteStaleAds(activity, pics);
                        MusicAdCache.downloadMissingAds(activity, pics);
                    }
                }

            }
        });
    }
}
