/*
 * Opens one album at route /jsb/dailyListDetail, setting the view model's album id from the intent
 * and styling the bar. It listens for the "DownRes" messenger event and shows JsbDownResDialog for
 * the episode it carries.
 */
package com.jalbero.module_jsb.dailyList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.JsbDownResDialog;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityDailyListDetailBinding;

/**
 * One 每日听单 album (extra id): its episodes, the buy button while it is not free, and the "get
 * resource" dialog for an episode's download.
 */
@Route(path = "/jsb/dailyListDetail")
public class JsbDailyListDetailActivity extends BaseReactiveActivity<JsbActivityDailyListDetailBinding, JsbDailyListDetailViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_daily_list_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // The top bar's top margin is set to the status bar height so the bar sits below it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.top.getLayoutParams();
        params.topMargin = ViewUtils.getStatusBarByReflex(this);
        // Black back icon and visible title; the binding tints back with imageColor.
        viewModel.imageColor.set(Color.BLACK);
        viewModel.showTitle.set(View.VISIBLE);
        // The id extra comes from JsbDailyListItemViewModel's tap.
        viewModel.setId(getIntent().getStringExtra("id"));
        addMessengerEvent("DownRes", DownResModel.class);
        // Any "DownRes" event's data is cast to DownResModel before use.
        setCallBack((event, data) -> {
            DownResModel res = (DownResModel) data;
            JsbDownResDialog.show(this, res.getUrl(), res.getFileName(), res.getImage());
        });
    }
}
