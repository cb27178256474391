/*
 * Shows a true/false question whose title is the question text with HTML tags removed and keywords
 * marked. Tapping the wrong view records "0" and tapping the correct view records "1", marks that
 * view selected and sends a message through Messenger to the target
 * "SentenceSentenceTopicActivity". The message begins with "1" when the tap matches dataBean's
 * answer and "0" otherwise. The title is filled by setDate and again by initDate, so the data may
 * arrive before or after the view is built.
 */
package com.jalbero.module_metaphoricalsentence.topic.correct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbero.library_base.base.BaseSimpleFragment;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_res.wight.TopicViewPager;
import com.jalbero.module_metaphoricalsentence.R;

/**
 * True/false question. The first tap sends its verdict to the topic activity at once, so the result
 * is reported before isRight is ever asked; the question then takes no other tap.
 */
public class SentenceCorrectQuestionFragment extends BaseSimpleFragment implements
        TopicViewPager.TopicFragment {
    private boolean canNext;
    private SentenceTopic.Data dataBean;
    /**
     * An empty string means no answer yet. Both click handlers test it to ignore every tap after
     * the first, and getOption returns it.
     */
    private String userOption = "";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.sentence_fragment_correct_question;
    }

    @Override
    protected void initDate() {
        rootView.findViewById(R.id.wrong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After either button has been tapped, userOption is non-empty, so any later tap
                // on either button stops here.
                if (!userOption.isEmpty()) {
                    return;
                }
                userOption = "0";
                view.setSelected(true);
                // If the answer is "0", tapping wrong sends "1,SentenceSentenceTopicActivity" and
                // tapping correct sends "0,SentenceSentenceTopicActivity". dataBean must be set
                // before the first tap.
                String des = ("0".equals(dataBean.getAnswer()) ? "1" : "0")
                        + "," + "SentenceSentenceTopicActivity";
                Messenger.getDefault().sendToTarget(des, "SentenceSentenceTopicActivity");
            }
        });
        rootView.findViewById(R.id.correct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!userOption.isEmpty()) {
                    return;
                }
                userOption = "1";
                view.setSelected(true);
                // Same steps as the wrong handler, with "1" as the chosen value.
                String des = ("1".equals(dataBean.getAnswer()) ? "1" : "0")
                        + "," + "SentenceSentenceTopicActivity";
                Messenger.getDefault().sendToTarget(des, "SentenceSentenceTopicActivity");
            }
        });
        // Covers setDate running before the view existed. This path applies the same tag stripping
        // and keyword marking that setDate applies.
        if (dataBean != null) {
            ((TextView) rootView.findViewById(R.id.title))
                    .setText(StringUtils.setKeyWord(StringUtils.delHTMLTag(dataBean.getQuestion()),dataBean.getKeywords()));
        }
    }

    public void setDate(SentenceTopic.Data data) {
        this.dataBean = data;
        // rootView is null until the view is inflated; in that case initDate fills the title later
        // from dataBean.
        if (rootView != null) {
            ((TextView) rootView.findViewById(R.id.title))
                    .setText(StringUtils.setKeyWord(StringUtils.delHTMLTag(data.getQuestion()),data.getKeywords()));
        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean canNext() {
        return this.canNext;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public String getOption() {
        return userOption;
    }

    /**
     * Registers this fragment as the page at the given position, so the pager can query it through
     * TopicFragment.
     */
    public void setViewPager(TopicViewPager viewPager, int position) {
        viewPager.setViewForPosition(this, position);
    }

    @Override
    public boolean hasRight() {
        return true;
    }
}
