/*
 * Keeps the option rows and the graded choice for one question. setDate builds one
 * SentenceTopicItemViewModel per option and marks the row whose letter matches the answer.
 * onChosen listens on the shared "CpItem" channel, drops messages for other question ids, passes
 * the index to every row and records the letter. getOption and isRight read that letter.
 */
package com.jalbero.module_metaphoricalsentence.topic.select;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.module_metaphoricalsentence.BR;
import com.jalbero.module_metaphoricalsentence.R;
import com.jalbero.module_metaphoricalsentence.topic.SentenceTopicItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The options of one choice question. Its rows are keyed by the question id: a row's tap sends
 * "id,index" as "CpItem", and the question's rows then lock with the chosen one selected.
 */
public class SentenceSelectViewModel extends BaseNetViewModel {

    public final ObservableArrayList<SentenceTopicItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<SentenceTopicItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.sentence_item_topic);

    /**
     * The question id that incoming messages must match.
     */
    private String key;
    /**
     * The right letter, compared without regard to case.
     */
    private String answer = "";
    /**
     * Stays "" until onChosen accepts a message.
     */
    private String chosen = "";

    public SentenceSelectViewModel(Application application) {
        super(application);
        // Every view model hears each "CpItem" message, so onChosen filters by question id.
        Messenger.getDefault().register("CpItem", String.class, this::onChosen);
    }

    public void setDate(SentenceTopic.Data data) {
        key = data.getId();
        answer = data.getAnswer();
        // Cleared first, so calling setDate again replaces the rows rather than adding to them.
        items.clear();
        for (int i = 0; i < data.getOptions().size(); i++) {
            // With the answer "b", the option at index 1 has the letter "B" and is passed true;
            // option text has its HTML tags removed.
            SentenceTopicItemViewModel row = new SentenceTopicItemViewModel(this, data.getId(), key,
                    StringUtils.delHTMLTag(data.getOptions().get(i)), i, letter(i).equalsIgnoreCase(answer));
            // The tick stays hidden when the row is built.
            row.showTrue.set(View.GONE);
            items.add(row);
        }
    }

    private static String letter(int index) {
        // Index 0 gives "A", 1 gives "B" and 2 gives "C".
        return String.valueOf((char) ('A' + index));
    }

    private void onChosen(String message) {
        // lastIndexOf splits at the final comma: "12,3,1" gives id "12,3" and index "1". A message
        // with no comma, or with another id, is ignored.
        int comma = message.lastIndexOf(',');
        if (comma < 0 || !message.substring(0, comma).equals(key)) {
            return;
        }
        String index = message.substring(comma + 1);
        for (SentenceTopicItemViewModel row : items) {
            // Every row of this question gets the chosen index, so all of them react to the same
            // choice.
            row.setMsgArrived(index);
        }
        // An index that is not a number makes parseInt throw before chosen is set.
        chosen = letter(Integer.parseInt(index));
    }

    /** The letter chosen, "" before a choice. */
    public String getOption() {
        return chosen;
    }

    public boolean isRight() {
        // The comparison ignores case, so a chosen "A" matches the answer "a".
        return chosen.equalsIgnoreCase(answer);
    }
}
