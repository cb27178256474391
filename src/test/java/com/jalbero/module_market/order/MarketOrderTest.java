/*
 * Robolectric tests of the order list, its state tabs and the order detail. Each test adds an
 * address and places an order through Shop and the Orders store, then works the pages by their
 * texts. The list page stays open behind the detail, so status changes made on the detail are
 * checked on the list as well. Confirm dialogs are passed with confirm().
 */
package com.jalbero.module_market.order;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalbero.host.Host;
import com.jalbero.module_market.R;
import com.jalbero.module_market.Shop;
import com.jalbero.module_market.address.MarketAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.Accounts;
import standin.Orders;
import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {

    /**
     * Waits until an AlertDialog is showing, then presses its positive button and idles, so the
     * caller sees the result of the confirmed action.
     */
    private static void confirm() {
        Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    /**
     * Taps the single row of the order list and waits until the detail page shows the goods name.
     */
    private static MarketOrderDetailActivity openFirstOrder(View orders) {
        Shop.list(orders, 0, 1).getChildAt(0).performClick();
        MarketOrderDetailActivity detail = Shop.next(MarketOrderDetailActivity.class);
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).contains("楷书练字字帖"));
        return detail;
    }

    @Test
    public void myOrdersListAnOrderWhoseDetailCancelsAndDeletesIt() {
        Accounts.User user = Shop.start(true);
        // The address is added before placeOrder, so the order and its detail show it.
        Shop.addAddress(Shop.open("/Market/address", MarketAddressActivity.class), "张三", "13912345678", "朝阳路1号", "北京市", "北京市", "朝阳区");
        Shop.placeOrder(user, "303");
        View orders = Shop.root(Shop.open("/Market/order", MarketOrderActivity.class));
        // An unpaid order for one piece: 19.90 plus 6.00 shipping to Beijing gives 25.90.
        assertTrue(Shop.texts(Shop.list(orders, 0, 1)).containsAll(List.of("待付款", "楷书练字字帖", "共1件商品 合计：¥25.90")));

        MarketOrderDetailActivity detail = openFirstOrder(orders);
        assertTrue(Shop.texts(Shop.root(detail)).containsAll(List.of("待付款", "张三  13912345678",
                "北京市北京市朝阳区朝阳路1号", "商品金额：¥19.90", "运费：¥6.00", "实付款：¥25.90", "取消订单", "去支付")));
        // Cancelling, once confirmed, sets the status to 已取消 and swaps the actions for 删除订单.
        Shop.tap(Shop.root(detail), "取消订单");
        confirm();
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).containsAll(List.of("已取消", "删除订单")));
        Shop.list(orders, 0, 1);
        // The list behind the detail also shows the new status, once it has refreshed.
        Host.idleUntil(() -> Shop.texts(Shop.list(orders, 0, 1)).contains("已取消"));

        Shop.tap(Shop.root(detail), "删除订单");
        confirm();
        Host.idleUntil(detail::isFinishing);
        // Deleting removes the order from the Orders store and closes the detail; the list then
        // has no rows.
        assertTrue(Orders.of(user, "goods").isEmpty());
        Shop.list(orders, 0, 0);
    }

    @Test
    public void eachTabListsTheOrdersOfItsState() {
        Accounts.User user = Shop.start(true);
        Shop.addAddress(Shop.open("/Market/address", MarketAddressActivity.class), "张三", "13912345678", "朝阳路1号", "北京市", "北京市", "朝阳区");
        Orders.Order order = Shop.placeOrder(user, "303");
        // Marking the order paid moves it from 待付款 to 待发货.
        Purchases.markPaid(user.id, "goods", order.itemId);
        MarketOrderActivity page = Shop.open("/Market/order", MarketOrderActivity.class);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter();
        String[] names = {"全部", "待付款", "待发货", "待收货"};
        // Expected rows for each tab: the paid order appears under 全部 and 待发货 only.
        int[] rows = {1, 0, 1, 0};
        for (int tab = 0; tab < names.length; tab++) {
            Shop.tap(Shop.root(page), names[tab]);
            // The pager adapter's fragments give each tab its own view in which to count rows.
            Shop.list(tabs.getItem(tab).getView(), 0, rows[tab]);
        }
        assertTrue(Shop.texts(tabs.getItem(2).getView()).contains("待发货"));
    }

    @Test
    public void anUnpaidOrderGoesToAnotherAddressAndIsPaidAgain() {
        Accounts.User user = Shop.start(true);
        MarketAddressActivity addresses = Shop.open("/Market/address", MarketAddressActivity.class);
        Shop.addAddress(addresses, "张三", "13912345678", "朝阳路1号", "北京市", "北京市", "朝阳区");
        Shop.addAddress(addresses, "李四", "13987654321", "科技园2号", "广东省", "深圳市", "南山区");
        Orders.Order order = Shop.placeOrder(user, "303");
        MarketOrderDetailActivity detail = openFirstOrder(Shop.root(Shop.open("/Market/order", MarketOrderActivity.class)));

        Shop.tap(Shop.root(detail), "修改地址");
        // 修改地址 opens the address list, and chooseAddress picks the second entry, the Shenzhen
        // address.
        Shop.chooseAddress(detail, 1);
        // Shipping is quoted again for the new region: 8.00 to Shenzhen, so 19.90 + 8.00 = 27.90.
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).containsAll(List.of("广东省深圳市南山区科技园2号", "运费：¥8.00", "实付款：¥27.90")));
        Shop.tap(Shop.root(detail), "去支付");
        // Paying again updates the same order's price and address; it stays unpaid, with status 0.
        Host.idleUntil(() -> order.price == 27.9);
        // The district saved on the order is the value the test expects for the Shenzhen address.
        assertEquals(440305, order.extra.getAsJsonObject("address").get("district").getAsInt());
        assertEquals(0, order.status);
    }
}
