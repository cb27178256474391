/*
 * Opens the player from a preview row of course 108 as a logged-in user who has not bought it. It
 * checks the course title, the first lesson and the count of fourteen lessons, and that the first
 * item plays. It then switches to a locked lesson, advances the main looper past a minute and taps
 * the buy offer, which must start PayActivity.
 */
package com.jalbero.library_lesson;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.library_base.pay.PayActivity;
import com.jalbero.library_lesson.detail.LessonDetailActivity;
import com.jalbero.library_lesson.lessonPlay.LessonPlayActivity;
import com.jalbero.library_lesson.lessonPlay.LessonPlayViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonPlayTest {

    @Test
    public void previewPlaysFreeLessonsAndOffersToBuyTheLockedOnes() {
        // Each media source gets a duration of 600000 ms and no preparation delay, so the shadow
        // player prepares at once and runs well past the minute checked below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Host.startMain();
        Host.logIn("13800000002");
        LessonDetailActivity detail = Pages.detail("108");
        // The first row of the free block's RecyclerView opens the player at that lesson.
        RecyclerView free = (RecyclerView) ((ViewGroup) detail.findViewById(R.id.free)).getChildAt(1);
        free.getChildAt(0).performClick();
        Host.idle();
        LessonPlayActivity page = Pages.next(LessonPlayActivity.class);
        LessonPlayViewModel vm = new ViewModelProvider(page).get(LessonPlayViewModel.class);
        List<String> texts = Pages.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("三年级习作起步", "第1节 选一件事来写", "共14节")));
        // The view model lists every lesson, fourteen here, matching the shown count.
        assertEquals(14, vm.items.size());
        assertTrue(vm.items.get(0).playing.get());

        // the third lesson is not bought: it plays for a minute, then the player offers the course
        vm.items.get(2).play.execute();
        Host.idle();
        assertEquals("第3节 开头怎么写", vm.title.get());
        // Playing another lesson clears the playing flag of the one before.
        assertFalse(vm.items.get(0).playing.get());
        // Sixty-one seconds of looper time passes the minute of preview, after which the buy offer
        // with the course price is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Pages.find(page, "¥59.00 购买").performClick();
        // Pages.next fails unless the page started next is a PayActivity.
        Pages.next(PayActivity.class);
    }
}
