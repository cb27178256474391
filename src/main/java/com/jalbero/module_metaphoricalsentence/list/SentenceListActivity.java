/*
 * Android screen at route /metaphoricalSentence/list that shows the sentence list. The base
 * activity inflates the layout returned by initContentView and binds its SentenceListViewModel to
 * the variable id returned by initVariableId.
 */
package com.jalbero.module_metaphoricalsentence.list;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_metaphoricalsentence.BR;
import com.jalbero.module_metaphoricalsentence.R;
import com.jalbero.module_metaphoricalsentence.databinding.SentenceActivityListBinding;

/**
 * 描述：修辞与句式
 */
@Route(path = "/metaphoricalSentence/list")
public class SentenceListActivity extends BaseReactiveActivity<SentenceActivityListBinding, SentenceListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sentence_activity_list;
    }

    @Override
    public int initVariableId() {
        // The layout must declare a data-binding variable named vm so the view model has a target.
        return BR.vm;
    }

}
