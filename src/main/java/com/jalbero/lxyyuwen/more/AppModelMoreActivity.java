/*
 * Shows the course list for one category: it reads title and id from the launching Intent's extras
 * and passes them to AppModelMoreViewModel, which sets the toolbar title and starts the request.
 */
package com.jalbero.lxyyuwen.more;

import android.os.Bundle;

import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.databinding.AppActivityModelMoreBinding;

public class AppModelMoreActivity extends BaseReactiveActivity<AppActivityModelMoreBinding, AppModelMoreViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.app_activity_model_more;
    }

    @Override
    public int initVariableId() {
        // binding variable id of the view model
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String id = bundle.getString("id");
        // setDate also sends the request, so calling it again would load and append the list a
        // second time.
        viewModel.setDate(title,id);
    }
}
