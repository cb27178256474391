/*
 * Thin static wrappers that send debug, info and error messages to the Android log under one fixed
 * tag.
 */
package com.jalbero.library_res.banner.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "lxy";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
