/*
 * Resolves a picked Uri to a path of a real file. File Uris pass through as they are. Media rows
 * give their stored path when that file exists. Anything else is copied into the cache directory.
 * Null means none of these worked.
 */
package com.evtetro.dygq.util.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriPathUtil {

    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        // The DATA column may be missing, null, or point at a file that does not exist. Any query
        // failure is swallowed so that the copy fallback runs.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) return path;
            }
        } catch (Exception ignored) {
        }
        // Only the last segment's file name is used, with "video" when there is none. The
        // millisecond prefix makes copies from different picks get different names.
        String name = uri.getLastPathSegment() == null ? "video" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buf = new byte[64 * 1024];
            // Copies in 64 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // Any open, read or write error gives null to the caller.
            return null;
        }
    }
}
