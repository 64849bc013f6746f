/*
 * Builds ACTION_GET_CONTENT image pickers and turns the returned content URIs into local file
 * paths by copying each one into a new temp file in the app cache. getPathsFromIntent reads the
 * result Intent, preferring ClipData for multi-selection, and calls getPathFromUri for each URI;
 * getSelectedImages and getPath are plain aliases for those two. Copied files are not deleted by
 * this code.
 */
package com.evtetro.dygq.common;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 图片选择工具类
 * <p>
 * 用于处理图片选择相关功能，将选中的图片复制到缓存目录并返回其路径。
 *
 */
public class ImagePickerUtils {

    /**
     * 将URI内容复制到缓存目录下的临时文件并返回其路径
     *
     * @param context Context
     * @param uri     内容URI
     * @return 文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A null URI, a null stream from the resolver or any exception during open or copy all
        // yield null, so callers get either a copied file's path or null.
        if (uri == null) return null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) return null;

            // Every call creates a new uniquely named pick_*.jpg file, whatever the content's real
            // type.
            File outFile = File.createTempFile("pick_", ".jpg", context.getCacheDir());
            out = new FileOutputStream(outFile);
            byte[] buf = new byte[4096];
            int len;
            // read returns -1 at end of stream, which ends the copy; data moves 4096 bytes at a
            // time.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
            return outFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Output is closed before input, and any close error is swallowed so it does not
            // propagate out of this method.
            try {
                if (out != null) out.close();
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * 创建多图选择Intent
     *
     * @param maxCount 最大选择数量（未使用）
     * @return 选择图片的Intent
     */
    public static android.content.Intent createMultiImageIntent(int maxCount) {
        // maxCount is not read; EXTRA_ALLOW_MULTIPLE only lets the picker return several items,
        // with no upper bound set here.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    /**
     * 创建单图选择Intent
     *
     * @return 选择图片的Intent
     */
    public static android.content.Intent createSingleImageIntent() {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 从Intent中获取图片路径列表
     *
     * @param context Context
     * @param data    返回的Intent数据
     * @return 图片路径列表
     */
    public static ArrayList<String> getPathsFromIntent(Context context, android.content.Intent data) {
        ArrayList<String> result = new ArrayList<>();
        if (data == null) return result;
        android.content.ClipData clipData = data.getClipData();
        // Multi-selection results arrive in ClipData, while a single pick may only set getData.
        // URIs that fail to copy are skipped, so picking 3 images with one failure returns 2
        // paths, and a null Intent gives an empty list.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                String path = getPathFromUri(context, uri);
                if (path != null) result.add(path);
            }
        } else {
            Uri uri = data.getData();
            String path = getPathFromUri(context, uri);
            if (path != null) result.add(path);
        }
        return result;
    }

    public static ArrayList<String> getSelectedImages(Context context, android.content.Intent data) { return getPathsFromIntent(context, data); }
    public static String getPath(Context context, Uri uri) { return getPathFromUri(context, uri); }
}
