/*
 * Screen at route "/teacher/write" that hosts the writing-lesson video player and turns download
 * requests into a choice dialog. initData hands the activity and context to JJWriteViewModel,
 * starts the book load from the intent's "bookid", and registers for "DownRes" messages, whose
 * DownResModel opens the dialog. The dialog gives three ways to use one URL: share it as text
 * through the WeChat SDK, open it in a browser, or record it and pass it to DownloadService once
 * storage permission is granted. The player follows the activity lifecycle, pausing, resuming and
 * being released with it.
 */
package com.jalbero.module_teacher.jj_write;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.WxUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_video.videoplayer.player.VideoView;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;
import com.jalbero.module_teacher.databinding.TeacherActivityJjWriteBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.reactivex.functions.Consumer;

@Route(path = "/teacher/write")
public class JJWriteActivity extends BaseJsbChildActivity<TeacherActivityJjWriteBinding, JJWriteViewModel> {

    private DefineVideoView exoVideoView;
    /**
     * The view with id bottom. It is shown when the base class's show animation starts and hidden
     * when its hide animation ends.
     */
    private View zhezhao;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.teacher_activity_jj_write;
    }

    @Override
    protected String getPageName() {
        return getClass().getCanonicalName();
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();

        zhezhao = findViewById(R.id.bottom);
        setContentRelative((RelativeLayout) findViewById(R.id.content_relative));

        // setActivity, and setContext inside the bookid branch, both run before setBookId. This
        // gives the view model its context before any pay dialog can be opened.
        viewModel.setActivity(this);
        exoVideoView = (DefineVideoView) findViewById(R.id.videoView);

        if (getIntent()!=null){

            // As on the reading screen, the title extra is applied only when a non-empty bookid is
            // present.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("bookid"))){
                viewModel.setContext(this);
                viewModel.setBookId(getIntent().getStringExtra("bookid"));

                if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
                    viewModel.toolbarCenter.set(getIntent().getStringExtra("title"));

                }
            }

        }


        exoVideoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                LogUtils.v("player","onPlayerStateChanged:"+playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                LogUtils.v("player","onPlayStateChanged:"+playState);
                // The error state, the prepared state and state 8 each send a "clickAble" message
                // with no payload. Every other play state is only logged.
                switch (playState) {
                    case VideoView.STATE_ERROR:
                    case VideoView.STATE_PREPARED:
                    case 8:
                        Messenger.getDefault().sendNoMsg("clickAble");
                        break;
                }
            }
        });

        // Registers for "DownRes" messages carrying a DownResModel, which
        // JJWriteViewModel.downloadVideo posts. The callback set below receives them.
        addMessengerEvent("DownRes", DownResModel.class);

        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String eventName, Object o) {
                switch (eventName){
                    case "DownRes":

                        // If the payload is not a DownResModel, or building the dialog throws, the
                        // exception is caught and printed instead of crashing the callback.
                        try {
                            DownResModel model = (DownResModel) o;
                            // The model's URL is passed through GlideUtils.getImageUrl before it
                            // reaches the dialog, together with the file name and image.
                            showDownResDialog(GlideUtils.getImageUrl(model.getUrl()),model.getFileName(),model.getImage());
                        }
                        catch (Exception e){

                            e.printStackTrace();
                        }

                        break;
                }

            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is hidden. The null check covers the period
        // after onDestroy has cleared the field.
        if (exoVideoView!=null){
            exoVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoVideoView!=null){
            exoVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoVideoView != null) {
            // After release the field is set to null, so the onPause and onResume guards no longer
            // touch the released player.
            exoVideoView.release();
            exoVideoView = null;
        }
    }

    @Override
    protected void showAnimStart() {
        super.showAnimStart();
        // Because zhezhao appears at the start of the show animation and disappears at the end of
        // the hide animation, it covers the whole time the animated content is visible.
        zhezhao.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideAnimEnd() {
        super.hideAnimEnd();
        zhezhao.setVisibility(View.GONE);
    }

    /**
     * Builds and shows the three-way dialog for one resource. url, fileName and image are captured
     * by the listener callbacks and used only when the user picks an option.
     */
    public void showDownResDialog(final String url,final String fileName,String image){

        DownLoadTypeDialog downLoadTypeDialog = new DownLoadTypeDialog(this, new DownLoadTypeDialog.DownDialogClickListener() {
            @Override
            public void clickWx() {

                //初始化一个 WXTextObject 对象，填写分享的文本内容
                WXTextObject textObj = new WXTextObject();
                textObj.text = url;

                //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = url;

                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WxUtils.buildTransaction("text"); //transaction字段用于唯一标识一个请求
                req.message = msg;
                // WXSceneSession sends the plain-text message, whose text and description are both
                // the URL, to a chat session.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                //调用api接口，发送数据到微信
                LxyApplication.application.getApi().sendReq(req);
            }

            @Override
            public void clickLiulanqi() {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url.trim()));
                    //调起系统自带的浏览器
                    if (ApplicationUtils.hasbrowser(ActivityManager.Instance().currentActivity(), intent)) {
                        intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
                    }
                    // Any failure here, including a null url or no matching app, is logged.
                    ActivityManager.Instance().currentActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void clickApp() {
                // The download record is built and saved before the permission result arrives. If
                // permission is refused, the record stays stored but no download starts.
                final RxPermissions rxPermissions = new RxPermissions(JJWriteActivity.this);

                String typeLink = FileUtils.getFileType(url);
                final DownLoadRecord downLoadRecord = new DownLoadRecord(url, fileName, typeLink,image);
                // The record stores the current epoch time in milliseconds as a string, and the
                // access token from "sp_token" as the user.
                downLoadRecord.setDownLoadTime(System.currentTimeMillis() + "");
                downLoadRecord.setDownLoadUser(SPUtils.getInstance("sp_token").getString("access_token"));
                DownLoadRecordBox.getRecordBox().addDownLoadRecord(downLoadRecord);

                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The saved name is "/" plus the record's fileName plus
                                    // everything after the last "/" in the URL. For example,
                                    // fileName "Lesson1" and a URL ending in "/a/b.mp4" give
                                    // "/Lesson1b.mp4". If the URL has no "/", lastIndexOf returns
                                    // -1 and the whole URL is appended.
                                    String houzhui = url.substring(url.lastIndexOf("/") + 1);
                                    DownloadInfo downloadInfo = new DownloadInfo(url, "/" + downLoadRecord.getFileName() + houzhui);
                                    Intent intent = new Intent(JJWriteActivity.this, DownloadService.class);
                                    intent.putExtra("url", downloadInfo.getUrl());
                                    intent.putExtra("fileName", downloadInfo.getFileName());
                                    // DownloadService receives only the url and fileName extras,
                                    // and the toast follows right after the service starts. When
                                    // permission is refused, both steps are skipped.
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
