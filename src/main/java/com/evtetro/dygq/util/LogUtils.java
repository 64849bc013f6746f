/*
 * Logging helpers in which most entry points pass through to logStub, which does nothing. Only
 * logWithTag and the wrappers that call it write output, at error level. It first logs the
 * caller's file and line, found by scanning the current thread's stack, and then logs the message.
 */
package com.evtetro.dygq.util;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtils {
    public static final String DEFAULT_TAG = "AppLog";
    private static final int STACK_OFFSET = 2;

    /**
     * 调用空实现，不输出日志
     *
     * @param msg
     */
    public static void log(String msg) {
        logStub(null, msg);
    }

    /**
     * 打印日志（带有文件和行号的提示）
     *
     * @param msg
     */
    public static void logWithLocation(String msg) {
        logWithTag(null, msg);
    }

    /**
     * 支持设定Tag
     */
    public static void logWithTag(String tag, String msg) {

        // A null or empty tag becomes DEFAULT_TAG.
        tag = resolveTag(tag);
        //打印完整位置信息
        StackTraceElement caller = getCallerElement();
        // The location is correct because logWithTag is itself in LogUtils, so the first frame
        // after the LogUtils frames belongs to the code that called into this class.
        String stackTraceInfo = "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
        Log.e(tag, stackTraceInfo);
        if (CommonUtil.isValidString(msg)) {
            Log.e(tag, msg);
        } else {
            // This fixed fallback text replaces any message that CommonUtil.isValidString rejects,
            // so the location line is never logged on its own.
            Log.e(tag, "json -dy- 输出异常");
        }
    }

    // 空实现，不输出日志
    public static void logStub(String tag, String msg) {
    }

    public static void logTag(String tag, String msg) { logStub(tag, msg); }
    public static void log(String tag, String msg) { logStub(tag, msg); }
    public static void debug(String msg) { logStub(null, msg); }
    public static void d(String msg) { logStub(null, msg); }
    public static void logError(String msg) { logStub(null, msg); }

    private static String resolveTag(String tag) {
        return tag == null || TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    /**
     * 获取调用栈信息
     *
     * @return String.
     */
    public static String getStackTraceString() {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement ste : Thread.currentThread().getStackTrace()) {
            sb.append("\tat");
            sb.append(ste.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    public static StackTraceElement getCallerElement() {
        StackTraceElement callerElement = null;
        boolean found = false;
        // Frames before the first LogUtils frame, such as Thread.getStackTrace itself, are
        // skipped, and the first frame after a LogUtils frame is returned. If no LogUtils frame is
        // found, the result is null.
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            if (stackTraceElement.getClassName().equals(LogUtils.class.getName())) {
                found = true;
                continue;
            }
            if (found) {
                callerElement = stackTraceElement;
                break;
            }
        }
        return callerElement;
    }

    public static String formatJson(String jsonMsg) {
        String formatted = null;
        if (jsonMsg == null) {
            return null;
        }
        try {
            // Only text that starts with { or [ is parsed, with an indent of 2. Any other text,
            // and text that cannot be parsed, yields null.
            if (jsonMsg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonMsg);
                formatted = jsonObject.toString(2);
            } else if (jsonMsg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonMsg);
                formatted = jsonArray.toString(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    public static void logJson(String jsonMsg) {
        logJsonWithTag(null,jsonMsg);
    }

    public static void logJsonWithTag(String tag, String jsonMsg) {
        String formatJson = formatJson(jsonMsg);
        logWithTag(tag,formatJson);
    }



}
