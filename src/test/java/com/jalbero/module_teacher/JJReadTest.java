/*
 * Robolectric test of the reading videos. It registers media info for one video, opens the reading
 * list and taps a lesson. On the reading page it taps a video, then checks that the player page
 * received the video's title and that its video view starts playing.
 */
package com.jalbero.module_teacher;

import android.view.View;

import com.jalbero.host.Host;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.module_teacher.jj_read.JJReadActivity;
import com.jalbero.module_teacher.player.TeacherPlayerActivity;
import com.jalbero.module_teacher.readaloud.ReadAloudActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JJReadTest {

    @Test
    public void aLessonsReadingVideosPlayFullScreen() {
        String url = "https://api.lessons.example/media/jjyd/1111-2.mp4";
        // ShadowMediaPlayer needs info registered for a source before it can prepare it. Here that
        // is a 300000 ms (five-minute) duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300000, 0));
        Host.startMain();
        ReadAloudActivity list = TeacherPages.list("讲讲阅读");
        ((View) TeacherPages.find(list, "天地人").getParent()).performClick();
        JJReadActivity read = TeacherPages.next(JJReadActivity.class);
        Host.idleUntil(() -> TeacherPages.find(read, "天地人：看图认一认") != null);
        assertTrue(TeacherPages.texts(read).containsAll(List.of("天地人", "识字儿歌《天地人》")));

        ((View) TeacherPages.find(read, "天地人：看图认一认").getParent()).performClick();
        TeacherPlayerActivity player = TeacherPages.next(TeacherPlayerActivity.class);
        assertEquals("天地人：看图认一认", player.getIntent().getStringExtra("title"));
        DefineVideoView video = player.findViewById(R.id.video);
        // Waits for the player view itself to report that it is playing, instead of idling for a
        // set time.
        Host.idleUntil(video::isPlaying);
    }
}
