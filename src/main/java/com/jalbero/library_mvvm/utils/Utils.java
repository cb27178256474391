package com.jalbero.library_mvvm.utils;

import android.content.Context;

/**
 * Holds the application context for the other utilities; init must run first.
 */
public final class Utils {
    private static volatile Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init has not been called");
        }
        return context;
    }
}
