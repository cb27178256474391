/*
 * A video view that turns relative paths into full addresses, builds a StandardVideoController
 * whose components depend on title, price and mode, and starts playback once both a URL and a
 * controller exist. The URL setters and the title or price setters each check for the other half,
 * so whichever runs second attaches the controller and calls start(). Every URL call after the
 * first releases the previous playback first. setPrice only rebuilds a controller that already
 * exists, and setPayed acts on the current one, so both belong after a title setter.
 */
package com.jalbero.library_base.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_video.exo.ExoVideoView;
import com.jalbero.library_video.videocontroller.StandardVideoController;
import com.jalbero.library_video.videocontroller.component.SentenceCompleteView;
import com.jalbero.library_video.videoplayer.player.ProgressManager;

public class DefineVideoView extends ExoVideoView {
    public static String Base_Video = "http://www.video-base.example/";
    /**
     * Besides tagging logs, it names the SharedPreferences file where playback positions are
     * stored, keyed by the full video URL.
     */
    public static String TAG = "video";//sp名字
    public static String TEACHER_VIDEO="http://www.teacher-video.example";
    /**
     * True until the first URL setter runs; later URL calls use it to release the previous
     * playback before loading the new one.
     */
    private boolean isFirst = true;
    private Context context;
    /**
     * Null until a title, sentence or callback setter creates it; the URL setters start playback
     * only when it is set.
     */
    private StandardVideoController controller;
    private String url;
    private String title;
    private String id;
    /**
     * Never negative, because setPrice ignores values below zero; a value above zero adds the paid
     * component with a pay button.
     */
    private double price = 0;

    public void setId(String id) {
        this.id = id;
    }

    public DefineVideoView(@NonNull Context context) {
        this(context, null);
    }

    public DefineVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefineVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    //设置完整url
    public void setLessonVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if(!isFirst){
            release();
        }
        if (isFirst) {
            isFirst = false;
        }
        // Paths not starting with http, rtmp or artc get the Base_Video prefix: "a/b.mp4" becomes
        // Base_Video followed by "a/b.mp4". The check is case-sensitive, so "HTTP..." is prefixed
        // too.
        if (!url.startsWith("http")&&!url.startsWith("rtmp")&&!url.startsWith("artc")) { //如果不是网络地址就拼接
            url = Base_Video + url;
        }
        this.url = url;
        setUrl(this.url);
        // Without a controller only the URL is stored; a later setTitle or setPrice attaches one
        // and starts, because url is then non-null.
        if (controller != null) {
            setVideoController(controller);
            start();
        }
    }
    public void setPrice(double price) {
        // Negative prices are ignored. With no controller yet only the field is stored, and
        // setTitle reads it later; otherwise a new controller replaces the old one so the pay
        // component matches the price.
        if (price<0) {
            return;
        }
        this.price = price;
        if (controller != null) {
            if (this.price>0){
                controller = new StandardVideoController(context);
                // The pay button posts a REQUEST_PAY NetResponse on RxBus with id as the message
                // and title as the page name; both fields are read at click time, so setId may be
                // called afterwards.
                controller.setOnPayClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetResponse netResponse=new NetResponse();
                        netResponse.setMsg(id);
                        netResponse.setEventName("REQUEST_PAY");
                        netResponse.setPageName(title);
                        netResponse.setHasDate(true);
                        RxBus.getDefault().post(netResponse);
                    }
                });
                controller.addDefaultControlComponent(title,false,this.price);
            }else {
                controller = new StandardVideoController(context);
                controller.addDefaultControlComponent(title,false);
            }
            if(this.url!=null){
                setVideoController(controller);
                start();
            }
        }
    }

    //直接设置路径
    public void setVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isFirst) {
            release();
        }
        if (isFirst) {
            isFirst = false;
        }
        // Unlike setLessonVideo, a relative path starting with "/" gets TEACHER_VIDEO and any
        // other gets Base_Video: "/t/1.mp4" becomes TEACHER_VIDEO + "/t/1.mp4", while "1.mp4"
        // becomes Base_Video + "1.mp4".
        if (!url.startsWith("http")&&!url.startsWith("rtmp")&&!url.startsWith("artc")) { //如果不是网络地址就拼接
            if(url.startsWith("/")){//判断字符串是否以/开头
                url = TEACHER_VIDEO + url;
            }else {
                url= Base_Video + url;
            }
        }
        this.url = url;
        setUrl(this.url);
        if (controller != null ) {
            setVideoController(controller);
            start();
        }
    }

    //是否被有效购买 有效：播放全部
    public void setPayed(boolean hasPayed) {
        LogUtils.e("videoView", "payed " + hasPayed);
        // Only true acts, calling setFreeGone on the current controller; with no controller yet,
        // or one replaced later by a title or price setter, the call leaves no lasting effect.
        if (hasPayed) {
            if (null != controller) {
                controller.setFreeGone();
            }
        }
    }

    public void setTeacherUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isFirst) {
            release();
        }
        // Every relative path, with or without a leading slash, gets the TEACHER_VIDEO prefix.
        if (!url.startsWith("http")&&!url.startsWith("rtmp")&&!url.startsWith("artc")) { //如果不是网络地址就拼接
            url = TEACHER_VIDEO + url;
        }
        this.url=url;
        setUrl(this.url);
        if (isFirst) {
            isFirst = false;
        }
        if (controller != null) {
            setVideoController(controller);
            start();
        }
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        this.title=title;
        //进度管理器，实现播放进度的保存与读取（未设置给播放器）
        ProgressManager progressManager = new ProgressManager() {
            /**
             * 保存播放进度
             */
            @Override
            public void saveProgress(String url, long progress) {
                // Keys the position by this view's current url field, not the url argument, so
                // nothing is saved before a URL is set; commit() writes synchronously.
                if (DefineVideoView.this.url!=null) {
                    SharedPreferences.Editor editor = LxyApplication.application.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
                    editor.putLong(DefineVideoView.this.url, progress);
                    LogUtils.e("videoProgress", "save progress " + progress + ":" + DefineVideoView.this.url);
                    editor.commit();
                }
            }

            /**
             * 读取播放进度
             */
            @Override
            public long getSavedProgress(String url) {
                // Returns 0 when no URL is set yet or nothing was stored under it.
                long progress = 0;
                if (DefineVideoView.this.url != null) {
                    SharedPreferences preferences = LxyApplication.application.getSharedPreferences(TAG, Context.MODE_PRIVATE);
                    progress = preferences.getLong(DefineVideoView.this.url, 0);
                    LogUtils.e("videoProgress", "get progress " + progress + ":" + DefineVideoView.this.url);
                }
                return progress;
            }
        };
        // price starts at 0 and setPrice rejects negatives, so every non-empty title rebuilds the
        // controller here.
        if (price>-1) {
            if (this.price>0){
                controller = new StandardVideoController(context);
                controller.setOnPayClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetResponse netResponse=new NetResponse();
                        netResponse.setEventName("REQUEST_PAY");
                        netResponse.setPageName(title);
                        netResponse.setMsg(id);
                        netResponse.setHasDate(true);
                        RxBus.getDefault().post(netResponse);
                    }
                });
                controller.addDefaultControlComponent(title,false,this.price);
            }else {
                controller = new StandardVideoController(context);
                controller.addDefaultControlComponent(title,false);
            }
            if(this.url!=null){
                setVideoController(controller);
                start();
            }
        }

    }

    public void setSentenceTitle(String title) {
        // Adds to the existing controller or a new one, but attaches and starts nothing; a
        // following URL setter does that.
        if (controller == null) {
            controller = new StandardVideoController(context);
        }
        controller.addSentenceControlComponent(title,false);
    }


    public void setSentenceCallBack(SentenceCompleteView.GoSentenceCallback sentenceCallback) {
        if (controller == null) {
            controller = new StandardVideoController(context);
        }
        Log.e("complete","videoView  set back ");
        controller.setGoSentenceCallback(sentenceCallback);
    }

    public void setVideoTitle(String title) { //视频用
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Always replaces the controller, dropping earlier components, and unlike setTitle never
        // attaches or starts it.
        controller = new StandardVideoController(context);
        controller.addDefaultControlComponent(title,false);
    }

    public void setAudioTitle(String title) { //音频用
        if (TextUtils.isEmpty(title)) {
            return;
        }
        controller = new StandardVideoController(context);
        controller.addAudioControlComponent(title);
    }

    public void setPlay(boolean play) {
        // Resume is unconditional; false pauses only while playing, so on an idle player it does
        // nothing.
        if (play) {
            resume();
        } else {
            if(isPlaying()){
                pause();
            }
        }
    }

    public StandardVideoController getController() {
        return controller;
    }
}
