/*
 * Hosts the training home screen at route /train/home and binds its layout to TrainHomeViewModel,
 * which does all the loading and navigation.
 */
package com.jalbero.module_offline_training.home;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_offline_training.BR;
import com.jalbero.module_offline_training.R;
import com.jalbero.module_offline_training.databinding.TrainActivityHomeBinding;

@Route(path = "/train/home")
public class TrainHomeActivity extends BaseReactiveActivity<TrainActivityHomeBinding, TrainHomeViewModel> {
    TextView textView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.train_activity_home;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();

        // The toolbar id must exist in train_activity_home. If it doesn't, findViewById returns
        // null and the postDelayed call throws.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);
    }
}
