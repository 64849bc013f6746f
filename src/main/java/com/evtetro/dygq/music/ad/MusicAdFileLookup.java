/*
 * Picks a cached ad image for a music item: the item's numeric id, modulo the number of cached
 * files, indexes the list from MusicAdCache.loadAdFiles.
 */
package com.evtetro.dygq.music.ad;

import android.content.Context;

import com.evtetro.dygq.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;

public class MusicAdFileLookup {
    /**
     * 根据音乐id返回对应的图片
     */
    public static File getAdFile(Context context, String itemId) {
        File file = null;
        final ArrayList<File> files = MusicAdCache.loadAdFiles(context);
        if (CommonUtil.isValidString(itemId) && files != null && files.size() > 0) {
            // itemId must parse as an int; for example id "7" with 3 files gives index 1.
            final int idx = Integer.valueOf(itemId) % files.size(); // 按音乐ID循环显示图片
            file = files.get(idx);
        }
        return file;
    }
}
