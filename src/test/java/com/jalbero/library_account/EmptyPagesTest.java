/*
 * Opens the wrong-list page by its route and the two wallet pages by building them directly, as no
 * route reaches them, then checks that each shows its title and empty-state text. Each page is
 * idled before its texts are read, so any load it starts has finished.
 */
package com.jalbero.library_account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.wallet.AccountWalletActivity;
import com.jalbero.library_account.wallet.AccountWalletRecordActivity;
import com.jalbero.library_account.wrongList.AccountWrongListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.texts;
import static org.junit.Assert.assertTrue;

/** The wallet, bill and wrong-list pages as written: nothing fills them, so they show their empty state. */
@RunWith(RobolectricTestRunner.class)
public class EmptyPagesTest {

    @Test
    public void walletBillsAndWrongListOpenEmpty() {
        Host.startMain();
        ARouter.getInstance().build("/account/wrongList").navigation();
        AccountWrongListActivity wrong = Screens.next(AccountWrongListActivity.class);
        assertTrue(texts(root(wrong)).containsAll(List.of("错题本", "暂无错题")));

        // nothing in the app opens the two wallet pages
        AccountWalletActivity wallet = Robolectric.buildActivity(AccountWalletActivity.class).setup().get();
        // Lets whatever the wallet page starts on creation finish, so the texts read next are the
        // settled ones.
        Host.idle();
        assertTrue(texts(root(wallet)).containsAll(List.of("我的钱包", "余额（元）")));
        AccountWalletRecordActivity bills = Robolectric.buildActivity(AccountWalletRecordActivity.class).setup().get();
        // The bills page gets the same settling before its empty-state text is checked.
        Host.idle();
        assertTrue(texts(root(bills)).containsAll(List.of("账单明细", "暂无账单记录")));
    }
}
