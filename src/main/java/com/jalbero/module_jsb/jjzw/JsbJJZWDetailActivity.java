/*
 * Detail screen for one essay group. It reads the group from the JSON extra, or only the book id
 * when the JSON has no data, and gives it to JsbJJZWDetailViewModel. It also listens for the
 * "DownRes" messenger event that item view models send. For each such event it opens a dialog with
 * three ways to use the resource URL: share to WeChat, open in a browser, or download it with
 * DownloadService after storage permission is granted.
 */
package com.jalbero.module_jsb.jjzw;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jalbero.library_base.api.DownloadService;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.download.DownLoadTypeDialog;
import com.jalbero.library_base.download.DownloadInfo;
import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_base.model.JsbEssay;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.WxUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityJjzwBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.reactivex.functions.Consumer;

@Route(path = "/jsb/jjzwDetail")
public class JsbJJZWDetailActivity extends BaseReactiveActivity<JsbActivityJjzwBinding, JsbJJZWDetailViewModel> {

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.jsb_activity_jjzw_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // These extras are the ones the list screen puts in through ARouter: bookid, title,
        // childid and json.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            JsbJJZWDetailViewModel vm = viewModel;
            String bookd = bundle.getString("bookid");
            String title = bundle.getString("title");
            String childid = bundle.getString("childid");
            String json = bundle.getString("json");

            // Gson returns null for a null json string, so a missing extra falls through to
            // setBookId.
            JsbEssay book = new Gson().fromJson(json,JsbEssay.class);

            vm.toolbarCenter.set(title);
            vm.setChildType(childid);
            // The list passed from the list screen is used when present; otherwise the view model
            // is given only the book id.
            if(book != null && book.getData() != null) {
                vm.setDate(book.getData());
            } else {
                vm.setBookId(bookd);
            }

        }

        // JsbJJZWDetailItemViewModel.downloadVideo sends DownResModel objects under this name; a
        // payload of another type is dropped by the ignored catch.
        addMessengerEvent("DownRes", DownResModel.class);
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String event, Object data) {
                switch (event) {
                    case "DownRes":
                        try {
                            DownResModel downResModel = (DownResModel) data;
                            showDownResDialog(downResModel.getUrl(), downResModel.getFileName(), downResModel.getImage());
                        } catch (
                                Exception ignored) {
                        }
                        break;
                }
            }
        });

    }

    private void showDownResDialog(String url, String fileName, String image) {
        DownLoadTypeDialog dialog = new DownLoadTypeDialog(this, new DownLoadTypeDialog.DownDialogClickListener() {
            @Override
            public void clickWx() {

                // The URL is sent as plain text to a WeChat chat session through the app-wide API
                // object.
                WXTextObject textObj = new WXTextObject();
                textObj.text = url;

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = url;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WxUtils.buildTransaction("text");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                LxyApplication.application.getApi().sendReq(req);
            }

            @Override
            public void clickLiulanqi() {
                // Opens the URL with a VIEW intent; when hasbrowser returns true the intent is
                // pinned to the com.android.browser component. Any exception, such as no activity
                // to handle it, is swallowed.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url.trim());
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(content_url);
                    if (ApplicationUtils.hasbrowser(ActivityManager.Instance().currentActivity(), intent))
                        intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
                    ActivityManager.Instance().currentActivity().startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void clickApp() {

                // The download record is stored before permission is asked, so it exists even if
                // permission is denied.
                RxPermissions rxPermissions = new RxPermissions(JsbJJZWDetailActivity.this);

                String type = FileUtils.getFileType(url);
                DownLoadRecord downLoadRecord = new DownLoadRecord(url, fileName,
                        type, image);

                // Time is stored as epoch milliseconds in text, and the user is the access_token
                // from the sp_token preferences.
                downLoadRecord.setDownLoadTime(System.currentTimeMillis() + "");
                downLoadRecord.setDownLoadUser(SPUtils.getInstance("sp_token").getString("access_token"));
                DownLoadRecordBox.getRecordBox().addDownLoadRecord(downLoadRecord);

                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The saved name is "/" + record name + the URL's last path segment:
                            // for ".../files/a.pdf" and file name "Essay" it is "/Essaya.pdf".
                            String suffix = url.substring(url.lastIndexOf("/") + 1);
                            DownloadInfo downloadInfo = new DownloadInfo(url, "/" + downLoadRecord.getFileName() + suffix);
                            Intent intent = new Intent(JsbJJZWDetailActivity.this, DownloadService.class);
                            intent.putExtra("url", downloadInfo.getUrl());
                            intent.putExtra("fileName", downloadInfo.getFileName());
                            startService(intent);
                            ToastUtils.showShort("下载任务已添加，正在下载中...");
                        }
                    }
                });

            }
        });
        dialog.show();
    }


}
