package com.jalbero.module_jsb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbero.host.Host;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_video.videocontroller.component.PayView;
import com.jalbero.module_jsb.list.JsbListActivity;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.lxyyuwen.R;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import static org.robolectric.Shadows.shadowOf;

/** Opens the pages the app starts and reads and taps what they show. */
final class JsbPages {

    /** The page next made last: a page the app opens over it pauses it, as on a device. */
    private static ActivityController<? extends Activity> top;

    private JsbPages() {
    }

    /** The app on its teacher page, showing the textbook of the grade (1 to 9, first term) picked in its grade dialog. */
    static MainActivity teacherPage(int grade, String firstLesson) {
        if (top != null) {
            top.pause();
            top = null;
        }
        MainActivity main = Host.startMain().get();
        find(main, "老师").performClick();
        main.findViewById(R.id.changeGrade).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem((grade - 1) * 2);
        Host.idleUntil(() -> find(main, firstLesson) != null);
        return main;
    }

    /** A lesson's page, opened from the teacher page, once it shows the lesson's last video. */
    static JsbListActivity lesson(int grade, String name, String lastVideo) {
        MainActivity main = teacherPage(grade, name);
        tap(main, name);
        JsbListActivity lesson = next(JsbListActivity.class);
        Host.idleUntil(() -> find(lesson, lastVideo) != null);
        return lesson;
    }

    /** The page the app started last, with the permission requests and services passed over (null when none). */
    static Intent started() {
        return Host.started();
    }

    /** Waits for the app to start a page and gives its intent. */
    static Intent waitStarted() {
        Intent[] intent = new Intent[1];
        Host.idleUntil(() -> (intent[0] = started()) != null);
        return intent[0];
    }

    /** The simple class name of the page the app starts next. */
    static String nextPage() {
        return waitStarted().getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Waits for the app to start a page, which must be of this type, and creates it. */
    static <T extends Activity> T next(Class<T> type) {
        if (top != null) {
            top.pause();
        }
        ActivityController<T> page = Host.next(type);
        top = page;
        return page.get();
    }

    /** Taps the shown text, once the page shows it: the tap lands on the text or the row it is in. */
    static void tap(Activity activity, String text) {
        Host.idleUntil(() -> find(activity, text) != null);
        View view = find(activity, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    /** Lets a paid video's free preview end, as playing on past it would: the player offers to buy. */
    static void previewEnds(Activity activity) {
        Host.idle();
        previewEnds(activity.getWindow().getDecorView());
        Host.idle();
    }

    private static void previewEnds(View view) {
        if (view instanceof PayView) {
            ((PayView) view).setProgress(120_000, 60_000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                previewEnds(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The shown views with this id (all of them for 0), in layout order. */
    static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, null, found);
        return found;
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), 0, texts, null);
        return texts;
    }

    /** The shown TextView with this text, HTML's closing line breaks aside (null when none). */
    static TextView find(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), 0, null, found);
        for (View view : found) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
                return (TextView) view;
            }
        }
        return null;
    }

    private static void collect(View view, int id, List<String> texts, List<View> views) {
        if (!view.isShown()) {
            return;
        }
        if (views != null && (id == 0 || view.getId() == id)) {
            views.add(view);
        }
        if (texts != null && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts, views);
            }
        }
    }

    /** Records the parameters of the requests of this name that the app sends while it runs. */
    static Disposable sent(String event, List<Map<String, String>> into) {
        return RxBus.getDefault().toObservable(Event.class).subscribe(e -> {
            if (e.getEventName().equals(event)) {
                into.add(e.getArrayMap());
            }
        });
    }
}
