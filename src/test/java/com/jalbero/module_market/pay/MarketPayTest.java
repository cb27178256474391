/*
 * Robolectric tests of buying goods: the detail page's count dialog, the pay page, the order it
 * creates and the result page. Paying creates an unpaid order, and a later app broadcast carries
 * the paid answer that opens the result page. The last test listens on RxBus for the pay request,
 * to see the shipping value it carries when paid before the quote.
 */
package com.jalbero.module_market.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.jalbero.host.Host;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.module_market.R;
import com.jalbero.module_market.Shop;
import com.jalbero.module_market.address.MarketAddressActivity;
import com.jalbero.module_market.detail.MarketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Accounts;
import standin.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketPayTest {

    /**
     * Adds a Beijing address, then opens the detail and waits until its spec line shows count 1,
     * so buying has an address to ship to.
     */
    private static MarketDetailActivity detailWithAddress(String goodsId) {
        MarketAddressActivity addresses = Shop.open("/Market/address", MarketAddressActivity.class);
        Shop.addAddress(addresses, "张三", "13912345678", "朝阳路1号", "北京市", "北京市", "朝阳区");
        MarketDetailActivity detail = Shop.open("/Market/detail", MarketDetailActivity.class, "id", goodsId);
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).contains("默认规格 x1"));
        return detail;
    }

    @Test
    public void buyingOneGoodsOrdersItUnpaidAndThePaidAnswerShowsTheResult() {
        Accounts.User user = Shop.start(true);
        MarketDetailActivity detail = detailWithAddress("303");
        // The spec line opens the count dialog; two taps on more take the count from 1 to 3.
        Shop.tap(Shop.root(detail), "默认规格 x1");
        Dialog count = ShadowDialog.getLatestDialog();
        count.findViewById(R.id.more).performClick();
        count.findViewById(R.id.more).performClick();
        count.findViewById(R.id.buy_now).performClick();
        MarketPayActivity pay = Shop.next(MarketPayActivity.class);
        // 3 x 19.90, and to Beijing 6 for the first and 1 for each further one
        Host.idleUntil(() -> Shop.texts(Shop.root(pay)).contains("67.70元"));
        // The pay page puts the phone before the name, shows the unit price as 19.9 and the
        // shipping as 8.0元, that is 6 + 1 + 1.
        assertTrue(Shop.texts(Shop.root(pay)).toString(), Shop.texts(Shop.root(pay)).containsAll(List.of("13912345678  张三", "北京市北京市朝阳区朝阳路1号",
                "楷书字帖", "X 3", "¥ 19.9", "8.0元")));

        Shop.tap(Shop.root(pay), "微信支付");
        // WeChat pay creates one order in the Orders store at the full 67.70, status 0, and closes
        // its dialog.
        Host.idleUntil(() -> Orders.of(user, "goods").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        Orders.Order order = Orders.of(user, "goods").get(0);
        assertEquals(67.7, order.price, 0.001);
        assertEquals(0, order.status);

        // The paid answer arrives as a broadcast on com.lxy.pay with event HAS_PAYED, limited to
        // the app's package; it opens the result page.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.lxy.pay")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("event", "HAS_PAYED"));
        MarketPayResultActivity result = Shop.next(MarketPayResultActivity.class);
        // The result lists the order id, address, goods, shipping 8.0元 and the goods sum 59.70元,
        // which is 3 × 19.90.
        assertTrue(Shop.texts(Shop.root(result)).toString(), Shop.texts(Shop.root(result)).containsAll(List.of(order.id, "北京市北京市朝阳区朝阳路1号",
                "楷书字帖", "8.0元", "59.70元")));
        Shop.tap(Shop.root(result), "返回首页");
        // 返回首页 finishes the whole chain: detail, pay and result.
        for (Activity page : new Activity[]{detail, pay, result}) {
            Host.idleUntil(page::isFinishing);
        }
        // The broadcast leaves the stored order's status at 0.
        assertEquals(0, order.status);
    }

    @Test
    public void payingNeedsAnAddress() {
        Accounts.User user = Shop.start(true);
        MarketDetailActivity detail = Shop.open("/Market/detail", MarketDetailActivity.class, "id", "303");
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).contains("默认规格 x1"));
        Shop.tap(Shop.root(detail), "立即购买");
        MarketPayActivity pay = Shop.next(MarketPayActivity.class);
        Shop.tap(Shop.root(pay), "微信支付");
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(Orders.of(user, "goods").isEmpty());
    }

    /** The unit price was kept as the shipping until the quote came. */
    @Test
    public void payingBeforeTheShippingQuoteSendsNoUnitPriceAsShipping() {
        Accounts.User user = Shop.start(true);
        MarketDetailActivity detail = detailWithAddress("305");
        Shop.tap(Shop.root(detail), "配送至：北京市 北京市 朝阳区");
        // The delivery line leads to the address list, and choosing the first address again
        // returns to the detail.
        Shop.chooseAddress(detail, 0);
        Shop.tap(Shop.root(detail), "立即购买");
        List<Event> sent = new ArrayList<>();
        // The subscription starts before the pay page exists, so every Event it posts is
        // collected.
        RxBus.getDefault().toObservable(Event.class).subscribe(sent::add);
        // Only create() runs and pay executes at once, so the request leaves before the shipping
        // quote has come.
        MarketPayActivity pay = Robolectric.buildActivity(MarketPayActivity.class, Shop.started()).create().get();
        Shop.vm(pay, MarketPayViewModel.class).pay.execute();
        // The last event is the pay request; its "json" entry must carry shipping_price 0.0.
        Event order = sent.get(sent.size() - 1);
        assertEquals("REQUEST_MARKET_GOODS_PAY", order.getEventName());
        assertEquals(0.0, JsonParser.parseString(order.getArrayMap().get("json")).getAsJsonObject()
                .get("shipping_price").getAsDouble(), 0);
        // 128.00 ships free
        Host.idleUntil(() -> Orders.of(user, "goods").size() == 1);
        // The order costs the goods price alone, 128.00, with no shipping added.
        assertEquals(128.0, Orders.of(user, "goods").get(0).price, 0.001);
    }
}
