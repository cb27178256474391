/*
 * Represents one option of a multiple-choice question. The constructor sets the option's letter,
 * text and visibility flags. click marks the option chosen and posts two Messenger messages: one
 * to the "CpItem" token with the question title and option index, and one to the
 * "SentenceSentenceTopicActivity" token carrying whether this option is correct. setMsgArrived
 * decides whether this option stays marked and locks it against later clicks.
 */
package com.jalbero.module_metaphoricalsentence.topic;

import android.view.View;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.module_metaphoricalsentence.topic.select.SentenceSelectViewModel;

public class SentenceTopicItemViewModel extends ItemViewModel<BaseNetViewModel> {

    /**
     * Visibility fields such as showTrue, showSort, typeA and typeB hold View constants (VISIBLE
     * or GONE) for the layout to bind.
     */
    public final ObservableField<Boolean> select = new ObservableField<>();
    public final ObservableField<Integer> showTrue = new ObservableField<>();
    public final ObservableField<Integer> showTitle = new ObservableField<>();
    public final ObservableField<Integer> typeA = new ObservableField<>();
    public final ObservableField<Integer> typeB = new ObservableField<>();
    public final ObservableField<Boolean> trueOrFalse = new ObservableField<>();
    public final ObservableField<String> sort = new ObservableField<>();
    public final ObservableField<String> option = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> showSort = new ObservableField<>();
    public final ObservableField<Integer> image = new ObservableField<>();

    /**
     * Cleared only by setMsgArrived; click itself leaves it true.
     */
    private boolean canClick=true;

    private String titleString;
    private String index;
    private SentenceSelectViewModel selectViewModel;
    private String id;
    private boolean isTrue;

    public String getTitleString() {
        return titleString;
    }

    /**
     * Marks this option only if what equals its index, ignoring case: for index "2", "2" selects
     * it and "0" deselects it. In both cases the option stops taking clicks.
     */
    public void setMsgArrived(String what) {
        select.set(what.equalsIgnoreCase(index));
        canClick=false;
    }

    //选中事件
    public final BindingCommand<BindingAction> click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (canClick){
                select.set(true);
                showTrue.set(View.VISIBLE);
                showSort.set(View.GONE);
                // The message is the title and the option index joined by a comma, e.g. "Q1,2".
                String msg=titleString+","+index;
                Messenger.getDefault().sendToTarget(msg, "CpItem");

                // The first field is "1" for the correct option and "0" otherwise, e.g.
                // "1,SentenceSentenceTopicActivity".
                String Activity =(isTrue?"1":"0")+","+"SentenceSentenceTopicActivity";
                Messenger.getDefault().sendToTarget(Activity, "SentenceSentenceTopicActivity");
            }

        }
    });

    public SentenceTopicItemViewModel(SentenceSelectViewModel viewModel, String id, String title, String answer, int index, boolean isTrue) {
        super(viewModel);
        this.selectViewModel = viewModel;
        this.typeA.set(View.GONE);
        this.typeB.set(View.VISIBLE);
        showTitle.set(View.GONE);
        this.title.set(title);
        titleString = title;
        this.option.set(answer);
        // The index is kept as text so setMsgArrived can compare it with the received message.
        this.index = index + "";
        // Index 0 gives A, 1 gives B and 2 gives C; any other value, including 3 or a negative
        // number, gives D.
        this.sort.set((index == 0) ? "A" : (index == 1) ? "B" : (index == 2) ? "C" : "D");
        this.select.set(false);
        this.id = id;
        this.isTrue = isTrue;
    }


}
