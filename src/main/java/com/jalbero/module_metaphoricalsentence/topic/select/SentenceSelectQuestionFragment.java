/*
 * Choice-question page: it makes a SentenceSelectViewModel, fills it from the data set by setDate
 * and shows its rows in a linear RecyclerView. The TopicFragment methods pass the view model's
 * chosen letter and verdict on, with safe defaults before initDate has run.
 */
package com.jalbero.module_metaphoricalsentence.topic.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.base.BaseSimpleFragment;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_res.wight.TopicViewPager;
import com.jalbero.module_metaphoricalsentence.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Choice question. A tap on an option sends its verdict to the topic activity at once (see
 * SentenceTopicItemViewModel); the question then takes no other choice.
 */
public class SentenceSelectQuestionFragment extends BaseSimpleFragment implements TopicViewPager.TopicFragment {
    /**
     * Must be set through setDate before initDate runs, which reads it.
     */
    private SentenceTopic.Data dataBean;
    private SentenceSelectViewModel viewModel;

    @Override
    protected int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.sentence_fragment_select;
    }

    @Override
    protected void initDate() {
        // A new view model on each initDate call; it registers on the message bus in its
        // constructor.
        viewModel = new SentenceSelectViewModel(requireActivity().getApplication());
        viewModel.setDate(dataBean);
        ((TextView) rootView.findViewById(R.id.title))
                .setText(StringUtils.setKeyWord(StringUtils.delHTMLTag(dataBean.getQuestion()), dataBean.getKeywords()));
        RecyclerView options = rootView.findViewById(R.id.options);
        BindingRecyclerViewAdapters.setLayoutManager(options, LayoutManagers.linear());
        // Rows come from viewModel.items and are inflated through itemBinding; the three nulls
        // leave the adapter's other arguments unset.
        BindingRecyclerViewAdapters.setAdapter(options, viewModel.itemBinding, viewModel.items, null, null, null);
    }

    public void setDate(SentenceTopic.Data data) {
        dataBean = data;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean canNext() {
        // The pager may move on only after a choice, since getOption stays "" until one arrives;
        // before initDate the result is false.
        return viewModel != null && !viewModel.getOption().isEmpty();
    }

    @Override
    public boolean isRight() {
        return viewModel != null && viewModel.isRight();
    }

    @Override
    public String getOption() {
        // "" before initDate, and also before any choice.
        return viewModel == null ? "" : viewModel.getOption();
    }

    @Override
    public boolean hasRight() {
        return true;
    }
}
