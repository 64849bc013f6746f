/*
 * Static helpers shared across the app for parsing numbers, formatting dates, durations, sizes and
 * prices, checking input, handling files and media, and probing device state such as network,
 * screen shape, camera and microphone. Most methods are stateless and catch their own exceptions,
 * returning a fallback such as 0, "" or null instead of throwing. The shared state is the click
 * timestamps used for debouncing and the cached long-screen result. Parse helpers feed the
 * formatters: formatPriceString goes through parseDoubleSafe, and getFormattedFileSize chains
 * getFileSize into formatSizeByUnit.
 */
package com.evtetro.dygq.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.MyApp;
import com.evtetro.dygq.app.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtil {
    /**
     * Walks down the ContextWrapper chain through getBaseContext until it reaches an Activity, and
     * returns it only if it is a BaseActivity; a different Activity, a non-wrapper context or null
     * all give null.
     */
    public static BaseActivity findBaseActivity(Context context) {
        if (context != null) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    if (context instanceof BaseActivity) {
                        return (BaseActivity) context;
                    }
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    /**
     * Unit selectors for formatSizeByUnit; any other value makes that method return 0.0.
     */
    public static final int UNIT_B = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;

    /**
     * Memo for isLongScreen; both flags are static, so the ratio is measured once per process and
     * reused for every later caller.
     */
    private static  volatile boolean screenChecked;
    private static volatile boolean isLongScreen;

    /**
     * Get parameters in the mainifest.xml file
     */
    public static String getUmengChannel(Context context) {
        // Reads the UMENG_CHANNEL entry from the application meta-data; a missing package leaves
        // the "" default, and a missing entry gives null from getString.
        ApplicationInfo appInfo;
        String msg = "";
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            msg = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Get current date
     */
    public static String getCurrentDate() {
        // Month is zero-based in Calendar, hence the +1; fields are not zero-padded, so the first
        // of March comes out as year-3-1.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        return year + "-" + month + "-" + day;
    }

    /**
     * Shared by every caller of isFastClick, so a tap anywhere in the app counts against the next
     * check anywhere else.
     */
    public static long lastClickTime;

    /**
     * 禁止重复点击，时间间隔
     */
    public static HashMap<Long,Long> clickTimes = new HashMap<>();


    /**
     * Current date with weekday
     */
    public static String getDateWithWeekday() {
        Date date = new Date();
        // EEEE prints the full weekday name in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEEE");
        return sdf.format(date);
    }

    /**
     * parse double safely
     */
    public static double parseDoubleSafe(String text) {
        double distance = 0;
        try {
            // A null text throws inside toString and an unparsable one throws in valueOf; both are
            // swallowed, so the result falls back to 0.
            Double value = Double.valueOf(text.toString());
            if (null == value) {
                return 0;
            }
            distance = value.doubleValue();
        } catch (Exception e) {
        }
        return distance;
    }

    /**
     * Get download file name and suffix
     */
    public static String getUrlFileName(String url) {
        // Takes everything after the last slash, e.g. "a/b/c.mp4" gives "c.mp4"; with no slash
        // lastIndexOf is -1, so the whole string comes back.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static double getFormattedFileSize(String files, int unit) {
        // getFileSize returns 0 on any failure, so a missing path formats as 0.0 rather than
        // throwing.
        return formatSizeByUnit(getFileSize(files), unit);
    }

    private static long getFileLength(File file) throws Exception {
        long size = 0;
        // Only a regular existing file reports its length; any other path goes through
        // createNewFile and counts as 0 bytes.
        if (file.exists() && file.isFile()) {
            size = file.length();
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * Sums sizes depth-first, recursing into subdirectories and adding each plain file through
     * getFileLength.
     */
    private static long getFolderSize(File folder) throws Exception {
        long size = 0;
        File[] fileList = folder.listFiles();
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + getFileLength(fileList[i]);
            }
        }
        return size;
    }

    /**
     * Get file name suffix
     */
    public static String getFileExtension(String file) {
        // The result keeps the dot, so "clip.mp4" gives ".mp4"; a name without a dot makes
        // substring throw StringIndexOutOfBoundsException.
        return file.substring(file.lastIndexOf("."));
    }

    public static String formatRelativeTime(long ts) {
        // Input is in milliseconds and is cut to whole seconds before comparing. Example: an event
        // 1800 seconds ago passes the 600 check, fails it, and hits the under-3600 branch, giving
        // "30分钟前"; under 600 seconds always gives the fixed "刚刚" text.
        ts = ts / (long) 1000;
        long now = System.currentTimeMillis() / 1000;
        long relativeMin = (now - ts) / 60;
        long relativeHour = (now - ts) / 60 / 60;
        String format = "";
        if ((now - ts) < 600) {
            format = "刚刚";
        } else if ((now - ts) < 3600) {
            format = String.valueOf(relativeMin) + "分钟前";
        }
        // Less than 2 days by hour
        else if ((now - ts) < 60 * 60 * 24 * 2) {
            format = String.valueOf(relativeHour) + "小时前";
        }
        // By date month-day
        else {
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
            // The seconds value is scaled back to milliseconds because SimpleDateFormat formats a
            // millisecond epoch.
            format = formatter.format(new Long(ts * 1000));
        }
        return format;
    }

    /**
     * Format a timestamp in seconds as a friendly date
     */
    public static String formatTimestamp(long time) {
        // The timestamp is in seconds, so it is scaled to milliseconds, rendered in the pattern
        // formatFriendlyDate parses, and then reduced to a friendly label.
        return formatFriendlyDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time * 1000L));
    }

    /**
     * Format a "yyyy-MM-dd HH:mm:ss" date as today / yesterday / month-day / year-month-day
     */
    public static String formatFriendlyDate(String date) {
        // This replaces the process-wide default time zone, so every Calendar and SimpleDateFormat
        // created afterwards anywhere in the app uses GMT+8, not only this method.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (date == null) {
            // With no input date the current time is used, and hour and minute are not
            // zero-padded, e.g. 9:5.
            String time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            return "今天" + time;
        }
        // Expects "yyyy-MM-dd HH:mm:ss"; the time keeps only hours and minutes, so "14:05:33"
        // becomes "14:05". Other shapes throw from split indexing or Integer.valueOf.
        String[] parts = date.split(" ");
        int year = Integer.valueOf(parts[0].split("-")[0]);
        int month = Integer.valueOf(parts[0].split("-")[1]);
        int day = Integer.valueOf(parts[0].split("-")[2]);
        String time = parts[1].substring(0, parts[1].lastIndexOf(":"));
        if (year == currentYear) {
            if (day == currentDay && month == currentMonth) {
                return "今天" + time;
            }
            if (isYesterday(true, currentMonth, month, currentDay, day)) {
                return "昨天" + time;
            }
            return new StringBuffer().append(month).append("月").append(day).append("日").toString();
        }
        // Covers the year boundary: the last day of December counts as yesterday only when today
        // is the first of January of the next year.
        if (year + 1 == currentYear && isYesterday(false, currentMonth, month, currentDay, day)) {
            return "昨天" + time;
        }
        return new StringBuffer().append(year).append("年").append(month).append("月").append(day)
                .append("日").toString();
    }

    /**
     * Month and day use calendar numbering starting at 1. Within a year, the previous month's last
     * day counts when today is the 1st, e.g. month 4, day 30, cmonth 5, cday 1 gives true;
     * otherwise the same month with day one less is required.
     */
    private static boolean isYesterday(boolean sameyear, int cmonth, int month, int cday, int day) {
        if (sameyear) {
            if (month + 1 == cmonth) {
                switch (month) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        return day == 31 && cday == 1;
                    case 2:
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        return day == 30 && cday == 1;
                    default:
                        break;
                }
            }
            return month == cmonth && day + 1 == cday;
        }
        return cmonth == 1 && month == 12 && cday == 1 && day == 31;
    }

    /**
     * parse Int safely
     */
    public static int parseIntSafe(String text) {
        int distance = 0;
        try {
            // Null and non-numeric text both throw and fall back to 0, as does a value outside the
            // int range, e.g. "3000000000".
            Integer value = Integer.valueOf(text);
            if (null == value) {
                return 0;
            }
            distance = value;
        } catch (Exception e) {
        }
        return distance;
    }

    /**
     * Base64-decodes the input and decrypts it with AES in CBC mode with PKCS7 padding using a
     * fixed key and IV, then builds a String with the platform default charset. Any failure,
     * including a wrong padding or bad Base64, is swallowed and yields null.
     */
    public static String decryptAes(String result) {
        String data2 = null;
        try {
            byte[] iv_bytes = "2023072605060708".getBytes("UTF-8");
            IvParameterSpec iv = new IvParameterSpec(iv_bytes);
            //秘钥
            String password = "YOUR_AES_KEY_16B";
            byte[] key_bytes = password.getBytes("UTF-8");
            SecretKeySpec new_key = new SecretKeySpec(key_bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");//指定AES加密方式
            //解密
            cipher.init(Cipher.DECRYPT_MODE, new_key, iv);
            byte[] aes_decodeBytes = cipher.doFinal(Base64.decode(result.getBytes("UTF-8"), Base64.DEFAULT));
            data2 = new String(aes_decodeBytes);
            return data2;
        } catch (Exception e) {
        }

        return data2;
    }


    /**
     * parse long safely
     */
    public static long parseLongSafe(String text) {
        long distance = 0;
        try {
            // Same fallback rule as parseIntSafe: null, non-numeric or out-of-range text gives 0.
            Long value = Long.valueOf(text);
            if (null == value) {
                return 0;
            }
            distance = value;
        } catch (Exception e) {
        }
        return distance;
    }

    public static String md5(String str) {
        byte[] secretBytes = null;
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // charset.
        byte[] bytes = str.getBytes();
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    bytes);
            char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                    'b', 'c', 'd', 'e', 'f'};
            int j = 0;
            char[] buf = new char[32];
            for (int i = 0; i < secretBytes.length; i++) { // 从第一个字节开始，对 MD5 的每一个字节
                // 转换一下
                byte a = secretBytes[i];
                // Each digest byte becomes two lowercase hex characters, high nibble first; the
                // unsigned shift plus the mask keeps negative bytes in 0..15, e.g. byte 0xA3 gives
                // "a3". The 16-byte digest fills all 32 chars.
                buf[j++] = hex[a >>> 4 & 0xf];
                buf[j++] = hex[a & 0xf];
            }
            String s = new String(buf);
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int[] getScreenSize(Activity activity) {
        int[] XandY = new int[2];
        // Get the default display screen size
        Display display;
        DisplayMetrics metrics = new DisplayMetrics();
        display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // Index 0 holds width and index 1 holds height, in pixels from the default display
        // metrics.
        XandY[1] = metrics.heightPixels;
        XandY[0] = metrics.widthPixels;
        return XandY;
    }

    /**
     * File compression coefficient
     *
     * @param width         image width
     * @param height        image height
     * @param minSideLength target size of the longer side
     */
    public static int calculateInSampleSize(int width, int height, int minSideLength) {
        int inSampleSize = 1;
        if (minSideLength > 1) {
            if (width > 1 && height > 1) {
                int long_side = Math.max(width, height);
                if (long_side > minSideLength) {
                    int power = 0;
                    while ((double) long_side / (double) minSideLength > 1.5d) {
                        long_side /= 2;
                        power++;
                    }
                    // Take the power of 2
                    double tmp = Math.pow(2, power);
                    inSampleSize = (int) tmp;
                }
            }
        }

        return inSampleSize;
    }


    /*
       获取文件的Uri
    */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static String getVersionName(Context ctx) {
        // The default doubles as the result when the package lookup fails.
        String versionName = "0.0.0";
        // Get the current app version
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(),
                    0);
            versionName = info.versionName;
        } catch (Exception e) {
            versionName = "0.0.0";
        }
        return versionName;
    }

    /**
     * Compares dot-separated parts numerically from the left and stops at the first difference.
     * Example: current "1.2.10" against "1.3" gives true at the second part, since 2 < 3; "1.2"
     * against "1.2.1" matches on shared parts and gives true because the new version has more
     * parts. A non-numeric part throws in BigDecimal and gives false.
     */
    public static boolean needsUpdate(Context ctx, String newVersion) {
        boolean change = false;
        String currentVersion = getVersionName(ctx);
        try {
            String[] currV = currentVersion.split("\\.");
            String[] newV = newVersion.split("\\.");

            for (int i = 0; i < currV.length && i < newV.length; i++) {
                BigDecimal a = new BigDecimal(currV[i]);
                BigDecimal b = new BigDecimal(newV[i]);

                if (a.compareTo(b) > 0) {
                    return false;
                } else if (a.compareTo(b) == 0) {
                    continue;
                } else {
                    change = true;
                    break;
                }

            }

            if (change == false && newV.length > currV.length) {
                change = true;
            }
        } catch (Exception e) {
            change = false;
        }

        return change;
    }

    /**
     * delete the special char in the head of string
     */
    public static String trimString(String text) {

        // Null, empty or the literal "null" all produce "".
        if (isValidString(text) && text.length() > 0) {

            String str = text.trim();

            // delete the special char in the head of string
            char[] cc = str.toCharArray();
            int start = -1;
            // Finds the first character that is not a newline, tab or carriage return; if every
            // character is one of them, start stays -1 and the trimmed string is kept as is.
            for (int i = 0; i < cc.length; i++) {
                if (cc[i] == '\n' || cc[i] == '\t' || cc[i] == '\r') {
                    continue;
                } else {
                    start = i;
                    break;
                }
            }
            if (start != -1) {
                str = str.substring(start, str.length());
            }

            return str;
        }

        return "";
    }

    public static void hideKeyboard(Activity context) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (context.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(context.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isLongScreen(Context ctx) {
        // A cached true or false is returned before any system service is touched.
        if (screenChecked) {
            return isLongScreen;
        }
        isLongScreen = false;
        // Before Lollipop the result is false, but screenChecked stays unset, so these calls
        // re-enter this check every time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager manager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            // getRealSize includes system bars, so the ratio reflects the full panel. Example:
            // 1080x2160 gives 2.0, which reaches the 1.97 threshold and counts as long.
            display.getRealSize(point);
            int w = point.x;
            int h = point.y;
            float min, max;
            if (w < h) {
                min = w;
                max = h;
            } else {
                min = h;
                max = w;
            }
            if (max / min >= 1.97f) {
                isLongScreen = true;
            }

        }
        screenChecked = true;
        return isLongScreen;
    }


    public static boolean checkPhoneNumber(Context ctx, String phone) {

        boolean check = true;
        // A valid number has exactly 11 characters, starts with 1, and has a second digit of 3 or
        // above; a non-digit in either of the first two places maps to -1 and fails. Only these
        // two positions are checked.
        if (!CommonUtil.isValidString(phone) || phone.length() != 11) {
            check = false;
        } else {

            int n;
            int second;
            try {
                n = Integer.valueOf("" + phone.charAt(0));
                second = Integer.valueOf("" + phone.charAt(1));
            } catch (NumberFormatException e) {
                n = -1;
                second = -1;
            }
            if (n != 1) {
                check = false;
            } else {

                if (second >= 3) {
                    check = true;
                } else {
                    check = false;
                }

            }
        }

        if (!check) {
            // Every rejection shows the no_tel toast, so callers do not need to report the error
            // themselves.
            showShortToast(ctx, ctx.getString(R.string.no_tel));
        }

        return check;
    }

    /**
     * 删除用户id前缀
     */
    public static String removeUserIdPrefix(String wxId) {
        if (wxId.contains("guqin_")) {
            // Every occurrence of the prefix is removed, not just a leading one.
            return wxId.replace("guqin_", "");
        }
        return wxId;
    }

    public static String formatPrice(double price) {
        // Always two decimal places and at least one integer digit, e.g. 3.5 gives "3.50" and 0
        // gives "0.00"; DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(price);
    }

    /**
     * @param context  安卓上下文
     * @param resolver resolver
     * @param file     原始file
     * @param uri      目标uri
     * @throws IOException 可能出现的异常
     * @description Android Q 分区存储
     */
    private static void copyFileToUri(Context context, ContentResolver resolver, File file, Uri uri) throws IOException {
        // Writing through the MediaStore URI only happens when both the device and the app target
        // Android Q or later; otherwise the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream outputStream = resolver.openOutputStream(uri, "w");
            Files.copy(file.toPath(), outputStream);
            outputStream.flush();
            outputStream.close();
        }
    }

    public static void addToGallery(Context ctx, File file) {
        // The MIME type is guessed from the file name's extension and may be null for unknown
        // extensions.
        String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        ContentResolver localContentResolver = ctx.getContentResolver();
        ContentValues localContentValues = new ContentValues(5);
        localContentValues.put("_display_name", file.getName());
        localContentValues.put(MediaStore.Images.ImageColumns.DATA, file.getPath());
        localContentValues.put("date_modified", System.currentTimeMillis() / 1000L);
        localContentValues.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        localContentValues.put("mime_type", type);
        // Registers the image in MediaStore with its path, size and modification time in seconds,
        // then copies the bytes into the new row when scoped storage applies.
        Uri localUri = localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
        try {
            copyFileToUri(ctx, localContentResolver, file, localUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Both a media scan and the legacy scan broadcast are issued so the file appears in
        // gallery apps.
        MediaScannerConnection.scanFile(ctx, new String[]{file.getAbsolutePath()}, new String[]{type}, null);
        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
    }

    public static String formatPriceString(String price) {
        // Unparsable text formats as "0.00" because parseDoubleSafe falls back to 0.
        double result = parseDoubleSafe(price);
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(result);
    }

    /**
     * judge whetehr is same day
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            // Dates more than 24 hours apart are rejected at once; within that window only the day
            // of month is compared.
            long interval = Math.abs(date1.getTime() - date2.getTime());
            if (interval > 24 * 60 * 60 * 1000) {
                return false;
            }

            // 因为interval可能出现明天与前天在同一天的情况
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);


            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);

            return (cal1.get(Calendar.DAY_OF_MONTH) == cal2
                    .get(Calendar.DAY_OF_MONTH));
        }
        return false;
    }


    /**
     * 当前手机是否可以打开相机
     */
    public static boolean isCameraAvailable() {
        Camera mCameraDevice = null;
        boolean canUse = true;
        try {
            // Opening and re-applying the camera's own parameters proves the device can be used
            // now; any exception means it is unavailable, and the camera is always released
            // afterwards.
            mCameraDevice = Camera.open();
            mCameraDevice.setParameters(mCameraDevice.getParameters());
        } catch (Exception e) {
            canUse = false;
        }
        if (mCameraDevice != null) {
            mCameraDevice.release();
        }
        return canUse;
    }

    public static String replaceHtmlEntities(String text) {
        if (isValidString(text) && text.length() > 0) {

            // replaceAll takes regex patterns, but these entity strings contain no regex
            // metacharacters, so they match literally.
            text = text.replaceAll("&ldquo;", "“");
            text = text.replaceAll("&rdquo;", "”");
            text = text.replaceAll("&mdash;", "-");

            return text;

        }
        return "";
    }

    /**
     * recursively delete files
     */
    public static boolean deleteDir(File dir) {
        // Children are deleted depth-first so that each directory is empty when its own delete
        // runs; the first failure stops the walk and returns false, leaving the rest in place.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is empty now and can be deleted
        return dir.delete();
    }


    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The timestamp is updated even when the click is rejected, so taps repeated faster than
        // once a second keep being rejected. The very first call compares against 0 and is never
        // treated as fast.
        lastClickTime = time;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        return false;
    }

    /**
     * Get SD card path
     */
    public static String getExternalStoragePath() {
        File sdDir = null;
        // Null is returned when external storage is not mounted, so callers must check before
        // building paths.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // SD card is mounted
        if (sdCardExist) { // Get the directory of the external device
            sdDir = Environment.getExternalStorageDirectory();
            return sdDir.toString();
        }
        return null;
    }


    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * Delete the file at the path
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Continuous click response to event processing, distinguish between different views
     */
    public static boolean isFastClickById(long clickId) {
        // Each click id keeps its own last time, so different views do not block each other; an
        // unseen id starts from 0 and passes.
        Long orgTime = clickTimes.get(clickId);
        long preTime = orgTime == null ? 0 : orgTime;
        long curTime = System.currentTimeMillis();
        clickTimes.put(clickId, curTime);
        long timeD = curTime - preTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        return false;
    }

    /**
     * Find file path
     */
    public static String findFileByName(File dir, String filename) {
        LogUtils.log("filename:" + filename);
        if (dir.isDirectory()) {
            // Matches the first listed name that contains the given text anywhere, not an exact
            // match, in whatever order list returns.
            String[] files = dir.list();
            if (files == null) {
                return null;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].contains(filename)) {
                    LogUtils.log("result:" + dir.getAbsolutePath() + "/" + files[i]);
                    return dir.getAbsolutePath() + "/" + files[i];
                }
            }
        }
        return null;
    }

    /**
     * Delete all files directly in the specified directory
     */
    public static boolean deleteDirContents(File dir) {
        // Only direct children are deleted; a non-empty subdirectory fails its delete and stops
        // the loop with false.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = (new File(dir, children[i])).delete();
                if (!success) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Method to format date time
     */
    public static String formatDate(long time, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * Display toast
     */
    public static void showToast(Context ctx, String msg) {
        showShortToast(ctx, msg);
    }

    public static void showShortToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Display Long toast
     */
    public static void showLongToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Focus the EditText and show the keyboard
     */
    public static void showKeyboard(final Activity ctx, final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText must hold focus before showSoftInput, which is why requestFocus runs first.
        imm.showSoftInput(et, 1);
    }

    /**
     * Cache directory: the app cache dir on API 29 and above,
     * otherwise a folder on external storage
     */
    public static File getCacheDirectory(Context context) {
        File cacheDir = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            cacheDir = context.getCacheDir();
        } else {
            File externalCacheDir = new File(Environment.getExternalStorageDirectory(),
                    "com.evtetro.dygq");
            // mkdirs creates any missing parent folders; its result is not checked, so the
            // returned directory may still not exist.
            if (!externalCacheDir.exists())
                externalCacheDir.mkdirs();
            cacheDir = externalCacheDir;
        }
        return cacheDir;
    }

    /**
     * Formatted video playback time
     *
     * @return inteval of video play time(hour/min/second)
     */
    public static String formatDuration(long second) {
        String durationTxt = "";

        int hour = 0;
        int minute = 0;
        int second1 = 0;

        // Splits whole seconds into hours, minutes and seconds, padding each to two digits.
        // Example: 3725 gives 1 hour, 125 left, 2 minutes, 5 seconds, so "01:02:05"; 65 gives
        // "01:05" because the hour is dropped when zero.
        hour = (int) (second / 3600);

        second = second - hour * 3600;

        minute = (int) (second / 60);

        second1 = (int) (second - minute * 60);

        String str_minute = minute < 10 ? "0" + minute : minute + "";
        String str_second = second1 < 10 ? "0" + second1 : second1 + "";
        String str_hour = hour < 10 ? "0" + hour : hour + "";

        if (hour > 0) {
            durationTxt = str_hour + ":" + str_minute + ":" + str_second;
        } else {
            durationTxt = str_minute + ":" + str_second;
        }

        return durationTxt;
    }


    /**
     * Get the app's internal files directory
     *
     * @param ctx Context
     * @return path
     */
    public static String getFilesPath(Context ctx) {
        String path = "";
        path = ctx.getFilesDir().getAbsolutePath();

        return path;
    }

    /**
     * Format millisecond millisesc
     */
    public static String formatMillis(int millisesc) {
        String time = "";
        // Integer division drops the sub-second part, e.g. 65999 ms is 65 seconds and formats as
        // "01:05".
        long total = millisesc / 1000;
        int hour = (int) (total / 3600);
        int minute = (int) (total % 3600 / 60);
        int second = (int) (total % 60);
        if (hour != 0) {
            time = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            time = String.format("%02d:%02d", minute, second);
        }
        return time;
    }

    /**
     * @param fileS Round file size according to unit (0.00)
     * @param unit  unit can be UNIT_B/UNIT_KB/UNIT_MB/UNIT_GB
     */
    public static double formatSizeByUnit(long fileS, int unit) {
        // Locale.ROOT keeps the decimal separator a dot, so Double.valueOf can parse the formatted
        // text back. Example: 1536 bytes in UNIT_KB is 1.5, formatted "1.50", returned as 1.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        double fileSizeD = 0.0d;
        switch (unit) {
            case UNIT_B:
                fileSizeD = Double.valueOf(df.format((double) fileS)).doubleValue();
                break;

            case UNIT_KB:
                fileSizeD = Double.valueOf(df.format((double) fileS / 1024.0d)).doubleValue();
                break;

            case UNIT_MB:
                fileSizeD = Double.valueOf(df.format((double) fileS / 1048576.0d)).doubleValue();
                break;

            case UNIT_GB:
                fileSizeD = Double.valueOf(df.format((double) fileS / 1073741824.0d)).doubleValue();
                break;
        }
        return fileSizeD;
    }

    /**
     * Get file size
     */
    public static String formatFileSize(long fileS) {
        // Picks the largest unit the size reaches, with one decimal. Example: 1536 gives "1.5KB";
        // 500 gives "500.0B" because the pattern always prints a decimal digit.
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else {
            if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "MB";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "GB";
            }
        }
        return fileSizeString;
    }

    public static String formatMegabytes(String fileSize) {
        try {
            // Always expresses the size in megabytes, e.g. 1572864 gives "1.5M"; zero or
            // unparsable input gives the "--M" placeholder.
            long fileS = Long.valueOf(fileSize);
            DecimalFormat df = new DecimalFormat("0.0");
            String fileSizeString = "";
            if (fileS == 0) {
                fileSizeString = "--M";
            } else {
                fileSizeString = df.format((double) fileS / 1048576) + "M";
            }
            return fileSizeString;

        } catch (Exception e) {

        }

        return "--M";

    }

    /**
     * Get the file size (only numbers):
     */
    public static String getSizeNumber(long fileSize) {
        String retstr = formatFileSize(fileSize);
        // Removes only the last character, so "1.5KB" becomes "1.5K" while "0B" becomes "0".
        retstr = retstr.substring(0, retstr.length() - 1);
        return retstr;
    }

    public static String getSizeNumber(String files) {
        try {
            // Same trimming as the long overload; unparsable text returns the "--M" placeholder
            // rather than a number.
            long fileSize = Long.valueOf(files);
            String retstr = formatFileSize(fileSize);
            retstr = retstr.substring(0, retstr.length() - 1);
            return retstr;
        } catch (Exception e) {

        }
        return "--M";

    }

    /*
     * @Description:randomcode
     */
    public static String randomCode() {
        String strRand = "";
        // Eight characters are drawn uniformly from this 48-character set.
        String STR = "ABCDEFGHJKMNPQRSTWXYZabcdefhijkmnprstwxyz2345678";
        int number = STR.length();
        for (int i = 0; i < 8; i++) {
            strRand += STR.charAt(new Random().nextInt(number));
        }
        return strRand;
    }

    /**
     * Judge the network state
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, info is null and the result is false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    public static boolean isValidString(String text) {
        // Besides null and empty, the literal text "null" in any case is treated as missing, e.g.
        // "NULL" gives false.
        return (null != text && !TextUtils.isEmpty(text) && !text
                .equalsIgnoreCase("null"));
    }

    public static boolean isNotEmpty(String text) { return isValidString(text); }
    public static boolean notEmpty(String text) { return isValidString(text); }
    public static boolean isValidLink(String text) { return isValidString(text); }
    public static boolean isWebLink(String text) { return isValidString(text); }
    public static int toInt(String text) { return parseIntSafe(text); }
    public static long toLong(String text) { return parseLongSafe(text); }
    /**
     * The int view id is widened to a long key, so it shares the clickTimes map with
     * isFastClickById.
     */
    public static boolean isDoubleClick(int viewId) { return isFastClickById(viewId); }
    public static boolean isPlaying() { return MyApp.isPlaying; }

    /**
     * Get file size
     */
    public static long getFileSize(String files) {
        long totalSize = 0;
        File file = new File(files);
        try {
            // A missing path gives 0; any exception while summing is logged and also leaves 0.
            if (file.exists()) {
                if (file.isDirectory()) {
                    totalSize = getFolderSize(file);
                } else {
                    totalSize = getFileLength(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }

        return totalSize;
    }

    /**
     * 判断有无权限
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return  androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 设置EditText的最大输入
     */
    public static void setMaxLength(EditText v, int maxlength) {
        // Replaces every filter already on the EditText with this single length limit.
        InputFilter[] listfilters = {new InputFilter.LengthFilter(maxlength)};
        v.setFilters(listfilters);
    }

    // Determine whether it is the WIFI connection network
    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // The active network must exist and report the type name "WIFI", compared ignoring case.
        if (activeNetInfo != null
                && "WIFI".equalsIgnoreCase(activeNetInfo.getTypeName())) {
            return true;
        } else {
            return false;
        }

    }

    public static final String PHONE_REGEX = "^(1)\\d{10}$";

    /**
     * Counts above 99 show "(99+)", e.g. 150 gives "title(99+)"; 5 gives "title(5)"; zero or
     * negative leaves the title unchanged.
     */
    public static String formatTabTitle(String title, long count) {
        String result = title;
        if (count > 99) {

            result = title + "(99+)";
        } else if (count > 0) {
            result = title + "(" + count + ")";
        }

        return result;
    }

    /**
     * 判断是否是中文或全角字符
     */
    public static boolean isChineseChar(char ch) {
        // Besides CJK ideographs, fullwidth forms, CJK punctuation and general punctuation all
        // count, so marks like the em dash return true.
        Character.UnicodeBlock it = Character.UnicodeBlock.of(ch);
        if (it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || it == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || it == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || it == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || it == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || it == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            return true;
        }
        return false;
    }

    // Judge whether it is the email
    public static boolean isEmail(String email) {
        // Requires alphanumeric runs optionally joined by a dash, pipe or dot before the @, at
        // least one dotted domain label, and a letters-only top-level part of two or more
        // characters.
        String format = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        if (email != null && !"".equals(email) && (Pattern.compile(format).matcher(email).matches())) {
            return true;
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();

        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();

        // 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }

        return pName.contains(packagename); // 判断pName中是否有目标包名
    }

    /**
     * 判断是否可以录音
     */
    public static boolean canRecordAudio() {
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_DEFAULT, 44100);

            // A fresh recorder must report STOPPED, and after startRecording it must report
            // RECORDING; failing either step makes the result false.
            int state = audioRecord.getRecordingState();

            boolean result = true;
            if (state != AudioRecord.RECORDSTATE_STOPPED) {
                result = false;
            }
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
                result = false;
            }
            audioRecord.stop();
            return result;
        } catch (Exception e) {
            LogUtils.logWithLocation(e.getMessage());
            return false;
        } finally {
            audioRecord.release();
        }
    }

    public static Bitmap decodeBase64ToBitmap(String base64) {
        // Base64.decode throws on malformed input, and decodeByteArray returns null when the bytes
        // are not an image.
        byte[] bitmapBytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    }

    public static String bitmapToBase64(Bitmap b) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 100 is written to memory, then wrapped as a data URI; Base64.DEFAULT
        // inserts line breaks, and plus and ampersand are percent-escaped so the value survives
        // form encoding.
        b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return "data:image/jpeg;base64,"
                + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT).replace("+", "%2B").replace("&", "%26");
    }

}
