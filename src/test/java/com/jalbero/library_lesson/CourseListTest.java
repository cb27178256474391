/*
 * Opens the course list for category 12 by route and checks its toolbar title and its four rows,
 * ordered by purchases. Tapping the first row must start LessonDetailActivity with that course as
 * a parcelable extra.
 */
package com.jalbero.library_lesson;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_lesson.courseList.CourseListActivity;
import com.jalbero.library_lesson.detail.LessonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    @Test
    public void listsACategorysCoursesBestSellingFirstAndOpensOne() {
        Host.startMain();
        ARouter.getInstance().build("/lesson/courseList").withString("id", "12").withString("title", "作文写作课").navigation();
        CourseListActivity page = Pages.next(CourseListActivity.class);
        // The list is taken as the second child of the toolbar's parent, so this lookup depends on
        // the layout's order.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) page.findViewById(R.id.toolbar).getParent()).getChildAt(1);
        Host.idleUntil(() -> list.getChildCount() == 4);
        assertEquals("作文写作课", ((TextView) page.findViewById(R.id.tv_toolbar_center)).getText().toString());
        // Rows run by purchase count: 990 buyers first, then 420.
        assertEquals(List.of("天天写日记", "990人购买", "0.00元"), Pages.texts(list.getChildAt(0)));
        assertEquals(List.of("看图说话写句子", "420人购买", "39.00元"), Pages.texts(list.getChildAt(1)));
        assertEquals("考场作文得高分", Pages.texts(list.getChildAt(3)).get(0));

        list.getChildAt(0).performClick();
        Host.idle();
        // Pages.started reads the intent the tap started, and the course is read back from its
        // "like" extra, whose goods id must be 109.
        Intent detail = Pages.started();
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());
        YourLike.Data course = detail.getParcelableExtra("like");
        assertEquals(109, course.getGoods_id());
    }
}
