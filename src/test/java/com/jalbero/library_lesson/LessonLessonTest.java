/*
 * Gives the shared MusicList one lesson parsed from JSON and asks it to open its page. The test
 * then checks that LessonLessonActivity shows the lesson's title and author, and that its play
 * control flips its selected state with each tap.
 */
package com.jalbero.library_lesson;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jalbero.host.Host;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.music.MusicList;
import com.jalbero.library_lesson.lesson.LessonLessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LessonLessonTest {

    @Test
    public void backgroundPlayerOpensThePlayingLessonWhichPausesAndResumes() {
        Host.startMain();
        // Gson fills ListBean only from keys that match its field names, so the keys are written
        // as the bean names them.
        YourLikeDetail.Data.ListBean lesson = new Gson().fromJson("{\"id\": 11301, \"title\": \"第1节 学而时习之\", "
                + "\"author\": \"言老师\", \"path\": \"audio/113/01.mp3\", \"is_free\": 1}", YourLikeDetail.Data.ListBean.class);
        MusicList.getInstance().setListBeans(List.of(lesson));
        MusicList.getInstance().goPage();
        LessonLessonActivity page = Pages.next(LessonLessonActivity.class);
        assertTrue(Pages.texts(page.getWindow().getDecorView()).containsAll(List.of("正在播放", "第1节 学而时习之", "言老师")));

        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The play control is the last child of the layout root under the content view.
        View play = root.getChildAt(root.getChildCount() - 1);
        // It starts selected, loses that on the first tap and regains it on the second.
        assertTrue(play.isSelected());
        play.performClick();
        Host.idle();
        assertFalse(play.isSelected());
        play.performClick();
        Host.idle();
        assertTrue(play.isSelected());
    }
}
