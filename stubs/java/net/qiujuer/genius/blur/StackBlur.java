// Stand-in for Genius-Android blur (not served by Maven Central): a plain box blur over a copy of the bitmap's pixels (horizontal then vertical pass).
package net.qiujuer.genius.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class StackBlur {
    /**
     * canReuseInBitmap is ignored and a new bitmap is always returned, leaving the original
     * untouched, unlike Genius, which blurs the given bitmap in place when reuse is allowed.
     */
    public static Bitmap blur(Bitmap original, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(original, 0, 0, null);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        pass(pixels, h, w, w, 1, radius);
        pass(pixels, w, h, 1, w, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void pass(int[] px, int lines, int length, int lineStep, int step, int r) {
        int[] out = new int[length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep, count = 0;
            long[] sum = new long[4];
            for (int i = -r; i < length; i++) {
                if (i + r < length) {
                    add(sum, px[base + (i + r) * step], 1);
                    count++;
                }
                if (i < 0) continue;
                out[i] = (int) (sum[0] / count) << 24 | (int) (sum[1] / count) << 16 | (int) (sum[2] / count) << 8 | (int) (sum[3] / count);
                if (i - r >= 0) {
                    add(sum, px[base + (i - r) * step], -1);
                    count--;
                }
            }
            for (int i = 0; i < length; i++) px[base + i * step] = out[i];
        }
    }

    private static void add(long[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xff);
        sum[2] += sign * ((color >> 8) & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
