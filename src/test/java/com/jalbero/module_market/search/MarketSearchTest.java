/*
 * A Robolectric test of the market search page and its stored history. It covers the empty query,
 * a search with results, the history shown on a fresh page, and clearing it both on screen and in
 * SearchRecordBox.
 */
package com.jalbero.module_market.search;

import android.view.View;

import com.jalbero.host.Host;
import com.jalbero.library_base.box.SearchRecordBox;
import com.jalbero.module_market.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketSearchTest {

    @Test
    public void aSearchShowsWhatItFoundAndIsKeptInTheHistory() {
        Shop.start(true);
        View page = Shop.root(Shop.open("/Market/search", MarketSearchActivity.class));
        // The hot keywords load after the page opens.
        Host.idleUntil(() -> Shop.texts(page).containsAll(List.of("字帖", "作文", "铅笔", "字典")));
        Shop.tap(page, "搜索");
        // An empty query is refused with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        Shop.input(page, "搜索商品", "练字");
        Shop.tap(page, "搜索");
        // Two results, each read as name, price and sales.
        assertEquals(List.of("楷书练字字帖", "¥ 19.90", "已售2300", "田字格练字本", "¥ 6.50", "已售980"),
                Shop.texts(Shop.list(page, 0, 2)));
        // The newest query is first in the stored history.
        assertEquals("练字", SearchRecordBox.getInstance().getAllMarketSearchHistory().get(0));

        View again = Shop.root(Shop.open("/Market/search", MarketSearchActivity.class));
        List<String> texts = Shop.texts(again);
        // A fresh page lists the history right after 清除.
        assertEquals("练字", texts.get(texts.indexOf("清除") + 1));
        Shop.tap(again, "清除");
        texts = Shop.texts(again);
        // After clearing, 热门搜索 directly follows 清除, so no history entry is left between them, and
        // the store is empty as well.
        assertEquals(texts.indexOf("清除") + 1, texts.indexOf("热门搜索"));
        assertTrue(SearchRecordBox.getInstance().getAllMarketSearchHistory().isEmpty());
    }
}
