package com.jalbero.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.lxyyuwen.MainActivity;
import com.sun.management.OperatingSystemMXBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.management.ManagementFactory;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Accounts;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host does: the servers' stand-in, then LxyApplication's set-up (which runs on
 * a worker thread and is awaited, so that no request is sent before the dispatcher listens), then
 * MainActivity.
 */
public final class Host {

    private Host() {
    }

    public static ActivityController<MainActivity> startMain() {
        try {
            StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        awaitSetUp();
        // ARouter keeps its state in statics, which outlive an earlier test's application: route
        // through this one.
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notInitialised) {
            // first start in this JVM
        }
        ARouter.init(LxyApplication.application);
        // A frame comes as the looper's clock passes it, not at once: the app's frame monitor
        // (SMFrameCallback) asks for the next frame from every frame, so idling would never end.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** The page the app started last, with the permission requests and services passed over (null when none). */
    public static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Waits for the app to start a page, which must be of this type, and creates it. Intents that
     * name no page (the main page's permission request) are passed over.
     */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent[] intent = new Intent[1];
        idleUntil(() -> (intent[0] = started()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        ActivityController<T> page = Robolectric.buildActivity(type, intent[0]).setup();
        idle();
        return page;
    }

    /**
     * Saves the page's state and destroys it, as the system does with a page in the background, then
     * creates the page again from that state.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T restore(ActivityController<T> page) {
        Class<T> type = (Class<T>) page.get().getClass();
        Bundle state = new Bundle();
        page.saveInstanceState(state).pause().stop().destroy();
        T again = Robolectric.buildActivity(type, page.getIntent()).setup(state).get();
        idle();
        return again;
    }

    /** Waits for LxyApplication's set-up on its worker thread (SPUtils' context, the dispatcher, ARouter's mode). */
    private static void awaitSetUp() {
        idleUntil(() -> LxyApplication.application.eventManager != null && ARouter.debuggable());
    }

    /** Logs the account in as the app is after a login: a token of the stand-in's in sp_token. */
    public static void logIn(String mobile) {
        awaitSetUp();
        SPUtils.getInstance("sp_token").put("access_token", Accounts.login(mobile));
    }

    /** Runs what the main looper has due within the next frame. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds; fails once the
     * JVM has spent 20 s of processor time waiting (not of real time, which a busy machine stretches).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = processorTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (processorTime() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static long processorTime() {
        return ((OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getProcessCpuTime();
    }
}
