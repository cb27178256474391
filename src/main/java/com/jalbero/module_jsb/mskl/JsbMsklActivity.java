/*
 * Shows the page routed at "/jsb/mskl", binding jsb_activity_mskl to JsbMsklViewModel through
 * BR.vm; initData registers the content view, hands this activity to the view model and sets the
 * toolbar text.
 */
package com.jalbero.module_jsb.mskl;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityMsklBinding;

/**
 * 名师课例
 */
@Route(path = "/jsb/mskl")
public class JsbMsklActivity extends BaseReactiveActivity<JsbActivityMsklBinding, JsbMsklViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_mskl;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        setContentRelative(findViewById(R.id.content));
        // Runs after super.initData, so the view model and binding already exist.
        viewModel.setActivity(JsbMsklActivity.this);
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("名师课例");
    }
}
