/*
 * Robolectric tests of the metaphor-sentence lessons. Each path runs from the home shortcut
 * through the lesson list and the video to a three-question quiz and its result page. The helpers
 * drive the quiz as a user would: startQuiz registers the video with ShadowMediaPlayer so it can
 * play, fillBlanks clicks the blank spans, and drawLine sends touch events. A right answer moves
 * straight on; a wrong one shows its analysis and 下一题, or 完成 on the last question. The tests check
 * the right and wrong counts, the saved records, and that a retry brings back only the questions
 * answered wrongly.
 */
package com.jalbero.module_metaphoricalsentence;

import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.jalbero.host.Host;
import com.jalbero.library_breaking_through.Flow;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.module_metaphoricalsentence.list.SentenceListActivity;
import com.jalbero.module_metaphoricalsentence.topic.SentenceTopicActivity;
import com.jalbero.module_metaphoricalsentence.topic.input.SentenceInputFragment;
import com.jalbero.module_metaphoricalsentence.topic.result.SentenceResultActivity;
import com.jalbero.module_metaphoricalsentence.video.SentenceVideoActivity;
import com.jalbero.module_metaphoricalsentence.wight.SentencePressLinesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SentenceQuizTest {

    /** From the home shortcut to the quiz of the lesson with this title, its video watched. */
    private static ActivityController<SentenceTopicActivity> startQuiz(String lesson, String video) {
        // The video gets media info of 1000 ms with no preparation delay, so the shadow player can
        // prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://www.video-base.example/" + video),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = Host.startMain().get();
        Flow.tap(main, "比喻句");
        SentenceListActivity list = Flow.open(SentenceListActivity.class).get();
        Host.idleUntil(() -> Flow.texts(list.getWindow().getDecorView()).contains(lesson));
        // The list page holds the section title and its two lessons.
        assertEquals(List.of("比喻句", "认识比喻句", "比喻句练习"), Flow.texts(list.getWindow().getDecorView()));
        Flow.tap(list, lesson);
        SentenceVideoActivity player = Flow.open(SentenceVideoActivity.class).get();
        Host.idleUntil(() -> Flow.texts(player.getWindow().getDecorView()).contains("去练习"));
        Flow.tap(player, "去练习");
        // A controller is returned, so a caller can take the activity or drive its lifecycle.
        return Flow.open(SentenceTopicActivity.class);
    }

    /** Types the words into the blanks of the fill-in question, tapping each blank first. */
    private static void fillBlanks(SentenceTopicActivity quiz, String... words) {
        for (Fragment fragment : quiz.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SentenceInputFragment) {
                TextView question = fragment.getView().findViewById(R.id.question);
                EditText input = fragment.getView().findViewById(R.id.et_input);
                // The blanks are the ClickableSpans in the question text, taken in order; there
                // must be at least as many spans as words.
                ClickableSpan[] blanks = ((Spanned) question.getText()).getSpans(0, question.length(), ClickableSpan.class);
                for (int i = 0; i < words.length; i++) {
                    blanks[i].onClick(question);
                    input.setText(words[i]);
                }
            }
        }
        // Idles once after all blanks are filled, so the page has taken the input before the
        // caller taps 提交.
        Host.idle();
    }

    @Test
    public void aLoggedInUserWatchesALessonAnswersItsQuizAndTheRecordIsUploaded() {
        // Logged in, so the answers are saved and can be read back below.
        Host.logIn("13800000001");
        SentenceTopicActivity quiz = startQuiz("认识比喻句", "sentence/biyu1.mp4").get();
        Flow.assertShows(quiz, "比喻句测试", "1/3", "下面哪一句是比喻句？", "提交");

        // A right choice moves straight to the next question.
        Flow.tap(quiz, "弯弯的月亮像小小的船。");
        Flow.afterDialog();
        Flow.assertShows(quiz, "2/3");
        Flow.tap(quiz, "对");
        Flow.afterDialog();
        // 对 is wrong here, so the page shows the video analysis, the answer 0 and 下一题.
        Flow.assertShows(quiz, "视频解析", "答案：", "0", "下一题");
        // the question takes one answer: the other button changes nothing
        Flow.tap(quiz, "错");
        Flow.afterDialog();
        Flow.tap(quiz, "下一题");
        Flow.assertShows(quiz, "3/3", "在横线上填上比喻词。");
        fillBlanks(quiz, "像", "好像");
        Flow.tap(quiz, "提交");
        Flow.afterDialog();

        SentenceResultActivity result = Flow.open(SentenceResultActivity.class).get();
        // 2 right, questions 1 and 3, and 1 wrong, question 2.
        Flow.assertShows(result, "2", "答对", "1", "答错", "重做错题");
        JsonArray saved = Quiz.sentenceRecords("1001", "1");
        List<String> answers = new ArrayList<>();
        // Each saved record becomes problems_id:options_answer:is_ok; 对 is stored as 1, and the
        // blank answers carry a comma after each word.
        saved.forEach(r -> answers.add(r.getAsJsonObject().get("problems_id").getAsString() + ":"
                + r.getAsJsonObject().get("options_answer").getAsString() + ":" + r.getAsJsonObject().get("is_ok").getAsString()));
        assertEquals(List.of("101:A:1", "102:1:0", "103:像,好像,:1"), answers);

        // a retry holds only what the run just finished answered wrong
        Flow.tap(result, "重做错题");
        SentenceTopicActivity retry = Flow.open(SentenceTopicActivity.class).get();
        Flow.assertShows(retry, "1/1");
        // 错 is right, so the retry ends with all 3 counted right and nothing left to redo.
        Flow.tap(retry, "错");
        Flow.afterDialog();
        SentenceResultActivity second = Flow.open(SentenceResultActivity.class).get();
        Flow.assertShows(second, "3", "答对", "0", "答错");
        Flow.tap(second, "重做错题");
        assertEquals("没有错题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestRetriesOnlyTheQuestionsAnsweredWrong() {
        // No log-in here; the quiz and the retry run all the same.
        SentenceTopicActivity quiz = startQuiz("认识比喻句", "sentence/biyu1.mp4").get();
        Flow.tap(quiz, "月亮升起来了。");
        Flow.afterDialog();
        // Question 1 was wrong, so its analysis needs 下一题; 错 on question 2 is right and moves on.
        Flow.tap(quiz, "下一题");
        Flow.tap(quiz, "错");
        Flow.afterDialog();
        // only the first blank is right; corrected after the check, it still counts wrong
        fillBlanks(quiz, "像", "是");
        Flow.tap(quiz, "提交");
        Flow.afterDialog();
        fillBlanks(quiz, "像", "好像");
        // 完成 takes the place of 下一题 on the last question.
        Flow.tap(quiz, "完成");

        ActivityController<SentenceResultActivity> result = Flow.open(SentenceResultActivity.class);
        Flow.afterDialog();
        // 1 right and 2 wrong: questions 1 and 3.
        Flow.assertShows(result.get(), "1", "答对", "2", "答错");
        Flow.tap(result.get(), "重做错题");

        ActivityController<SentenceTopicActivity> retry = Flow.open(SentenceTopicActivity.class);
        // The retry numbers its two questions 1/2 and 2/2 and starts with question 1.
        Flow.assertShows(retry.get(), "1/2", "下面哪一句是比喻句？");
        Flow.tap(retry.get(), "弯弯的月亮像小小的船。");
        Flow.afterDialog();
        Flow.assertShows(retry.get(), "2/2");
        fillBlanks(retry.get(), "像", "好像");
        Flow.tap(retry.get(), "提交");
        Flow.afterDialog();

        SentenceResultActivity second = Flow.open(SentenceResultActivity.class).get();
        // After the retry all 3 count right.
        Flow.assertShows(second, "3", "答对", "0", "答错");
        Flow.afterDialog();
        // The retry's quiz page closes once its result page opens.
        assertTrue(retry.get().isFinishing());
    }

    /** Draws a line from one option of the matching question to another, as a finger would. */
    private static void drawLine(SentencePressLinesView lines, int from, int to) {
        View a = lines.getChildAt(from);
        View b = lines.getChildAt(to);
        // The centres of the two options, in the lines view's own coordinates, where its touch
        // events land.
        float[] start = {(a.getLeft() + a.getRight()) / 2f, (a.getTop() + a.getBottom()) / 2f};
        float[] end = {(b.getLeft() + b.getRight()) / 2f, (b.getTop() + b.getBottom()) / 2f};
        // A down, one move and an up, 10 ms apart, make one drag from start to end.
        lines.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        lines.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, end[0], end[1], 0));
        lines.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, end[0], end[1], 0));
    }

    @Test
    public void wordBlanksAreCheckedByPlaceOrByGroupAndLinesByTheirPairs() {
        SentenceTopicActivity quiz = startQuiz("比喻句练习", "sentence/biyu2.mp4").get();
        // the words must stand in the answer's order: 棉花糖 then 绿毯
        Flow.tap(quiz, "绿毯");
        // 提交 with a blank still empty leaves the question open
        Flow.tap(quiz, "提交");
        // 棉花糖 fills the remaining blank, leaving the words in the wrong order, so the question
        // counts wrong and shows its picture analysis.
        Flow.tap(quiz, "棉花糖");
        Flow.tap(quiz, "提交");
        Flow.afterDialog();
        Flow.assertShows(quiz, "图片解析", "1,0", "下一题");
        Flow.tap(quiz, "下一题");
        // the second group takes its two words in either order
        Flow.tap(quiz, "小船");
        Flow.tap(quiz, "宝石");
        Flow.tap(quiz, "眼睛");
        Flow.tap(quiz, "提交");
        Flow.afterDialog();
        // Question 2 counts right, and the page moves on to the matching question.
        Flow.assertShows(quiz, "3/3", "把本体和喻体连起来。");

        SentencePressLinesView lines = quiz.findViewById(R.id.lines);
        // Waits until the eighth option has a height, so the options are laid out and their
        // centres are real.
        Host.idleUntil(() -> lines.getChildAt(7).getHeight() > 0);
        drawLine(lines, 0, 4);
        // a new line from the same right option replaces the old one
        drawLine(lines, 2, 4);
        // Only the pair 2 to 4 is kept, and option 0 is no longer selected.
        assertEquals(Map.of(2, 4), lines.getRecords());
        assertFalse(lines.getChildAt(0).isSelected());
        // The other pairs are drawn in either direction: 6 to 0, 1 to 7 and 3 to 5.
        drawLine(lines, 6, 0);
        drawLine(lines, 1, 7);
        drawLine(lines, 3, 5);
        Flow.tap(quiz, "提交");
        Flow.afterDialog();

        SentenceResultActivity result = Flow.open(SentenceResultActivity.class).get();
        // Question 1 wrong, questions 2 and 3 right.
        Flow.assertShows(result, "2", "答对", "1", "答错");
    }
}
