package com.jalbero.library_breaking_through;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.PolyModel;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

/**
 * One option of a polyphonic question. The first tap on any option of the question records the
 * answer and sends "id,1|0,label" as "Study/Select_ANSWER"; the question's options lock on that
 * message.
 */
public class PolyItemViewModel extends ItemViewModel<BaseNetViewModel> {

    public final ObservableField<String> sort = new ObservableField<>();
    public final ObservableField<String> option = new ObservableField<>();
    public final ObservableField<Boolean> select = new ObservableField<>();

    private boolean isRight;
    private int index;
    private PolyModel.Date date;
    private boolean answered;

    public PolyItemViewModel(BaseViewModel viewModel, String option, boolean isRight, int index, PolyModel.Date date) {
        super((BaseNetViewModel) viewModel);
        this.option.set(option);
        this.isRight = isRight;
        this.index = index;
        this.date = date;
        sort.set(StringUtils.getSortByAnswerIndex(index));
        this.viewModel.addMessengerEvent("Study/Select_ANSWER", (event, data) -> {
            if (data != null && date.getId().equals(((String) data).split(",")[0])) {
                answered = true;
            }
        });
    }

    public final BindingCommand click = new BindingCommand(() -> {
        if (answered) {
            return;
        }
        select.set(true);
        // The answer is the option's index, as the question's answer is.
        User.getInstance().savePolyRecords(String.valueOf(index), date);
        Messenger.getDefault().send(date.getId() + "," + (isRight ? 1 : 0) + "," + sort.get(), "Study/Select_ANSWER");
    });
}
