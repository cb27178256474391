/*
 * Robolectric tests of the shopping cart. The cart is filled through the detail pages with
 * Shop.addToCart, then its counts and rows are changed. The test checks the total and the piece
 * count on the checkout label, and that checkout makes one order and empties the cart. The second
 * test covers the stock limit and an empty cart.
 */
package com.jalbero.module_market.shopcar;

import android.view.View;

import com.jalbero.host.Host;
import com.jalbero.module_market.Shop;
import com.jalbero.module_market.address.MarketAddressActivity;
import com.jalbero.module_market.detail.MarketDetailActivity;
import com.jalbero.module_market.pay.MarketPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Accounts;
import standin.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketShopCarTest {

    @Test
    public void theCartChangesCountsAndChecksOutAsOneOrder() {
        Accounts.User user = Shop.start(true);
        MarketAddressActivity addresses = Shop.open("/Market/address", MarketAddressActivity.class);
        Shop.addAddress(addresses, "张三", "13912345678", "朝阳路1号", "北京市", "北京市", "朝阳区");
        Shop.addToCart("303", 2);
        // Two of 303 at 19.90 and one of 306 at 9.90: 39.80 + 9.90 = 49.70 over 3 pieces.
        MarketDetailActivity detail = Shop.addToCart("306", 1);
        Shop.tap(Shop.root(detail), "购物车");
        MarketShopCarActivity cart = Shop.next(MarketShopCarActivity.class);
        View page = Shop.root(cart);
        Shop.list(page, 0, 2);
        assertTrue(Shop.texts(page).containsAll(List.of("楷书练字字帖", "HB铅笔（12支装）", "合计：¥49.70", "结算(3)")));

        // ＋ on the second row makes it 2 pencils: 49.70 + 9.90 = 59.60 over 4 pieces.
        Shop.tap(Shop.list(page, 0, 2).getChildAt(1), "＋");
        Host.idleUntil(() -> Shop.texts(page).containsAll(List.of("合计：¥59.60", "结算(4)")));
        // Deleting the first row drops 39.80 and 2 pieces, leaving 19.80 over 2.
        Shop.tap(Shop.list(page, 0, 2).getChildAt(0), "删除");
        Shop.list(page, 0, 1);
        Host.idleUntil(() -> Shop.texts(page).containsAll(List.of("合计：¥19.80", "结算(2)")));

        // The checkout label carries the piece count.
        Shop.tap(page, "结算(2)");
        MarketPayActivity pay = Shop.next(MarketPayActivity.class);
        // two items to Beijing: 6 for the first, 1 for the second
        Host.idleUntil(() -> Shop.texts(Shop.root(pay)).containsAll(List.of("7.0元", "26.80元")));
        Shop.tap(Shop.root(pay), "微信支付");
        Host.idleUntil(() -> Orders.of(user, "goods").size() == 1);
        // One order for both pieces: 19.80 + 7.00 = 26.80.
        assertEquals(26.8, Orders.of(user, "goods").get(0).price, 0.001);
        // Checked-out items leave the cart: its list empties and the label returns to 结算(0).
        Shop.list(page, 0, 0);
        Host.idleUntil(() -> Shop.texts(page).contains("结算(0)"));
    }

    @Test
    public void countsStayWithinTheStockAndAnEmptyCartHasNothingToCheckOut() {
        Shop.start(true);
        // All 3 pieces of 308 in stock are added, so ＋ is refused with 库存不足 and the count stays at
        // 3.
        MarketDetailActivity detail = Shop.addToCart("308", 3);
        Shop.tap(Shop.root(detail), "购物车");
        View page = Shop.root(Shop.next(MarketShopCarActivity.class));
        Shop.tap(Shop.list(page, 0, 1).getChildAt(0), "＋");
        Host.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Shop.texts(page).contains("结算(3)"));

        Shop.tap(Shop.list(page, 0, 1).getChildAt(0), "删除");
        Shop.list(page, 0, 0);
        Shop.tap(page, "结算(0)");
        // Checking out an empty cart is refused with a toast.
        assertEquals("购物车是空的", ShadowToast.getTextOfLatestToast());
    }
}
