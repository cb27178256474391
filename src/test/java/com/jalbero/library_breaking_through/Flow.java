package com.jalbero.library_breaking_through;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbero.host.Host;
import com.jalbero.library_res.wight.TransDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user: opens the pages it starts, taps texts, lets dialogs close.
 */
public final class Flow {

    private Flow() {
    }

    /** Waits until the app starts a page of this type and opens it. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent[] intent = new Intent[1];
        // Intents of other kinds (e.g. a view intent the home page started) are passed over.
        Host.idleUntil(() -> {
            intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null && intent[0].getComponent() != null
                    && type.getName().equals(intent[0].getComponent().getClassName());
        });
        ActivityController<T> page = Robolectric.buildActivity(type, intent[0]).setup();
        Host.idle();
        return page;
    }

    /** Taps the text once shown (or the nearest clickable view holding it). */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Host.idleUntil(() -> texts(root).contains(text));
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    /** Lets a right/wrong dialog close by itself and the page go on. */
    public static void afterDialog() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Host.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof TransDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        // the dialog's cancel listener runs after it has closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Waits until all these texts are shown; fails naming what is shown when they are not. */
    public static void assertShows(Activity activity, String... texts) {
        View root = activity.getWindow().getDecorView();
        try {
            Host.idleUntil(() -> texts(root).containsAll(Arrays.asList(texts)));
        } catch (AssertionError timedOut) {
            throw new AssertionError("expected " + Arrays.asList(texts) + " in " + texts(root));
        }
    }

    public static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        for (TextView view : found) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** The texts shown, in layout order. */
    public static List<String> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        List<String> texts = new ArrayList<>();
        for (TextView view : found) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<TextView> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
