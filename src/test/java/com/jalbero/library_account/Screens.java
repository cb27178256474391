package com.jalbero.library_account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jalbero.host.Host;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user of the account pages sees and does in the tests: the page the app opens next, the
 * texts on a screen, taps and typing.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Waits for the app to start a page, which must be of this type, and creates it. Intents that
     * name no page (the main page's permission request) are passed over.
     */
    static <T extends Activity> T next(Class<T> type) {
        return Host.next(type).get();
    }

    /** The page the app started last (its class name, else the intent), or null. */
    static String startedPage() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
    }

    /** Forgets the pages the app started so far (the main page's permission request among them). */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Host.idle();
        }
    }

    static <T extends androidx.lifecycle.ViewModel> T vm(ViewModelStoreOwner page, Class<T> type) {
        return new ViewModelProvider(page).get(type);
    }

    static View root(Activity page) {
        return page.getWindow().getDecorView();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, new ArrayList<>());
        return texts;
    }

    /** The shown TextView with this text. */
    static TextView find(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, new ArrayList<>(), views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** Taps the view, or the nearest of its parents that takes taps, and lets the app answer. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    static void tap(View root, String text) {
        tap(find(root, text));
    }

    static void type(View field, String text) {
        ((TextView) field).setText(text);
        Host.idle();
    }

    private static void collect(View view, List<String> texts, List<TextView> views) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }
}
