/*
 * Hosts the list screen at route "/jsb/zjxk": the base activity inflates jsb_activity_zjxk and
 * binds JsbZjxkViewModel to the layout's vm variable, and initData puts the fixed title into the
 * centered toolbar text.
 */
package com.jalbero.module_jsb.zjxk;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityZjxkBinding;

@Route(path = "/jsb/zjxk")
public class JsbZjxkActivity extends BaseReactiveActivity<JsbActivityZjxkBinding, JsbZjxkViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_zjxk;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        // The base setup runs first, so the layout and view model exist before the toolbar view is
        // looked up.
        super.initData();
        TextView textView = findViewById(R.id.tv_toolbar_center);
        textView.setText("专家小课");
    }
}
