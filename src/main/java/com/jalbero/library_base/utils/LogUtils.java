package com.jalbero.library_base.utils;

import android.util.Log;

import com.jalbero.library_base.release.LxyApplication;

/**
 * Logcat output while the app is a debug build. A null message is logged as "null" rather than
 * making android.util.Log throw.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void v(String tag, String msg) {
        if (LxyApplication.isDebug) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (LxyApplication.isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (LxyApplication.isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (LxyApplication.isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (LxyApplication.isDebug) Log.e(tag, String.valueOf(msg));
    }
}
