/*
 * Plays breaking-through groups as a user would, through Flow: tapping home entries, answering
 * each question, waiting out each right/wrong dialog, then reading the result page. One test plays
 * as a guest and replays its wrong answer from the result page; the other logs in, plays an idiom
 * group and checks the ranking list's exact texts.
 */
package com.jalbero.library_breaking_through;

import com.jalbero.host.Host;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_breaking_through.list.BreakingListActivity;
import com.jalbero.library_breaking_through.result.BreakingThroughResultActivity;
import com.jalbero.lxyyuwen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiteracyBreakingTest {

    /**
     * JUnit runs this before each test, so both tests start from the same group state.
     */
    @Before
    public void freshStart() {
        // A new app process starts with no group chosen: the first request asks for the book's
        // first group (the user's grade when logged in).
        BreakingThroughConfig.setZhu(null);
    }

    @Test
    public void aGuestPlaysAGroupSeesTheLevelAndReplaysTheWrongOne() {
        // There is no logIn call here, so the user is a guest.
        MainActivity main = Host.startMain().get();
        Flow.tap(main, "字词乐园");
        BreakingThroughPracticeActivity practice = Flow.open(BreakingThroughPracticeActivity.class).get();
        Flow.assertShows(practice, "识字闯关", "1/3", "（  ）上有白云");
        // Every answer tap is followed by afterDialog, so the feedback dialog has closed before
        // the next tap.
        Flow.tap(practice, "天");
        Flow.afterDialog();
        Flow.tap(practice, "支");
        Flow.afterDialog();
        Flow.assertShows(practice, "3/3", "对题数：1", "错题数：1");
        Flow.tap(practice, "河");
        Flow.afterDialog();
        // After the third answer the practice page finishes and the result page is started.
        assertTrue(practice.isFinishing());

        ActivityController<BreakingThroughResultActivity> resultPage = Flow.open(BreakingThroughResultActivity.class);
        BreakingThroughResultActivity result = resultPage.get();
        // Two of the three answers were right and one wrong, which gives "积累识字2个" and "错题集(1)".
        Flow.assertShows(result, "一年级上册 第一单元第1组", "识字能手", "积累识字2个", "错题集(1)", "继续挑战");

        Flow.tap(result, "错题集(1)");
        // Pausing the result page before the replay lets its resume below refresh the wrong-answer
        // count, which must fall from 1 to 0 once the replayed question is answered right.
        resultPage.pause();
        BreakingThroughPracticeActivity replay = Flow.open(BreakingThroughPracticeActivity.class).get();
        Flow.assertShows(replay, "错题本", "1/1", "一（  ）小鸟");
        Flow.tap(replay, "只");
        Flow.afterDialog();
        assertTrue(replay.isFinishing());
        resultPage.resume();
        Host.idle();
        Flow.assertShows(result, "错题集(0)");

        Flow.tap(result, "继续挑战");
        BreakingThroughPracticeActivity next = Flow.open(BreakingThroughPracticeActivity.class).get();
        // The next group starts again at question 1, of 2.
        Flow.assertShows(next, "1/2", "（  ）天到了");
        next.onBackPressed();
    }

    @Test
    public void aLoggedInUserSavesAnIdiomGroupAndSeesTheServersLevelAndRank() {
        // Here the login comes before the main page starts.
        Host.logIn("13800000001");
        MainActivity main = Host.startMain().get();
        Flow.tap(main, "成语闯关");
        BreakingThroughPracticeActivity practice = Flow.open(BreakingThroughPracticeActivity.class).get();
        Flow.assertShows(practice, "成语闯关", "1/3", "画蛇添（  ）");
        Flow.tap(practice, "足");
        Flow.afterDialog();
        Flow.tap(practice, "鸟");
        Flow.afterDialog();
        Flow.tap(practice, "井");
        Flow.afterDialog();

        BreakingThroughResultActivity result = Flow.open(BreakingThroughResultActivity.class).get();
        Host.idleUntil(() -> Flow.texts(result.getWindow().getDecorView()).contains("识字能手"));
        Flow.assertShows(result, "一年级上册 第一单元第1组", "积累识字2个", "错题集(1)", "继续挑战");

        Flow.tap(result, "排行榜");
        BreakingListActivity list = Flow.open(BreakingListActivity.class).get();
        Host.idleUntil(() -> Flow.texts(list.getWindow().getDecorView()).containsAll(List.of("第3名", "成语王")));
        // The whole list is compared, so the order of the rank, name and number texts is part of
        // the check.
        assertEquals(List.of("排行榜", "小言同学", "第3名", "2", "1", "成语王", "5", "2", "学霸小明", "4", "3", "小言同学", "2"),
                Flow.texts(list.getWindow().getDecorView()));
    }
}
