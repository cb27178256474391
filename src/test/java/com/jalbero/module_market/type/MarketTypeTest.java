/*
 * Robolectric tests of the goods-type page, opened logged out through ARouter. On the page, list 0
 * holds categories and list 1 holds the goods grid. The first test checks paging as the grid
 * scrolls; the second checks that tapping a category narrows the goods.
 */
package com.jalbero.module_market.type;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.module_market.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketTypeTest {

    /**
     * show decides whether the category list is shown, id picks the type and title is the heading.
     */
    private static View open(boolean show, int id, String title) {
        ARouter.getInstance().build("/Market/type").withBoolean("show", show).withInt("id", id).withString("title", title).navigation();
        return Shop.root(Shop.next(MarketTypeActivity.class));
    }

    @Test
    public void aTypeShowsItsGoodsTenAtATimeAsTheGridReachesItsEnd() {
        Shop.start(false);
        View page = open(false, 13, "全部商品");
        assertTrue(Shop.texts(page).contains("全部商品"));
        RecyclerView goods = Shop.list(page, 1, 10);
        // With show false the category list is GONE, and the grid holds the first 10 goods.
        assertEquals(View.GONE, Shop.list(page, 0, -1).getVisibility());
        assertEquals(List.of("小学生必读童话集", "¥ 28.00", "已售860"), Shop.texts(goods.getChildAt(0)));

        // Scrolling far past the end loads the next page: 10 + 4 = 14 goods for type 13.
        goods.scrollBy(0, 100000);
        Shop.list(page, 1, 14);
    }

    @Test
    public void aTypeWithCategoriesNarrowsItsGoodsToTheTappedOne() {
        Shop.start(false);
        View page = open(true, 12, "文具学具");
        RecyclerView types = Shop.list(page, 0, 2);
        assertEquals(List.of("文具", "学具"), Shop.texts(types));
        // Before any tap, all 7 goods of the type are listed.
        Shop.list(page, 1, 7);

        Shop.tap(types, "学具");
        RecyclerView goods = Shop.list(page, 1, 3);
        // Tapping 学具 narrows the grid to 3 goods and marks the first child of that category row
        // selected.
        assertTrue(((ViewGroup) types.getChildAt(1)).getChildAt(0).isSelected());
        assertEquals(List.of("拼音识字卡片", "¥ 15.80", "已售870"), Shop.texts(goods.getChildAt(0)));
    }
}
