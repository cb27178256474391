/*
 * Hosts the list screen at /jsb/xuebaList, inflating jsb_activity_xueba_list and binding
 * JsbXuebaListViewModel to the layout variable vm, which loads its data by itself in onCreate.
 */
package com.jalbero.module_jsb.xueba.list;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityXuebaListBinding;

@Route(path = "/jsb/xuebaList")
public class JsbXuebaListActivity extends BaseReactiveActivity<JsbActivityXuebaListBinding, JsbXuebaListViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_xueba_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }
}
