/*
 * downApk deletes any earlier update.apk in the app's external Downloads folder, enqueues the new
 * file with the system DownloadManager to the same place, and registers a receiver for
 * download-complete broadcasts on the application context. The receiver ignores other downloads,
 * unregisters itself on the matching one, and then either starts the package installer on the
 * file's content URI or shows a failure toast. The enqueue id is the only state the two halves
 * share.
 */
package com.jalbero.library_base.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.jalbero.library_mvvm.utils.ToastUtils;

import java.io.File;

/**
 * Downloads an update APK through the system DownloadManager and opens the installer when it is
 * done. Used when no app market is installed.
 */
public class DownloadAPk {

    private static final String APK_NAME = "update.apk";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private DownloadAPk() {
    }

    public static void downApk(Context context, String url) {
        // Application context, so the receiver, which outlives the calling page, is registered and
        // unregistered on the same object.
        final Context app = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Removes the copy from an earlier update so the new download takes the same fixed name.
        new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME).delete();

        // A relative url is joined to the resource host by GlideUtils.getImageUrl; a full http(s)
        // url passes through.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(GlideUtils.getImageUrl(url)));
        request.setMimeType(APK_MIME);
        request.setTitle(APK_NAME);
        // The notification stays after completion, so the file can also be opened from there.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        // This id identifies the download in the completion broadcast.
        final long id = manager.enqueue(request);
        ToastUtils.showShort("正在下载新版本...");

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // DOWNLOAD_COMPLETE is sent for every download; other ids, or a missing extra read
                // as -1, are ignored and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistered before anything else, so the matching broadcast is handled once
                // even when the download failed.
                app.unregisterReceiver(this);
                // Null when the download did not succeed.
                Uri apk = manager.getUriForDownloadedFile(id);
                if (apk == null) {
                    ToastUtils.showShort("新版本下载失败");
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_MIME);
                // NEW_TASK is needed to start an activity from the application context; the read
                // grant lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 the exported flag is passed explicitly; the broadcast is sent by the system,
        // from outside the app.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }
}
