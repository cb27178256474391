/*
 * Checks which fragment the main activity shows under Robolectric: at start, after the activity is
 * recreated, and after each bottom tab is clicked. It also checks that two back presses finish the
 * activity. The shown helper returns the first visible fragment among the activity's own
 * fragments, so each assertion relies on only one top-level fragment being visible at a time.
 */
package com.jalbero.lxyyuwen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.jalbero.host.Host;
import com.jalbero.lxyyuwen.home.HomeFragment;
import com.jalbero.lxyyuwen.main.MainFragment;
import com.jalbero.lxyyuwen.mine.MineFragment;
import com.jalbero.lxyyuwen.store.StoreFragment;
import com.jalbero.lxyyuwen.study.MyStudyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Looks only at the activity's fragment manager, not at nested ones, and returns the first
     * visible fragment in list order, or null when none is visible.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startsOnTheHomePage() {
        MainActivity activity = Host.startMain().get();
        assertTrue(shown(activity) instanceof MainFragment);
        // The home page lives one level down, as the first child of MainFragment's own fragment
        // manager.
        Fragment home = shown(activity).getChildFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.getView().isShown());
    }

    @Test
    public void aRecreatedMainScreenShowsOneMainPage() {
        MainActivity again = Host.restore(Host.startMain());
        // Exactly one visible fragment must remain after recreation, so a page restored by the
        // fragment manager is not shown next to a newly added one.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void eachBottomTabShowsItsPage() {
        MainActivity activity = Host.startMain().get();
        LinearLayout bottom = activity.findViewById(R.id.bottom);
        Class<?>[] pages = {MyStudyFragment.class, StoreFragment.class, MineFragment.class, MainFragment.class};
        // Indices pair with pages by position: tab 1 opens MyStudyFragment, 2 StoreFragment, 3
        // MineFragment, and 0 comes last, so going back to the home tab is covered too.
        int[] tabs = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            bottom.getChildAt(tabs[i]).performClick();
            Host.idle();
            assertEquals(pages[i], shown(activity).getClass());
            View tab = bottom.getChildAt(tabs[i]);
            // Selection is read from the second child of the tab's inner LinearLayout, so this
            // assertion depends on that nesting.
            assertTrue(((LinearLayout) ((android.view.ViewGroup) tab).getChildAt(0)).getChildAt(1).isSelected());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity activity = Host.startMain().get();
        activity.onBackPressed();
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes right after the first, well inside the two seconds, and finishes
        // the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
