/*
 * Row model for one writing-lesson entry, with selection coordinated through the messenger. A tap,
 * or construction with isSelect true, sends the entry's id under "Teacher//write".
 * JJWriteViewModel then calls selectFalse on every row with a different id and loads the chosen
 * entry. Each row also registers on its parent for "JJWriteItemViewModel" messages, which set
 * clickable back to true.
 */
package com.jalbero.module_teacher.jj_write;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.JJWriteModel;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

public class JJWriteItemViewModel extends ItemViewModel<JJWriteViewModel> {

    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Boolean> select = new ObservableField<>();
    public final ObservableField<Boolean> clickable = new ObservableField<>();
    private JJWriteModel.Data data;

    public BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The row marks itself selected before broadcasting, because the parent clears only
            // rows whose id differs and never sets the matching one.
            select.set(true);
            Messenger.getDefault().send(String.valueOf(data.getId()),"Teacher//write");


        }
    });

    public String getId(){
        // Logs the id at error level under "jjxz" on every call. The parent calls this for each
        // row whenever a selection message arrives.
        LogUtils.e("jjxz","get id"+data.getId());
        return data.getId();
    }

    public void selectFalse(){
        select.set(false);
    }

    public JJWriteItemViewModel(JJWriteViewModel viewModel , JJWriteModel.Data data , boolean isSelect) {
        super(viewModel);

        this.data = data;

        text.set(data.getFilename());
        select.set(isSelect);
        clickable.set(true);

        // JJWriteViewModel builds only the first row of a response with isSelect true. That row
        // sends its id during construction, so the parent selects it without a tap.
        if (isSelect)
            Messenger.getDefault().send(String.valueOf(data.getId()),"Teacher//write");


        viewModel.addMessengerEvent("JJWriteItemViewModel", new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String eventName, Object o) {
                if ("JJWriteItemViewModel".equals(eventName)){
                    clickable.set(true);
                }
            }
        });


    }

}
