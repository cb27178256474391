/*
 * Robolectric tests of the promotion page and the shop notice page, both opened logged out. The
 * promotion test checks the first goods row and that tapping it starts the detail page for that
 * goods.
 */
package com.jalbero.module_market.hot;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.module_market.Shop;
import com.jalbero.module_market.detail.MarketDetailActivity;
import com.jalbero.module_market.notice.MarketNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketHotTest {

    @Test
    public void aPromotionListsItsGoodsAndOpensOne() {
        Shop.start(false);
        // The promotion id and its title come as string extras; the title is shown on the page.
        View page = Shop.root(Shop.open("/Market/hot", MarketHotActivity.class, "id", "41", "title", "限时特惠"));
        RecyclerView goods = Shop.list(page, 0, 3);
        assertTrue(Shop.texts(page).contains("限时特惠"));
        // A row reads name, subtitle, price with a space after ¥, and sales with no space.
        assertEquals(List.of("新华字典", "新华字典（第12版）", "¥ 24.90", "已售3100"), Shop.texts(goods.getChildAt(0)));

        // A row tap starts the detail page with the goods id as the "id" string extra, 304 for
        // this first row.
        goods.getChildAt(0).performClick();
        Intent detail = Shop.started();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("304", detail.getStringExtra("id"));
    }

    @Test
    public void theNoticeShowsTheShopsNotice() {
        Shop.start(false);
        View page = Shop.root(Shop.open("/Market/notice", MarketNoticeActivity.class));
        // The notice loads after the page opens, so the test waits for its heading before reading
        // the text.
        Host.idleUntil(() -> Shop.texts(page).contains("商城公告"));
        assertTrue(Shop.texts(page).contains("满99元包邮；订单付款后48小时内发货。"));
    }
}
