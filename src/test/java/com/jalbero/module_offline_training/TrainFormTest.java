/*
 * Robolectric tests of the weekly timetable page. One opens it from the first tile of the training
 * home, then steps one week back and two weeks forward. The other routes straight to it for an
 * account whose week has no lessons. Every week check goes through showsWeek: it waits until the
 * start label shows the expected Monday and the list has settled, then compares the end label.
 */
package com.jalbero.module_offline_training;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.module_offline_training.form.TrainFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrainFormTest {

    /**
     * Both week labels are compared as formatted text: a four-digit year, then a zero-padded month
     * and day, joined by slashes.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /**
     * The start date is waited for rather than asserted, because each click reloads the week. The
     * end label is read only after the start matches, and it must be the same Monday plus six
     * days, the Sunday of that week.
     */
    private static void showsWeek(TrainFormActivity form, LocalDate monday) {
        TextView start = form.findViewById(R.id.train_week_start);
        RecyclerView list = form.findViewById(R.id.train_form_list);
        Host.idleUntil(() -> monday.format(SHOWN).contentEquals(start.getText()) && TrainPages.settled(list));
        assertEquals(monday.plusDays(6).format(SHOWN), ((TextView) form.findViewById(R.id.train_week_end)).getText().toString());
    }

    /**
     * The list must hold exactly two rows, and each row's joined text must contain the given mark.
     * The row is passed as the assertion message, so a failure shows which row broke the rule.
     */
    private static void twoLessons(RecyclerView lessons, String sign) {
        List<String> rows = TrainPages.rows(lessons);
        assertEquals(2, rows.size());
        for (String row : rows) {
            assertTrue(row, row.contains(sign));
        }
    }

    @Test
    public void myTimetableTileShowsThisWeekAndStepsByWeek() {
        Activity home = TrainPages.openHome("13800000001");
        RecyclerView tiles = home.findViewById(R.id.train_titles);
        // Waits for all eight tiles and a filled total so that the click below lands on a bound
        // tile. Tile 0 is the one that opens the timetable.
        Host.idleUntil(() -> tiles.getChildCount() == 8 && ((TextView) home.findViewById(R.id.train_total_pay)).length() > 0);
        tiles.getChildAt(0).performClick();
        TrainFormActivity form = (TrainFormActivity) TrainPages.next();
        // with(DayOfWeek.MONDAY) stays inside the ISO week. On a Sunday it goes back six days
        // rather than forward one, so the expected week runs Monday to Sunday.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        showsWeek(form, monday);
        RecyclerView lessons = form.findViewById(R.id.train_form_list);
        assertEquals(2, lessons.getChildCount());

        form.findViewById(R.id.train_last_week).performClick();
        showsWeek(form, monday.minusWeeks(1));
        twoLessons(lessons, "已签到");
        form.findViewById(R.id.train_next_week).performClick();
        showsWeek(form, monday);
        form.findViewById(R.id.train_next_week).performClick();
        showsWeek(form, monday.plusWeeks(1));
        twoLessons(lessons, "未签到");
    }

    @Test
    public void aWeekWithoutLessonsShowsTheEmptyText() {
        // This account reaches the page through the main screen and the /train/form route, without
        // opening the training home first.
        Host.startMain();
        Host.logIn("13800000002");
        ARouter.getInstance().build("/train/form").navigation();
        TrainFormActivity form = (TrainFormActivity) TrainPages.next();
        showsWeek(form, LocalDate.now().with(DayOfWeek.MONDAY));
        // For a week with no lessons, the list is hidden (GONE, not just empty) and the empty view
        // is shown in its place.
        assertEquals(View.GONE, form.findViewById(R.id.train_form_list).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.train_form_empty).getVisibility());
    }
}
