/*
 * Checks that the account page shows the logged-in user and that logging out ends the session both
 * in the app and on the server. The test logs in, opens the main page's fourth bottom tab, taps
 * the user's name to reach AccountInfoActivity, and keeps the current token. It then confirms the
 * logout dialog and waits, in order, for the page to finish, for User to drop its account, for the
 * main page to show the login label, and for Accounts to refuse the kept token.
 */
package com.jalbero.library_account;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.jalbero.host.Host;
import com.jalbero.library_account.info.AccountInfoActivity;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.lxyyuwen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Accounts;
import standin.StandInServer;

import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.tap;
import static com.jalbero.library_account.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    @Test
    public void accountPageShowsTheUserAndLogOutEndsTheSessionEverywhere() {
        // SPUtils writes through the context that the app's set-up thread hands it
        Host.idleUntil(() -> LxyApplication.application.eventManager != null);
        // Runs before startMain, so the main page starts with the account already logged in.
        Host.logIn("13800000002");
        MainActivity main = Host.startMain().get();
        ((LinearLayout) main.findViewById(com.jalbero.lxyyuwen.R.id.bottom)).getChildAt(3).performClick();
        // The name appears only after the looper has run, so the test waits for it instead of
        // asserting at once.
        Host.idleUntil(() -> texts(root(main)).contains("王老师"));
        tap(root(main), "王老师");
        AccountInfoActivity info = Screens.next(AccountInfoActivity.class);
        View root = root(info);
        // The token is copied now because User no longer holds it after logout; the final
        // assertion replays it against Accounts.
        StandInServer.Call withOldToken = new StandInServer.Call();
        withOldToken.params.put("access-token", User.getInstance().getToken());
        assertTrue(texts(root).containsAll(List.of("个人信息", "13800000002", "王老师")));

        tap(root, "退出登录");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The page finishing is the sign that the confirmed logout has run.
        Host.idleUntil(info::isFinishing);
        assertFalse(User.getInstance().hasUser());
        Host.idleUntil(() -> texts(root(main)).contains("登录/注册"));
        // the server's session is gone too
        assertNull(Accounts.userOrNull(withOldToken));
    }
}
