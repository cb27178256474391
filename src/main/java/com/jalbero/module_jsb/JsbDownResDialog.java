/*
 * Offers three ways to get one resource link, each as a callback of a library DownLoadTypeDialog
 * built and shown in one call. The WeChat choice sends the link as a text message to a chat
 * through the app-wide API. The browser choice opens the link as a view intent. The app choice
 * stores a download record, then asks for storage permission and only when it is granted starts
 * DownloadService with the link and a file name built from the link.
 */
package com.jalbero.module_jsb;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.jalbero.library_base.api.DownloadService;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.download.DownLoadTypeDialog;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.WxUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

/**
 * The "get resource" dialog of the daily list's album page, as the other album and lesson pages
 * have it: the link to a WeChat chat, the link in a browser, or a download into the app's records.
 */
public final class JsbDownResDialog {

    /**
     * No instances; show is the only entry point.
     */
    private JsbDownResDialog() {
    }

    /**
     * url is the resource link; fileName serves both as the record's name and as the prefix of the
     * saved file's name; image is kept only in the record.
     */
    public static void show(final FragmentActivity activity, final String url, final String fileName, final String image) {
        new DownLoadTypeDialog(activity, new DownLoadTypeDialog.DownDialogClickListener() {
            @Override
            public void clickWx() {
                // The link is both the text object and the message description.
                WXMediaMessage message = new WXMediaMessage(new WXTextObject(url));
                message.description = url;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request with a transaction string built from "text".
                req.transaction = WxUtils.buildTransaction("text");
                req.message = message;
                // WXSceneSession sends to a chat chosen in WeChat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                LxyApplication.application.getApi().sendReq(req);
            }

            @Override
            public void clickLiulanqi() {
                // The link is trimmed before parsing, so stray spaces around it do not end up in
                // the Uri.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // When ApplicationUtils.hasbrowser accepts the intent, it is pinned to the
                // com.android.browser activity; otherwise the system picks the handler.
                if (ApplicationUtils.hasbrowser(activity, intent)) {
                    intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
                }
                // startActivity throws ActivityNotFoundException, a RuntimeException, when nothing
                // can open the link.
                try {
                    activity.startActivity(intent);
                } catch (RuntimeException noBrowser) {
                    // as on the other pages: without a browser the choice does nothing
                }
            }

            @Override
            public void clickApp() {
                // The record is stored before permission is asked, so it stays in the records even
                // when the request is refused.
                DownLoadRecord record = new DownLoadRecord(url, fileName, FileUtils.getFileType(url), image);
                // Download time is the current epoch milliseconds as a string.
                record.setDownLoadTime(System.currentTimeMillis() + "");
                // The record's user is the access_token held in the "sp_token" preferences.
                record.setDownLoadUser(SPUtils.getInstance("sp_token").getString("access_token"));
                DownLoadRecordBox.getRecordBox().addDownLoadRecord(record);
                // The service starts only on a grant; a refusal ends the flow silently.
                new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(activity, DownloadService.class);
                        intent.putExtra("url", url);
                        intent.putExtra("fileName", "/" + fileName + url.substring(url.lastIndexOf("/") + 1));
                        activity.startService(intent);
                        ToastUtils.showShort("下载任务已添加，正在下载中...");
                    }
                });
            }
        }).show();
    }
}
