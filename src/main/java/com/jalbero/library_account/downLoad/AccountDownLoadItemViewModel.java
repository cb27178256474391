/*
 * Models one row of the download list from a DownLoadRecord. The constructor fills the observable
 * fields for title, size, icon and progress visibility, and starts the row unselected and out of
 * edit mode. A click toggles the row's selection while editing, and otherwise opens the downloaded
 * file. Each row also listens for "AccountDownLoadItemViewModel" messages carrying a file path and
 * drops its selection when the path is not its own. downComplete switches the row to the finished
 * state.
 */
package com.jalbero.library_account.downLoad;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class AccountDownLoadItemViewModel extends ItemViewModel<AccountDownLoadViewModel> {
    //抬头
    public final ObservableField<String> title = new ObservableField<>();
    //大小
    public final ObservableField<String> size = new ObservableField<>();
    //图标
    public final ObservableField<String> image = new ObservableField<>();
    //下载类型
    public final ObservableField<String> downloadType = new ObservableField<>();
    //类型
    public final ObservableField<Integer> showType = new ObservableField<>();
    //编辑，非0表示不现实编辑样式,否则显示
    public final ObservableField<Integer> showEdit = new ObservableField<>();
    //选中效果，0选中样式，其他非选中样式
    public final ObservableField<Integer> showSelect = new ObservableField<>();
    //指令
    public final BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Edit mode is showEdit equal to View.VISIBLE, whose value is 0.
            if (showEdit.get() == 0) {
                int showSelect = AccountDownLoadItemViewModel.this.showSelect.get();
                // Selection flips: 0 (VISIBLE) becomes GONE, and any other value becomes VISIBLE.
                // The parent is then told to recheck whether anything can be deleted.
                AccountDownLoadItemViewModel.this.showSelect.set(showSelect == 0 ? View.GONE : View.VISIBLE);
                accountDownLoadViewModel.updateCanDelete();
            } else {
                // Until the download is on disk the name holds the title: such a row opens nothing.
                if (FileUtils.checkIsExist(downLoadRecord.getFileName())) {
                    FileUtils.openFileInSystem(downLoadRecord.getFileName());
                }
            }
        }
    });

    //记录
    public DownLoadRecord downLoadRecord;
    private AccountDownLoadViewModel accountDownLoadViewModel;

    /**
     * A null record returns early, leaving every field unset and downLoadRecord null. For such a
     * row getUrl returns "".
     */
    public AccountDownLoadItemViewModel(AccountDownLoadViewModel viewModel, final DownLoadRecord downLoadRecord) {
        super(viewModel);
        this.accountDownLoadViewModel = viewModel;
        if (downLoadRecord == null) {
            return;
        }
        LogUtils.i("delete", "init list " + downLoadRecord.getFileName());
        //没有名称，需要定义名称
        if (TextUtils.isEmpty(downLoadRecord.getFileName()) || "null".equals(downLoadRecord.getFileName())) {
            if (FileUtils.checkIsExist(downLoadRecord.getFilePath())) {
                // The substring starts at the last "/" and keeps it. For a filePath of "x/y/a.pdf"
                // the name becomes DownLoadFilePath + "/" + "/a.pdf".
                downLoadRecord.setFileName(FileUtils.DownLoadFilePath + "/" + downLoadRecord.getFilePath().substring(downLoadRecord.getFilePath().lastIndexOf("/"), downLoadRecord.getFilePath().length()));
            }
        }
        this.downLoadRecord = downLoadRecord;
        title.set(downLoadRecord.getResName());
        // A record with a fileSize counts as downloaded: the progress area is hidden and the size
        // is formatted. fileSize must parse as a decimal long.
        if (!TextUtils.isEmpty(downLoadRecord.getFileSize())) {
            showType.set(View.GONE);
            size.set(FileUtils.FormetFileSize(Long.parseLong(downLoadRecord.getFileSize())));
        } else {
            showType.set(View.VISIBLE);
        }
        image.set(GlideUtils.getImageUrl(downLoadRecord.getFileImage()));
        // Every new row starts outside edit mode and unselected.
        showEdit.set(View.GONE);
        showSelect.set(View.GONE);

        // Every row registers under the same message id. A message with one row's file path clears
        // the selection on all the other rows.
        accountDownLoadViewModel.addMessengerEvent("AccountDownLoadItemViewModel", new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String msgID, Object object) {
                switch (msgID) {
                    case "AccountDownLoadItemViewModel":
                        try {
                            String filePath = (String) object;
                            if (!filePath.equals(downLoadRecord.getFilePath())) {
                                showSelect.set(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The record's filePath is what identifies this row's download.
     */
    public String getUrl() {
        if (downLoadRecord != null) {
            return downLoadRecord.getFilePath();
        }
        return "";
    }

    /**
     * The finished state hides the progress area and clears the download status text.
     */
    public void downComplete(String size) {
        showType.set(View.GONE);
        downloadType.set("");
        // Because of the empty string set first, the next set always differs from the held value.
        // Observers are therefore notified even if the same size arrives twice.
        this.size.set("");
        LogUtils.e("updateOver", "" + size);
        this.size.set(size);
    }
}
