/*
 * Robolectric tests for 学霸小卷 papers, reached from the home page's 学霸笔记 entry. The route goes
 * through the grade list and the 三年级上册 paper list to a paper's detail. A free paper sends a
 * logged-out user to LoginActivity and, once logged in with storage permission, is downloaded
 * through DownloadService, which the test runs itself. A paid paper sends a PAY_KEJIAN order, and
 * after the pay broadcast its page offers the download.
 */
package com.jalbero.module_jsb;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import com.jalbero.host.Host;
import com.jalbero.library_base.api.DownloadService;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.module_jsb.xueba.detail.JsbXuebaDetailActivity;
import com.jalbero.module_jsb.xueba.list.JsbXuebaListActivity;
import com.jalbero.module_jsb.xueba.list.JsbXuebaListDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 学霸小卷, from the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class JsbXuebaTest {

    private static JsbXuebaDetailActivity paper(String title) {
        MainActivity main = Host.startMain().get();
        // The home page fills in after starting, so the entry text is awaited before its parent is
        // used.
        Host.idleUntil(() -> JsbPages.find(main, "学霸笔记") != null);
        // the banner under the text takes the tap
        ((ViewGroup) JsbPages.find(main, "学霸笔记").getParent()).getChildAt(0).performClick();
        JsbXuebaListActivity grades = JsbPages.next(JsbXuebaListActivity.class);
        JsbPages.tap(grades, "三年级上册学霸小卷");
        // The grade list also shows other grades and each entry's count.
        assertTrue(JsbPages.texts(grades).containsAll(List.of("一年级上册学霸小卷", "75次")));
        JsbXuebaListDetailActivity papers = JsbPages.next(JsbXuebaListDetailActivity.class);
        JsbPages.tap(papers, title);
        // The paper list mixes free and 3.0元 papers.
        assertTrue(JsbPages.texts(papers).containsAll(List.of("免费", "3.0元", "75次")));
        JsbXuebaDetailActivity paper = JsbPages.next(JsbXuebaDetailActivity.class);
        // The detail loads after it starts, so it is returned only once the paper's title is
        // shown.
        Host.idleUntil(() -> JsbPages.find(paper, title) != null);
        return paper;
    }

    @Test
    public void aFreePaperDownloadsForAUser() throws Exception {
        JsbXuebaDetailActivity paper = paper("三年级上册期中测试卷");
        assertTrue(JsbPages.texts(paper).containsAll(List.of("2024-01-05", "免费", "三年级上册期中测试卷，含答案与解析。")));
        JsbPages.tap(paper, "下载");
        assertEquals("LoginActivity", JsbPages.nextPage());

        Host.logIn("13800000001");
        // Storage permission is granted first, so the second tap starts the download rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsbPages.tap(paper, "下载");
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://www.app-server.example/files/xueba/3S-1.docx", download.getStringExtra("url"));
        // the paper is saved as the stand-in serves it, and its download leaves one record
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Host.idleUntil(() -> "下载成功！存放在/download/目录下".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file must not begin with "{", so a reply body that looks like JSON written to
        // disk fails the test.
        assertFalse(Files.readString(Path.of(FileUtils.DownLoadFilePath, "3S-1.docx")).startsWith("{"));
        assertEquals(1, DownLoadRecordBox.getRecordBox().getUnDeleteDownLoadRecord().size());
    }

    @Test
    public void aPaidPaperIsSoldUntilItIsBought() {
        Host.startMain();
        // The user logs in before the paper is opened, so the detail loads with that account and
        // its buy button can send the order.
        Host.logIn("13800000001");
        JsbXuebaDetailActivity paper = paper("三年级上册单元练习卷");
        List<Map<String, String>> orders = new ArrayList<>();
        Disposable sent = JsbPages.sent("PAY_KEJIAN", orders);
        JsbPages.tap(paper, "立即购买");
        sent.dispose();
        // The order's kejian_id is the paid paper's id, "x3S03".
        assertEquals("x3S03", orders.get(0).get("kejian_id"));

        Purchases.markPaid("1001", "kejian", "x3S03");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.lxy.pay")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("event", "HAS_PAYED"));
        // Once the page has reloaded after the broadcast, the buy button gives way to "下载".
        Host.idleUntil(() -> JsbPages.find(paper, "下载") != null);
    }
}
