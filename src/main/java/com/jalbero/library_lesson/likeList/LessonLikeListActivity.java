/*
 * Shows the full list of one home section. The intent's type extra goes to the view model, which
 * loads the list.
 */
package com.jalbero.library_lesson.likeList;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_lesson.databinding.LessonActivityLikeListNewBinding;

/**
 * The full list of a home section, opened with its "type" (TXB: 同学帮).
 */
@Route(path = "/lesson/likeList")
public class LessonLikeListActivity extends BaseReactiveActivity<LessonActivityLikeListNewBinding, LessonLikeListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.lesson_activity_like_list_new;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        CharSequence type = getIntent().getCharSequenceExtra("type");
        // Without the extra, setType is never called, nothing is requested and the list stays
        // empty.
        if (type != null) {
            viewModel.setType(type);
        }
    }
}
