/*
 * Tests the study tab's learning history by watching the NetResponse objects posted on the RxBus.
 * Before each test, a subscription collects every response, and answersTo keeps only those whose
 * page name equals one view model's toString. The tests check that history is listed newest first,
 * that a has_login message reloads it without doubling the rows, that an empty history shows the
 * empty state, and that a server error reaches the page as no data with its message.
 */
package com.jalbero.lxyyuwen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.jalbero.host.Host;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.lxyyuwen.study.MyStudyFragment;
import com.jalbero.lxyyuwen.study.MyStudyViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// tall enough that every row of the lists is laid out
@Config(qualifiers = "w360dp-h1600dp")
public class MyStudyTest {

    /**
     * A copy-on-write list lets idleUntil conditions read it while the subscriber may still be
     * adding to it.
     */
    private final List<NetResponse> answers = new CopyOnWriteArrayList<>();
    private Disposable listening;

    @Before
    public void listen() {
        // SPUtils writes through the context that the app's set-up thread hands it
        Host.idleUntil(() -> LxyApplication.application.eventManager != null);
        // Subscribing only after the application's set-up means each test's page loads happen
        // while the listener is in place.
        listening = RxBus.getDefault().toObservable(NetResponse.class).subscribe(answers::add);
    }

    @After
    public void stopListening() {
        // Disposing keeps an earlier test's subscriber from filling a list no later test reads.
        listening.dispose();
    }

    private List<NetResponse> answersTo(MyStudyViewModel page) {
        // A response counts only when its page name equals this view model's toString, so answers
        // to other pages or other view model instances are left out.
        return answers.stream().filter(answer -> answer.getPageName().equals(page.toString())).collect(Collectors.toList());
    }

    private static MyStudyViewModel viewModel(MyStudyFragment study) {
        // A provider on the fragment gives back the view model instance that the fragment itself
        // is scoped to.
        return new ViewModelProvider(study).get(MyStudyViewModel.class);
    }

    private static MyStudyFragment openStudy(MainActivity activity) {
        ((LinearLayout) activity.findViewById(R.id.bottom)).getChildAt(1).performClick();
        Host.idle();
        return Screen.fragment(activity.getSupportFragmentManager(), MyStudyFragment.class);
    }

    @Test
    public void historyOfTheLoggedInUserNewestFirstAndNotDoubledByALoginChange() {
        Host.logIn("13800000001");
        MyStudyFragment fragment = openStudy(Host.startMain().get());
        View page = fragment.getView();
        Host.idleUntil(() -> Screen.withText(page, "拼音识字轻松学") != null);
        List<String> texts = Screen.texts(page);
        // In layout order, the newer entry must come before the older one.
        assertTrue(texts.indexOf("跟着唐僧去取经") < texts.indexOf("拼音识字轻松学"));
        assertTrue(texts.contains("第2节 石猴出世"));

        // as MyInterceptor does when a login answer brings a new token: every page reloads for the login
        MyStudyViewModel study = viewModel(fragment);
        // Counting first lets the wait below recognise the reload's answer rather than the first
        // load's.
        int before = answersTo(study).size();
        Messenger.getDefault().sendNoMsg("has_login");
        Host.idleUntil(() -> answersTo(study).size() > before);
        // One more idle lets the page apply the answer before dateList is read.
        Host.idle();
        // Two entries means the reload replaced the list instead of adding a second copy of the
        // same two.
        assertEquals(2, study.dateList.size());
    }

    @Test
    public void emptyHistoryShowsTheEmptyStateAndAsksForRecommendations() {
        Host.logIn("13800000002");
        MyStudyFragment fragment = openStudy(Host.startMain().get());
        MyStudyViewModel study = viewModel(fragment);
        // Waiting for the recommendations answer means the history request has already come back
        // empty.
        Host.idleUntil(() -> answersTo(study).stream().anyMatch(answer -> answer.getEventName().equals("REQUEST_TUIJIAN_LESSON")));
        // Every answer has hasDate set, so an empty history arrives as a successful answer with no
        // rows.
        assertTrue(answersTo(study).stream().allMatch(answer -> answer.hasDate));
        assertNotNull(Screen.withText(fragment.getView(), "暂无学习记录"));
    }

    @Test
    public void aServerErrorReachesThePageAsNoDataWithItsMessage() {
        // a token the server no longer knows
        SPUtils.getInstance("sp_token").put("access_token", "0123456789abcdef");
        // There is no logIn here, so requests carry only the token written above.
        MyStudyFragment fragment = openStudy(Host.startMain().get());
        MyStudyViewModel study = viewModel(fragment);
        Host.idleUntil(() -> !answersTo(study).isEmpty());
        NetResponse answer = answersTo(study).get(0);
        assertEquals("REQUEST_LEARN_HISTORY", answer.getEventName());
        // The failure arrives with hasDate false and the server's message, and the page falls back
        // to the same empty state as an empty history.
        assertFalse(answer.hasDate);
        assertEquals("请先登录", answer.getMsg());
        assertNotNull(Screen.withText(fragment.getView(), "暂无学习记录"));
    }
}
