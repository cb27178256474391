/*
 * Checks the download list page. Records added to DownLoadRecordBox appear as rows, and a download
 * run by DownloadService updates its row. Rows picked in select mode are removed, after a
 * confirmation, from both the list and the box. row() finds a row by its url and returns null once
 * the row is gone, which the wait after deletion relies on.
 */
package com.jalbero.library_account;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.downLoad.AccountDownLoadActivity;
import com.jalbero.library_account.downLoad.AccountDownLoadItemViewModel;
import com.jalbero.library_account.downLoad.AccountDownLoadViewModel;
import com.jalbero.library_base.api.DownloadService;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.model.box.DownLoadRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.tap;
import static com.jalbero.library_account.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * One record is given a file size before it is added; the other has none until the service
     * downloads it.
     */
    private static final String DONE = "https://www.app-server.example/files/kejian-3141.pptx";
    private static final String GOING = "https://api.lessons.example/media/langdu/1111-1.mp3";

    /**
     * A linear search over the view model's rows, matched on url; null when no row has it.
     */
    static AccountDownLoadItemViewModel row(AccountDownLoadViewModel vm, String url) {
        for (AccountDownLoadItemViewModel item : vm.dateList) {
            if (item.getUrl().equals(url)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void downloadsShowTheirProgressAndSelectedOnesAreDeleted() {
        // The main page is started first, so the app's set-up and ARouter are ready before the box
        // and the route are used.
        Host.startMain();
        // as the get-resource dialog records a download it starts, and one finished before
        DownLoadRecord done = new DownLoadRecord(DONE, "《秋天》课件", "pptx", "");
        // 2048 bytes is 2048 / 1024 = 2 KB, which the row shows as "2.00KB".
        done.setFileSize("2048");
        DownLoadRecordBox.getRecordBox().addDownLoadRecord(done);
        DownLoadRecordBox.getRecordBox().addDownLoadRecord(new DownLoadRecord(GOING, "《天地人》朗读", "mp3", ""));
        ARouter.getInstance().build("/account/downLoadList").navigation();
        AccountDownLoadActivity page = Screens.next(AccountDownLoadActivity.class);
        AccountDownLoadViewModel vm = Screens.vm(page, AccountDownLoadViewModel.class);
        assertTrue(texts(root(page)).contains("下载"));
        assertEquals("2.00KB", row(vm, DONE).size.get());

        Intent download = new Intent().putExtra("url", GOING).putExtra("fileName", "1111-1.mp3");
        // Starts the download directly, with flags 0 and start id 1, as if the dialog had asked
        // for it.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The row's downloadType turning empty ends the wait; after that, its progress part is
        // hidden and its size ends with a byte unit.
        Host.idleUntil(() -> "".equals(row(vm, GOING).downloadType.get()));
        assertEquals(View.GONE, (int) row(vm, GOING).showType.get());
        assertTrue(row(vm, GOING).size.get().endsWith("B"));
        // finished while the list was open, its row still holds the title: a tap opens nothing
        row(vm, GOING).click.execute();

        // The toolbar's right button turns on select mode, relabels itself "取消" and shows the
        // check boxes.
        tap(page.findViewById(R.id.tv_toolbar_right));
        assertEquals("取消", ((android.widget.TextView) page.findViewById(R.id.tv_toolbar_right)).getText().toString());
        assertEquals(View.VISIBLE, (int) vm.showSelect.get());
        // In select mode a row tap marks the row instead of opening its file, which enables
        // delete.
        row(vm, DONE).click.execute();
        assertTrue(vm.canDelete.get());
        tap(root(page), "删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the selected row goes, and the box no longer lists it among the undeleted records.
        Host.idleUntil(() -> row(vm, DONE) == null);
        assertTrue(row(vm, GOING) != null);
        assertTrue(DownLoadRecordBox.getRecordBox().getUnDeleteDownLoadRecord().stream().noneMatch(r -> DONE.equals(r.getFilePath())));
        // nothing is selected any more, so 删除 is off again
        Host.idle();
        assertFalse(vm.canDelete.get());
    }
}
