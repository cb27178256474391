/*
 * Binds the search screen: a two-way keyword box, history and hot-word tag layouts sharing one tag
 * click listener, and a paged result list. The showResult flag switches between the word panel and
 * the results. Search, clear and back each run their command.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.search.MarketSearchViewModel;

public class MarketActivitySearchBindingImpl extends MarketActivitySearchBinding {
    private final android.view.View mBack;
    private final android.widget.EditText mKeyword;
    private final android.view.View mSearch;
    private final android.view.View mWords;
    private final android.view.View mClear;
    private final com.jalbero.library_res.wight.MyTagLayout mHistory;
    private final com.jalbero.library_res.wight.MyTagLayout mHot;
    private final com.jalbero.library_res.wight.LoadMoreRecyclerView mResults;

    public MarketActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        Object[] views = views(bindingComponent, root, 9);
        mBack = (android.view.View) views[1];
        mKeyword = (android.widget.EditText) views[2];
        mSearch = (android.view.View) views[3];
        mWords = (android.view.View) views[4];
        mClear = (android.view.View) views[5];
        mHistory = (com.jalbero.library_res.wight.MyTagLayout) views[6];
        mHot = (com.jalbero.library_res.wight.MyTagLayout) views[7];
        mResults = (com.jalbero.library_res.wight.LoadMoreRecyclerView) views[8];
        invalidateAll();
    }

    @Override
    protected void bind(MarketSearchViewModel vm) {
        edit(mKeyword, vm.keyword);
        // Both tag lists are read through get, so a new history or hot-word list rebuilds its
        // layout on the next pass.
        tags(mHistory, get(vm.history), vm.tagClick);
        tags(mHot, get(vm.hotWords), vm.tagClick);
        // Null unboxes to false, which shows the word panel and hides the results; true swaps
        // them.
        boolean result = safeUnbox(get(vm.showResult));
        mWords.setVisibility(result ? View.GONE : View.VISIBLE);
        mResults.setVisibility(result ? View.VISIBLE : View.GONE);
        list(mResults, vm.resultBinding, vm.resultList);
        // The load-more callback is set again on every pass, each time to the same command.
        mResults.setLoadMoreCallBack(vm.loadMore);
        click(mBack, vm.onBack);
        click(mSearch, vm.search);
        click(mClear, vm.clearHistory);
    }

    /** MyTagLayout keeps its tags when given an empty list, so an empty list removes them. */
    private static void tags(com.jalbero.library_res.wight.MyTagLayout view, java.util.List<String> words,
                             com.jalbero.library_res.wight.androidtagview.TagView.OnTagClickListener click) {
        view.setRemove(words == null || words.isEmpty());
        view.setListDate(words);
        view.setTabClickCallBack(click);
    }
}
