/*
 * Screen for a book's lesson list, routed at /jsb/ndws. It passes its title and book id to the
 * view model and listens for DownRes messages sent by the list items. Each message opens a dialog
 * with three ways to get the resource: share the link to a chat, open it in a browser, or download
 * it in the app through DownloadService after the storage permission is granted. The mask view is
 * shown and hidden together with the base class's show and hide animations.
 */
package com.jalbero.module_jsb.ndws;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.jalbero.library_base.utils.WxUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityNdwsBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.reactivex.functions.Consumer;

@Route(path = "/jsb/ndws")
public class JsbNdwsActivity extends BaseJsbChildActivity<JsbActivityNdwsBinding, JsbNdwsViewModel> {

    private RelativeLayout content;
    private View zhezhao;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_ndws;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        content = findViewById(R.id.content_relative);
        zhezhao = findViewById(R.id.bottom);
        // The content container is handed to the base class, which uses it for the show and hide
        // animations.
        setContentRelative(content);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String bookId = intent.getStringExtra("bookid");

        // The context and activity are set before the book id, so anything the view model does for
        // that id can already use them.
        viewModel.setContext(this);
        viewModel.toolbarCenter.set(title);
        viewModel.setActivity(this);
        viewModel.setBookId(bookId);

        // The event is registered with the DownResModel type so the callback below receives it as
        // that class.
        addMessengerEvent("DownRes", DownResModel.class);
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object o) {
                switch (key) {
                    case "DownRes":
                        // If the cast or the dialog setup fails, the message is dropped without
                        // any notice.
                        try {
                            DownResModel model = (DownResModel) o;
                            showDownResDialog(model.getUrl(), model.getFileName(), model.getImage());
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected String getPageName() {
        return this.getClass().getCanonicalName();
    }

    @Override
    protected void showAnimStart() {
        super.showAnimStart();
        zhezhao.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideAnimEnd() {
        super.hideAnimEnd();
        zhezhao.setVisibility(View.GONE);
    }

    private void showDownResDialog(final String url, final String fileName, final String image) {
        new DownLoadTypeDialog(this, new DownLoadTypeDialog.DownDialogClickListener() {
            @Override
            public void clickWx() {
                // The link is sent as plain text, and the same URL is used as the description, to
                // a single chat session.
                WXTextObject webPage = new WXTextObject();
                webPage.text = url;
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.description = url;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WxUtils.buildTransaction("text");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;

                LxyApplication.application.getApi().sendReq(req);
            }

            @Override
            public void clickLiulanqi() {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri content_url = Uri.parse(url.trim());
                    intent.setData(content_url);
                    // When hasbrowser reports true, the intent is pinned to the stock browser
                    // component. Otherwise the system picks a handler. Any failure, including a
                    // null url, is swallowed.
                    if (ApplicationUtils.hasbrowser(ActivityManager.Instance().currentActivity(), intent)) {
                        ComponentName cn = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
                        intent.setComponent(cn);
                    }
                    ActivityManager.Instance().currentActivity().startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void clickApp() {
                final RxPermissions rxPermissions = new RxPermissions(JsbNdwsActivity.this);
                String fileType = FileUtils.getFileType(url);
                // The download record is built from the resource type that FileUtils reads from
                // the URL.
                final DownLoadRecord downLoadRecord = new DownLoadRecord(url, fileName, fileType, image);
                downLoadRecord.setDownLoadTime(System.currentTimeMillis() + "");
                downLoadRecord.setDownLoadUser(SPUtils.getInstance("sp_token").getString("access_token"));
                // The record is stored with the time and the user token before the permission is
                // requested, so it is kept even if permission is denied.
                DownLoadRecordBox.getRecordBox().addDownLoadRecord(downLoadRecord);

                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //添加到下载任务
                            String suffix = url.substring(url.lastIndexOf("/") + 1);
                            DownloadInfo downloadInfo = new DownloadInfo(url, "/" + downLoadRecord.getFileName() + suffix);
                            Intent intent = new Intent(JsbNdwsActivity.this, DownloadService.class);
                            intent.putExtra("url", downloadInfo.getUrl());
                            intent.putExtra("fileName", downloadInfo.getFileName());
                            startService(intent);
                            // A refusal shows no message; only a granted permission starts the
                            // service and shows this toast.
                            ToastUtils.showShort("下载任务已添加，正在下载中...");
                        }
                    }
                });
            }
        }).show();
    }
}
