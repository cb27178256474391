/*
 * Robolectric tests that open a lesson's read-aloud page from its "课文朗读" tile and check which
 * audio the shared MusicList is set to, the page's counter, its toasts and its playlist dialog.
 * The plays helper holds each step until the player has switched to a given reading. Pages are
 * reached and the main looper is run through the JsbPages and Host helpers, so every step waits on
 * the app's queued work rather than on fixed sleeps.
 */
package com.jalbero.module_jsb;

import com.jalbero.host.Host;
import com.jalbero.library_base.music.MusicList;
import com.jalbero.module_jsb.read.JsbReadAloudActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class JsbReadAloudTest {

    /**
     * The %s takes a reading's id: "1143" gives .../langdu/1143-1.mp3, which is compared with the
     * URL MusicList reports.
     */
    private static final String AUDIO = "https://api.lessons.example/media/langdu/%s-1.mp3";

    /**
     * Waits instead of asserting: Host.idleUntil keeps running queued work until the URL built for
     * this id is the one MusicList holds.
     */
    private static void plays(String lesson) {
        Host.idleUntil(() -> String.format(AUDIO, lesson).equals(MusicList.getInstance().getJsbAudioUrl()));
    }

    @Test
    public void readAloudPlaysTheLessonAndMovesThroughTheBooksReadings() {
        JsbPages.tap(JsbPages.lesson(1, "江南", "江南"), "课文朗读");
        JsbReadAloudActivity page = JsbPages.next(JsbReadAloudActivity.class);
        plays("1143");
        // The counter reads "1/2" once the first reading is loaded.
        assertEquals("1/2", ((android.widget.TextView) page.findViewById(R.id.countsTv)).getText().toString());
        // the book's last reading: there is no next one
        page.findViewById(R.id.play_next).performClick();
        assertEquals("已经是最后一首了", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.next).getVisibility());

        // play_last steps back to the previous reading, id 1142.
        page.findViewById(R.id.play_last).performClick();
        plays("1142");
        page.findViewById(R.id.play_list).performClick();
        // The playlist dialog's first item, index 0, switches playback to reading 1111.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        plays("1111");

        // the next lesson's reading opens in a page of its own
        JsbPages.tap(page, "下一篇");
        // The next lesson's page is started with albumId "1112".
        assertEquals("1112", JsbPages.waitStarted().getStringExtra("albumId"));
        // The old page is only expected to be finishing after 600 ms of delayed main-looper work
        // has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theTextPagesComeBackWhenThePageIsRestored() {
        JsbPages.tap(JsbPages.lesson(1, "江南", "江南"), "课文朗读");
        // Host.next gives the controller rather than the activity, because Host.restore needs it
        // to recreate the page.
        ActivityController<JsbReadAloudActivity> page = Host.next(JsbReadAloudActivity.class);
        plays("1143");
        // the lesson's text pages shown
        page.get().findViewById(R.id.home).performClick();
        Host.idle();
        // After the text pages are shown, the recreated page must bring the counter back to "1/2".
        JsbReadAloudActivity again = Host.restore(page);
        Host.idleUntil(() -> "1/2".equals(((android.widget.TextView) again.findViewById(R.id.countsTv)).getText().toString()));
    }

    @Test
    public void thePlaylistMarksTheReadingPlayingAfterOneAsLong() {
        // Every source the fake player opens reports a 90000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90000, 0));
        JsbPages.tap(JsbPages.lesson(1, "江南", "江南"), "课文朗读");
        JsbReadAloudActivity page = JsbPages.next(JsbReadAloudActivity.class);
        android.view.View play = page.findViewById(R.id.play_button);
        // The play button is enabled only once the player is ready, so the test waits for it
        // before switching readings and again after.
        Host.idleUntil(play::isEnabled);
        page.findViewById(R.id.play_last).performClick();
        plays("1142");
        Host.idleUntil(play::isEnabled);
        page.findViewById(R.id.play_list).performClick();
        // The fifth playlist item must carry the "（播放中）" mark after the switch to reading 1142.
        assertEquals("小小的船（播放中）", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[4]);
    }
}
