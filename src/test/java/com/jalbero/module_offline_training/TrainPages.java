package com.jalbero.module_offline_training;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_mvvm.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Opening the training pages as the app does, and reading what they show. */
final class TrainPages {

    private TrainPages() {
    }

    /** The page the app started last, created and shown. */
    static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(page, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the account in and opens the training home the way the lesson page's offline button
     * does. That button leads to the home once a course has been chosen on /train/selectLesson (a
     * page this tree lacks), which leaves the "TrainLessoned" flag: it is set here in its stead.
     */
    static Activity openHome(String mobile) {
        Host.startMain();
        Host.logIn(mobile);
        SPUtils.getInstance("TrainLessoned").put("TrainLessoned", true);
        ARouter.getInstance().build("/lesson/four").withString("tag", "dx").navigation();
        Activity four = next();
        Host.idle();
        withText(four.getWindow().getDecorView(), "线下课程报名").performClick();
        return next();
    }

    /** Whether the list shows what its adapter holds now (rows taken out are gone once no longer animated). */
    static boolean settled(RecyclerView list) {
        return list.getVisibility() != View.VISIBLE
                || !list.hasPendingAdapterUpdates() && !list.isLayoutRequested() && !list.isAnimating();
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of each child of a list, e.g. one entry per lesson row. */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i), new StringBuilder()).toString().trim());
        }
        return rows;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
