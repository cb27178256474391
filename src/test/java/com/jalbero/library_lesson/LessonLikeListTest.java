/*
 * Runs the home page's more command for classmate courses and waits for the list view model to
 * fill. The test then runs the first item's goLesson command and checks that the started intent
 * carries that course under "like", with its goods_h5_name equal to the item's title.
 */
package com.jalbero.library_lesson;

import androidx.lifecycle.ViewModelProvider;

import com.jalbero.host.Host;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_lesson.likeList.LessonLikeListActivity;
import com.jalbero.library_lesson.likeList.LessonLikeListViewModel;
import com.jalbero.lxyyuwen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LessonLikeListTest {

    @Test
    public void homeMoreListsEveryClassmateCourse() {
        MainActivity main = Host.startMain().get();
        Pages.home(main).txbMore.execute();
        Host.idle();
        LessonLikeListActivity page = Pages.next(LessonLikeListActivity.class);
        LessonLikeListViewModel vm = new ViewModelProvider(page).get(LessonLikeListViewModel.class);
        // Waits on any item rather than a count, so the test does not depend on how many courses
        // the list holds.
        Host.idleUntil(() -> !vm.items.isEmpty());
        assertTrue(Pages.texts(page.getWindow().getDecorView()).contains("同学帮"));

        vm.items.get(0).goLesson.execute();
        Host.idle();
        YourLike.Data course = Pages.started().getParcelableExtra("like");
        // The shown title and the parcelled course's name must be the same field's value.
        assertEquals(vm.items.get(0).title.get(), course.getGoods_h5_name());
    }
}
