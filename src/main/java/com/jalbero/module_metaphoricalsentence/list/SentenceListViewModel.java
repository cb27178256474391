/*
 * Loads the sentence list once the view model is created and exposes it as a bindable list of row
 * view models. sendRequestList shows a dialog and fires a named network event carrying the user
 * token and a category id. responseChange handles the reply with the same event name by rebuilding
 * sentenceList, one SentenceListItemViewModel per returned record.
 */
package com.jalbero.module_metaphoricalsentence.list;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.SentenceList;
import com.jalbero.library_base.model.User;
import com.jalbero.module_metaphoricalsentence.BR;
import com.jalbero.module_metaphoricalsentence.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 描述：修辞与句式列表
 */
public class SentenceListViewModel extends BaseNetViewModel {

    public final ObservableArrayList<SentenceListItemViewModel> sentenceList = new ObservableArrayList<>();

    /**
     * Each row is inflated from sentence_item_list, and its item view model is bound to the vm
     * variable.
     */
    public final ItemBinding<SentenceListItemViewModel> sentenceBinding = ItemBinding.of(BR.vm, R.layout.sentence_item_list);

    public SentenceListViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request goes out once, when the view model is created, not on each resume.
        sendRequestList();
    }

    private void sendRequestList(){
        showDialog();
        ArrayMap<String,String> map=new ArrayMap<>();
        map.put("access-token", User.getInstance().getToken());
        map.put("cate_id","4");
        // This event name must match the case in responseChange, or the reply is never turned into
        // rows.
        sendNetEvent("REQUEST_SENTENCE_LIST",map);
    }

    @Override
    protected void responseChange(NetResponse response) {
        // The base class sees every response first; the switch below adds handling for this
        // screen's event only.
        super.responseChange(response);
        switch (response.getEventName()){
            case "REQUEST_SENTENCE_LIST":
                SentenceList sentenceList = (SentenceList) response.getT();
                // Clearing first makes a repeated response replace the rows instead of appending
                // duplicates.
                this.sentenceList.clear();
                for (SentenceList.Data data : sentenceList.getData()){
                    this.sentenceList.add(new SentenceListItemViewModel(this).setDate(data));
                }
                break;
        }
    }
}
