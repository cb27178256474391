/*
 * Covers the home page. Banner taps are routed by ad type, and cached banners without colours
 * still load. AdLinkUtils parses a link whose last value is empty. Change-another and
 * pull-to-refresh replace the six liked courses. Sections list their courses, and each section's
 * more button opens AppModelMoreActivity. The helpers find the home view model and read the
 * liked-course tags, and the tall screen set in Config lets every row be laid out before its text
 * is read.
 */
package com.jalbero.lxyyuwen;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.host.Host;
import com.jalbero.library_base.ui.gradient.DefineBanner;
import com.jalbero.library_base.ui.gradient.SimpleBannerAdapter;
import com.jalbero.library_base.utils.AdLinkUtils;
import com.jalbero.library_res.wight.MyRefreshLayout;
import com.jalbero.lxyyuwen.home.CourseItemViewModel;
import com.jalbero.lxyyuwen.home.HomeFragment;
import com.jalbero.lxyyuwen.home.HomeViewModel;
import com.jalbero.lxyyuwen.more.AppModelMoreActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// tall enough that every row of the lists is laid out
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTest {

    /**
     * Finds HomeFragment anywhere in the fragment tree and takes the view model scoped to it.
     */
    private static HomeViewModel home(MainActivity activity) {
        HomeFragment home = Screen.fragment(activity.getSupportFragmentManager(), HomeFragment.class);
        return new ViewModelProvider(home).get(HomeViewModel.class);
    }

    /**
     * Collects each liked course's tag; two such lists are compared to tell whether the shown
     * courses changed.
     */
    private static List<String> likes(HomeViewModel home) {
        List<String> names = new ArrayList<>();
        for (CourseItemViewModel item : home.dateList) {
            names.add(item.tag.get());
        }
        return names;
    }

    /** The banner's page showing the ad at this position, once laid out. */
    private static View page(DefineBanner banner, int position) {
        // The banner's first child is its pages' RecyclerView; the adapter maps each laid-out
        // child's adapter position to the ad index, and null means that ad's page is not laid out.
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        SimpleBannerAdapter adapter = banner.getBannerAdapter();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (adapter.getRealPosition(pages.getChildAdapterPosition(page)) == position) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void bannerTapsRouteByTheAdsType() {
        MainActivity activity = Host.startMain().get();
        DefineBanner banner = activity.findViewById(R.id.banner);
        // Waits for all three ads and for the first page to be laid out, since clicks need a
        // laid-out view.
        Host.idleUntil(() -> banner.getRealCount() == 3 && page(banner, 0) != null);

        page(banner, 0).performClick();
        Host.idle();
        // getNextStartedActivity takes the intent off the queue, so each started page is read
        // once.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.jalbero.library_lesson.detail.LessonDetailActivity", detail.getComponent().getClassName());
        // Type-0 ads route to the course detail with the ad's id as a string extra.
        assertEquals("101", detail.getStringExtra("id"));

        // type 1 opens the link in the web page, a page the tree does not hold, so no route answers
        page(banner, 2).performClick();
        Host.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/polyphonic/web"));
    }

    @Test
    public void aBannerWithoutColoursOrWithAnEmptyLinkValueStillWorks() {
        // banners cached at an earlier start, one of them without its colours
        RuntimeEnvironment.getApplication().getSharedPreferences("cache_list", 0).edit()
                .putString("cache_banner", "[{\"ad_image\":\"images/banner/home_1.png\",\"type\":1}]").commit();
        MainActivity activity = Host.startMain().get();
        DefineBanner banner = activity.findViewById(R.id.banner);
        // The colourless cached entry must not stop the banner from reaching its three ads.
        Host.idleUntil(() -> banner.getRealCount() == 3);

        // The empty from value at the end of the query does not stop the route and id from being
        // parsed.
        AdLinkUtils.AdAddress detail = AdLinkUtils.getAdAddress("https://store.lessons.example/api/v2.exgoods/view?id=101&from=");
        assertEquals("/lesson/detail", detail.getRoutePath());
        assertEquals("101", detail.getId());
    }

    @Test
    public void changeAnotherAndPullToRefreshShowOtherCourses() {
        MainActivity activity = Host.startMain().get();
        HomeViewModel home = home(activity);
        View page = activity.findViewById(R.id.scrollView);
        // Waits for six liked courses and for the change-another button, which is shown only after
        // the list has loaded.
        Host.idleUntil(() -> home.dateList.size() == 6 && Screen.withText(page, "换一换") != null);
        List<String> first = likes(home);

        Screen.withText(page, "换一换").performClick();
        // Waits until refreshing ends and the button is back before reading the new list.
        Host.idleUntil(() -> !home.refreshing.get() && Screen.withText(page, "换一换") != null);
        List<String> second = likes(home);
        assertEquals(6, second.size());
        assertNotEquals(first, second);

        MyRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoRefresh starts the pull-to-refresh from code; the wait ends once the layout is idle
        // and the list differs from the second set.
        refresh.autoRefresh();
        Host.idleUntil(() -> refresh.getState() == RefreshState.None && !likes(home).equals(second));
        assertEquals(6, likes(home).size());
    }

    @Test
    public void sectionsShowTheCatalogueAndMoreListsAllOfASection() {
        MainActivity activity = Host.startMain().get();
        View page = activity.findViewById(R.id.scrollView);
        // Waits for the last section's title, so all sections have been laid out.
        Host.idleUntil(() -> Screen.withText(page, "名著导读课") != null);
        List<String> texts = Screen.texts(page);
        assertTrue(texts.containsAll(List.of("名师阅读课", "作文写作课", "诗词国学课")));
        // a section shows four courses in its box and each further one in a row of its own
        assertTrue(texts.containsAll(List.of("一本书读到底", "79.00元", "会提问的读者")));

        // Searching inside the title's parent picks that section's own more button, not another
        // section's.
        View section = (View) Screen.withText(page, "名师阅读课").getParent();
        Screen.withText(section, "更多 >").performClick();
        Host.idle();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppModelMoreActivity.class.getName(), more.getComponent().getClassName());
        // Builds the more page from the started intent and runs it through setup before waiting
        // for its rows to load.
        View list = Robolectric.buildActivity(AppModelMoreActivity.class, more).setup().get()
                .getWindow().getDecorView();
        Host.idleUntil(() -> Screen.withText(list, "会提问的读者") != null);
        List<String> rows = Screen.texts(list);
        assertTrue(rows.containsAll(List.of("名师阅读课", "拼音识字轻松学", "¥49.00", "视频课12节", "亲子共读第一课", "免费")));
        // Each of the section's six courses shows one lesson-count text.
        assertEquals(6, rows.stream().filter(text -> text.startsWith("视频课")).count());
    }
}
