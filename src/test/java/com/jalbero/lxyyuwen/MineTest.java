/*
 * Covers the mine tab and the app's version check against releases published through Home. Before
 * each test, the @Before method waits until the application has finished its set-up. After each
 * test, withdrawNewReleases calls Home.withdraw, so releases published in one test are not offered
 * in the next. The dialogShown helper is polled by Host.idleUntil, because the update dialog
 * appears asynchronously after a check.
 */
package com.jalbero.lxyyuwen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.jalbero.host.Host;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.lxyyuwen.mine.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void appSetUp() {
        // SPUtils writes through the context that the app's set-up thread hands it
        Host.idleUntil(() -> LxyApplication.application.eventManager != null);
    }

    @After
    public void withdrawNewReleases() {
        // Runs after every test, whether it passed or failed.
        Home.withdraw("1", 12);
    }

    private static boolean dialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog is null before any dialog is built, and a dismissed dialog stays the
        // latest, so both checks are needed.
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void mineShowsTheLoggedInUserAndChecksForANewVersion() {
        // Logging in before startMain means the mine page has the user on its first load.
        Host.logIn("13800000001");
        MainActivity activity = Host.startMain().get();
        ((LinearLayout) activity.findViewById(R.id.bottom)).getChildAt(3).performClick();
        Host.idle();
        View page = Screen.fragment(activity.getSupportFragmentManager(), MineFragment.class).getView();
        Host.idleUntil(() -> Screen.withText(page, "小言同学") != null);
        assertNotNull(Screen.withText(page, "查看个人资料"));

        View check = (View) Screen.withText(page, "检查更新").getParent();
        check.performClick();
        // With only the releases already present, the check ends in the up-to-date toast instead
        // of a dialog.
        Host.idleUntil(() -> "当前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));

        // Publishing version 13 and then clicking the same row again shows the release notes as
        // the dialog message.
        Home.publish("1", 13, "2.1：新增课文朗读", "https://www.app-server.example/apk/lxyyuwen-13.apk", 0);
        check.performClick();
        Host.idleUntil(MineTest::dialogShown);
        assertEquals("2.1：新增课文朗读", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aForcedUpdatePutOffClosesTheApp() {
        Home.publish("1", 14, "2.2：新增课文朗读", "https://www.app-server.example/apk/lxyyuwen-14.apk", 0);
        // Version 13 carries a last argument of 1 and version 14 carries 0; the test comment below
        // calls the offer forced because of the skipped one.
        Home.publish("1", 13, "2.1：必须更新", "https://www.app-server.example/apk/lxyyuwen-13.apk", 1);
        MainActivity activity = Host.startMain().get();
        Host.idleUntil(MineTest::dialogShown);
        // the newest release is offered, forced because a skipped one is
        assertEquals("2.2：新增课文朗读", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative button puts the update off, and for a forced update this finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(activity.isFinishing());
    }
}
