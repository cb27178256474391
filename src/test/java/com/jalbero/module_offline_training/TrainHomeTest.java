/*
 * Robolectric tests of the training home's enrolment check for two accounts. The enrolled account
 * sees its total, four figure cards, eight tiles and two lessons this week, and the "Trained"
 * preference becomes true. The account that is not enrolled gets NOT_ENROLLED as a toast, the page
 * finishes itself and the flag stays false. The last test re-runs the check on a home that is
 * already open, by logging in again and sending "has_login".
 */
package com.jalbero.module_offline_training;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_offline_training.home.TrainHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrainHomeTest {

    /**
     * Matched exactly against the shown toast, so it must equal the displayed text character for
     * character.
     */
    private static final String NOT_ENROLLED = "您还没有报名线下课程，请先报名";

    @Test
    public void enrolledStudentSeesFiguresTilesAndThisWeeksLessons() {
        TrainHomeActivity home = (TrainHomeActivity) TrainPages.openHome("13800000001");
        TextView total = home.findViewById(R.id.train_total_pay);
        RecyclerView lessons = home.findViewById(R.id.train_lessons);
        // Waits for both the total and a settled lesson list before any assertion, because the
        // figures and the lessons can finish loading at different times.
        Host.idleUntil(() -> total.getText().length() > 0 && TrainPages.settled(lessons));
        // The preference file and its key are both named "Trained". The flag is read here only
        // after the home has loaded.
        assertTrue(SPUtils.getInstance("Trained").getBoolean("Trained"));
        assertEquals("5,160元", total.getText().toString());
        RecyclerView types = home.findViewById(R.id.train_types);
        assertEquals(4, types.getChildCount());
        // rows joins each card's texts with spaces, so a card whose value is 1 reads as "1 请假次数".
        assertEquals("1 请假次数", TrainPages.rows(types).get(3));
        assertEquals(Arrays.asList("我的课表", "我要请假", "消课记录", "课堂评价", "交费记录", "学校公告", "精彩活动", "更多课程"),
                TrainPages.rows(home.findViewById(R.id.train_titles)));
        assertEquals(2, lessons.getChildCount());
        assertTrue(TrainPages.rows(lessons).get(0).contains("读写课程（三年级） 城南校区 时间：18:30~20:00"));
        assertTrue(TrainPages.rows(lessons).get(1).contains("诗词表演课程 城北校区 时间：09:00~10:30"));
        assertEquals(View.GONE, home.findViewById(R.id.train_no_lesson).getVisibility());
    }

    @Test
    public void notEnrolledSeesTheServersMessageAndLeaves() {
        TrainHomeActivity home = (TrainHomeActivity) TrainPages.openHome("13800000002");
        // Waits until the page has finished itself instead of idling for a fixed time. The toast
        // and the flag are checked only after that.
        Host.idleUntil(home::isFinishing);
        assertTrue(ShadowToast.showedToast(NOT_ENROLLED));
        assertFalse(SPUtils.getInstance("Trained").getBoolean("Trained"));
    }

    @Test
    public void anotherLoginChecksEnrolmentAgain() {
        TrainHomeActivity home = (TrainHomeActivity) TrainPages.openHome("13800000001");
        // the home loaded: a check asked for while it loads is not sent
        Host.idleUntil(() -> ((TextView) home.findViewById(R.id.train_total_pay)).getText().length() > 0);
        // as the app is after a login: the new token stored and "has_login" sent (MyInterceptor)
        Host.logIn("13800000002");
        // The message carries no payload. The same home must then finish for the newly logged-in
        // account, just as it does when that account opens the home directly.
        Messenger.getDefault().sendNoMsg("has_login");
        Host.idleUntil(home::isFinishing);
        assertTrue(ShadowToast.showedToast(NOT_ENROLLED));
        assertFalse(SPUtils.getInstance("Trained").getBoolean("Trained"));
    }
}
