/*
 * Opens the store tab and checks the banner, the type list, the goods list and the advert list
 * built from store data. It then checks that tapping a type starts the market type page with that
 * type's id and title. storeFragment searches the fragment managers depth first, because the store
 * page can sit inside another fragment. The banner and the two other lists are found by their
 * position beside the goods list in its parent, so the test depends on that order.
 */
package com.jalbero.lxyyuwen.store;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.library_base.ui.gradient.DefineBanner;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.lxyyuwen.R;
import com.jalbero.module_market.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {

    private static StoreFragment storeFragment(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Recurses into each fragment's children and returns the first match in list order, or
            // null when there is none.
            StoreFragment store = fragment instanceof StoreFragment ? (StoreFragment) fragment
                    : storeFragment(fragment.getChildFragmentManager());
            if (store != null) {
                return store;
            }
        }
        return null;
    }

    @Test
    public void storeTabShowsTypesBannerGoodsAndAdverts() {
        MainActivity activity = Host.startMain().get();
        ((LinearLayout) activity.findViewById(R.id.bottom)).getChildAt(2).performClick();
        Host.idle();
        RecyclerView goods = storeFragment(activity.getSupportFragmentManager()).getView().findViewById(R.id.list);
        // Waits for both an adapter and laid-out rows, because the goods arrive asynchronously.
        Host.idleUntil(() -> goods.getAdapter() != null && goods.getChildCount() > 0);
        ViewGroup content = (ViewGroup) goods.getParent();
        RecyclerView types = (RecyclerView) content.getChildAt(1);
        RecyclerView adverts = (RecyclerView) content.getChildAt(2);
        DefineBanner banner = (DefineBanner) content.getChildAt(0);
        // The other views fill on their own, so the test waits until four types, two adverts and
        // the banner's adapter are all present.
        Host.idleUntil(() -> types.getChildCount() == 4 && adverts.getChildCount() == 2 && banner.getBannerAdapter() != null);

        assertEquals(List.of("图书", "文具学具", "全部商品", "新品字帖"), Shop.texts(types));
        // two sections: a header and at most eight goods each
        assertEquals(1 + 5 + 1 + 8, goods.getAdapter().getItemCount());
        // Child 0 is the first section's header, so child 1 is its first goods row.
        assertEquals(List.of("小学生必读童话集", "童话集（注音版）", "¥28.00", "已售860"), Shop.texts(goods.getChildAt(1)));
        // getRealCount gives the number of banner items themselves, two here.
        assertEquals(2, banner.getBannerAdapter().getRealCount());

        types.getChildAt(0).performClick();
        Intent type = Shop.started();
        assertEquals("com.jalbero.module_market.type.MarketTypeActivity", type.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this assertion.
        assertEquals(11, type.getIntExtra("id", 0));
        assertEquals("图书", type.getStringExtra("title"));
    }
}
