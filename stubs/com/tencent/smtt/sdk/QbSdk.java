/*
 * Stands in for the X5 browser core's com.tencent.smtt.sdk.QbSdk, which no registry here serves. There is no X5
 * core to load, so initialising reports at once that the core step is done and that X5 did not come up (the
 * system WebView stays in use), as the SDK reports when its core is missing.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    /** The settings tune how an X5 core is loaded; with no core they have nothing to act on. */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
