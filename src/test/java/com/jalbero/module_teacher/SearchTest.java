/*
 * Robolectric tests of the search page reached from the home search bar. type() fills the box and
 * sends enter. tab() clicks a tab title, takes that tab's fragment view from the SearchViewModel's
 * fragment list and waits until the view shows text. The tests check each tab's results and the
 * keyword highlight, and a new keyword reaching a tab whose page was released after scrolling
 * away. They also check results after two empty searches, and which rows open pages or are
 * refused.
 */
package com.jalbero.module_teacher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.jalbero.host.Host;
import com.jalbero.library_base.config.TeacherConfig;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.module_teacher.course_ware.CourseWareDetailActivity;
import com.jalbero.module_teacher.search.SearchActivity;
import com.jalbero.module_teacher.search.SearchListViewModel;
import com.jalbero.module_teacher.search.SearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// tall enough for every row found to be laid out
@Config(qualifiers = "h1600dp")
public class SearchTest {

    /** Searches the keyword from the home page's search bar. */
    private static SearchActivity search(String keyword) {
        MainActivity main = Host.startMain().get();
        // The search bar is in the main app's layout, so its id comes from com.jalbero.lxyyuwen.R
        // and not from this module's R.
        main.findViewById(com.jalbero.lxyyuwen.R.id.search).performClick();
        SearchActivity search = TeacherPages.next(SearchActivity.class);
        type(search, keyword);
        return search;
    }

    /** Types the keyword into the page's search box and presses enter. */
    private static void type(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.searchEditText);
        box.setText(keyword);
        // Only a key-down event for enter is sent, and the tests rely on that alone to start the
        // search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Shows the tab and waits for its answer; the texts of its rows (or of its empty view). */
    private static List<String> tab(SearchActivity search, String title, int index) {
        TeacherPages.find(search, title).performClick();
        // ViewModelProvider on the same activity returns the activity's own SearchViewModel. The
        // index must match the tab's position among its fragments.
        View page = new ViewModelProvider(search).get(SearchViewModel.class).fragments.get(index).getView();
        Host.idleUntil(() -> !TeacherPages.texts(page).isEmpty());
        // After text first appears, one more idle lets any rows still arriving be laid out before
        // the texts are read.
        Host.idle();
        return TeacherPages.texts(page);
    }

    @Test
    public void eachTabFindsItsItemsWithTheKeywordHighlighted() {
        SearchActivity search = search("天");
        // texts flattens every text in order, so a course row gives its status and title, its
        // update count and its price.
        assertEquals(List.of("完结 天天写日记", "已更新5期", "¥0.00"), tab(search, "课程", 0));
        assertEquals(List.of("《天地人》朗读", "一年级上册", "《秋天》朗读", "一年级上册", "《秋天的雨》朗读", "三年级上册"),
                tab(search, "课文朗读", 1));
        assertEquals(List.of("识字儿歌《天地人》", "一年级上册天地人", "天地人：看图认一认", "一年级上册天地人",
                "《秋天》朗读指导", "一年级上册秋天", "秋天的树叶", "一年级上册秋天"), tab(search, "讲讲阅读", 2));
        assertEquals(List.of("一年级上册", "天地人", "天", "地", "人", "你", "天地人", "我", "他",
                "一年级上册", "秋天", "秋", "气", "了", "树", "秋天", "叶"), tab(search, "讲讲写字", 3));
        // No essay matches the keyword, so the only text is the empty view's.
        assertEquals(List.of("暂无内容"), tab(search, "讲讲作文", 4));
        assertEquals(List.of("《天地人》教学课件", "第一单元 识字", "天地人一年级上册", "《天地人》生字卡片", "第一单元 识字",
                "天地人一年级上册", "《秋天》教学课件", "第四单元 课文", "秋天一年级上册"), tab(search, "课件下载", 5));

        // The keyword "天" is at index 2 of "《秋天》教学课件" (0 is 《 and 1 is 秋). Exactly one colour span
        // must cover [2, 3).
        Spanned title = (Spanned) TeacherPages.find(search, "《秋天》教学课件").getText();
        ForegroundColorSpan[] marks = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(2, title.getSpanStart(marks[0]));
        assertEquals(3, title.getSpanEnd(marks[0]));
    }

    @Test
    public void aSecondKeywordReachesATabThatScrolledOff() {
        SearchActivity search = search("天");
        tab(search, "讲讲阅读", 2);
        ViewPager pager = search.findViewById(R.id.search_vp);
        List<Integer> scrolls = new ArrayList<>();
        // Records every scroll state, so the wait below can tell when the jump to tab 5 has come
        // to rest.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrolls.add(state);
            }
        });
        tab(search, "课件下载", 5);
        // the screen's frames run the tab's scroll, at whose end the pager lets go of the pages far off
        View screen = search.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Each wait round draws the whole window once into an off-screen bitmap the size of the
        // screen. The loop stops once an idle scroll state has been recorded.
        Host.idleUntil(() -> {
            screen.draw(frame);
            return scrolls.contains(ViewPager.SCROLL_STATE_IDLE);
        });
        // Tab 2's fragment is taken after the scroll. Its view may be null until the tab is shown
        // again, so the wait checks for null first. It also requires that the first row for "天" is
        // gone, so old results are not mistaken for new ones.
        Fragment read = new ViewModelProvider(search).get(SearchViewModel.class).fragments.get(2);
        type(search, "秋");
        TeacherPages.find(search, "讲讲阅读").performClick();
        Host.idleUntil(() -> read.getView() != null && !TeacherPages.texts(read.getView()).isEmpty()
                && !TeacherPages.texts(read.getView()).contains("识字儿歌《天地人》"));
        assertEquals(List.of("《秋天》朗读指导", "一年级上册秋天", "秋天的树叶", "一年级上册秋天", "春夏秋冬：四季的词语", "一年级下册春夏秋冬"),
                TeacherPages.texts(read.getView()));
    }

    @Test
    public void rowsFoundAfterTwoEmptySearchesAreNotCovered() {
        SearchActivity search = search("恐龙");
        Fragment lessons = new ViewModelProvider(search).get(SearchViewModel.class).fragments.get(0);
        SearchListViewModel found = new ViewModelProvider(lessons).get(SearchListViewModel.class);
        // Boolean.FALSE.equals treats a null refreshing value as not yet answered.
        BooleanSupplier answered = () -> Boolean.FALSE.equals(found.refreshing.get());
        Host.idleUntil(answered);
        // The same keyword that found nothing is searched twice before one that finds rows. The
        // final idle lets those rows be laid out before they are read.
        type(search, "恐龙");
        Host.idleUntil(answered);
        type(search, "天");
        Host.idleUntil(answered);
        Host.idle();
        assertEquals(List.of("完结 天天写日记", "已更新5期", "¥0.00"), TeacherPages.texts(lessons.getView()));
    }

    @Test
    public void rowsOpenTheirPagesAndWritingAsksForPermission() {
        SearchActivity search = search("天地人");
        tab(search, "课件下载", 5);
        ((View) TeacherPages.find(search, "《天地人》生字卡片").getParent().getParent()).performClick();
        CourseWareDetailActivity detail = TeacherPages.next(CourseWareDetailActivity.class);
        assertEquals("《天地人》生字卡片", detail.getIntent().getStringExtra("title"));

        tab(search, "讲讲写字", 3);
        TeacherPages.forgetStarted();
        ((View) TeacherPages.find(search, "我").getParent().getParent()).performClick();
        Host.idle();
        assertEquals("抱歉，您暂时没有权限查看", ShadowToast.getTextOfLatestToast());
        assertNull(TeacherPages.started());

        tab(search, "课文朗读", 1);
        ((View) TeacherPages.find(search, "《天地人》朗读").getParent()).performClick();
        Host.idle();
        Intent aloud = TeacherPages.started();
        // The read-aloud page belongs to another module, so it is identified by its class name as
        // a string.
        assertEquals("com.jalbero.module_jsb.read.JsbReadAloudActivity", aloud.getComponent().getClassName());
        assertEquals("《天地人》朗读", aloud.getStringExtra("title"));
        // Opening a read-aloud row also sets the static TeacherConfig fields: IsSearch becomes
        // true and Nianji becomes "1S".
        assertTrue(TeacherConfig.IsSearch);
        assertEquals("1S", TeacherConfig.Nianji);
    }
}
