/*
 * Screen at route "/teacher/read" that binds its layout to a JJReadViewModel through the viewModel
 * variable, then reads the launching intent: a non-empty "bookid" is passed on to start loading,
 * and an optional "title" goes to the toolbar.
 */
package com.jalbero.module_teacher.jj_read;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;
import com.jalbero.module_teacher.databinding.TeacherActivityJjReadBinding;

@Route(path = "/teacher/read")
public class JJReadActivity extends BaseReactiveActivity<TeacherActivityJjReadBinding, JJReadViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.teacher_activity_jj_read;
    }

    @Override
    public int initVariableId() {

        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // The title extra is read only inside the non-empty bookid branch, so a title sent without
        // a bookid never reaches the toolbar.
        if (getIntent()!=null){

            if (!TextUtils.isEmpty(getIntent().getStringExtra("bookid"))){
                viewModel.setBookId(getIntent().getStringExtra("bookid"));

                if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
                    viewModel.toolbarCenter.set(getIntent().getStringExtra("title"));

                }
            }
        }

    }
}
