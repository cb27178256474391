/*
 * Shows the detail screen for one item, binds JsbXuebaDetailViewModel to the layout variable vm,
 * and passes the "id" extra to the view model, which loads the data. It also runs a download flow
 * driven by messenger events under the key "download", each carrying a DownloadInfo whose status
 * picks the step. "add" starts DownloadService, "download" shows and updates a progress dialog,
 * and "over" or "error" close that dialog and show a toast. canBackPressed is cleared when a
 * download starts and set again when it ends, so back presses are held only while a file is
 * loading.
 */
package com.jalbero.module_jsb.xueba.detail;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.api.DownloadService;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.download.DownloadInfo;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.wight.DownLoadProgressDialog;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityXuebaDetailBinding;

@Route(path = "/jsb/xuebaDetail")
public class JsbXuebaDetailActivity extends BaseReactiveActivity<JsbActivityXuebaDetailBinding, JsbXuebaDetailViewModel> {

    /**
     * Created lazily by the first status event that touches it and then reused by every later
     * event, so a single dialog shows all progress updates.
     */
    private DownLoadProgressDialog downLoadProgressDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_xueba_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Kept in a final local so the anonymous callback and Runnable below can reach the view
        // model.
        final JsbXuebaDetailViewModel detailViewModel = viewModel;
        // The view model keeps this activity so its action command can ask for storage permission
        // through RxPermissions.
        detailViewModel.setActivity(this);
        // With no extras, setId is never called, so the id stays unset and no detail request is
        // sent.
        if (bundle != null) {
           detailViewModel.setId(bundle.getString("id"));
        }
        // Registers for messages under "download" whose payload is a DownloadInfo, and the
        // callback set below receives them.
        addMessengerEvent("download",DownloadInfo.class);
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object obj) {
                LogUtils.e("getMsg", key + "," + obj);
                // Keys other than "download" are logged and otherwise ignored.
                switch (key) {
                    case "download":
                        final DownloadInfo info = (DownloadInfo)obj;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The status switch runs inside runOnUiThread so the dialog and
                                // toast calls run on the main thread, and an unknown status does
                                // nothing.
                                switch (info.getDownloadStatus()){
                                    case "add":
                                        // Back presses are blocked from the moment the service is
                                        // started until an "over" or "error" status arrives.
                                        canBackPressed = false;
                                        if (downLoadProgressDialog == null){
                                            downLoadProgressDialog = new DownLoadProgressDialog(JsbXuebaDetailActivity.this);
                                        }
                                        Intent intent = new Intent(JsbXuebaDetailActivity.this,DownloadService.class);
                                        intent.putExtra("url",info.getUrl());
                                        intent.putExtra("fileName",info.getFileName());
                                        // The service gets only the URL and the file name, passed
                                        // as the "url" and "fileName" extras.
                                        startService(intent);
                                        break;
                                    case "download":
                                        // Closes the view model's loading dialog, which its action
                                        // command shows before the download, and shows the
                                        // progress dialog in its place.
                                        detailViewModel.dismissDialog();
                                        if (downLoadProgressDialog == null){
                                            downLoadProgressDialog = new DownLoadProgressDialog(JsbXuebaDetailActivity.this);
                                        }
                                        downLoadProgressDialog.show();
                                        // Called on every progress event with the total and the
                                        // current amount, so the dialog follows the latest values.
                                        downLoadProgressDialog.setProgress(info.getTotal(),info.getProgress());
                                        break;
                                    case "over":
                                        canBackPressed = true;
                                        // Closes the activity's own loading dialog as well as the
                                        // progress dialog below.
                                        dismissDialog();
                                        // The null check means dismiss never runs on a null
                                        // dialog, even when "over" is the first status to arrive.
                                        if (downLoadProgressDialog == null){
                                            downLoadProgressDialog = new DownLoadProgressDialog(JsbXuebaDetailActivity.this);
                                        }
                                        downLoadProgressDialog.dismiss();
                                        ToastUtils.showShort("下载成功！存放在/download/目录下");
                                        break;
                                    case "error":
                                        canBackPressed = true;
                                        // Back presses are allowed again and both dialogs are
                                        // closed, so the user can retry from the action button.
                                        removeProgressDialog();
                                        dismissDialog();
                                        if (downLoadProgressDialog == null){
                                            downLoadProgressDialog = new DownLoadProgressDialog(JsbXuebaDetailActivity.this);
                                        }
                                        downLoadProgressDialog.dismiss();
                                        ToastUtils.showShort("下载失败，请重试");
                                        break;
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    private void removeProgressDialog() {
    }


}
