/*
 * Tests the contact pages reached from the main page's fourth bottom tab. On the subscription
 * page, touches on its texts copy an account id, with a toast, and start another app's page. The
 * customer-service page asks for storage permission and saves its image only once that is granted.
 * open() holds the navigation both tests share. tapAt sends raw touch events at one character of a
 * text, rather than a click on the whole view.
 */
package com.jalbero.library_account;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbero.host.Host;
import com.jalbero.library_account.contact.ContactActivity;
import com.jalbero.library_account.contact.DingyueActivity;
import com.jalbero.library_account.contact.KefuActivity;
import com.jalbero.lxyyuwen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Each call starts a fresh main page through Host.startMain, which also starts the server and
     * ARouter again.
     */
    private static ContactActivity open() {
        MainActivity main = Host.startMain().get();
        ((LinearLayout) main.findViewById(com.jalbero.lxyyuwen.R.id.bottom)).getChildAt(3).performClick();
        // One idle lets the tab switch take effect before its "联系我们" entry is looked up.
        Host.idle();
        tap(root(main), "联系我们");
        return Screens.next(ContactActivity.class);
    }

    /** Taps the text where its character at offset is drawn. */
    private static void tapAt(TextView view, int offset) {
        // getLayout is null until the view has been laid out; the idle done after the page was
        // created provides that.
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        // The left padding plus the left edge of the character, plus 2 px to land inside it; e.g.
        // padding 16 and edge 30 give x = 48.
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 2;
        // The vertical middle of the character's line; e.g. top padding 8 and a line from 0 to 40
        // give y = 8 + 20 = 28.
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets what the tap posted, such as the toast, run before the caller checks it.
        Host.idle();
    }

    @Test
    public void theSubscriptionPageCopiesTheAccountIdAndOpensWeChat() {
        ContactActivity contact = open();
        assertTrue(Screens.texts(root(contact)).contains("联系我们"));
        tap(root(contact), "关注微信订阅号");
        DingyueActivity dingyue = Screens.next(DingyueActivity.class);

        tapAt(dingyue.findViewById(R.id.copy), 3);
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) dingyue.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gh_example_account", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.forgetStarted();
        tapAt(dingyue.findViewById(R.id.open_wechat), 3);
        assertEquals("com.tencent.mm.ui.LauncherUI", Screens.startedPage());
    }

    @Test
    public void customerServiceSavesTheQrImageOnceStorageIsAllowed() {
        ContactActivity contact = open();
        tap(root(contact), "添加客服微信号");
        KefuActivity kefu = Screens.next(KefuActivity.class);

        kefu.findViewById(R.id.down).performClick();
        Host.idle();
        // The first tap only requests the write-storage permission; nothing is saved yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(kefu).getLastRequestedPermission().requestedPermissions[0]);
        // the user refuses: nothing is saved
        kefu.onRequestPermissionsResult(shadowOf(kefu).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // After the refusal, no file path is scanned and no toast is shown.
        Host.idle();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertNull(ShadowToast.getLatestToast());

        // With the permission granted, the same tap saves the image; the toast text marks the end,
        // and exactly one path must have been scanned.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        kefu.findViewById(R.id.down).performClick();
        Host.idleUntil(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
    }
}
