/*
 * Covers the picture-book and polyphonic breaking flows through Flow. Two tests open DrawActivity
 * as a banner tap would, by turning a link into a route and its parameters; one plays a book,
 * reads its result and replays its wrong answer, the other checks that the link's bookname selects
 * one book. The third test sets the unit and user fields itself and sends the polyphonic-list
 * request through the home page's view model, found by home(), then plays the unit and checks its
 * result.
 */
package com.jalbero.library_breaking_through;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.jalbero.host.Host;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.AdLinkUtils;
import com.jalbero.library_breaking_through.draw.DrawActivity;
import com.jalbero.library_breaking_through.result.BreakingThroughResultActivity;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.lxyyuwen.home.HomeFragment;
import com.jalbero.lxyyuwen.home.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PictureBookAndPolyTest {

    /**
     * Searches the fragment tree depth-first: a HomeFragment yields the HomeViewModel from that
     * fragment's own store, any other fragment has its child fragments searched, and null comes
     * back when no HomeFragment is found.
     */
    private static HomeViewModel home(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            HomeViewModel found = fragment instanceof HomeFragment
                    ? new ViewModelProvider(fragment).get(HomeViewModel.class) : home(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPictureBookFromItsAdIsPlayedSavedAndItsWrongAnswerReplayed() {
        Host.logIn("13800000001");
        Host.startMain();
        // what a tap on a banner whose link is the picture-book breaking does
        AdLinkUtils.AdAddress ad = AdLinkUtils.getAdAddress("http://content.textbook.example/v1/zici/schb?bookname=xxsjs");
        // ActivityManager routes to the path parsed from the link, passing the link's parameters.
        ActivityManager.Instance().aRouterActivityPath(ad.getRoutePath(), ad.getParams());
        DrawActivity draw = Flow.open(DrawActivity.class).get();
        Flow.assertShows(draw, "小小的船", "小蝌蚪找妈妈", "乌鸦喝水", "雪地里的小画家", "开始闯关");
        Flow.tap(draw, "开始闯关");
        // The first answer is right and the second wrong; after the wrong one the page shows both
        // options and an explanation, and "下一题" leads to the result page.
        Flow.tap(draw, "弯弯的");
        Flow.afterDialog();
        Flow.assertShows(draw, "2/2", "对题数：1");
        Flow.tap(draw, "大海");
        Flow.afterDialog();
        Flow.assertShows(draw, "错题数：1", "A", "B", "能看见闪闪的星星蓝蓝的天。");
        Flow.tap(draw, "下一题");

        ActivityController<BreakingThroughResultActivity> resultPage = Flow.open(BreakingThroughResultActivity.class);
        BreakingThroughResultActivity result = resultPage.get();
        // a picture book asks for no literacy level (no loading dialog waits for one)
        Host.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Flow.assertShows(result, "绘本", "错题集(1)", "完成");
        Flow.tap(result, "错题集(1)");
        // As in the literacy flow, the result page is paused during the replay and resumed after
        // it, and must then show no wrong answers left.
        resultPage.pause();
        DrawActivity replay = Flow.open(DrawActivity.class).get();
        Flow.assertShows(replay, "1/1", "坐在小船里能看见什么？");
        Flow.tap(replay, "星星和蓝天");
        Flow.afterDialog();
        assertTrue(replay.isFinishing());
        resultPage.resume();
        Host.idle();
        Flow.assertShows(result, "错题集(0)", "绘本", "积累0个");
    }

    @Test
    public void aBannerNamingAPictureBookOpensThatBook() {
        Host.startMain();
        // Only the bookname differs from the other test; the book it names must be selected and
        // has a single question.
        AdLinkUtils.AdAddress ad = AdLinkUtils.getAdAddress("http://content.textbook.example/v1/zici/schb?bookname=dbsnqsds");
        ActivityManager.Instance().aRouterActivityPath(ad.getRoutePath(), ad.getParams());
        DrawActivity draw = Flow.open(DrawActivity.class).get();
        assertTrue(Flow.find(draw.getWindow().getDecorView(), "乌鸦喝水").isSelected());
        Flow.tap(draw, "开始闯关");
        Flow.assertShows(draw, "1/1", "乌鸦怎样喝到了水？");
    }

    @Test
    public void aGuestsPolyphonicUnitIsPlayedAndLevelledFromItsAnswers() {
        MainActivity main = Host.startMain().get();
        // what the home page asks when it goes on to a polyphonic unit
        BreakingThroughConfig.setPolyBreaking();
        BreakingThroughConfig.setDanyuan("1");
        User.getInstance().setNianji("1");
        User.getInstance().setXueqi("S");
        // The request goes through the HomeViewModel that home() finds among the main activity's
        // fragments.
        home(main.getSupportFragmentManager()).sendNetEvent("REQUEST_POLY_BREAKING_LIST", User.getInstance().getPolyMaps());
        BreakingThroughPracticeActivity practice = Flow.open(BreakingThroughPracticeActivity.class).get();
        Flow.assertShows(practice, "多音字闯关", "1/2", "“长大”的“长”读");
        Flow.tap(practice, "zhǎng");
        Flow.afterDialog();
        Flow.tap(practice, "yuè");
        Flow.afterDialog();
        Flow.assertShows(practice, "2/2", "错题数：1", "快乐的乐读lè，音乐的乐读yuè。");
        Flow.tap(practice, "下一题");

        BreakingThroughResultActivity result = Flow.open(BreakingThroughResultActivity.class).get();
        // One right and one wrong answer give "积累多音字1个" and "错题集(1)".
        Flow.assertShows(result, "一年级上册 第一单元", "多音字能手", "积累多音字1个", "错题集(1)", "继续挑战");
    }
}
