/*
 * Wraps android.util.Log so each message is tagged with the caller's source file name and prefixed
 * with the caller's method and line. Each level has a one-argument form that derives the tag and a
 * two-argument form that uses the given tag unless it is empty. The public static enabled flag is
 * read on every call, so clearing it silences all levels at once.
 */
package com.zalterix.cloud.utils;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtil {

    public static boolean enabled = true;
    /**
     * Separates the method name from the line number inside the bracket that buildLocation builds.
     */
    public static final String SEPARATOR = ",";

    public static void verbose(String msg) {
        if (!enabled) return;
        // On Android, frames 0 to 2 are the VM stack call, Thread.getStackTrace and this method,
        // so index 3 is whoever called it. Routing calls through another helper would move the tag
        // and location to that helper.
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        String tag = getSourceName(callerInfo);
        Log.v(tag, buildLocation(callerInfo) + msg);
    }

    public static void verbose(String tag, String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        // A null or empty tag falls back to the caller's file name, just as in the one-argument
        // form.
        tag = TextUtils.isEmpty(tag) ? getSourceName(callerInfo) : tag;
        Log.v(tag, buildLocation(callerInfo) + msg);
    }

    public static void debug(String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        String tag = getSourceName(callerInfo);
        Log.d(tag, buildLocation(callerInfo) + msg);
    }

    public static void debug(String tag, String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        tag = TextUtils.isEmpty(tag) ? getSourceName(callerInfo) : tag;
        Log.d(tag, buildLocation(callerInfo) + msg);
    }

    public static void info(String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        String tag = getSourceName(callerInfo);
        Log.i(tag, buildLocation(callerInfo) + msg);
    }

    public static void info(String tag, String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        tag = TextUtils.isEmpty(tag) ? getSourceName(callerInfo) : tag;
        Log.i(tag, buildLocation(callerInfo) + msg);
    }

    public static void warn(String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        String tag = getSourceName(callerInfo);
        Log.w(tag, buildLocation(callerInfo) + msg);
    }

    public static void warn(String tag, String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        tag = TextUtils.isEmpty(tag) ? getSourceName(callerInfo) : tag;
        Log.w(tag, buildLocation(callerInfo) + msg);
    }

    public static void error(String tag, String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        tag = TextUtils.isEmpty(tag) ? getSourceName(callerInfo) : tag;
        Log.e(tag, buildLocation(callerInfo) + msg);
    }

    public static void error(String msg) {
        if (!enabled) return;
        StackTraceElement callerInfo = Thread.currentThread().getStackTrace()[3];
        String tag = getSourceName(callerInfo);
        Log.e(tag, buildLocation(callerInfo) + msg);
    }

    public static String getSourceName(StackTraceElement element) {
        String fileName = element.getFileName();
        // Keeps the text before the first dot, so "MainActivity.java" gives "MainActivity".
        return fileName.split("\\.")[0];
    }

    public static String buildLocation(StackTraceElement element) {
        StringBuilder builder = new StringBuilder();
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();
        // Produces for example "[ onCreate,42 ] ", whose trailing space separates it from the
        // message.
        builder.append("[ ")
               .append(methodName).append(SEPARATOR)
               .append(lineNumber).append(" ] ");
        return builder.toString();
    }
}
