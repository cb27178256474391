/*
 * Drives LessonAudioActivity with Robolectric's ShadowMediaPlayer, each test giving every source a
 * 600000 ms duration, which the seek bar shows as a max of 600 seconds. Tracks are opened from a
 * detail page's free list or its study button, and LessonAudioConfig's current URL shows which
 * track is loaded. The tests check that only free tracks play before purchase, that drags seek,
 * that a user's pause outlasts a pause and resume of the page, that the page plays after being
 * destroyed and reopened, and that a bought course plays past track 2.
 */
package com.jalbero.library_lesson;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.library_lesson.detail.LessonDetailActivity;
import com.jalbero.library_lesson.detail.LessonDetailViewModel;
import com.jalbero.library_lesson.lessonAudio.LessonAudioActivity;
import com.jalbero.library_lesson.lessonAudio.LessonAudioConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonAudioTest {

    /**
     * Waits for the button to be enabled before clicking it, then idles so the page's reaction has
     * run.
     */
    private static void tap(LessonAudioActivity page, int id) {
        View button = page.findViewById(id);
        Host.idleUntil(button::isEnabled);
        button.performClick();
        Host.idle();
    }

    @Test
    public void previewPlaysTheFreeTracksAndLocksTheOthers() {
        // MediaInfo takes the duration in ms, 600000, and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Host.startMain();
        Host.logIn("13800000001");
        LessonDetailActivity detail = Pages.detail("111");
        // The free tracks' RecyclerView is the second child of the R.id.free view.
        RecyclerView free = (RecyclerView) ((ViewGroup) detail.findViewById(R.id.free)).getChildAt(1);
        free.getChildAt(0).performClick();
        Host.idle();
        LessonAudioActivity page = Pages.next(LessonAudioActivity.class);
        assertTrue(Pages.texts(page.getWindow().getDecorView()).contains("跟着节奏读唐诗"));
        assertEquals("audio/111/01.mp3", LessonAudioConfig.getConfig().getAudioUrl());

        tap(page, R.id.play_next);
        assertEquals("audio/111/02.mp3", LessonAudioConfig.getConfig().getAudioUrl());
        // For course 111 the second next goes past track 02, so it is refused with a toast and the
        // URL stays on 02.
        tap(page, R.id.play_next);
        assertEquals("您尚未购买", ShadowToast.getTextOfLatestToast());
        assertEquals("audio/111/02.mp3", LessonAudioConfig.getConfig().getAudioUrl());

        tap(page, R.id.play_list);
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.list);
        // Waiting for more than three rows ensures row 3, the fourth track, exists before it is
        // clicked; that row is refused, while row 0 loads 01 again.
        Host.idleUntil(() -> rows.getChildCount() > 3);
        rows.getChildAt(3).performClick();
        assertEquals("您尚未购买", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).performClick();
        Host.idle();
        assertEquals("audio/111/01.mp3", LessonAudioConfig.getConfig().getAudioUrl());
        // Going back from the first track only shows a toast.
        tap(page, R.id.play_last);
        assertEquals("已经是第一首了", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the first free track of course 111 from its detail page, once it plays. */
    private static ActivityController<LessonAudioActivity> playFirstFreeTrack(LessonDetailActivity detail) {
        ((RecyclerView) ((ViewGroup) detail.findViewById(R.id.free)).getChildAt(1)).getChildAt(0).performClick();
        Host.idle();
        ActivityController<LessonAudioActivity> page = Host.next(LessonAudioActivity.class);
        SeekBar seekBar = page.get().findViewById(R.id.seekBar);
        // A max of 600 shows that the 600000 ms track has been loaded.
        Host.idleUntil(() -> seekBar.getMax() == 600);
        return page;
    }

    @Test
    public void theSeekBarSeeksOnEveryDrag() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Host.startMain();
        SeekBar seekBar = playFirstFreeTrack(Pages.detail("111")).get().findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Seeks forward to 300 and then back to 100; each release must land the bar just past the
        // target, e.g. for 300 a value from 301 to 309, since playback goes on.
        for (int second : new int[]{300, 100}) {
            drag.onStartTrackingTouch(seekBar);
            seekBar.setProgress(second);
            drag.onProgressChanged(seekBar, second, true);
            drag.onStopTrackingTouch(seekBar);
            Host.idleUntil(() -> seekBar.getProgress() > second && seekBar.getProgress() < second + 10);
        }
    }

    @Test
    public void aTrackPausedByTheUserStaysPausedWhenThePageComesBack() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Host.startMain();
        ActivityController<LessonAudioActivity> page = playFirstFreeTrack(Pages.detail("111"));
        SeekBar seekBar = page.get().findViewById(R.id.seekBar);
        // Progress above 1 shows the track is playing before the play button is tapped to pause
        // it.
        Host.idleUntil(() -> seekBar.getProgress() > 1);
        tap(page.get(), R.id.play_button);
        // After the pause and resume, five seconds of main-looper time must leave the progress
        // where it stopped.
        page.pause().resume();
        int paused = seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, seekBar.getProgress());
    }

    @Test
    public void theAudioPagePlaysAgainAfterItWasClosed() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Host.startMain();
        LessonDetailActivity detail = Pages.detail("111");
        // The first page is destroyed before the same detail page opens the track again, which
        // must again reach a max of 600.
        playFirstFreeTrack(detail).pause().stop().destroy();
        playFirstFreeTrack(detail);
    }

    @Test
    public void boughtCoursePlaysPastItsFreeTracks() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        Host.startMain();
        // Purchases.markPaid is called for course 115 before the login.
        Purchases.markPaid("1002", "goods", "115");
        Host.logIn("13800000002");
        LessonDetailActivity detail = Pages.detail("115");
        LessonDetailViewModel vm = new ViewModelProvider(detail).get(LessonDetailViewModel.class);
        // Waits for the pay button text to become "立即学习", then idles once more before it is
        // tapped.
        Host.idleUntil(() -> "立即学习".equals(vm.payText.get()));
        Host.idle();
        Pages.find(detail, "立即学习").performClick();
        LessonAudioActivity page = Pages.next(LessonAudioActivity.class);
        tap(page, R.id.play_next);
        tap(page, R.id.play_next);
        // Two nexts reach track 03 without a refusal.
        assertEquals("audio/115/03.mp3", LessonAudioConfig.getConfig().getAudioUrl());
    }
}
