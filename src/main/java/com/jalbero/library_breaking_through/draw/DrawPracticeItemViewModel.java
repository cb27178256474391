/*
 * Holds the display fields of one answer option together with its correctness, its index and its
 * question item. The constructor subscribes this option to the shared answer message, and click
 * writes the record and publishes that message.
 */
package com.jalbero.library_breaking_through.draw;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.DrawBreaking;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

/**
 * One option of a picture-book question. The first tap on any option of the question stores the
 * answer in the DrawPracticeBox and sends "id,1|0,label" as "Study/Select_ANSWER"; the question's
 * options lock on that message.
 */
public class DrawPracticeItemViewModel extends ItemViewModel<BaseNetViewModel> {

    public final ObservableField<String> sort = new ObservableField<>();
    public final ObservableField<String> option = new ObservableField<>();
    public final ObservableField<Boolean> select = new ObservableField<>();

    private boolean correct;
    private int index;
    private DrawBreaking.Item item;
    /**
     * Becomes true once an answer message names this option's question; after that, click does
     * nothing.
     */
    private boolean answered;

    public DrawPracticeItemViewModel(BaseViewModel viewModel, String option, boolean correct, int index, DrawBreaking.Item item) {
        super((BaseNetViewModel) viewModel);
        this.option.set(option);
        this.correct = correct;
        this.index = index;
        this.item = item;
        sort.set(StringUtils.getSortByAnswerIndex(index));
        this.viewModel.addMessengerEvent("Study/Select_ANSWER", (event, data) -> {
            // Only the part before the first comma, the question id, is compared, ignoring case.
            // The correct flag and the label that follow it play no part here.
            if (data != null && item.getId().equalsIgnoreCase(((String) data).split(",")[0])) {
                answered = true;
            }
        });
    }

    public final BindingCommand click = new BindingCommand(() -> {
        if (answered) {
            return;
        }
        // Only the tapped option is marked selected; the other options keep their state.
        select.set(true);
        // The record is keyed by this option's index as a string, together with the question item.
        User.getInstance().saveDrawBreakingRecord(String.valueOf(index), item);
        Messenger.getDefault().send(item.getId() + "," + (correct ? 1 : 0) + "," + sort.get(), "Study/Select_ANSWER");
    });
}
