/*
 * Opens order details either from an order row in the list or by building OrderDetailActivity
 * directly with the same extras a row passes, after logging in. Orders are made or read through
 * Orders, and their createTime is moved back to place them in the two-hour payment window. Each
 * test waits for the view model's title before reading the page, since the detail is loaded after
 * opening. Countdown tests advance the main looper one second at a time and read the remaining
 * time back from the countdown text.
 */
package com.jalbero.library_account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.order.OrderActivity;
import com.jalbero.library_account.order.detail.OrderDetailActivity;
import com.jalbero.library_account.order.detail.OrderDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Accounts;
import standin.Orders;

import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.tap;
import static com.jalbero.library_account.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private static ActivityController<OrderDetailActivity> open(Orders.Order order) {
        Host.startMain();
        // Logs in before building the page, because the page loads the order for the logged-in
        // account.
        Host.logIn("13800000003");
        // as an order row opens it
        ActivityController<OrderDetailActivity> page = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtras(extras(order))).setup();
        OrderDetailViewModel vm = Screens.vm(page.get(), OrderDetailViewModel.class);
        // The title arrives with the loaded order; the following idle lets the rest of the binding
        // settle.
        Host.idleUntil(() -> vm.title.get() != null);
        Host.idle();
        return page;
    }

    private static Bundle extras(Orders.Order order) {
        Bundle bundle = new Bundle();
        // Album orders are opened by their item id, every other kind by the order id.
        bundle.putString("id", order.kind.equals("album") ? order.itemId : order.id);
        bundle.putString("type", order.kind);
        return bundle;
    }

    @Test
    public void anUnpaidOrderShowsItsTimeLeftAndItsNumberCanBeCopiedAndItCanBeDeleted() {
        Accounts.User user = new Accounts.User();
        user.id = "01904";
        user.mobile = "13900001904";
        Accounts.add(user);
        Orders.Order order = Orders.create(user, "kejian", "3904", "《四季》教学课件", "images/kejian/3904.png", 6);
        // createTime is in seconds: moving it back 30 × 60 = 1800 leaves 1 h 30 m of the two
        // hours.
        order.createTime -= 30 * 60;
        Host.startMain();
        Host.logIn(user.mobile);
        ARouter.getInstance().build("/account/order").navigation();
        OrderActivity orders = Screens.next(OrderActivity.class);
        Host.idleUntil(() -> texts(root(orders)).contains("《四季》教学课件"));
        tap(root(orders), "《四季》教学课件");
        OrderDetailActivity page = Screens.next(OrderDetailActivity.class);
        OrderDetailViewModel vm = Screens.vm(page, OrderDetailViewModel.class);
        Host.idleUntil(() -> vm.title.get() != null);
        Host.idle();
        View root = root(page);
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("订单详情", "未支付", "《四季》教学课件", "¥6.00", "X1", "App微信支付", "去支付")));
        // 2 h minus 30 m is 01时30分00秒, and the seconds already gone make it 01时29分.
        assertTrue(vm.countDown.get(), vm.countDown.get().startsWith("还剩01时29分"));

        tap(root, "复制");
        assertEquals("您的订单号已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be exactly the order number the page shows.
        assertEquals(vm.orderId.get(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(root, "删除订单");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(page::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The order is gone from the account's course-ware orders, not just from the page.
        assertTrue(Orders.of(user, "kejian").stream().noneMatch(o -> o.id.equals(order.id)));
    }

    /** The seconds a countdown text such as 还剩01时29分05秒 shows. */
    private static int secondsLeft(String text) {
        // Sums each number with its unit: 01时29分05秒 gives 3600 + 29 × 60 + 5 = 5345; text without
        // such pairs gives 0.
        Matcher part = Pattern.compile("(\\d+)([时分秒])").matcher(text);
        int seconds = 0;
        while (part.find()) {
            seconds += Integer.parseInt(part.group(1)) * ("时".equals(part.group(2)) ? 3600 : "分".equals(part.group(2)) ? 60 : 1);
        }
        return seconds;
    }

    private static void seconds(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void theTimeLeftGoesDownASecondASecondAndAtZeroTheOrderIsLoadedAgain() {
        Accounts.User user = Accounts.byMobile("13800000003");
        Orders.Order order = Orders.create(user, "kejian", "3905", "《雪地里的小画家》课件", "images/kejian/3905.png", 6);
        // 2 × 3600 − 60 = 7140 seconds old, so about one minute is left.
        order.createTime -= 2 * 3600 - 60;
        ActivityController<OrderDetailActivity> page = open(order);
        OrderDetailViewModel vm = Screens.vm(page.get(), OrderDetailViewModel.class);
        assertEquals(View.VISIBLE, (int) vm.countDownShow.get());
        // the page loads the order twice (on opening and on showing); the second answer restarts the countdown
        long end = System.currentTimeMillis() + 1000;
        Host.idleUntil(() -> System.currentTimeMillis() > end);
        // Read only after the second load has restarted the countdown, so the ten ticks below
        // start from a stable value.
        int left = secondsLeft(vm.countDown.get());
        seconds(10);
        // Ten one-second ticks take exactly ten seconds off the text.
        assertEquals(left - 10, secondsLeft(vm.countDown.get()));

        // the rest of the two hours passes
        order.createTime -= 60;
        seconds(left - 10);
        Host.idleUntil(() -> vm.countDownShow.get() == View.GONE);
        // leaving the page ends the countdown, which else asks again every second
        page.pause().stop();
    }

    @Test
    public void anAlbumOrderShowsItsAlbum() {
        Accounts.User user = Accounts.byMobile("13800000003");
        // The first album order of the seeded account; open passes its item id.
        Orders.Order order = Orders.of(user, "album").get(0);
        OrderDetailActivity page = open(order).get();
        assertTrue(texts(root(page)).containsAll(List.of("一年级课文朗读", "¥19.00", "未支付")));
    }
}
