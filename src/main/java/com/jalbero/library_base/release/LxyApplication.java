/*
 * Sets up the process-wide application object. onCreate stores the instance and a shared typeface
 * in static fields, runs initConfig, and registers callbacks that push each resumed activity onto
 * the project's activity stack and pop it when it is destroyed. initConfig initialises the object
 * store on the calling thread, then hands WeChat API, logging, utility, sound, event, router and
 * crash-screen setup to a background thread. Because of that, api and eventManager stay null until
 * that thread has run. attachBaseContext installs MultiDex before any of this, and a nested
 * handler can repeat a memory reading once per second.
 */
package com.jalbero.library_base.release;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.R;
import com.jalbero.library_base.base.MyErrorActivity;
import com.jalbero.library_base.box.ObjectBox;
import com.jalbero.library_base.event.EventManager;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.MUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_im.ThreadUtils;
import com.jalbero.library_mvvm.crash.CaocConfig;
import com.jalbero.library_mvvm.utils.KLog;
import com.jalbero.library_mvvm.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

public class LxyApplication extends Application {
    public EventManager eventManager;
    public static LxyApplication application;
    /**
     * Loaded once in onCreate from the bundled font asset, so it is null before onCreate runs and
     * shared by every reader afterwards.
     */
    public static Typeface Write;
    private IWXAPI api;

    /**
     * Turns on KLog's debug mode and ARouter's logging and debug mode inside initConfig.
     */
    public static final Boolean isDebug = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initConfig because the background task reads this static field rather than
        // the enclosing instance.
        application = this;
        Write = Typeface.createFromAsset(getAssets(), "fonts/SIMLI.TTF");
        initConfig();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Runs on every resume, not only on creation, so an activity coming back to the
                // foreground is passed to pushActivity again.
                com.jalbero.library_base.base.ActivityManager.Instance().pushActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                com.jalbero.library_base.base.ActivityManager.Instance().popActivity(activity);
            }
        });
    }

    private void initConfig() {
        ObjectBox.init(application);
        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                // Gives the worker thread a Looper so that code creating a Handler on it does not
                // throw for lack of one.
                Looper.prepare();
                api = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                KLog.init(isDebug);
                Utils.init(application);
                SoundUtils.getInstance().init();
                eventManager = EventManager.getInstance();
                // Forwards the WeChat SDK's verbose, debug, info, warning and error output to the
                // matching LogUtils level.
                api.setLogImpl(new ILog() {
                    @Override
                    public void v(String s, String s1) {
                        LogUtils.v(s, s1);
                    }

                    @Override
                    public void d(String s, String s1) {
                        LogUtils.d(s, s1);
                    }

                    @Override
                    public void i(String s, String s1) {
                        LogUtils.i(s, s1);
                    }

                    @Override
                    public void w(String s, String s1) {
                        LogUtils.w(s, s1);
                    }

                    @Override
                    public void e(String s, String s1) {
                        LogUtils.e(s, s1);
                    }
                });
                try {
                    if (isDebug) {
                        ARouter.openLog();
                        ARouter.openDebug();
                    }
                    // Configures the crash screen to show MyErrorActivity with error details and a
                    // restart button, tracks activities, and sets a 2000 ms minimum between
                    // handled crashes; ARouter is initialised only if this completes without
                    // throwing.
                    CaocConfig.Builder.create()
                            .backgroundMode(0)
                            .enabled(true)
                            .showErrorDetails(true)
                            .showRestartButton(true)
                            .trackActivities(true)
                            .minTimeBetweenCrashesMs(2000)
                            .errorDrawable(R.mipmap.ic_launcher)
                            .errorActivity(MyErrorActivity.class)
                            .apply();
                    //集成 ARouter，跳转
                    ARouter.init(application);
                } catch (Exception e) {
                    // If the first attempt throws, router setup is retried once in debug mode. A
                    // second failure is swallowed, leaving ARouter uninitialised.
                    try {
                        ARouter.openDebug();
                        //集成 ARouter，跳转
                        ARouter.init(application);
                    } catch (Exception exx) {

                    }
                }
            }
        });
    }

    /**
     * Returns null until the background task in initConfig has created the API object.
     */
    public IWXAPI getApi() {
        return api;
    }

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // Comes after super.attachBaseContext because installing the secondary dex files needs the
        // base context, and it runs before onCreate.
        MultiDex.install(this);
    }

    ActivityManager mActivityManager;
    private MHandler mHandler = new MHandler();

    private class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On API 23 and above each reading re-posts message 1 one second later, so a single
            // message keeps the loop running; below 23 the handler does nothing and the loop
            // stops.
            if (Build.VERSION.SDK_INT >= 23) {
                MUtils.getRunningMemory(mActivityManager);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

}
