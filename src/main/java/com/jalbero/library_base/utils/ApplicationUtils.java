/*
 * Static helpers: the app's Application instance from LxyApplication, a check whether the stock
 * browser can handle an intent, and an uninstall prompt for the app's old package.
 */
package com.jalbero.library_base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jalbero.library_base.release.LxyApplication;

import java.util.List;

public class ApplicationUtils {

    /**
     * The app's old package, which the renamed app offers to uninstall.
     */
    private static final String OLD_PACKAGE = "com.lxy.lxystudy";

    private ApplicationUtils() {
    }

    public static Application getApplication() {
        // Returns LxyApplication's static field as it stands at the time of the call.
        return LxyApplication.application;
    }

    /**
     * True when the stock browser (com.android.browser) can open the intent.
     */
    public static boolean hasbrowser(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, those
        // startActivity could launch; an empty list gives false.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : list) {
            if ("com.android.browser".equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void uninstallPkg(Activity activity) {
        // ACTION_DELETE with a package: URI opens the system's uninstall confirmation; nothing is
        // removed unless the user accepts.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + OLD_PACKAGE));
        activity.startActivity(intent);
    }
}
