/*
 * Detail page for one lesson: it passes the "id" and "title" extras to its view model, then waits
 * for "DownRes" messages. It answers each message with a dialog that offers three ways to use the
 * resource URL. The URL can be shared as text to a WeChat chat, opened in a browser, or downloaded
 * in the app through DownloadService once storage permission is granted. Each message carries its
 * own URL, file name and image, so one page can serve many download requests.
 */
package com.jalbero.module_jsb.mskl;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.api.DownloadService;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.download.DownLoadTypeDialog;
import com.jalbero.library_base.download.DownloadInfo;
import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.WxUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityMsklDetailBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.reactivex.functions.Consumer;

@Route(path = "/jsb/msklDetail")
public class JsbMsklDetailActivity extends BaseReactiveActivity<JsbActivityMsklDetailBinding, JsbMsklDetailViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_mskl_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null when the extra is missing, and these values are passed on
        // unchecked.
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        LogUtils.e("mskl", "getTitle " + title);
        // The context is set before setId and setTitle, so the view model already has it when they
        // run.
        viewModel.setContext(this);
        viewModel.setId(id);
        viewModel.setTitle(title);
        // Registers the "DownRes" key with the DownResModel type. The callback below switches on
        // that same key.
        addMessengerEvent("DownRes", DownResModel.class);
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object obj) {
                LogUtils.e("msg", "get msg " + key + "," + obj);
                switch (key) {
                    case "DownRes":
                        // If the cast or the dialog fails, the error is only logged and no dialog
                        // appears.
                        try {
                            DownResModel resModel = (DownResModel) obj;
                            showDownResDialog(resModel.getUrl(), resModel.getFileName(), resModel.getImage());
                        } catch (Exception e) {
                            LogUtils.e("msg", "get msg ");
                        }
                        break;
                }
            }
        });
    }

    /**
     * url is final because the three anonymous callbacks capture it.
     */
    private void showDownResDialog(final String url, String fileName, String image) {
        new DownLoadTypeDialog(this, new DownLoadTypeDialog.DownDialogClickListener() {
            @Override
            public void clickWx() {
                //初始化一个WXTextObject对象 填写分享的文本内容
                WXTextObject textObj = new WXTextObject();
                // The raw URL is sent as both the text and the description of the message.
                textObj.text = url;
                //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = url;
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WxUtils.buildTransaction("text");  //transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;

                // 调用api接口发送数据到微信
                LxyApplication.application.getApi().sendReq(req);
            }

            @Override
            public void clickLiulanqi() {
                // The browser intent starts from the activity that ActivityManager reports as
                // current, not necessarily this one.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url.trim()));
                    // The stock browser component is set only when hasbrowser accepts the intent.
                    // Otherwise the system picks a handler. Any failure is logged.
                    if (ApplicationUtils.hasbrowser(ActivityManager.Instance().currentActivity(), intent)) {
                        intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
                    }
                    ActivityManager.Instance().currentActivity().startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e("mskl", "open browser failed " + url + ", " + e);
                }
            }

            @Override
            public void clickApp() {
                // The download record is saved before permission is requested, so it stays stored
                // even if the permission is denied.
                RxPermissions rxPermissions = new RxPermissions(JsbMsklDetailActivity.this);
                final DownLoadRecord downLoadRecord = new DownLoadRecord(url, fileName, FileUtils.getFileType(url), image);
                downLoadRecord.setDownLoadTime(System.currentTimeMillis() + "");
                // The record keeps the current time in milliseconds as text and uses the access
                // token as its user.
                downLoadRecord.setDownLoadUser(SPUtils.getInstance("sp_token").getString("access_token"));
                DownLoadRecordBox.getRecordBox().addDownLoadRecord(downLoadRecord);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The local name is the record's file name followed by the last URL
                            // segment, with no separator. For example, the URL ".../a/b.mp4" with
                            // file name "Lesson" gives "/Lessonb.mp4".
                            String fileNameUrl = url.substring(url.lastIndexOf("/") + 1);
                            final DownloadInfo downloadInfo = new DownloadInfo(url, "/" + downLoadRecord.getFileName() + fileNameUrl);
                            Intent intent = new Intent(JsbMsklDetailActivity.this, DownloadService.class);
                            intent.putExtra("url", downloadInfo.getUrl());
                            intent.putExtra("fileName", downloadInfo.getFileName());
                            // The service gets only the URL and the file name. A denied permission
                            // does nothing beyond the record already saved.
                            startService(intent);
                            ToastUtils.showShort("下载任务已添加，正在下载中...");
                        }
                    }
                });
            }
        }).show();
    }
}
