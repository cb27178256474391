/*
 * Opens 名师课例 from the teacher page and checks its paged lesson list and a paid lesson's downloads.
 * The mskl helper returns once the second lesson is shown, and the tests then read the
 * JsbMsklViewModel scoped to that activity. The paging test records REQUEST_MSKL events around an
 * explicit loadMore to show that no page after the last is requested. The download test records
 * PAY_KEJIAN around a purchase, marks the lesson paid, and sends the com.lxy.pay broadcast with
 * event HAS_PAYED so that the page offers the download as free.
 */
package com.jalbero.module_jsb;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.jalbero.host.Host;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.module_jsb.mskl.JsbMsklActivity;
import com.jalbero.module_jsb.mskl.JsbMsklDetailActivity;
import com.jalbero.module_jsb.mskl.JsbMsklViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 名师课例, from the teacher page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class JsbCourseTest {

    private static JsbMsklActivity mskl() {
        MainActivity main = JsbPages.teacherPage(1, "天地人");
        JsbPages.tap(main, "名师课例");
        JsbMsklActivity mskl = JsbPages.next(JsbMsklActivity.class);
        Host.idleUntil(() -> JsbPages.find(mskl, "名师课例第2讲：古诗教学") != null);
        return mskl;
    }

    @Test
    public void theLessonsComePageByPageUntilTheLast() {
        JsbMsklActivity mskl = mskl();
        // The provider on the activity returns the same view model instance the activity uses.
        JsbMsklViewModel vm = new ViewModelProvider(mskl).get(JsbMsklViewModel.class);
        // the first page does not fill the list, so the list, at its end, asks for the next
        Host.idleUntil(() -> vm.resList.size() == 12);
        assertEquals("名师课例第1讲：习作指导", vm.resList.get(0).title.get());
        List<Map<String, String>> pages = new ArrayList<>();
        Disposable sent = JsbPages.sent("REQUEST_MSKL", pages);
        // A load-more call after the last page must not send another REQUEST_MSKL.
        vm.loadMore.get().loadMore();
        Host.idle();
        sent.dispose();
        // the second page was the last
        assertEquals(List.of(), pages);

        JsbPages.tap(mskl, "名师课例第1讲：习作指导");
        // Tapping a lesson starts a page whose id extra is that lesson's id.
        assertEquals("m001", JsbPages.waitStarted().getStringExtra("id"));
    }

    @Test
    public void aPaidLessonSellsItsDownloadsUntilItIsBought() {
        JsbMsklActivity mskl = mskl();
        JsbPages.tap(mskl, "名师课例第2讲：古诗教学");
        JsbMsklDetailActivity lesson = JsbPages.next(JsbMsklDetailActivity.class);
        // Before login, the download tap shows the 8.0元 price and leads to LoginActivity.
        JsbPages.tap(lesson, "下载课件");
        assertTrue(JsbPages.texts(lesson).contains("8.0元"));
        assertEquals("LoginActivity", JsbPages.nextPage());

        Host.logIn("13800000001");
        List<Map<String, String>> orders = new ArrayList<>();
        Disposable sent = JsbPages.sent("PAY_KEJIAN", orders);
        JsbPages.tap(lesson, "下载视频");
        JsbResourceTest.buyInPayDialog();
        // The order request comes from the pay step, so the subscription stays open until
        // buyInPayDialog returns.
        sent.dispose();
        assertEquals("m002", orders.get(0).get("kejian_id"));

        Purchases.markPaid("1001", "kejian", "m002");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.lxy.pay")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("event", "HAS_PAYED"));
        // 免费 appears once the page has reloaded with the lesson counted as bought.
        Host.idleUntil(() -> JsbPages.find(lesson, "免费") != null);
        JsbPages.tap(lesson, "下载课件");
        assertTrue(JsbResourceTest.resourceDialogShown());
    }
}
