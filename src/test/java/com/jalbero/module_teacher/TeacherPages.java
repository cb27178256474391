package com.jalbero.module_teacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_base.config.TeacherConfig;
import com.jalbero.module_teacher.readaloud.ReadAloudActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Opens the pages the app starts and reads what they show. */
final class TeacherPages {

    private TeacherPages() {
    }

    /** The page the app started last (null when none). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Forgets the pages started so far, e.g. the permission request of the app's start. */
    static void forgetStarted() {
        while (started() != null) {
            // next one
        }
    }

    /** Waits for the app to start a page, which must be of this type, and creates it. */
    static <T extends Activity> T next(Class<T> type) {
        return Host.next(type).get();
    }

    /** The lesson list of this type for the user's grade, opened as the app's links open it. */
    static ReadAloudActivity list(String type) {
        ReadAloudActivity list = open(type);
        Host.idleUntil(() -> find(list, "天地人") != null);
        return list;
    }

    /** The list page of this type, as the app's links open it. */
    static ReadAloudActivity open(String type) {
        // as every entry of the app does before opening the list
        TeacherConfig.IsSearch = false;
        ARouter.getInstance().build("/teacher/list").withString("LIST_TYPE", type).navigation();
        return next(ReadAloudActivity.class);
    }

    /** The texts of the shown TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown TextView on the page with this text (null when none). */
    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
