/*
 * Drives the main screen's teacher tab under Robolectric. The test opens the tab and waits for the
 * first-grade textbook's units, then switches grades through the top bar's grade dialog and checks
 * what the page lists. An RxBus subscription records the nianji parameter of each
 * REQUEST_TEACHER_BOOK event, so the test can show that going back to a grade it has already shown
 * sends no new request. The finally block disposes that subscription, so a failed assertion cannot
 * leave it listening.
 */
package com.jalbero.lxyyuwen;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.jalbero.host.Host;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.lxyyuwen.jsb.JsbHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsbHomeTest {

    /** Picks a grade in the top bar's grade dialog: 0 一年级上, 1 一年级下, 2 二年级上 ... */
    private static void pickGrade(MainActivity activity, int item) {
        activity.findViewById(R.id.changeGrade).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        // Lets the work posted by the grade choice run before the caller reads the page.
        Host.idle();
    }

    @Test
    public void teacherPageShowsTheUnitsOfTheChosenGradeAndKeepsThem() {
        MainActivity activity = Host.startMain().get();
        Screen.withText(activity.findViewById(R.id.tab), "老师").performClick();
        View page = Screen.fragment(activity.getSupportFragmentManager(), JsbHomeFragment.class).getView();
        // Waits on a unit text rather than idling once, because the book arrives asynchronously.
        Host.idleUntil(() -> Screen.withText(page, "天地人") != null);
        assertTrue(Screen.texts(page).containsAll(List.of("金木水火土", "江南", "单元习作")));

        List<String> asked = new ArrayList<>();
        Disposable requests = RxBus.getDefault().toObservable(Event.class).subscribe(event -> {
            if (event.getEventName().equals("REQUEST_TEACHER_BOOK")) {
                asked.add(event.getArrayMap().get("nianji"));
            }
        });
        try {
            // Items go two to a grade, first term then second, so item 4 is (3 - 1) * 2, the third
            // grade's first term.
            pickGrade(activity, 4);
            Host.idleUntil(() -> Screen.withText(page, "大青树下的小学") != null);
            List<String> texts = Screen.texts(page);
            assertFalse(texts.contains("天地人"));
            // a unit's writing task shows as the unit's last row
            assertTrue(texts.contains("单元习作：猜猜他是谁"));
            assertFalse(texts.contains("习作：猜猜他是谁"));
            // with no number, though its row may be one that showed a lesson's
            View row = (View) Screen.withText(page, "单元习作：猜猜他是谁").getParent();
            assertEquals("", ((TextView) row.findViewById(R.id.index)).getText().toString());

            // Clearing drops the request that the third-grade pick made, so the check below sees
            // only requests caused by going back to the first grade.
            asked.clear();
            pickGrade(activity, 0);
            Host.idleUntil(() -> Screen.withText(page, "天地人") != null);
            assertNull(Screen.withText(page, "大青树下的小学"));
            // An empty list means the first grade's units came back with no REQUEST_TEACHER_BOOK
            // event.
            assertEquals(List.of(), asked);
        } finally {
            requests.dispose();
        }
    }
}
