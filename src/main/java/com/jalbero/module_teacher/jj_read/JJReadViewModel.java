/*
 * Backs the reading screen's list. setBookId sends a "REQUEST_JJ_READ" event with the stored
 * access token and the book id, and responseChange turns each returned entry into a
 * JJReadItemViewModel appended to dateList. itemBinding renders each row with the
 * teacher_jj_read_item layout through the vm variable.
 */
package com.jalbero.module_teacher.jj_read;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.JJReadModel;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JJReadViewModel extends BaseNetViewModel {


    private String bookId;
    public final ItemBinding itemBinding = ItemBinding.of(BR.vm, R.layout.teacher_jj_read_item);

    public final ObservableArrayList<JJReadItemViewModel> dateList = new ObservableArrayList<>();

    public void setBookId(String bookId) {
        this.bookId = bookId;

        // The token comes from the "sp_token" preferences under "access_token" and is sent as
        // "access-token". A loading dialog is shown before the event goes out.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        params.put("bookid", bookId);
        showDialog("加载中...");
        sendNetEvent("REQUEST_JJ_READ", params);
    }

    public JJReadViewModel(Application application) {
        super(application);
    }

    @Override
    protected String setPageName() {
        return toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);

        if (netResponse.getEventName().equals("REQUEST_JJ_READ")){
            JJReadModel model = (JJReadModel) netResponse.getT();
            for (int i = 0 ; i < model.getData().size() ; i++){
                // The toolbar takes an entry's filename only while it is still empty, so a title
                // passed in by the activity is kept; otherwise entry 0 sets it and later entries
                // leave it alone.
                if (TextUtils.isEmpty(toolbarCenter.get()))
                    toolbarCenter.set(model.getData().get(i).getFilename());

                // Rows are appended without clearing dateList first, so each response adds its
                // entries after any rows already present.
                dateList.add(new JJReadItemViewModel(this , model.getData().get(i),i));
            }
        }

    }
}
