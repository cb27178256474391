/*
 * Robolectric test that follows the textbook path from the main screen's teacher tab. The tile
 * opens the grade's lesson list, a lesson opens its courseware list, and a courseware opens a
 * detail page. The detail page must hold three pages and show the courseware title in its toolbar.
 * Each tap goes to a parent of the found label, the row view that holds it.
 */
package com.jalbero.module_teacher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.lxyyuwen.R;
import com.jalbero.module_teacher.course_ware.CourseWareActivity;
import com.jalbero.module_teacher.course_ware.CourseWareDetailActivity;
import com.jalbero.module_teacher.readaloud.ReadAloudActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseWareTest {

    @Test
    public void textbookTileListsTheGradesLessonsThenALessonsCoursewareAndItsPages() {
        MainActivity main = Host.startMain().get();
        // The tab is searched for only inside the tab bar view, so a matching text elsewhere on
        // the screen is not clicked.
        TeacherPages.find(main.findViewById(R.id.tab), "老师").performClick();
        Host.idle();
        ((View) TeacherPages.find(main, "教材课件").getParent()).performClick();
        ReadAloudActivity list = TeacherPages.next(ReadAloudActivity.class);
        // Waits for a lesson from further down the list, so the containsAll check sees the whole
        // grade and not only its first rows.
        Host.idleUntil(() -> TeacherPages.find(list, "江南") != null);
        assertTrue(TeacherPages.texts(list).containsAll(List.of("一年级上", "切换年级", "第一单元 识字", "天地人", "金木水火土",
                "第四单元 课文", "秋天")));

        ((View) TeacherPages.find(list, "天地人").getParent()).performClick();
        CourseWareActivity courseware = TeacherPages.next(CourseWareActivity.class);
        Host.idleUntil(() -> TeacherPages.find(courseware, "《天地人》生字卡片") != null);
        assertTrue(TeacherPages.texts(courseware).containsAll(List.of("天地人", "《天地人》教学课件", "第一单元 识字", "下载:128")));

        ((View) TeacherPages.find(courseware, "《天地人》教学课件").getParent().getParent()).performClick();
        CourseWareDetailActivity detail = TeacherPages.next(CourseWareDetailActivity.class);
        RecyclerView pages = detail.findViewById(com.jalbero.module_teacher.R.id.list);
        // Counts adapter items rather than child views, so pages that are not laid out are counted
        // too.
        Host.idleUntil(() -> pages.getAdapter().getItemCount() == 3);
        assertEquals("《天地人》教学课件", ((TextView) detail.findViewById(R.id.tv_toolbar_center)).getText().toString());
    }
}
