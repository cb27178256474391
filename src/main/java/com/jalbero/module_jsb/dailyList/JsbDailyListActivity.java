/*
 * Opens the 每日听单 album list at route /jsb/dailyList, giving its base activity the layout and
 * binding the view model as BR.vm.
 */
package com.jalbero.module_jsb.dailyList;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityDailyListBinding;

/**
 * 每日听单: the albums.
 */
@Route(path = "/jsb/dailyList")
public class JsbDailyListActivity extends BaseReactiveActivity<JsbActivityDailyListBinding, JsbDailyListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_daily_list;
    }

    @Override
    public int initVariableId() {
        // The layout's variable for JsbDailyListViewModel is vm.
        return BR.vm;
    }
}
