/*
 * Opens the reading-and-writing course list from the home page's shortcut command and waits for
 * three courses. It checks the shown titles, click counts and prices, and checks that tapping a
 * row starts the detail page with the course parcelled under "like". It also checks that the
 * offline sign-up entry sends a guest to login.
 */
package com.jalbero.library_lesson;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_lesson.detail.LessonDetailActivity;
import com.jalbero.library_lesson.four.LessonFourActivity;
import com.jalbero.library_lesson.four.LessonFourViewModel;
import com.jalbero.lxyyuwen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LessonFourTest {

    @Test
    public void homeShortcutAListsTheReadingAndWritingCourses() {
        MainActivity main = Host.startMain().get();
        Pages.home(main).goLessonA.execute();
        Host.idle();
        LessonFourActivity page = Pages.next(LessonFourActivity.class);
        LessonFourViewModel vm = new ViewModelProvider(page).get(LessonFourViewModel.class);
        // The list fills asynchronously; the extra idle lets its rows bind before the texts are
        // read.
        Host.idleUntil(() -> vm.lessonList.size() == 3);
        Host.idle();
        List<String> texts = Pages.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("A 读写课程", "线上读写课程", "拼音识字轻松学",
                "点击数:1580", "49.0元", "看图说话写句子", "39.0元")));

        // The row's title sits three levels below the RecyclerView, so this cast depends on that
        // nesting.
        RecyclerView list = (RecyclerView) Pages.find(page, "拼音识字轻松学").getParent().getParent().getParent();
        list.getChildAt(0).performClick();
        Host.idle();
        Intent detail = Pages.started();
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row carries goods id 101 in the parcelable extra that the detail page reads.
        assertEquals(101, ((YourLike.Data) detail.getParcelableExtra("like")).getGoods_id());

        // offline courses need a logged-in user
        Pages.find(page, "线下课程报名").performClick();
        Host.idle();
        assertEquals("com.jalbero.library_account.login.LoginActivity", Pages.started().getComponent().getClassName());
    }
}
