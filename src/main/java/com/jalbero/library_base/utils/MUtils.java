package com.jalbero.library_base.utils;

import android.app.ActivityManager;

/**
 * Memory figures for debugging.
 */
public class MUtils {

    private MUtils() {
    }

    /**
     * Logs the heap of this process and the device's free memory; a null manager logs the heap only.
     */
    public static void getRunningMemory(ActivityManager activityManager) {
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        LogUtils.d("memory", "heap used " + usedKb + "KB of max " + runtime.maxMemory() / 1024 + "KB");
        if (activityManager == null) {
            return;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        LogUtils.d("memory", "device available " + info.availMem / 1024 + "KB, low " + info.lowMemory);
    }
}
