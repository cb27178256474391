/*
 * Robolectric tests for three resource tiles of lesson 1, "天地人：看图认一认": 讲讲阅读, 你读我诵 and 主题阅读. Each
 * test opens its page through the tile helper. A free item then shows the resource dialog, while a
 * paid item sends a logged-out user to LoginActivity. Once logged in, the same item either opens
 * the pay page or sends a PAY_KEJIAN order. Order requests are caught with JsbPages.sent into a
 * list and the subscription is disposed right after the buy tap. The dialog helpers read whichever
 * dialog Robolectric recorded last.
 */
package com.jalbero.module_jsb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.jalbero.host.Host;
import com.jalbero.module_jsb.list.JsbListActivity;
import com.jalbero.module_jsb.ndws.JsbNdwsActivity;
import com.jalbero.module_jsb.reading.JsbReadingActivity;
import com.jalbero.module_jsb.ztyd.JsbZtydActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 讲讲阅读, 你读我诵 and 主题阅读 of a lesson, as its tiles open them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class JsbResourceTest {

    /**
     * Rows load after the page starts, so the page is returned only when lastRow's text can be
     * found in it; callers can then index rows by position.
     */
    private static <T extends android.app.Activity> T tile(String tile, Class<T> page, String lastRow) {
        JsbListActivity lesson = JsbPages.lesson(1, "天地人", "天地人：看图认一认");
        JsbPages.tap(lesson, tile);
        T opened = JsbPages.next(page);
        Host.idleUntil(() -> JsbPages.find(opened, lastRow) != null);
        return opened;
    }

    /** Whether the dialog shown last is the "get resource" one. */
    static boolean resourceDialogShown() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Null checks cover a missing dialog and a dialog with no list. The resource dialog is
        // recognised by the label of its first list item.
        return dialog != null && dialog.getListView() != null
                && "发送链接到微信".equals(dialog.getListView().getAdapter().getItem(0).toString());
    }

    static void buyInPayDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void readingPlaysTheLessonsVideosAndSellsAPaidOne() {
        JsbReadingActivity reading = tile("讲讲阅读", JsbReadingActivity.class, "天地人：看图认一认");
        assertTrue(JsbPages.texts(reading).containsAll(List.of("天地人", "识字儿歌《天地人》", "免费", "5.0元")));
        // The second row's play button plays the paid video; previewEnds lets its preview run out
        // so the buy button appears.
        JsbPages.views(reading, R.id.play).get(1).performClick();
        JsbPages.previewEnds(reading);
        JsbPages.tap(reading, "¥5.00 购买");
        assertEquals("LoginActivity", JsbPages.nextPage());

        // With a user logged in, the same buy tap now goes through the pay dialog to the pay page.
        Host.logIn("13800000001");
        JsbPages.tap(reading, "¥5.00 购买");
        buyInPayDialog();
        Intent pay = JsbPages.waitStarted();
        assertEquals("天地人：看图认一认", pay.getStringExtra("title"));
        // The pay page gets the row's price as the "old" extra, compared exactly with a delta of
        // 0.
        assertEquals(5.0, pay.getDoubleExtra("old", 0), 0);
    }

    @Test
    public void ndwsGivesAFreeLessonAndSellsAPaidOneUntilItIsBought() {
        JsbNdwsActivity ndws = tile("你读我诵", JsbNdwsActivity.class, "《天地人》分角色诵读");
        // The first row is free and gives the resource dialog at once. The second is paid and asks
        // a logged-out user to log in.
        JsbPages.views(ndws, R.id.download).get(0).performClick();
        assertTrue(resourceDialogShown());
        JsbPages.views(ndws, R.id.download).get(1).performClick();
        assertEquals("LoginActivity", JsbPages.nextPage());

        Host.logIn("13800000001");
        List<Map<String, String>> orders = new ArrayList<>();
        // Every PAY_KEJIAN request sent while this subscription is live lands in orders; the first
        // one carries the bought row's kejian_id.
        Disposable sent = JsbPages.sent("PAY_KEJIAN", orders);
        JsbPages.views(ndws, R.id.download).get(1).performClick();
        buyInPayDialog();
        sent.dispose();
        assertEquals("n111102", orders.get(0).get("kejian_id"));

        // the pay page's answer, once the payment is made
        Purchases.markPaid("1001", "kejian", "n111102");
        // The broadcast is limited to the app's own package and says the payment went through, so
        // the page can reload what the user owns.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.lxy.pay")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("event", "HAS_PAYED"));
        // The click is repeated on every check because the row is only free after the page has
        // reloaded; until then the tap does not show the resource dialog.
        Host.idleUntil(() -> {
            JsbPages.views(ndws, R.id.download).get(1).performClick();
            return resourceDialogShown();
        });
    }

    @Test
    public void ztydGivesFreeCoursewareAndItsPlayerSellsAPaidVideo() {
        JsbZtydActivity ztyd = tile("主题阅读", JsbZtydActivity.class, "主题阅读：《天地人》课件");
        List<String> texts = JsbPages.texts(ztyd);
        // The page lists free courseware, paid courseware at 4.0元 and a video buy button side by
        // side.
        assertTrue(texts.containsAll(List.of("免费", "下载课件", "4.0元", "购买课件", "购买视频")));
        JsbPages.tap(ztyd, "下载课件");
        assertTrue(resourceDialogShown());
        JsbPages.tap(ztyd, "购买课件");
        assertEquals("LoginActivity", JsbPages.nextPage());

        Host.logIn("13800000001");
        List<Map<String, String>> orders = new ArrayList<>();
        Disposable sent = JsbPages.sent("PAY_KEJIAN", orders);
        // The second row's paid video is previewed and bought from its player, which sends the
        // order for "z111102".
        JsbPages.views(ztyd, R.id.play).get(1).performClick();
        JsbPages.previewEnds(ztyd);
        JsbPages.tap(ztyd, "¥4.00 购买");
        sent.dispose();
        assertEquals("z111102", orders.get(0).get("kejian_id"));
        Intent pay = JsbPages.waitStarted();
        // The pay page is titled after the video's row, not after the tile's last row, and its
        // price comes as the "new" extra.
        assertEquals("主题阅读：《天地人》同类文章", pay.getStringExtra("title"));
        assertEquals(4.0, pay.getDoubleExtra("new", 0), 0);
    }

    @Test
    public void ztydOffersARowsVideoToDownloadAndCoursewareAloneNoVideo() {
        JsbZtydActivity ztyd = tile("主题阅读", JsbZtydActivity.class, "主题阅读：《天地人》课件");
        // Only one row offers a video for sale, so "购买视频" appears exactly once.
        assertEquals(1, Collections.frequency(JsbPages.texts(ztyd), "购买视频"));
        JsbPages.tap(ztyd, "下载视频");
        // The dialog's second item, index 1, opens the row's video URL in a browser intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://api.lessons.example/media/ztyd/1111-1.mp4", browser.getDataString());
    }
}
