/*
 * Runs one download end to end: a unit's essay page is opened through ARouter, its resource is
 * requested from a dialog, and the DownloadService the app starts is built and started by hand.
 * Once the first undeleted record in DownLoadRecordBox reaches status 4, the download list is
 * opened and its view model's row for the URL is checked three ways. The file must exist, a click
 * must start an intent that wraps another whose data path ends in the file name, and the toolbar
 * button, 删除 and confirm must empty the list and remove the file.
 */
package com.jalbero.library_account;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.downLoad.AccountDownLoadActivity;
import com.jalbero.library_account.downLoad.AccountDownLoadViewModel;
import com.jalbero.library_base.api.DownloadService;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.module_jsb.jjzw.JsbJJZWActivity;
import com.jalbero.module_jsb.jjzw.JsbJJZWDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static com.jalbero.library_account.DownloadTest.row;
import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.tap;
import static com.jalbero.library_account.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In a class of its own: the download folder is fixed on the first use of FileUtils, and each test has its own storage. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedFileTest {

    @Test
    public void aFileDownloadedFromAPageOpensFromTheListAndDeletingItRemovesTheFile() {
        // Rows of the list are looked up by this address with row(vm, url), so it must equal the
        // address the essay's resource is downloaded from.
        String url = "https://api.lessons.example/media/zw/3S-1-jj.mp4";
        Host.startMain();
        // Granted before any page opens, so a storage-permission check made on the way to the
        // download already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as a unit's 讲讲作文 opens its essays
        ARouter.getInstance().build("/jsb/jjzw").withString("title", "猜猜他是谁").withString("nianji", "3S")
                .withString("danyuan", "1").navigation();
        JsbJJZWActivity essays = Screens.next(JsbJJZWActivity.class);
        // tap finds its target by visible text, so the essay list must have loaded before the tap.
        Host.idleUntil(() -> texts(root(essays)).contains("猜猜他是谁：讲讲解招"));
        tap(root(essays), "猜猜他是谁：讲讲解招");
        tap(root(Screens.next(JsbJJZWDetailActivity.class)), "获取资源");
        // Picks the third entry (index 2) of the dialog that 获取资源 opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Robolectric only records startService calls, so the test waits for the recorded intent
        // and builds the service from it, with flags 0 and start id 1.
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Robolectric.buildService(DownloadService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        // Waits on the record box, not the screen; get(0) relies on this test's own storage
        // holding just this one download.
        Host.idleUntil(() -> DownLoadRecordBox.getRecordBox().getUnDeleteDownLoadRecord().get(0).getDownloadStatus() == 4);

        ARouter.getInstance().build("/account/downLoadList").navigation();
        AccountDownLoadActivity page = Screens.next(AccountDownLoadActivity.class);
        AccountDownLoadViewModel vm = Screens.vm(page, AccountDownLoadViewModel.class);
        File file = new File(row(vm, url).downLoadRecord.getFileName());
        assertTrue(file.getPath(), file.isFile());
        // Clears earlier started pages, so the activity read after the click is the one the click
        // starts.
        Screens.forgetStarted();
        row(vm, url).click.execute();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent carries the real one under EXTRA_INTENT, and that one points at the
        // downloaded file.
        assertTrue(open.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData().getPath().endsWith(file.getName()));

        // Tapped before the second row click, so that click goes with the 删除 that follows instead
        // of opening the file again.
        tap(page.findViewById(R.id.tv_toolbar_right));
        row(vm, url).click.execute();
        tap(root(page), "删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> vm.dateList.isEmpty());
        // The delete must remove the file on disk as well as the row.
        assertFalse(file.exists());
    }
}
