/*
 * Robolectric tests of the goods detail page. The logged-in test reads the loaded goods, then adds
 * to the cart through the count dialog and checks the count limit. The logged-out test checks that
 * the cart and buy buttons route to the login page through ARouter.
 */
package com.jalbero.module_market.detail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.module_market.R;
import com.jalbero.module_market.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketDetailTest {

    @Test
    public void detailShowsTheGoodsAndAddsTheChosenCountToTheCart() {
        Shop.start(true);
        // The goods id travels as a string extra named "id"; the goods name appears once the
        // detail has loaded.
        MarketDetailActivity detail = Shop.open("/Market/detail", MarketDetailActivity.class, "id", "303");
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).contains("楷书字帖"));
        List<String> texts = Shop.texts(Shop.root(detail));
        // The texts give price, sales, the default spec with count 1, the delivery line for the
        // default region, the 6元 shipping and a 0 that turns into 2 once two pieces are added
        // below.
        assertTrue(texts.toString(), texts.containsAll(List.of("¥ 19.90", "已售 500", "默认规格 x1",
                "配送至：北京市 北京市 东城区", "6元", "0")));

        Shop.tap(Shop.root(detail), "加入购物车");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // more raises the dialog's count from 1 to 2 before join_shop_car adds that count.
        dialog.findViewById(R.id.more).performClick();
        dialog.findViewById(R.id.join_shop_car).performClick();
        // The page's 0 becomes 2, and the spec line follows the dialog's count to x2.
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).contains("2"));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Shop.texts(Shop.root(detail)).contains("默认规格 x2"));

        // a typed count above the stock of 100 is cut to the stock
        Shop.tap(Shop.root(detail), "加入购物车");
        EditText num = ShadowDialog.getLatestDialog().findViewById(R.id.num);
        num.setText("150");
        assertEquals("100", num.getText().toString());
        Host.idle();
        // The spec line on the page follows the capped count, not the typed 150.
        assertTrue(Shop.texts(Shop.root(detail)).contains("默认规格 x100"));
    }

    @Test
    public void cartAndBuyingNeedALogIn() {
        // Logged out: each of the three buttons has to start the login page instead of acting.
        Shop.start(false);
        MarketDetailActivity detail = Shop.open("/Market/detail", MarketDetailActivity.class, "id", "303");
        Host.idleUntil(() -> Shop.texts(Shop.root(detail)).contains("楷书字帖"));
        Postcard login = ARouter.getInstance().build("/account/login");
        // completion resolves the ARouter path to its destination class, so it can be compared
        // with the component of each started intent.
        LogisticsCenter.completion(login);
        for (String button : new String[]{"加入购物车", "立即购买", "购物车"}) {
            Shop.tap(Shop.root(detail), button);
            Intent started = Shop.started();
            assertEquals(login.getDestination().getName(), started.getComponent().getClassName());
        }
    }
}
