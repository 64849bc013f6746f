/*
 * Helpers that make bitmaps from resources, files or content URIs and shrink oversized ones to at
 * most 1000 px on the longer side. It can also show a drawable centre-cropped through an image
 * matrix. loadResourceBitmap is the single path behind four aliases with the same signature.
 */
package com.evtetro.dygq.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.io.InputStream;

public class BitmapUtils {
    private static final int MAX_DECODE_SIDE = 1000;

    public static Bitmap loadResourceBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A BitmapDrawable's own bitmap is returned as is, so the caller shares it with the
        // drawable instead of getting a copy.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables, such as vectors, are drawn at their intrinsic size. A drawable with no
        // intrinsic size reports -1, which max turns into a 1-pixel side.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmap(Context context, int resId) { return loadResourceBitmap(context, resId); }
    public static Bitmap decodeResource(Context context, int resId) { return loadResourceBitmap(context, resId); }
    public static Bitmap loadDrawableBitmap(Context context, int resId) { return loadResourceBitmap(context, resId); }
    public static Bitmap getDefaultBitmap(Context context, int resId) { return loadResourceBitmap(context, resId); }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Any failure to open or decode is printed and yields null, and try-with-resources closes the
     * stream either way.
     */
    public static Bitmap getBitmapFromUri(Activity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap preprocessBitmap(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A bitmap already within the limit is returned unchanged, not copied.
        if (side <= MAX_DECODE_SIDE) {
            return bitmap;
        }
        float scale = MAX_DECODE_SIDE / (float) side;
        // Example: 4000x3000 gives a scale of 0.25 and a 1000x750 result. The max keeps a very
        // thin side from rounding down to 0.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static void setMatrixDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
        int vw = imageView.getWidth(), vh = imageView.getHeight();
        int dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        // Before layout the view reports a size of 0, so only the drawable is set and no matrix is
        // applied.
        if (vw <= 0 || vh <= 0 || dw <= 0 || dh <= 0) {
            return;
        }
        // Taking the larger ratio fills the view on both axes and crops the overflow. Example: a
        // 200x100 view and a 100x100 drawable give scale 2, a 200x200 image shifted up by 50.
        float scale = Math.max(vw / (float) dw, vh / (float) dh);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        // The matrix takes effect only when the ImageView's scale type is MATRIX.
        imageView.setImageMatrix(matrix);
    }

    public static void showImage(ImageView imageView, Drawable drawable) { setMatrixDrawable(imageView, drawable); }
}
