/*
 * Checks a lesson page opened from the teacher page: which videos and tiles it shows, and which
 * page each tile starts. It also covers the textbook home opened through ARouter, buying a paid
 * video once its preview has ended, and the floating player that takes over while a playing row is
 * scrolled away. Orders are read back through Orders for the account found by mobile number. The
 * floating-player test overrides the tall h3000dp config with h640dp, so that scrolling can move
 * the playing row off screen.
 */
package com.jalbero.module_jsb;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.module_jsb.home.JsbHomeActivity;
import com.jalbero.module_jsb.list.JsbListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.Accounts;
import standin.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class JsbLessonTest {

    @Test
    public void aLessonShowsItsVideosByKindAndItsTilesOpenItsPages() {
        JsbListActivity lesson = JsbPages.lesson(1, "天地人", "主题阅读：《天地人》同类文章");
        List<String> texts = JsbPages.texts(lesson);
        // The listed prices and kinds come from the lesson's videos, in the order the page lays
        // them out.
        assertTrue(texts.containsAll(List.of("识字儿歌《天地人》", "5.0元", "你读我诵", "《天地人》分角色诵读", "3.0元", "4.0元")));
        // courseware without a video is not one of the page's videos; the essay tile is not shown
        assertFalse(texts.contains("主题阅读：《天地人》课件"));
        assertFalse(texts.contains("讲讲作文"));

        // Tiles and pages pair by index, and each tap must start the page with the matching simple
        // class name.
        String[] tiles = {"教材课件", "课文朗读", "讲讲阅读", "讲讲写字", "你读我诵", "主题阅读"};
        String[] pages = {"CourseWareActivity", "JsbReadAloudActivity", "JsbReadingActivity", "JJWriteActivity",
                "JsbNdwsActivity", "JsbZtydActivity"};
        for (int i = 0; i < tiles.length; i++) {
            JsbPages.tap(lesson, tiles[i]);
            assertEquals(pages[i], JsbPages.nextPage());
        }
    }

    @Test
    public void theTextbookHomeOpensALessonOrItsUnitsWriting() {
        Host.startMain();
        // as the grade dialog leaves it
        User.getInstance().setNianji("3");
        User.getInstance().setXueqi("S");
        ARouter.getInstance().build("/jsb/home").navigation();
        JsbHomeActivity home = JsbPages.next(JsbHomeActivity.class);
        JsbPages.tap(home, "花的学校");
        assertEquals("JsbListActivity", JsbPages.nextPage());
        // The writing row's text is read without a colon, and its intent carries the unit's title,
        // its number, and the grade joined with the term.
        JsbPages.tap(home, "单元习作猜猜他是谁");
        Intent unit = JsbPages.waitStarted();
        assertEquals("第一单元", unit.getStringExtra("title"));
        assertEquals("1", unit.getStringExtra("danyuan"));
        assertEquals("3S", unit.getStringExtra("nianji"));
    }

    @Test
    public void buyingAPaidVideoAsksToLogInThenOpensAnOrderThatStaysUnpaid() {
        JsbListActivity lesson = JsbPages.lesson(1, "天地人", "天地人：看图认一认");
        // The second play button belongs to the paid video, and previewEnds moves its PayView past
        // the preview so the buy button appears.
        JsbPages.views(lesson, R.id.play).get(1).performClick();
        JsbPages.previewEnds(lesson);
        JsbPages.tap(lesson, "¥5.00 购买");
        assertEquals("LoginActivity", JsbPages.nextPage());

        Host.logIn("13800000001");
        JsbPages.tap(lesson, "¥5.00 购买");
        Intent pay = JsbPages.waitStarted();
        // The package is stripped so only the simple class name is compared.
        assertEquals("PayActivity", pay.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertEquals("天地人：看图认一认", pay.getStringExtra("title"));
        assertEquals(5.0, pay.getDoubleExtra("new", 0), 0);
        List<Orders.Order> orders = Orders.of(Accounts.byMobile("13800000001"), "kejian");
        assertEquals("r111102", orders.get(0).itemId);
        // Status 0 on the kejian order for r111102 means it stays unpaid, because no payment is
        // made.
        assertEquals(0, orders.get(0).status);
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void aPlayingVideoFloatsWhileItsRowIsScrolledAway() {
        JsbListActivity lesson = JsbPages.lesson(1, "天地人", "识字儿歌《天地人》");
        JsbPages.views(lesson, R.id.play).get(0).performClick();
        RecyclerView list = lesson.findViewById(R.id.list);
        ViewGroup tiny = lesson.findViewById(R.id.tiny_layout);
        // Scrolling 3000 pixels down moves the playing row off the 640dp screen, so the video
        // moves into tiny_layout, and scrolling back returns it to the row.
        list.scrollBy(0, 3000);
        Host.idle();
        assertTrue(tiny.getChildAt(0) instanceof DefineVideoView);
        list.scrollBy(0, -3000);
        Host.idle();
        assertEquals(0, tiny.getChildCount());
        // Id 0 makes views return every shown view, so the video must be back somewhere in the
        // page.
        assertTrue(JsbPages.views(lesson, 0).stream().anyMatch(view -> view instanceof DefineVideoView));
    }
}
