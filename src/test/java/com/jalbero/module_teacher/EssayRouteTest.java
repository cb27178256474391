/*
 * Robolectric test that opens the /teacher/essay route with a title and a book id. It checks that
 * the essay page received the id and shows the title. It then taps a row's "获取资源" button and
 * checks the first option of the dialog that appears.
 */
package com.jalbero.module_teacher;

import android.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.module_jsb.jjzw.JsbJJZWDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EssayRouteTest {

    @Test
    public void theEssayRouteOpensALessonsEssayGuidesWithTheirResources() {
        Host.startMain();
        // as a banner's essay link and the lesson page's essay tile open it
        ARouter.getInstance().build("/teacher/essay").withString("title", "猜猜他是谁").withString("bookid", "3114").navigation();
        JsbJJZWDetailActivity essay = TeacherPages.next(JsbJJZWDetailActivity.class);
        assertEquals("3114", essay.getIntent().getStringExtra("bookid"));
        // The title and the resource rows are waited for separately, because the resource row can
        // appear after the title does.
        Host.idleUntil(() -> TeacherPages.find(essay, "猜猜他是谁") != null);
        // its video rows offer their resource as the unit's essays do
        Host.idleUntil(() -> TeacherPages.find(essay, "获取资源") != null);
        TeacherPages.find(essay, "获取资源").performClick();
        Host.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only the first item of the dialog's list is checked; the other options are left
        // unchecked.
        assertEquals("发送链接到微信", dialog.getListView().getAdapter().getItem(0).toString());
    }
}
