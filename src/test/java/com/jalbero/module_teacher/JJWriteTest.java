/*
 * Robolectric tests of the writing videos. open() registers a video, opens the first lesson from
 * the writing list and waits until its characters show. A free item is selected first, and its
 * download offers three options. A paid item refuses download but plays a preview; once the
 * preview stops, its buy button starts the pay page and leaves an unpaid order. An item the user
 * has already paid for offers the same three download options.
 */
package com.jalbero.module_teacher;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalbero.host.Host;
import com.jalbero.library_base.pay.PayActivity;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.module_teacher.jj_write.JJWriteActivity;
import com.jalbero.module_teacher.readaloud.ReadAloudActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import standin.Accounts;
import standin.Orders;
import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JJWriteTest {

    /** 天地人's writing videos: 天 and 地 are free, 人 你 我 他 cost 3 yuan each. */
    private static JJWriteActivity open() {
        // 180000 ms, a three-minute video. Without registered info the shadow player has nothing
        // to prepare for this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://api.lessons.example/media/jjxz/1111-3.mp4"),
                new ShadowMediaPlayer.MediaInfo(180000, 0));
        ReadAloudActivity list = TeacherPages.list("讲讲写字");
        ((View) TeacherPages.find(list, "天地人").getParent()).performClick();
        JJWriteActivity write = TeacherPages.next(JJWriteActivity.class);
        // Waits for "他", the last of the six characters named above, so every item is shown before
        // the tests tap them.
        Host.idleUntil(() -> TeacherPages.find(write, "他") != null);
        return write;
    }

    @Test
    public void aFreeItemIsSelectedFirstAndCanBeDownloaded() {
        Host.startMain();
        JJWriteActivity write = open();
        assertTrue(TeacherPages.find(write, "天").isSelected());
        assertFalse(TeacherPages.find(write, "人").isSelected());
        TeacherPages.find(write, "下载视频").performClick();
        Host.idle();
        // Three dialog entries mean the download was allowed; a refused download shows a toast
        // instead.
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    @Test
    public void aPaidItemPlaysAMinuteThenItsBuyButtonMakesAnUnpaidOrder() {
        Host.startMain();
        Host.logIn("13800000001");
        JJWriteActivity write = open();
        TeacherPages.find(write, "人").performClick();
        Host.idle();
        assertTrue(TeacherPages.find(write, "人").isSelected());
        TeacherPages.find(write, "下载视频").performClick();
        // Read without idling, so the refusal toast must be shown during the click itself.
        assertEquals("您尚未购买", ShadowToast.getTextOfLatestToast());

        DefineVideoView video = write.findViewById(R.id.videoView);
        Host.idleUntil(video::isPlaying);
        // While the preview plays there is no buy button; it must appear only after playback
        // stops.
        assertNull(TeacherPages.find(write, "¥3.00 购买"));
        // Advances the main looper's clock by 61 seconds, one past the minute named in the test,
        // and does it without real waiting. After that the video must have stopped and the buy
        // button must be present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(video.isPlaying());
        TeacherPages.forgetStarted();
        TeacherPages.find(write, "¥3.00 购买").performClick();

        // peek leaves the intent queued, so started() below can still read the pay intent.
        Host.idleUntil(() -> shadowOf(write.getApplication()).peekNextStartedActivity() != null);
        Intent pay = TeacherPages.started();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("人", pay.getStringExtra("title"));
        // The price travels as the double extra "new": 3.0, matching "¥3.00", compared with a
        // delta of 0.
        assertEquals(3.0, pay.getDoubleExtra("new", 0), 0);
        Accounts.User user = Accounts.byMobile("13800000001");
        List<Orders.Order> orders = Orders.of(user, "kejian");
        // The new order carries the item id 111103 and status 0. Purchases has no record of it, so
        // the buy click created an order without paying it.
        assertEquals("111103", orders.get(0).itemId);
        assertEquals(0, orders.get(0).status);
        assertFalse(Purchases.has(user, "kejian", "111103"));
    }

    @Test
    public void anItemTheUserHasPaidForIsFree() {
        Host.startMain();
        Host.logIn("13800000001");
        // Marks item 111104 paid before the page opens. "你", tapped below, must then download like
        // a free item.
        Purchases.markPaid(Accounts.byMobile("13800000001").id, "kejian", "111104");
        JJWriteActivity write = open();
        TeacherPages.find(write, "你").performClick();
        Host.idle();
        TeacherPages.find(write, "下载视频").performClick();
        Host.idle();
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }
}
