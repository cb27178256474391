/*
 * Checks the purchased-items page end to end under Robolectric. Purchases are recorded, the main
 * page is started and a user logged in, then the "/account/buyEd" route opens
 * AccountBuyEdActivity. tab() moves the ViewPager and hands back that position's fragment, and
 * only() reads the fragment's view model, so each of the first four tabs must hold exactly one
 * entry while the fifth shows its empty text. A course entry's click must open
 * LessonDetailActivity, and the page must come back when re-created from saved state.
 */
package com.jalbero.library_account;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.buyed.AccountBuyEdActivity;
import com.jalbero.library_account.buyed.AccountBuyEdFragment;
import com.jalbero.library_account.buyed.AccountBuyEdItemViewModel;
import com.jalbero.library_account.buyed.AccountBuyEdViewModel;
import com.jalbero.library_lesson.detail.LessonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.Purchases;

import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurchasedTest {

    /**
     * Setting the item and idling first lets the pager attach the fragment and start its load
     * before getItem is asked for that position; the casts assume the adapter is a
     * FragmentStatePagerAdapter of AccountBuyEdFragment.
     */
    private static AccountBuyEdFragment tab(AccountBuyEdActivity page, int position) {
        ViewPager pager = page.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        Host.idle();
        return (AccountBuyEdFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * Waits until the list is non-empty, then requires exactly one item and joins title and sub
     * with a slash, e.g. "拼音识字轻松学/一年级拼音识字" for tab 0.
     */
    private static String only(AccountBuyEdFragment tab) {
        // ViewModelProvider returns the instance already in the fragment's store if it has one, so
        // this reads the same list the fragment fills.
        AccountBuyEdViewModel vm = Screens.vm(tab, AccountBuyEdViewModel.class);
        Host.idleUntil(() -> vm.list.size() > 0);
        assertEquals(1, vm.list.size());
        AccountBuyEdItemViewModel item = vm.list.get(0);
        return item.title.get() + "/" + item.sub.get();
    }

    @Test
    public void eachTabListsWhatIsBoughtAndACourseOpensItsDetail() {
        for (String[] paid : new String[][]{{"goods", "101"}, {"kejian", "3143"}, {"kejian", "4102"}, {"album", "201"}}) {
            Purchases.markPaid("1004", paid[0], paid[1]);
        }
        Host.startMain();
        Host.logIn("13800000004");
        ARouter.getInstance().build("/account/buyEd").navigation();
        ActivityController<AccountBuyEdActivity> controller = Host.next(AccountBuyEdActivity.class);
        AccountBuyEdActivity page = controller.get();
        // containsAll checks only that the title and the five tab labels appear, not their order.
        assertTrue(texts(root(page)).containsAll(List.of("已购", "课程", "教材课件", "每日听单", "名师课例", "专家小课")));

        AccountBuyEdFragment courses = tab(page, 0);
        assertEquals("拼音识字轻松学/一年级拼音识字", only(courses));
        // Executing the first item's click command stands in for a tap on the row.
        Screens.vm(courses, AccountBuyEdViewModel.class).list.get(0).click.execute();
        LessonDetailActivity detail = Screens.next(LessonDetailActivity.class);
        Host.idleUntil(() -> texts(root(detail)).contains("一年级拼音识字"));

        // The pager stays reachable on the purchase page although the detail page was started over
        // it.
        assertEquals("《影子》教学课件/赵老师", only(tab(page, 1)));
        assertEquals("一年级课文朗读/孙老师", only(tab(page, 2)));
        assertEquals("名师课例：《画》/周老师", only(tab(page, 3)));

        // 专家小课 ordered but not paid
        AccountBuyEdFragment experts = tab(page, 4);
        Host.idleUntil(() -> texts(experts.getView()).contains("暂无内容"));

        // the system re-creates the page from its saved state, with the tabs it had shown
        assertTrue(texts(root(Host.restore(controller))).containsAll(List.of("已购", "专家小课")));
    }
}
