/*
 * Opens the reading page routed at /jsb/reading and binds JsbReadingViewModel under vm. In
 * initData the page gives the view model this activity as its context, puts the title extra in the
 * toolbar and passes the bookid extra on.
 */
package com.jalbero.module_jsb.reading;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityReadingBinding;

/**
 * 讲讲阅读 of one lesson (extras title, bookid; a banner link gives only bookid).
 */
@Route(path = "/jsb/reading")
public class JsbReadingActivity extends BaseReactiveActivity<JsbActivityReadingBinding, JsbReadingViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_reading;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        setContentRelative(findViewById(R.id.content_relative));
        // The context is set before setBookId, so it is already there when the id arrives.
        viewModel.setContext(this);
        // A banner link carries no title extra, which leaves the toolbar text null.
        viewModel.toolbarCenter.set(getIntent().getStringExtra("title"));
        viewModel.setBookId(getIntent().getStringExtra("bookid"));
    }
}
