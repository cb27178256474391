/*
 * Drives the course detail page through six cases: a paid course seen by a guest, a bought course,
 * a purchase that must not carry over to another account after logout, a free course, locked
 * outline lessons for a logged-in user, and the tab that follows scrolling. Each test opens the
 * page with Pages.detail, which routes with the course id and waits until the view model's
 * dateList has loaded. The test then reads the shown texts or clicks views, and idles Host so that
 * posted work runs before it asserts. Purchases and log-ins are set through Purchases and Host
 * before the page opens, so the page loads with them in place.
 */
package com.jalbero.library_lesson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.info.AccountInfoActivity;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.router.ActivityRouterConfig;
import com.jalbero.library_lesson.detail.LessonDetailActivity;
import com.jalbero.library_lesson.detail.LessonDetailViewModel;
import com.jalbero.library_lesson.lessonPlay.LessonPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailTest {

    @Test
    public void paidCourseShowsItsDetailAndAsksAGuestToLogIn() {
        Host.startMain();
        LessonDetailActivity page = Pages.detail("102");
        List<String> texts = Pages.texts(page.getWindow().getDecorView());
        // The whole text list is the failure message, so a miss shows everything that was on
        // screen; the prices must match the page's own spacing exactly.
        assertTrue(texts.toString(), texts.containsAll(List.of("课程介绍", "二年级阅读理解", "¥  59.00", "¥  99.00",
                "420人购买", "第1节 找出文章的题眼", "第2节 读懂人物说的话", "展示全部", "立即购买")));
        // The lesson count sits inside a longer text, so it is matched with contains instead of as
        // a whole entry.
        assertTrue(texts.stream().anyMatch(text -> text.contains("共15节视频课")));
        // The free block holds its RecyclerView at child 1; the course has two preview lessons.
        RecyclerView free = (RecyclerView) ((ViewGroup) page.findViewById(R.id.free)).getChildAt(1);
        assertEquals(2, free.getAdapter().getItemCount());

        Button showAll = page.findViewById(R.id.showAll);
        showAll.performClick();
        // Idling lets the click's work run before the label is read back.
        Host.idle();
        assertEquals("收起", showAll.getText().toString());

        Pages.find(page, "客服").performClick();
        Host.idle();
        // getLatestDialog returns the dialog shown most recently, here the customer-service one.
        Dialog customer = ShadowDialog.getLatestDialog();
        assertTrue(customer.isShowing());
        assertTrue(Pages.texts(customer.getWindow().getDecorView()).contains("微信号：lesson_adviser"));
        customer.dismiss();

        Pages.find(page, "立即购买").performClick();
        Host.idle();
        // A guest tapping buy is sent to login; the class is compared by name because it is not
        // imported here.
        assertEquals("com.jalbero.library_account.login.LoginActivity", Pages.started().getComponent().getClassName());
    }

    @Test
    public void boughtCourseOpensItsFirstLesson() {
        Host.startMain();
        Purchases.markPaid("1001", "goods", "105");
        Host.logIn("13800000001");
        LessonDetailActivity page = Pages.detail("105");
        LessonDetailViewModel vm = new ViewModelProvider(page).get(LessonDetailViewModel.class);
        // Pages.detail waits only for the course to load, so this also waits until the purchase
        // check switches payText to the study label.
        Host.idleUntil(() -> "立即学习".equals(vm.payText.get()));
        Host.idle();
        Pages.find(page, "立即学习").performClick();
        Host.idle();
        // Pages.next fails unless the page started next is a LessonPlayActivity.
        LessonPlayActivity play = Pages.next(LessonPlayActivity.class);
        assertTrue(Pages.texts(play.getWindow().getDecorView()).contains("第1节 怎样选一本书"));
    }

    @Test
    public void aCourseBoughtByOneAccountStaysShutForTheNextAfterLogOut() {
        Purchases.markPaid("1001", "goods", "107");
        // logged in at the start: the app reads the account (its mobile, for the logout)
        Host.logIn("13800000001");
        Host.startMain();
        // Waits until the User singleton holds this mobile, which the logout reads.
        Host.idleUntil(() -> "13800000001".equals(User.getInstance().getMobile()));
        LessonDetailViewModel bought = new ViewModelProvider(Pages.detail("107")).get(LessonDetailViewModel.class);
        Host.idleUntil(() -> "立即学习".equals(bought.payText.get()));
        // Opens account info by its route, taps logout, then confirms through the AlertDialog's
        // positive button; the page finishing marks the logout as done.
        ARouter.getInstance().build(ActivityRouterConfig.Account.Info).navigation();
        AccountInfoActivity info = Pages.next(AccountInfoActivity.class);
        Pages.find(info, "退出登录").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(info::isFinishing);

        // A second account logs in and opens the same course, which must offer buying, not
        // studying.
        Host.logIn("13800000003");
        LessonDetailActivity page = Pages.detail("107");
        assertEquals("立即购买", new ViewModelProvider(page).get(LessonDetailViewModel.class).payText.get());
    }

    @Test
    public void freeCourseOpensWithoutLogInAndHasNoPreviewList() {
        Host.startMain();
        LessonDetailActivity page = Pages.detail("103");
        // A free course hides the whole preview block.
        assertEquals(View.GONE, page.findViewById(R.id.free).getVisibility());
        Pages.find(page, "立即学习").performClick();
        Host.idle();
        assertEquals(LessonPlayActivity.class.getName(), Pages.started().getComponent().getClassName());
    }

    @Test
    public void unboughtLessonsStayShutForALoggedInUser() {
        Host.startMain();
        Host.logIn("13800000002");
        LessonDetailActivity page = Pages.detail("106");
        Host.idle();
        assertTrue(Pages.texts(page.getWindow().getDecorView()).contains("立即购买"));
        RecyclerView outline = page.findViewById(R.id.lesson_list);
        // Waits until at least three outline rows are laid out before tapping them by index.
        Host.idleUntil(() -> outline.getChildCount() >= 3);
        outline.getChildAt(2).performClick();
        Host.idle();
        // The unbought third row only shows a toast and starts no page, so started returns null.
        assertEquals("尚未购买课程", ShadowToast.getTextOfLatestToast());
        assertNull(Pages.started());
        outline.getChildAt(0).performClick();
        Host.idle();
        assertEquals(LessonPlayActivity.class.getName(), Pages.started().getComponent().getClassName());
    }

    @Test
    public void outlineTabScrollsToTheOutlineOfTheLoadedCourse() {
        Host.startMain();
        LessonDetailActivity page = Pages.detail("102");
        NestedScrollView scroll = page.findViewById(R.id.scroll);
        ViewGroup tab = page.findViewById(R.id.tab);
        // The page is first scrolled past the top of the free block, so it is not at its start
        // when the outline is reached.
        scroll.scrollTo(0, page.findViewById(R.id.free).getTop() + 200);
        Host.idle();
        // scrolled by hand to the outline of the loaded course, the outline's tab is the one lit
        scroll.scrollTo(0, page.findViewById(R.id.dagang).getTop());
        Host.idle();
        // Tab child 1 belongs to the outline, and its own second child carries the selected state.
        assertTrue(((ViewGroup) tab.getChildAt(1)).getChildAt(1).isSelected());
        tab.getChildAt(1).performClick();
        // The tab scrolls smoothly; one second of looper time lets the scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The outline ends up just below the pinned tab: its top minus the tab height.
        assertEquals(page.findViewById(R.id.dagang).getTop() - tab.getHeight(), scroll.getScrollY());
        assertEquals(View.VISIBLE, tab.getVisibility());
    }
}
