/*
 * Shows the national ranking list screen behind its router path, binding the layout to
 * BreakingListViewModel. When the launching intent carries a "rank" string extra, initData copies
 * it into the view model's rankNumber before it sets the toolbar title.
 */
package com.jalbero.library_breaking_through.list;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_breaking_through.BR;
import com.jalbero.library_breaking_through.R;
import com.jalbero.library_breaking_through.databinding.BreakingActivityListBinding;

@Route(path = "/polyphonic/list")
public class BreakingListActivity extends BaseReactiveActivity<BreakingActivityListBinding, BreakingListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.breaking_activity_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if(getIntent() != null) {
            // Without the extra, rankNumber keeps whatever the view model holds.
            if(getIntent().getStringExtra("rank") != null) {
                viewModel.rankNumber.set(getIntent().getStringExtra("rank"));
            }
        }
        toolBarCenter.setText(getResources().getString(R.string.list));
    }
}
