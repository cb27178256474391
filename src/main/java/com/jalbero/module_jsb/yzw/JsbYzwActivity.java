/*
 * Starts the essay list routed at /jsb/yzw and picks its request from the extras. Without a
 * LIST_TYPE extra it shows the title extra and requests the given danyuan and nianji. With one, it
 * shows LIST_TYPE itself as the name and requests an empty danyuan, together with the user's
 * nianji and xueqi joined as one string.
 */
package com.jalbero.module_jsb.yzw;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.model.User;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityYzwBinding;

/**
 * 乐小语优作文 of a unit (extras title, sub, danyuan, nianji), or, from a banner (LIST_TYPE), of
 * the user's grade.
 */
@Route(path = "/jsb/yzw")
public class JsbYzwActivity extends BaseReactiveActivity<JsbActivityYzwBinding, JsbYzwViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_yzw;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        setContentRelative(findViewById(R.id.content_relative));
        // The activity is handed over before any request is sent.
        viewModel.setActivity(this);
        Intent intent = getIntent();
        String listType = intent.getStringExtra("LIST_TYPE");
        if (listType == null) {
            viewModel.bookName.set(intent.getStringExtra("title"));
            viewModel.setParams(intent.getStringExtra("danyuan"), intent.getStringExtra("nianji"));
        } else {
            viewModel.bookName.set(listType);
            // The two user values are joined with no separator between them.
            viewModel.setParams("", User.getInstance().getNianji() + User.getInstance().getXueqi());
        }
    }
}
