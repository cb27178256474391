/*
 * Shows the lesson list for one book and offers each lesson's resource for download in three ways.
 * initData reads "title" and "bookid" from the launching intent and passes them to
 * JsbZtydViewModel, whose setBookId starts the list request. It also subscribes to "DownRes"
 * messages, which item view models send with a DownResModel, and turns each one into a
 * DownLoadTypeDialog through showDownResDialog. The dialog can send the URL as a WeChat text
 * message, open it in a browser, or record the download and start DownloadService once storage
 * permission is granted.
 */
package com.jalbero.module_jsb.ztyd;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.api.DownloadService;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.base.BaseJsbChildActivity;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.download.DownLoadTypeDialog;
import com.jalbero.library_base.download.DownloadInfo;
import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.WxUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityZtydBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.reactivex.functions.Consumer;

@Route(path = "/jsb/ztyd")
public class JsbZtydActivity extends BaseJsbChildActivity<JsbActivityZtydBinding, JsbZtydViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_ztyd;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }


    @Override
    protected String getPageName() {
        // The fully qualified class name is the page name reported to the base class.
        return this.getClass().getCanonicalName();
    }

    @Override
    public void initData() {
        super.initData();
        setContentRelative((RelativeLayout) findViewById(R.id.content_relative));
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        final String bookid = intent.getStringExtra("bookid");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.tv_toolbar_right);
        JsbZtydViewModel jsbZtydViewModel = viewModel;
        // The context must be set before setBookId. The request that setBookId starts can end in
        // responseChange or noDate, which cast this context to JsbZtydActivity to show the empty
        // view; the pay dialog and the shared video player also use it.
        jsbZtydViewModel.setContext(this);
        // Setting the id sends the request at once; a null or empty bookid sends nothing and
        // leaves the list empty.
        jsbZtydViewModel.setBookId(bookid);
        jsbZtydViewModel.toolbarCenter.set(title);
        // The token must match the one the item view models pass to Messenger, or the callback
        // below never fires.
        addMessengerEvent("DownRes", DownResModel.class);
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String token, Object data) {
                switch (token) {
                    case "DownRes":
                        // Any exception here, such as data that is not a DownResModel, is printed
                        // and no dialog is shown.
                        try {
                            final DownResModel downResModel = (DownResModel) data;
                            final String url = GlideUtils.getImageUrl(downResModel.getUrl());
                            final String image = downResModel.getImage();
                            final String fileName = downResModel.getFileName();
                            showDownResDialog(url, fileName, image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }
        });
    }


    /**
     * The three parameters are final because the dialog's listener methods capture them and run
     * later, on the user's choice.
     */
    public void showDownResDialog(final String url, final String fileName, final String image) {
        DownLoadTypeDialog downLoadTypeDialog = new DownLoadTypeDialog(this, new DownLoadTypeDialog.DownDialogClickListener() {
            @Override
            public void clickWx() {
                // The URL becomes both the text and the description of a plain text message.
                WXTextObject textObject = new WXTextObject();
                textObject.text = url;
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObject;
                msg.description = url;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WxUtils.buildTransaction("text");
                req.message = msg;
                // WXSceneSession sends the message to a single chat rather than to the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                LxyApplication.application.getApi().sendReq(req);
            }

            @Override
            public void clickLiulanqi() {
                // Exceptions are caught and ignored, so a failed launch gives the user no
                // feedback.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Trimming drops surrounding whitespace that would otherwise become part of
                    // the URI.
                    intent.setData(Uri.parse(url.trim()));
                    // The stock browser component is set only when ApplicationUtils.hasbrowser
                    // returns true; otherwise the system chooses a handler for ACTION_VIEW.
                    if (ApplicationUtils.hasbrowser(ActivityManager.Instance().currentActivity(), intent)) {
                        ComponentName cn = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
                        intent.setComponent(cn);
                    }
                    // The intent is started from ActivityManager's current activity, the same one
                    // that was passed to hasbrowser.
                    ActivityManager.Instance().currentActivity().startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void clickApp() {
                final RxPermissions rxPermissions = new RxPermissions(JsbZtydActivity.this);
                String fileType = FileUtils.getFileType(url);
                // The record is stored before permission is requested, so it exists even when
                // permission is denied and nothing is downloaded.
                final DownLoadRecord downLoadRecord = new DownLoadRecord(url, fileName, fileType, image);
                // The download time is kept as a string of epoch milliseconds.
                downLoadRecord.setDownLoadTime(System.currentTimeMillis() + "");
                // The access token from the "sp_token" preferences is stored as the downloading
                // user.
                downLoadRecord.setDownLoadUser(SPUtils.getInstance("sp_token").getString("access_token"));
                DownLoadRecordBox.getRecordBox().addDownLoadRecord(downLoadRecord);
                // The Boolean is true only when the permission is granted; on false nothing
                // happens and no message is shown.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            final DownloadInfo downloadInfo = new DownloadInfo(url, "/" + downLoadRecord.getFileName() + url.substring(url.lastIndexOf("/") + 1));
                            Intent intent = new Intent(JsbZtydActivity.this, DownloadService.class);
                            intent.putExtra("url", downloadInfo.getUrl());
                            intent.putExtra("fileName", downloadInfo.getFileName());
                            // DownloadService gets only the url and fileName extras; the toast
                            // confirms that the task was queued, not that it finished.
                            startService(intent);
                            ToastUtils.showShort("下载任务已添加，正在下载中...");
                        }
                    }
                });
            }
        });
        downLoadTypeDialog.show();
    }


}
