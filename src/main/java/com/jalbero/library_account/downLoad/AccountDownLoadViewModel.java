/*
 * Backs a list of download records. On creation it loads the records from
 * getUnDeleteDownLoadRecord into item view models and shows the empty view if none load. Edit mode
 * and select-all only flip visibility flags on each item, and canDelete decides whether delete
 * opens a confirmation dialog. On confirm, the selected records are deleted on a worker thread,
 * which posts one message per record to deletehandler, then a final message. The handler removes
 * the matching items, resets the selection and closes the loading dialog. Progress, error and
 * completion updates find their item by URL, and only the first match is updated.
 */
package com.jalbero.library_account.downLoad;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_im.ThreadUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.MaterialDialogUtils;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AccountDownLoadViewModel extends BaseNetViewModel {

    public final ItemBinding itemBinding = ItemBinding.of(BR.vm, R.layout.account_item_down_load);
    /**
     * Items shown in the list. The delete handler removes entries from it, and every update method
     * searches it by URL.
     */
    public final ObservableArrayList<AccountDownLoadItemViewModel> dateList = new ObservableArrayList<>();
    /**
     * Page-level visibility (View.VISIBLE or View.GONE) of the selection controls, driven by
     * setEdit.
     */
    public final ObservableField<Integer> showSelect = new ObservableField<>();
    /**
     * Gates the delete command. selectAll sets it directly, and updateCanDelete recomputes it from
     * the items.
     */
    public final ObservableField<Boolean> canDelete = new ObservableField<>();

    /**
     * Select-all toggle state, flipped by selectAll and reset to false once a deletion batch
     * finishes.
     */
    private boolean allSelect = false;

    public AccountDownLoadViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts in non-edit mode with nothing deletable, so delete is a no-op until something
        // enables canDelete.
        showSelect.set(View.GONE);
        canDelete.set(false);
        try {
            List<DownLoadRecord> recordList = DownLoadRecordBox.getRecordBox().getUnDeleteDownLoadRecord();
            // Clearing first means a repeated onCreate rebuilds the list instead of appending
            // duplicates.
            dateList.clear();
            for (DownLoadRecord re : recordList) {
                LogUtils.i("downList", "init item " + re.toString());
                AccountDownLoadItemViewModel itemModel = new AccountDownLoadItemViewModel(this, re);
                dateList.add(itemModel);
            }
        }catch (Exception e){
            LogUtils.e("downList","exception "+e.getMessage());
        }
        // Runs after a loading exception too, so a failed load with no items still shows the empty
        // view.
        if(dateList.size()==0){
            baseReactiveActivity.showEmptyView();
        }
    }


    /**
     * Switches the page and every item between edit and normal mode. It leaves the item selections
     * and canDelete unchanged.
     */
    public void setEdit(boolean select) {
        showSelect.set(select ? View.VISIBLE : View.GONE);
        for (AccountDownLoadItemViewModel model : dateList) {
            model.showEdit.set(select ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each call flips allSelect and copies it to canDelete and to every item's showSelect. The
     * first call selects all items and enables delete, and the second deselects all and disables
     * it. It does not check edit mode.
     */
    public final BindingCommand selectAll = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            allSelect = !allSelect;
            canDelete.set(allSelect);
            for (AccountDownLoadItemViewModel model : dateList) {
                model.showSelect.set(allSelect ? View.VISIBLE : View.GONE);
            }
        }
    });

    public final BindingCommand delete = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // canDelete is set to false in onCreate, so it holds a value here after creation.
            if (canDelete.get()) {
                MaterialDialog.Builder builder = MaterialDialogUtils.showBasicDialogPositive(ActivityManager.Instance().currentActivity(),
                        "删除", "确定删除选中文件及下载记录？");
                builder.negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).positiveText("删除").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The selection is read when the user confirms, on the dialog callback's
                        // thread, so the worker gets a fixed list that later UI changes do not
                        // affect.
                        List<DownLoadRecord> downLoadRecords = new ArrayList<>();
                        for (AccountDownLoadItemViewModel item : dateList) {
                            if (item.showSelect.get() == View.VISIBLE) {
                                downLoadRecords.add(item.downLoadRecord);
                                LogUtils.i("delete","add item : "+item.downLoadRecord.getFileName());
                            }
                        }
                        // The loading dialog stays up until the handler receives the final message
                        // (what 1).
                        showDialog();
                        ThreadUtils.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                // For each record, the file is deleted if a name is present, then
                                // the record is deleted by id, then its id is posted. The record
                                // is removed even when file deletion returns false, since the flag
                                // is only logged.
                                for(int j=0;j<downLoadRecords.size();j++){
                                    DownLoadRecord record = downLoadRecords.get(j);
                                    LogUtils.i("delete","file name "+record.getFileName());
                                    if(!TextUtils.isEmpty(record.getFileName())){
                                        boolean flag =  FileUtils.deleteNorFile(record.getFileName());
                                        LogUtils.i("delete",record.getFileName()+"删除"+flag);
                                    }
                                    DownLoadRecordBox.getRecordBox().deleteRecord(record.getRecordId());
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = record.getRecordId();
                                    deletehandler.sendMessage(message);
                                }
                                // Posted after all per-record messages to the same handler, so it
                                // is handled after every item removal.
                                Message message = new Message();
                                message.what = 1;
                                deletehandler.sendMessage(message);
                            }
                        });
                    }
                }).show();
            }
        }
    });

    // 0: remove the item of a deleted record, 1: deletion finished
    private Handler deletehandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 0:
                    // message.obj carries the record id boxed by the worker, and the cast unboxes
                    // it.
                    long id = (long)message.obj;
                    for(int i=0;i<dateList.size();i++){
                        AccountDownLoadItemViewModel item = dateList.get(i);
                        if(item.downLoadRecord.getRecordId()==id){
                            dateList.remove(item);
                        }
                    }
                    break;
                case 1:
                    // Resets the select-all toggle so the next selectAll call selects again.
                    // canDelete is then recomputed from the items that remain.
                    allSelect = false;
                    updateCanDelete();
                    dismissDialog();
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for a
            // plain Handler.
            return false;
        }
    });

    /**
     * Enabled when at least one item is both in edit mode and selected. An empty list leaves it
     * false.
     */
    public void updateCanDelete() {
        canDelete.set(false);
        for (AccountDownLoadItemViewModel model : dateList) {
            if (model.showEdit.get() == View.VISIBLE && model.showSelect.get() == View.VISIBLE) {
                canDelete.set(true);
            }
        }
    }

    /**
     * Marks the first item whose URL matches as downloading and puts the quality string into its
     * size field. An unmatched URL changes nothing.
     */
    public void updateProgress(String url, String quality) {
        for (AccountDownLoadItemViewModel model : dateList) {
            if (model.getUrl().equals(url)) {
                model.showType.set(View.VISIBLE);
                model.downloadType.set("下载中");
                model.size.set(quality);
                break;
            }
        }
    }

    /**
     * Marks the first matching item as failed and clears its size text.
     */
    public void updateError(String url) {
        for (AccountDownLoadItemViewModel model : dateList) {
            if (model.getUrl().equals(url)) {
                model.showType.set(View.VISIBLE);
                model.downloadType.set("下载失败");
                model.size.set("");
                break;
            }
        }
    }

    /**
     * Hands the finished file path to the first matching item's downComplete.
     */
    public void updateOver(String url, String filePath) {
        for (AccountDownLoadItemViewModel model : dateList) {
            if (model.getUrl().equals(url)) {
                LogUtils.e("updateOver","over: "+filePath);
                model.downComplete(filePath);
                break;
            }
        }
    }
}
