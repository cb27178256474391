/*
 * Shows the download list screen, routed under ActivityRouterConfig.Account.DownLoadList. initData
 * wires the toolbar and hands the screen to the view model. The right toolbar button switches the
 * list in and out of edit mode. The screen also subscribes to "download" messages carrying
 * DownloadInfo. Each message's status is turned into a progress, error or finished update, which
 * is applied to the view model on the UI thread.
 */
package com.jalbero.library_account.downLoad;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityDownLoadListBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.download.DownloadInfo;
import com.jalbero.library_base.router.ActivityRouterConfig;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;

@Route(path = ActivityRouterConfig.Account.DownLoadList)
public class AccountDownLoadActivity extends BaseReactiveActivity<AccountActivityDownLoadListBinding, AccountDownLoadViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_down_load_list;
    }

    @Override
    public int initVariableId() {
        // The view model is bound to the layout variable named vm.
        return com.jalbero.library_account.BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // The view model is kept in a local so the click listener and the messenger callback below
        // can both reach it.
        AccountDownLoadViewModel accountDownLoadViewModel = viewModel;
        accountDownLoadViewModel.setActivity(this);
        TextView tvEdit = (TextView) findViewById(R.id.tv_toolbar_right);
        tvEdit.setText("编辑");
        TextView tvCenter = findViewById(R.id.tv_toolbar_center);
        tvCenter.setText("下载");
        RelativeLayout content = (RelativeLayout) findViewById(R.id.content);
        setContentRelative(content);
        TextView tvRight = findViewById(R.id.tv_toolbar_right);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the tap does nothing, so the label stays "编辑" and edit mode
                // is never entered.
                if (accountDownLoadViewModel.dateList.size() == 0) {
                    return;
                }
                TextView tvRight = (TextView) v;
                // The label text is the only edit state kept here. "编辑" means not editing, so a
                // tap shows "取消" and turns editing on, and the next tap reverses both.
                if ("编辑".equals(tvRight.getText().toString())) {
                    tvRight.setText("取消");
                    accountDownLoadViewModel.setEdit(true);
                } else {
                    tvRight.setText("编辑");
                    accountDownLoadViewModel.setEdit(false);
                }
            }
        });
        // Only messages with id "download" and a DownloadInfo payload are delivered to the
        // callback below.
        addMessengerEvent("download", DownloadInfo.class);
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String msgID, Object object) {
                LogUtils.e("down", "msg:" + msgID + "," + object);
                switch (msgID) {
                    case "download":
                        try {
                            DownloadInfo info = (DownloadInfo) object;
                            // The view model updates change bound views, so they are posted to the
                            // UI thread. The info captured here is read later when the Runnable
                            // runs.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String url = info.getUrl();
                                    String type = info.getDownloadStatus();
                                    int operate = -1;
                                    // The status string is mapped to a code first. An unknown
                                    // status keeps -1, which matches no case below and is ignored.
                                    switch (type) {
                                        case "download":
                                            operate = 0;
                                            break;
                                        case "cancel":
                                            operate = 1;
                                            break;
                                        case "error":
                                            operate = 2;
                                            break;
                                        case "over":
                                            operate = 3;
                                            break;
                                        default:
                                            break;
                                    }
                                    switch (operate) {
                                        case 0:
                                            // The progress text reads "progress/total", and both
                                            // numbers are formatted by StringUtils.getFormatSize.
                                            String size = StringUtils.getFormatSize(info.getProgress()) + "/" + StringUtils.getFormatSize(info.getTotal());
                                            accountDownLoadViewModel.updateProgress(url, size);
                                            break;
                                        case 1:
                                        // A cancelled download and a failed one are handled the
                                        // same way, through updateError.
                                        case 2:
                                            accountDownLoadViewModel.updateError(url);
                                            break;
                                        case 3:
                                            // A finished download shows only its total size.
                                            String sizes = StringUtils.getFormatSize(info.getTotal());
                                            accountDownLoadViewModel.updateOver(url, sizes);
                                            break;
                                    }
                                }
                            });
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        });
    }
}
