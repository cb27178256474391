/*
 * Checks two jobs the app does at start. A stored refresh token is renewed, and the user's role,
 * grade and name are then fetched and shown. A crash report kept in shared preferences is sent
 * once and cleared. Each test first waits for the app's set-up thread, since stored values are
 * read through the context it hands out.
 */
package com.jalbero.lxyyuwen;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.jalbero.host.Host;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.lxyyuwen.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;
import standin.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void appSetUp() {
        // SPUtils writes through the context that the app's set-up thread hands it
        Host.idleUntil(() -> LxyApplication.application.eventManager != null);
    }

    @Test
    public void aStoredRefreshTokenRenewsTheLoginAndTheUsersRoleIsFetched() {
        // Clears the User singleton's name and role, so the values checked below can only come
        // from this start.
        User.getInstance().setName(null);
        User.getInstance().setRole(-1);
        // Home.refreshToken makes a token for the account found by mobile, stored under the key
        // the app reads at start.
        String refresh = Home.refreshToken(Accounts.byMobile("13800000002"));
        SPUtils tokens = SPUtils.getInstance("sp_token");
        tokens.put("refresh_token", refresh);

        MainActivity activity = Host.startMain().get();
        // Role 10 shows that renewal and the role fetch both ran; the stored token must then
        // differ from the planted one.
        Host.idleUntil(() -> User.getInstance().getUserRole() == 10);
        assertEquals("5", User.getInstance().getUserNianji());
        assertNotEquals(refresh, tokens.getString("refresh_token"));
        ((LinearLayout) activity.findViewById(R.id.bottom)).getChildAt(3).performClick();
        Host.idle();
        View mine = Screen.fragment(activity.getSupportFragmentManager(), MineFragment.class).getView();
        assertNotNull(Screen.withText(mine, "王老师"));
    }

    @Test
    public void aStoredCrashReportIsSentOnce() {
        String report = "{\"error\":\"java.lang.NullPointerException at HomeFragment.initData\"}";
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("ERROR_MSG", Context.MODE_PRIVATE);
        // commit writes at once, so the report is stored before the app starts.
        stored.edit().putString("ERROR_MSG", report).commit();

        Host.startMain();
        // Waits until the report has reached the receiving side.
        Host.idleUntil(() -> Home.errorReports().contains(report));
        // The stored value is cleared to an empty string, and the count of one shows the report
        // went out only once.
        assertEquals("", stored.getString("ERROR_MSG", ""));
        assertEquals(1, Home.errorReports().stream().filter(report::equals).count());
    }
}
