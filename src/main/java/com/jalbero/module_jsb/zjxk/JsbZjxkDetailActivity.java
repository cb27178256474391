/*
 * Shows one album's detail page, opened through "/jsb/zjxkDetail" with the album id in the "id"
 * extra. initData passes that id to JsbZjxkDetailViewModel, which loads the album and its episode
 * rows. While the user scrolls, the top bar switches between a transparent look (white icons, no
 * title) and a white look (black icons, title shown) once the header image has mostly scrolled
 * under it. Episode rows post a "DownRes" messenger event, and the callback here opens a dialog
 * with three ways to get the file: send the link to WeChat, open it in a browser, or download it
 * in the app.
 */
package com.jalbero.module_jsb.zjxk;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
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
import com.jalbero.library_base.utils.WxUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.library_res.banner.util.LogUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityZjxkDetailBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.reactivex.functions.Consumer;

@Route(path = "/jsb/zjxkDetail")
public class JsbZjxkDetailActivity extends BaseReactiveActivity<JsbActivityZjxkDetailBinding, JsbZjxkDetailViewModel> {

    private NestedScrollView scrollView;
    private RelativeLayout top;
    private ImageView host;//顶部的图片
    /**
     * -1 means not measured yet; the scroll listener fills this and juli together on its first
     * event.
     */
    private int hostHeight = -1;//顶部上面的图片的高度
    /**
     * Bottom edge of the top bar (its translationY plus its height). The scroll position is
     * compared with the header height minus this value.
     */
    private int juli = -1;//导致颜色变化的距离
    private JsbZjxkDetailViewModel jsbZjxkDetailViewModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_zjxk_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        jsbZjxkDetailViewModel = (JsbZjxkDetailViewModel) viewModel;
        top = findViewById(R.id.top);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
        // Pushes the top bar down by the status bar height so it sits below the status bar, which
        // setTranslate makes transparent.
        layoutParams.topMargin = ViewUtils.getStatusBarByReflex(this);
        top.setLayoutParams(layoutParams);
        scrollView = findViewById(R.id.scrollView);
        host = findViewById(R.id.host);
        // The id reaches the view model before any scroll handling, and setId starts the detail
        // request at once.
        String id = getIntent().getStringExtra("id");
        viewModel.setId(id);
        // The scroll listener API needs API 23 or higher, so on older devices the bar keeps the
        // transparent look set just below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Sizes are read lazily at the first scroll event, when layout has already
                    // run; read in initData they could still be 0.
                    if (hostHeight < 0) {
                        hostHeight = host.getHeight();
                        juli = (int) (top.getTranslationY() + top.getHeight());
                    }
                    // With a 600px header and a bar bottom of 150, the bar stays transparent while
                    // scrollY is below 430 and turns white from 430 on; the extra 20px makes the
                    // switch a little before the header is fully covered.
                    if (scrollY < (hostHeight - juli - 20)) {
                        setTranslate();
                    } else {
                        setWhiteTop();
                    }
                    LogUtils.e("scrollY:" + scrollY + ", oldScrollY:" + oldScrollY + "," + hostHeight + "," + juli);
                }
            });
        }
        // Sets the starting look on every API level, before any scroll event.
        setTranslate();
        // Registers for the "DownRes" key that JsbZjxkDetailItemViewModel sends when a row's
        // download button is tapped.
        addMessengerEvent("DownRes", DownResModel.class);
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object value) {
                switch (key) {
                    case "DownRes":
                        // A value that is not a DownResModel throws here and is ignored, so no
                        // dialog opens.
                        try {
                            DownResModel model = (DownResModel) value;
                            showDownResDialog(model.getUrl(), model.getFileName(), model.getImage());
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        });
    }

    /**
     * Transparent look for the top of the page: the bar background alpha is 0, the icon color is
     * white, the status bar is transparent with light text, and the title is hidden.
     */
    private void setTranslate() {
        LogUtils.e("zjxk set translate");
        top.getBackground().setAlpha(0);
        jsbZjxkDetailViewModel.imageColor.set(Color.WHITE);
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        jsbZjxkDetailViewModel.showTitle.set(View.GONE);
    }

    /**
     * Solid look once the header is scrolled past: opaque bar, visible title, white status bar
     * with dark text, black icons.
     */
    private void setWhiteTop() {
        LogUtils.e("zjxk set setWhiteTop");
        jsbZjxkDetailViewModel.showTitle.set(View.VISIBLE);
        top.getBackground().setAlpha(255);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        jsbZjxkDetailViewModel.imageColor.set(Color.BLACK);
    }

    /**
     * Each dialog choice works only on url; fileName and image are used just by the in-app
     * download.
     */
    private void showDownResDialog(String url, String fileName, String image) {
        DownLoadTypeDialog dialog = new DownLoadTypeDialog(this, new DownLoadTypeDialog.DownDialogClickListener() {
            @Override
            public void clickWx() {
                // Sends the link as a plain text message to a WeChat chat session through the
                // application's shared WeChat API object.
                WXTextObject textObject = new WXTextObject();
                textObject.text = url;
                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = textObject;
                mediaMessage.description = url;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WxUtils.buildTransaction("text");
                req.message = mediaMessage;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                LxyApplication.application.getApi().sendReq(req);
            }

            @Override
            public void clickLiulanqi() {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // The url is trimmed before parsing. If ApplicationUtils.hasbrowser accepts
                    // the intent, it is pinned to the stock browser component; otherwise the
                    // system picks the handler. Any exception, such as no app to handle the link,
                    // is dropped silently.
                    intent.setData(Uri.parse(url.trim()));
                    if (ApplicationUtils.hasbrowser(ActivityManager.Instance().currentActivity(), intent)) {
                        intent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
                    }
                    ActivityManager.Instance().currentActivity().startActivity(intent);
                } catch (Exception e) {

                }
            }

            @Override
            public void clickApp() {
                RxPermissions rxPermissions = new RxPermissions(JsbZjxkDetailActivity.this);
                String downLoadUrl = url;
                String downLoadTitle = fileName;
                String downLoadType = FileUtils.getFileType(downLoadUrl);
                // The download record is saved before permission is asked, so it is stored even if
                // the user then denies storage access.
                DownLoadRecord downLoadRecord = new DownLoadRecord(url, downLoadTitle, downLoadType, image);
                downLoadRecord.setDownLoadTime(System.currentTimeMillis() + "");
                // The record is tagged with the saved access token, which ties it to the signed-in
                // user.
                downLoadRecord.setDownLoadUser(SPUtils.getInstance("sp_token").getString("access_token"));
                DownLoadRecordBox.getRecordBox().addDownLoadRecord(downLoadRecord);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // If permission is denied nothing more happens; only the record stays.
                        if (aBoolean) {
                            String downloadUrl = url;
                            // The target name is "/" plus the record's file name plus the url's
                            // last path segment, so for ".../v/clip.mp4" the file name ends in
                            // "clip.mp4".
                            downloadUrl = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                            DownloadInfo downloadInfo = new DownloadInfo(url, "/" + downLoadRecord.getFileName() + downloadUrl);
                            // DownloadService does the transfer; the activity only passes the url
                            // and file name as extras and shows a toast.
                            Intent downloadService = new Intent(JsbZjxkDetailActivity.this, DownloadService.class);
                            downloadService.putExtra("url", downloadInfo.getUrl());
                            downloadService.putExtra("fileName", downloadInfo.getFileName());
                            startService(downloadService);
                            ToastUtils.showShort("下载任务已添加，正在下载中...");
                        }
                    }
                });
            }
        });
        dialog.show();
    }
}
