/*
 * Robolectric tests for grade 3's unit writing, reached from the teacher home page through the
 * "单元习作：猜猜他是谁" entry. They cover the unit's video list with free and paid rows, the 讲讲作文 essay
 * list grouped by kind and its detail page, and the same detail opened by route as search results
 * do. They also cover the 乐小语优作文 model essays and the resource dialog's browser and download
 * choices. The unit and essays helpers chain the page-opening taps; each JsbPages.next waits for
 * the started page before the next tap.
 */
package com.jalbero.module_jsb;

import android.Manifest;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_base.api.DownloadService;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.module_jsb.jjzw.JsbJJZWActivity;
import com.jalbero.module_jsb.jjzw.JsbJJZWDetailActivity;
import com.jalbero.module_jsb.unitTest.JsbUnitTestNewActivity;
import com.jalbero.module_jsb.yzw.JsbYzwActivity;
import com.jalbero.module_jsb.yzw.JsbYzwDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class JsbUnitWritingTest {

    private static JsbUnitTestNewActivity unit() {
        MainActivity main = JsbPages.teacherPage(3, "大青树下的小学");
        JsbPages.tap(main, "单元习作：猜猜他是谁");
        JsbUnitTestNewActivity unit = JsbPages.next(JsbUnitTestNewActivity.class);
        // The unit page loads its rows after starting, so it is returned only once the "（选材）"
        // video row is shown.
        Host.idleUntil(() -> JsbPages.find(unit, "讲讲作文：猜猜他是谁（选材）") != null);
        return unit;
    }

    /**
     * group completes the essay title: "讲讲解招" taps "猜猜他是谁：讲讲解招" and returns the detail page it
     * opens.
     */
    private static JsbJJZWDetailActivity essays(String group) {
        JsbPages.tap(unit(), "讲讲作文");
        JsbJJZWActivity list = JsbPages.next(JsbJJZWActivity.class);
        JsbPages.tap(list, "猜猜他是谁：" + group);
        return JsbPages.next(JsbJJZWDetailActivity.class);
    }

    @Test
    public void theUnitShowsItsWritingVideosAndItsEssaysByGroup() {
        JsbUnitTestNewActivity unit = unit();
        // The unit lists its heading, a free writing video and a paid one at 6.0元.
        assertTrue(JsbPages.texts(unit).containsAll(List.of("第一单元", "讲讲作文：猜猜他是谁（审题）", "免费", "6.0元")));

        JsbPages.tap(unit, "讲讲作文");
        JsbJJZWActivity list = JsbPages.next(JsbJJZWActivity.class);
        JsbPages.tap(list, "猜猜他是谁：步骤练招（一）");
        // The list's texts are read after the tap, from the list page that stays underneath the
        // opened detail.
        List<String> texts = JsbPages.texts(list);
        // each group's name heads its first essay only
        assertEquals(1, Collections.frequency(texts, "步骤练招"));
        assertTrue(texts.containsAll(List.of("漫画支招", "讲讲解招", "猜猜他是谁：步骤练招（二）")));

        JsbJJZWDetailActivity detail = JsbPages.next(JsbJJZWDetailActivity.class);
        // The detail's steps load after it starts, so the test waits for the second step before
        // checking the title and first step.
        Host.idleUntil(() -> JsbPages.find(detail, "第二步：写好开头和结尾。") != null);
        assertTrue(JsbPages.texts(detail).containsAll(List.of("猜猜他是谁：步骤练招（一）", "第一步：列出提纲。")));
    }

    @Test
    public void aPaidWritingVideoAsksToLogInToBuyIt() {
        JsbUnitTestNewActivity unit = unit();
        // The second play button belongs to the paid video; once its preview ends, the buy button
        // sends a logged-out user to LoginActivity.
        JsbPages.views(unit, R.id.play).get(1).performClick();
        JsbPages.previewEnds(unit);
        JsbPages.tap(unit, "¥6.00 购买");
        assertEquals("LoginActivity", JsbPages.nextPage());
    }

    @Test
    public void aSearchedEssayGuideShowsThePiecesOfItsKind() {
        Host.startMain();
        // as the search's essay results open it
        ARouter.getInstance().build("/jsb/jjzwDetail").withString("title", "猜猜他是谁").withString("bookid", "3114")
                .withString("childid", "步骤练招").navigation();
        JsbJJZWDetailActivity detail = JsbPages.next(JsbJJZWDetailActivity.class);
        Host.idleUntil(() -> JsbPages.find(detail, "第二步：写好开头和结尾。") != null);
        assertTrue(JsbPages.texts(detail).contains("第一步：列出提纲。"));
        // A piece from another group, "讲讲解招", must not be shown.
        assertFalse(JsbPages.texts(detail).contains("猜猜他是谁：讲讲解招"));
    }

    @Test
    public void theUnitsModelEssaysOpenOneByOne() {
        JsbPages.tap(unit(), "乐小语优作文");
        JsbYzwActivity list = JsbPages.next(JsbYzwActivity.class);
        JsbPages.tap(list, "猜猜他是谁（范文二）");
        // Each model essay row shows its author line and a click count.
        assertTrue(JsbPages.texts(list).containsAll(List.of("三年级一班 林小语", "点击: 128")));
        JsbYzwDetailActivity essay = JsbPages.next(JsbYzwDetailActivity.class);
        assertTrue(JsbPages.texts(essay).contains("作者用生动的细节写出了“猜猜他是谁”。"));
    }

    @Test
    public void anEssayVideoOpensInTheBrowserOrDownloadsIntoTheApp() {
        JsbJJZWDetailActivity detail = essays("讲讲解招");
        String url = "https://api.lessons.example/media/zw/3S-1-jj.mp4";
        JsbPages.tap(detail, "获取资源");
        // Item 1 of the resource dialog opens the video URL with ACTION_VIEW.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());

        // Storage permission is granted before choosing item 2, so the download can start instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsbPages.tap(detail, "获取资源");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The service is started after queued work runs, so the test waits until one is recorded.
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(url, download.getStringExtra("url"));
        // The file name is "/" plus the essay title plus the URL's last segment: "/猜猜他是谁：讲讲解招" +
        // "3S-1-jj.mp4".
        assertEquals("/猜猜他是谁：讲讲解招3S-1-jj.mp4", download.getStringExtra("fileName"));
    }
}
