/*
 * Formats a millisecond position as clock text, and finds the Activity behind a Context by
 * unwrapping ContextWrapper layers one base context at a time.
 */
package com.jalbero.library_video.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Locale;

public class PlayerUtils {

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String stringForTime(int timeMs) {
        // Integer division drops the remainder, so 61,999 ms becomes 61 s and formats as 01:01.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        // Hours are not wrapped at a day, so 90,061,000 ms (90,061 s) gives 25 hours, 1 minute and
        // 1 second, shown as 25:01:01.
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Returns null for null input, or once the chain reaches a context that is neither an Activity
     * nor a ContextWrapper.
     */
    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
