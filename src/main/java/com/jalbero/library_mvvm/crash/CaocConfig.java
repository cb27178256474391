/*
 * Collects crash-screen settings on a Builder into one CaocConfig, and apply() installs them.
 * Utils.init must already have run, because install casts Utils.getContext() to Application.
 * install registers lifecycle callbacks that keep two pieces of state shared with the crash
 * handler: a bounded log of activity events and the set of started activities. The handler runs on
 * whichever thread crashed. It reads that state under locks and builds the error Intent from the
 * stored settings.
 */
package com.jalbero.library_mvvm.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import com.jalbero.library_mvvm.utils.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Crash screen set-up. apply() installs a default uncaught-exception handler on the context given
 * to Utils.init. On a crash it opens the error activity in a new task, with the extras below, and
 * ends the process. It hands the crash to the previous handler instead when the last crash was
 * less than minTimeBetweenCrashesMs ago (so a crash in the error screen cannot loop), and it opens
 * nothing when backgroundMode is BACKGROUND_MODE_SILENT and no activity is started.
 */
public class CaocConfig {
    /**
     * The only mode the code names. Any other backgroundMode value opens the error screen even
     * while the app is in the background.
     */
    public static final int BACKGROUND_MODE_SILENT = 0;

    /** String: the stack trace. */
    public static final String EXTRA_STACK_TRACE = "caoc_stack_trace";
    /** String: the latest activity lifecycle events, one a line; only with trackActivities. */
    public static final String EXTRA_ACTIVITY_LOG = "caoc_activity_log";
    /**
     * boolean copied from showErrorDetails, for the error activity to read.
     */
    public static final String EXTRA_SHOW_ERROR_DETAILS = "caoc_show_error_details";
    public static final String EXTRA_SHOW_RESTART_BUTTON = "caoc_show_restart_button";
    /** int: drawable resource for the screen. */
    public static final String EXTRA_ERROR_DRAWABLE = "caoc_error_drawable";

    private static final String TAG = "CaocConfig";
    /**
     * Upper bound on activityLog: once 50 entries are held, the oldest is dropped before each new
     * one is added.
     */
    private static final int MAX_ACTIVITY_LOG = 50;

    /**
     * Defaults to 0, which equals BACKGROUND_MODE_SILENT.
     */
    private int backgroundMode;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities;
    /**
     * Example: a crash at 10,000 ms followed by one at 12,000 ms gives 2,000, which is below
     * 3,000, so the second crash goes to the previous handler.
     */
    private int minTimeBetweenCrashesMs = 3000;
    private int errorDrawable;
    /**
     * While this is null, every crash is handed to the previous handler and no screen opens.
     */
    private Class<? extends Activity> errorActivityClass;

    /**
     * Written by lifecycle callbacks and read by the crashing thread; both sides lock on the deque
     * itself.
     */
    private final ArrayDeque<String> activityLog = new ArrayDeque<>();
    /**
     * Identity-based, so each Activity instance counts once even if it overrides equals; guarded
     * by the CaocConfig lock.
     */
    private final Set<Activity> startedActivities = Collections.newSetFromMap(new IdentityHashMap<Activity, Boolean>());
    private boolean anyActivityStopped;

    public static class Builder {
        /**
         * Each setter writes straight into this one instance, which apply() then installs.
         */
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder errorActivity(Class<? extends Activity> errorActivityClass) {
            config.errorActivityClass = errorActivityClass;
            return this;
        }

        public void apply() {
            if (config.enabled) {
                // Nothing is installed when enabled is false.
                config.install((Application) Utils.getContext());
            }
        }
    }

    private void install(final Application application) {
        application.registerActivityLifecycleCallbacks(new LifecycleLog());
        // Captured before the new handler replaces it, so throttled crashes and crashes with no
        // error activity still reach it.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "Uncaught exception in " + thread.getName(), throwable);
                SharedPreferences prefs = application.getSharedPreferences("caoc", Context.MODE_PRIVATE);
                long now = System.currentTimeMillis();
                // On the first recorded crash this is 0, so now - last is very large and the
                // screen opens.
                long last = prefs.getLong("last_crash", 0);
                // commit writes synchronously, so the timestamp is saved before the process is
                // killed a few lines later.
                prefs.edit().putLong("last_crash", now).commit();
                if (now - last < minTimeBetweenCrashesMs || errorActivityClass == null) {
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                    return;
                }
                // The screen is skipped only when both hold: silent mode, and the app judged to be
                // in the background.
                if (backgroundMode != BACKGROUND_MODE_SILENT || !inBackground()) {
                    application.startActivity(errorIntent(application, throwable));
                }
                // The process ends here, and the previous handler is not called on this path.
                Process.killProcess(Process.myPid());
            }
        });
    }

    private Intent errorIntent(Context context, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        Intent intent = new Intent(context, errorActivityClass);
        // NEW_TASK is needed to start an activity from an Application context; CLEAR_TASK removes
        // the crashed task's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_STACK_TRACE, trace.toString());
        intent.putExtra(EXTRA_SHOW_ERROR_DETAILS, showErrorDetails);
        intent.putExtra(EXTRA_SHOW_RESTART_BUTTON, showRestartButton);
        intent.putExtra(EXTRA_ERROR_DRAWABLE, errorDrawable);
        if (trackActivities) {
            synchronized (activityLog) {
                // Joined under the same lock that log() takes, so the text cannot change while it
                // is read.
                intent.putExtra(EXTRA_ACTIVITY_LOG, String.join("\n", activityLog));
            }
        }
        return intent;
    }

    /**
     * Activities started before apply() ran are unknown, so the app counts as in front until the
     * first stop is seen.
     */
    private synchronized boolean inBackground() {
        // Example: after apply, one activity starts and then stops, so the flag is true and the
        // set is empty, which reads as background.
        return anyActivityStopped && startedActivities.isEmpty();
    }

    private class LifecycleLog implements Application.ActivityLifecycleCallbacks {
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        private void log(Activity activity, String event) {
            if (!trackActivities) {
                return;
            }
            synchronized (activityLog) {
                // Keeps the deque at no more than MAX_ACTIVITY_LOG entries.
                if (activityLog.size() >= MAX_ACTIVITY_LOG) {
                    activityLog.removeFirst();
                }
                activityLog.addLast(format.format(new Date()) + ": " + activity.getClass().getSimpleName() + " " + event);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            log(activity, "created");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (CaocConfig.this) {
                // Start and stop are tracked even without trackActivities, because inBackground
                // relies on them.
                startedActivities.add(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            log(activity, "resumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            log(activity, "paused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (CaocConfig.this) {
                startedActivities.remove(activity);
                anyActivityStopped = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            log(activity, "destroyed");
        }
    }
}
