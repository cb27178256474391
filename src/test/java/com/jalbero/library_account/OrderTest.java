/*
 * Checks the order list page: its tabs, the state each order shows, paging, deleting, opening a
 * detail or paying and coming back. Each tab's PageViewModel holds a flat list where every order
 * takes three rows (head with state and delete, middle with title and detail, foot with pay), and
 * the helpers turn that into a title-to-state map or find an order's row by its position in that
 * map. Tests create accounts and orders through Accounts and Orders before opening the page, so
 * the page loads them. settle waits a real second where an answer changes nothing that could be
 * waited on.
 */
package com.jalbero.library_account;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.order.OrderActivity;
import com.jalbero.library_account.order.detail.OrderDetailActivity;
import com.jalbero.library_account.order.page.OrderPageFragment;
import com.jalbero.library_account.order.page.PageTopItemVIewModel;
import com.jalbero.library_account.order.page.PageViewModel;
import com.jalbero.library_base.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.Accounts;
import standin.Orders;

import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static OrderActivity open(String mobile) {
        Host.startMain();
        Host.logIn(mobile);
        ARouter.getInstance().build("/account/order").navigation();
        return Screens.next(OrderActivity.class);
    }

    /** The view model of the tab at this position, once the tab is shown. */
    private static PageViewModel tab(OrderActivity page, int position) {
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The page is selected and idled first, so its fragment and view model exist before they
        // are read.
        pager.setCurrentItem(position);
        Host.idle();
        OrderPageFragment fragment = (OrderPageFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return Screens.vm(fragment, PageViewModel.class);
    }

    /** Each order of the list: its item's title to its state, with "+pay" when it can be paid. */
    private static Map<String, String> orders(PageViewModel vm) {
        Map<String, String> orders = new LinkedHashMap<>();
        // Steps three rows at a time; i + 2 < size drops an incomplete last group, so seven rows
        // give two orders.
        for (int i = 0; i + 2 < vm.list.size(); i += 3) {
            PageTopItemVIewModel head = vm.list.get(i);
            PageTopItemVIewModel foot = vm.list.get(i + 2);
            // Keyed by title, so two orders with the same title share one entry; LinkedHashMap
            // keeps the list's order, which the index lookups below rely on.
            orders.put(vm.list.get(i + 1).title.get(),
                    head.type.get() + (foot.showPay.get() == View.VISIBLE ? "+pay" : ""));
        }
        return orders;
    }

    /** Taps the pay button at the foot of the order of this item. */
    private static void pay(PageViewModel vm, String title) {
        // An order's place in the map times three plus two is its foot row: the second order's pay
        // row is 1 × 3 + 2 = 5.
        vm.list.get(new ArrayList<>(orders(vm).keySet()).indexOf(title) * 3 + 2).clickPay.execute();
        Host.idle();
    }

    /** Lets a second pass for answers that change nothing on screen. */
    private static void settle() {
        // Waits a real second while idling, for answers that leave the list as it was.
        long end = System.currentTimeMillis() + 1000;
        Host.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static Accounts.User newAccount(String id) {
        Accounts.User user = new Accounts.User();
        user.id = id;
        // "139000" plus a five-digit id makes an eleven-digit number, e.g. 13900001901.
        user.mobile = "139000" + id;
        user.name = "测试" + id;
        Accounts.add(user);
        return user;
    }

    @Test
    public void ordersOfEachKindShowAndAnUnpaidCourseWareOrderOlderThanTwoHoursAsCancelled() {
        OrderActivity page = open("13800000003");
        assertTrue(Screens.texts(root(page)).containsAll(java.util.List.of("我的订单", "全部", "已支付", "未支付", "已取消")));
        PageViewModel all = tab(page, 0);
        // The seeded account has at least four orders; the wait ends once all are shown.
        Host.idleUntil(() -> orders(all).size() >= 4);
        Map<String, String> orders = orders(all);
        // An unpaid course-ware order older than two hours shows 已取消 and has no pay button.
        assertEquals("已取消", orders.get("《秋天》教学课件"));
        assertEquals("未支付+pay", orders.get("《小小的船》教学课件"));
        assertEquals("未支付+pay", orders.get("名师课例：《静夜思》"));
        assertEquals("未支付+pay", orders.get("一年级课文朗读"));

        PageViewModel unpaid = tab(page, 2);
        Host.idleUntil(() -> orders(unpaid).size() >= 4);
        // 未支付 lists the same titles as 全部, the one shown as 已取消 included, while 已取消 lists none.
        assertEquals(orders(all).keySet(), orders(unpaid).keySet());
        PageViewModel cancelled = tab(page, 3);
        // An empty list gives nothing to wait for, so a fixed second is let pass.
        settle();
        assertTrue(orders(cancelled).isEmpty());
    }

    @Test
    public void aLongListLoadsTenOrdersAPageAndMoreAtTheEnd() {
        Accounts.User user = newAccount("01901");
        for (int i = 1; i <= 12; i++) {
            // Twelve orders, items 391 to 3912; the first page of ten holds 第12课课件, and loading
            // more brings 第1课课件.
            Orders.create(user, "kejian", "39" + i, "第" + i + "课课件", "images/kejian/39" + i + ".png", 3);
        }
        OrderActivity page = open(user.mobile);
        PageViewModel all = tab(page, 0);
        Host.idleUntil(() -> orders(all).size() == 10);
        assertTrue(orders(all).containsKey("第12课课件"));
        all.loadMore.get().loadMore();
        Host.idleUntil(() -> orders(all).size() == 12);
        assertTrue(orders(all).containsKey("第1课课件"));
    }

    @Test
    public void deletingAnOrderAsksFirstThenTakesItOffTheList() {
        Accounts.User user = newAccount("01902");
        Orders.create(user, "kejian", "3901", "要删的课件", "images/kejian/3901.png", 3);
        Orders.create(user, "kejian", "3902", "留下的课件", "images/kejian/3902.png", 3);
        OrderActivity page = open(user.mobile);
        PageViewModel all = tab(page, 0);
        Host.idleUntil(() -> orders(all).size() == 2);
        // Position times three is the order's head row, which holds its delete action.
        PageTopItemVIewModel head = all.list.get(new ArrayList<>(orders(all).keySet()).indexOf("要删的课件") * 3);

        head.clickDelete.execute();
        Host.idle();
        assertTrue(Screens.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("确认删除？"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> orders(all).size() == 1);
        assertTrue(orders(all).containsKey("留下的课件"));
        // The order is deleted on the server side too, not only from the list.
        assertEquals(1, Orders.of(user, "kejian").size());
    }

    @Test
    public void backFromAnOrdersDetailTheListStillAsksBeforeDeletingAndTakesTheOrderOff() {
        Accounts.User user = newAccount("01907");
        Orders.create(user, "kejian", "3907", "看过详情的课件", "images/kejian/3907.png", 3);
        Orders.create(user, "kejian", "3910", "后删的课件", "images/kejian/3910.png", 3);
        Host.startMain();
        Host.logIn(user.mobile);
        ActivityController<OrderActivity> list = Robolectric.buildActivity(OrderActivity.class).setup();
        PageViewModel all = tab(list.get(), 0);
        Host.idleUntil(() -> orders(all).size() == 2);
        // an order's detail covers the list, then the user comes back
        all.list.get(new ArrayList<>(orders(all).keySet()).indexOf("看过详情的课件") * 3 + 1).detailClick.execute();
        // Pausing and stopping the list stands for the detail page covering it; restart, start and
        // resume bring it back.
        list.pause().stop();
        OrderDetailActivity detail = Screens.next(OrderDetailActivity.class);
        Host.idleUntil(() -> Screens.texts(root(detail)).contains("¥3.00"));
        detail.finish();
        list.restart().start().resume();
        Host.idle();
        // Positions are read again after coming back, since the list may have been reloaded.
        all.list.get(new ArrayList<>(orders(all).keySet()).indexOf("后删的课件") * 3).clickDelete.execute();
        Host.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> orders(all).size() == 1);
        assertTrue(orders(all).containsKey("看过详情的课件"));
    }

    @Test
    public void aRefusedDeleteLeavesItsOrderWhenAnotherIsDeletedNext() {
        Accounts.User user = newAccount("01906");
        Orders.Order album = Orders.create(user, "album", "201", "一年级课文朗读", "images/album/201.png", 19);
        Orders.create(user, "kejian", "3906", "别的课件", "images/kejian/3906.png", 3);
        OrderActivity page = open(user.mobile);
        PageViewModel all = tab(page, 0);
        Host.idleUntil(() -> orders(all).size() == 2);
        // deleted meanwhile on another phone: the server refuses to delete it again
        Orders.delete(user, album.id);
        // Deletes the refused order first and the other one second; only the album order must
        // stay.
        for (String title : new String[]{"一年级课文朗读", "别的课件"}) {
            all.list.get(new ArrayList<>(orders(all).keySet()).indexOf(title) * 3).clickDelete.execute();
            Host.idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A refused delete may leave the list unchanged, so a fixed second stands in for
            // waiting on a change.
            settle();
        }
        assertEquals(java.util.Set.of("一年级课文朗读"), orders(all).keySet());
    }

    @Test
    public void backFromADeleteInAnOrdersDetailOrAPaymentTheListShowsTheOrdersAsTheServerHasThem() {
        Accounts.User user = newAccount("01908");
        Orders.create(user, "kejian", "3911", "没付的课件", "images/kejian/3911.png", 3);
        Orders.create(user, "kejian", "3909", "详情里删的课件", "images/kejian/3909.png", 3);
        Orders.Order paid = Orders.create(user, "kejian", "3908", "付过的课件", "images/kejian/3908.png", 3);
        OrderActivity page = open(user.mobile);
        // 未支付 is seen, then left
        PageViewModel unpaid = tab(page, 2);
        Host.idleUntil(() -> orders(unpaid).size() == 3);
        PageViewModel all = tab(page, 0);
        Host.idleUntil(() -> Screens.texts(root(page)).contains("详情里删的课件"));
        tap(root(page), "详情里删的课件");
        OrderDetailActivity detail = Screens.next(OrderDetailActivity.class);
        Host.idleUntil(() -> Screens.texts(root(detail)).contains("¥3.00"));
        tap(root(detail), "删除订单");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(detail::isFinishing);
        // The delete made in the detail page shows in the list on return.
        assertEquals(java.util.Set.of("付过的课件", "没付的课件"), orders(all).keySet());

        // paid (only a test marks it so), and WeChat's answer comes
        standin.Purchases.markPaid(user.id, paid.kind, paid.itemId);
        // The broadcast is limited to this app's package; it makes the shown tab reload, giving
        // two orders in six rows with the paid one shown as 已支付.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.lxy.pay")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("event", "HAS_PAYED"));
        Host.idleUntil(() -> all.list.size() == 6 && "已支付".equals(orders(all).get("付过的课件")));
        // once the shown tabs' answers are in, 未支付 is shown again with its new rows
        settle();
        tab(page, 2);
        settle();
        // Reads the 未支付 fragment's own view, so only that tab's rows are checked.
        java.util.List<String> shown = Screens.texts(((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter()).getItem(2).getView());
        assertTrue(shown.toString(), shown.contains("没付的课件") && !shown.contains("付过的课件"));
    }

    @Test
    public void payingAnOrderOpensThePayPageAndTheOrderStaysUnpaid() {
        Accounts.User user = newAccount("01903");
        Orders.Order order = Orders.create(user, "kejian", "3903", "待付的课件", "images/kejian/3903.png", 8);
        Orders.create(user, "album", "201", "一年级课文朗读", "images/album/201.png", 19);
        OrderActivity page = open(user.mobile);
        PageViewModel all = tab(page, 0);
        Host.idleUntil(() -> orders(all).size() == 2);
        pay(all, "待付的课件");
        PayActivity pay = Screens.next(PayActivity.class);
        assertTrue(Screens.texts(root(pay)).contains("待付的课件"));
        // Opening the pay page pays nothing: the order's status is still 0 and no purchase exists.
        assertEquals(0, order.status);
        assertFalse(standin.Purchases.has(user, "kejian", "3903"));

        // an album order is paid by its album
        pay(all, "一年级课文朗读");
        PayActivity albumPay = Screens.next(PayActivity.class);
        assertTrue(Screens.texts(root(albumPay)).contains("一年级课文朗读"));
    }
}
