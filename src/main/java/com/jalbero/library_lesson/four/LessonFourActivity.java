/*
 * Screen for the /lesson/four route: it inflates lesson_activity_four, binds LessonFourViewModel
 * as the vm variable and passes the launching intent's tag to it.
 */
package com.jalbero.library_lesson.four;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_lesson.databinding.LessonActivityFourBinding;

@Route(path = "/lesson/four")
public class LessonFourActivity extends BaseReactiveActivity<LessonActivityFourBinding, LessonFourViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.lesson_activity_four;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // setTag switches on the tag and starts the list request, so it is called only with a
        // non-empty tag; with no tag the screen sets no titles and loads nothing.
        if (null != extras) {
            if (!TextUtils.isEmpty(extras.getString("tag"))) {
                String tag = extras.getString("tag");
                viewModel.setTag(tag);
            }
        }
    }
}
