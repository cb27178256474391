package com.jalbero.library_lesson;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_lesson.detail.LessonDetailActivity;
import com.jalbero.library_lesson.detail.LessonDetailViewModel;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.lxyyuwen.home.HomeFragment;
import com.jalbero.lxyyuwen.home.HomeViewModel;


import java.util.ArrayList;
import java.util.List;


/**
 * Opens the page that the app started last and reads what a page shows.
 */
public final class Pages {

    private Pages() {
    }

    /** The intent of the next page the app started (null when none); the start's permission requests are passed over. */
    public static Intent started() {
        return Host.started();
    }

    /** The home page's view model. */
    public static HomeViewModel home(MainActivity main) {
        return new ViewModelProvider(homeFragment(main.getSupportFragmentManager())).get(HomeViewModel.class);
    }

    private static HomeFragment homeFragment(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            HomeFragment home = fragment instanceof HomeFragment ? (HomeFragment) fragment
                    : homeFragment(fragment.getChildFragmentManager());
            if (home != null) {
                return home;
            }
        }
        return null;
    }

    /** Waits for the app to start a page, which must be of this type, and creates it. */
    public static <T extends Activity> T next(Class<T> type) {
        return Host.next(type).get();
    }

    /** Opens a course's detail page as a link with its id does, once the course has loaded. */
    public static LessonDetailActivity detail(String id) {
        ARouter.getInstance().build("/lesson/detail").withString("id", id).navigation();
        LessonDetailActivity page = Pages.next(LessonDetailActivity.class);
        LessonDetailViewModel vm = new ViewModelProvider(page).get(LessonDetailViewModel.class);
        Host.idleUntil(() -> vm.dateList.size() > 0);
        Host.idle();
        return page;
    }

    /** The texts of the shown views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    /** The shown TextView whose text is this. */
    public static TextView find(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), new ArrayList<>(), found);
        for (TextView view : found) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> texts, List<TextView> views) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }
}
