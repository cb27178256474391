/*
 * Robolectric tests of the lesson list page that several teacher tiles open. They cover read-aloud
 * playback through the audio bar (play, seek, pause, the first-track toast and the next track),
 * and grade switching while an RxBus subscriber counts book requests. They also cover which
 * reading and writing lessons open before and after a member login, and the essay list grouped by
 * kind.
 */
package com.jalbero.module_teacher;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import com.jalbero.host.Host;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.sound.MediaPlayerHelper;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.module_jsb.jjzw.JsbJJZWDetailActivity;
import com.jalbero.module_teacher.jj_read.JJReadActivity;
import com.jalbero.module_teacher.jj_write.JJWriteActivity;
import com.jalbero.module_teacher.readaloud.ReadAloudActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    /**
     * Filled with an album id: audio("1111") gives the address of album 1111's track.
     */
    private static final String AUDIO = "https://api.lessons.example/media/langdu/%s-1.mp3";

    /**
     * The same DataSource serves both to register media info and to compare with the player's
     * getDataSource(). It is built from a Uri together with the application context.
     */
    private static DataSource audio(String album) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(String.format(AUDIO, album)));
    }

    /**
     * Returns the parent of the lesson's title label, the row that is tapped.
     */
    private static View row(ReadAloudActivity list, String lesson) {
        return (View) TeacherPages.find(list, lesson).getParent();
    }

    @Test
    public void readAloudPlaysATappedLessonWithTheAudioBar() {
        Host.startMain();
        // 185400 ms becomes a seek bar maximum of 185, since whole seconds are kept. The time
        // label reads "03:05": 185 s is 3 min 5 s.
        ShadowMediaPlayer.addMediaInfo(audio("1111"), new ShadowMediaPlayer.MediaInfo(185400, 0));
        ShadowMediaPlayer.addMediaInfo(audio("1112"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        ReadAloudActivity list = TeacherPages.list("课文朗读");
        View play = list.findViewById(R.id.play);
        View bar = (View) play.getParent();
        // The bar is the parent of the play button. It stays hidden until a lesson is tapped.
        assertEquals(View.GONE, bar.getVisibility());

        row(list, "天地人").performClick();
        // The play button turns selected once playback starts. The extra idle lets the player
        // finish starting before its state is read.
        Host.idleUntil(play::isSelected);
        Host.idle();
        MediaPlayer player = MediaPlayerHelper.getInstance().getMediaPlayer();
        assertEquals(audio("1111"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        SeekBar seekBar = list.findViewById(R.id.seekBar);
        assertEquals(185, seekBar.getMax());
        assertTrue(TeacherPages.texts(bar).contains("03:05"));

        // the user drags the bar to one minute
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // Progress is in seconds. Stopping the drag at 60 seeks the player to 60000 ms (60000 /
        // 1000 = 60), and the label reads "01:00".
        seekBar.setProgress(60);
        drag.onStopTrackingTouch(seekBar);
        Host.idle();
        assertEquals(60, player.getCurrentPosition() / 1000);
        assertTrue(TeacherPages.texts(bar).contains("01:00"));

        // A second tap on play pauses at once: the button is deselected and the player stops
        // within the click itself.
        play.performClick();
        assertFalse(play.isSelected());
        assertFalse(player.isPlaying());

        list.findViewById(R.id.last).performClick();
        // "Last" on the first track does not move; it only shows this toast.
        assertEquals("已经到第一首啦", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.next).performClick();
        // "Next" moves to album 1112. Its 90000 ms duration gives a maximum of 90, so the bar is
        // rebuilt for each track.
        Host.idleUntil(() -> play.isSelected() && audio("1112").equals(shadowOf(MediaPlayerHelper.getInstance().getMediaPlayer()).getDataSource()));
        assertEquals(90, seekBar.getMax());
    }

    @Test
    public void switchingTheGradeShowsThatGradesLessonsAndAsksForEachGradeOnce() {
        Host.startMain();
        ReadAloudActivity list = TeacherPages.list("教材课件");
        List<String> asked = new ArrayList<>();
        // Records the "nianji" value of every REQUEST_TEACHER_BOOK event on RxBus. The
        // subscription is disposed in finally, so it cannot outlive this test.
        Disposable requests = RxBus.getDefault().toObservable(Event.class).subscribe(event -> {
            if (event.getEventName().equals("REQUEST_TEACHER_BOOK")) {
                asked.add(event.getArrayMap().get("nianji"));
            }
        });
        try {
            // 三年级上, 一年级上, 三年级上, 一年级上: only the first switch may ask the server
            for (int item : new int[]{4, 0, 4, 0}) {
                TeacherPages.find(list, "切换年级").performClick();
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
                String shown = item == 4 ? "大青树下的小学" : "天地人";
                Host.idleUntil(() -> TeacherPages.find(list, shown) != null);
                // The other grade's lesson must be gone, so the list is replaced, not appended to.
                assertNull(TeacherPages.find(list, item == 4 ? "天地人" : "大青树下的小学"));
                assertTrue(TeacherPages.texts(list).contains(item == 4 ? "三年级上" : "一年级上"));
                // If a request has been recorded by the time the 三年级上 lessons show, it must be the
                // single one for "3S". The list is then cleared, so any later request would be
                // caught below.
                if (item == 4 && !asked.isEmpty()) {
                    assertEquals(List.of("3S"), asked);
                    asked.clear();
                }
            }
            // After all four switches, including both returns to grades already loaded, no further
            // request may remain.
            assertEquals(List.of(), asked);
        } finally {
            requests.dispose();
        }
    }

    @Test
    public void readingAndWritingListsOpenOnlyTheLessonsTheUserMaySee() {
        Host.startMain();
        ReadAloudActivity reading = TeacherPages.list("讲讲阅读");
        // unit four is for members; unit one is open to everyone
        TeacherPages.forgetStarted();
        row(reading, "秋天").performClick();
        Host.idle();
        // A locked lesson only shows this toast. No activity is started for it.
        assertEquals("抱歉，您暂时没有权限查看", ShadowToast.getTextOfLatestToast());
        assertNull(TeacherPages.started());
        row(reading, "天地人").performClick();
        // A unit-one lesson opens for a guest, and its book id 1111 is passed as an extra.
        assertEquals("1111", TeacherPages.next(JJReadActivity.class).getIntent().getStringExtra("bookid"));

        // a member (role 10), once the app has fetched his role after the login
        Host.logIn("13800000002");
        // After the login message the test waits until the fetched role is 10. Only then does it
        // open the writing list.
        Messenger.getDefault().sendNoMsg("has_login");
        Host.idleUntil(() -> User.getInstance().getUserRole() == 10);
        ReadAloudActivity writing = TeacherPages.list("讲讲写字");
        // "江南" is tapped only after the role is 10. It opens the writing page with book id 1143.
        row(writing, "江南").performClick();
        assertEquals("1143", TeacherPages.next(JJWriteActivity.class).getIntent().getStringExtra("bookid"));
    }

    @Test
    public void theEssayListShowsTheGradesEssaysByKindAndOpensTheTappedKind() {
        Host.startMain();
        ReadAloudActivity list = TeacherPages.open("讲讲作文");
        // Idles once so the page has settled before the grade dialog is opened.
        Host.idle();
        // 三年级上
        TeacherPages.find(list, "切换年级").performClick();
        // Item 4 again selects 三年级上.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        Host.idleUntil(() -> TeacherPages.find(list, "猜猜他是谁：漫画支招") != null);
        // Both the unit heading and the kind names must be listed together with the entries.
        assertTrue(TeacherPages.texts(list).containsAll(List.of("第一单元", "漫画支招", "步骤练招", "写日记：讲讲解招")));

        // unit two is for members
        TeacherPages.forgetStarted();
        TeacherPages.find(list, "写日记：讲讲解招").performClick();
        assertEquals("抱歉，您暂时没有权限查看", ShadowToast.getTextOfLatestToast());
        assertNull(TeacherPages.started());
        // Tapping an entry of a kind opens the essay page with the book id and the kind as
        // "childid". That page then shows only that kind's entries, so an entry of another kind
        // must be absent.
        TeacherPages.find(list, "猜猜他是谁：步骤练招（二）").performClick();
        JsbJJZWDetailActivity essay = TeacherPages.next(JsbJJZWDetailActivity.class);
        assertEquals("3114", essay.getIntent().getStringExtra("bookid"));
        assertEquals("步骤练招", essay.getIntent().getStringExtra("childid"));
        Host.idleUntil(() -> TeacherPages.find(essay, "猜猜他是谁：步骤练招（一）") != null);
        assertNull(TeacherPages.find(essay, "猜猜他是谁：漫画支招"));
    }
}
