/*
 * Creates a user, records two studies for it, logs in and opens the "/account/history" route, then
 * checks that AccountStudyHistoryActivity shows them under one day with the later one first. The
 * showTop and showBottom flags of both items are checked, and clicking the older item must open
 * LessonDetailActivity.
 */
package com.jalbero.library_account;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.studyHistory.AccountStudyHistoryActivity;
import com.jalbero.library_account.studyHistory.AccountStudyHistoryItemViewModel;
import com.jalbero.library_account.studyHistory.AccountStudyHistoryViewModel;
import com.jalbero.library_lesson.detail.LessonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Accounts;
import standin.Home;

import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudyHistoryTest {

    @Test
    public void todaysStudiesShowAsOneDayNewestFirstAndOpenTheirCourse() {
        Accounts.User user = new Accounts.User();
        user.id = "01905";
        user.mobile = "13900001905";
        Accounts.add(user);
        Home.recordStudy(user, 101, "第5节 声母b p m f", 610);
        Home.recordStudy(user, 102, "第2节 读懂人物说的话", 540);
        Host.startMain();
        Host.logIn(user.mobile);
        ARouter.getInstance().build("/account/history").navigation();
        AccountStudyHistoryActivity page = Screens.next(AccountStudyHistoryActivity.class);
        AccountStudyHistoryViewModel vm = Screens.vm(page, AccountStudyHistoryViewModel.class);
        // Waiting for both items, then idling once more, lets the rows bind before their texts are
        // read.
        Host.idleUntil(() -> vm.list.size() == 2);
        Host.idle();
        assertTrue(texts(root(page)).containsAll(java.util.List.of("学习记录", "今天", "读懂一篇好文章", "第2节 读懂人物说的话", "09:00")));

        // Index 0 holds course 102, which was recorded second, so the list runs newest first.
        AccountStudyHistoryItemViewModel newest = vm.list.get(0);
        AccountStudyHistoryItemViewModel older = vm.list.get(1);
        assertEquals("第2节 读懂人物说的话", newest.sub.get());
        // The newest item shows its top part and not its bottom one; the older, last item is the
        // reverse.
        assertEquals(View.VISIBLE, (int) newest.showTop.get());
        assertNotEquals(Integer.valueOf(View.VISIBLE), newest.showBottom.get());
        assertEquals(View.GONE, (int) older.showTop.get());
        assertEquals(View.VISIBLE, (int) older.showBottom.get());

        // Clicking the older item, course 101, must open its detail page.
        older.click.execute();
        LessonDetailActivity detail = Screens.next(LessonDetailActivity.class);
        Host.idleUntil(() -> texts(root(detail)).contains("一年级拼音识字"));
    }
}
