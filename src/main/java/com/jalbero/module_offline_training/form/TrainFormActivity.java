/*
 * Shows the weekly lesson timetable screen at route /train/form and binds its layout to
 * TrainFormViewModel. It closes itself when the message Train/finish arrives under the Train/child
 * key.
 */
package com.jalbero.module_offline_training.form;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.module_offline_training.BR;
import com.jalbero.module_offline_training.R;
import com.jalbero.module_offline_training.databinding.TrainActivityFormBinding;

@Route(path = "/train/form")
public class TrainFormActivity extends BaseReactiveActivity<TrainActivityFormBinding, TrainFormViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.train_activity_form;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // Subscribes this screen to the Train/child key. TrainHomeViewModel's clearChildView sends
        // the value Train/finish under it, and that leads to finish().
        addMessengerEvent("Train/child");
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object value) {
                if (key.equals("Train/child")) {
                    try {
                        // A value that is not a String makes the cast throw. The catch only prints
                        // the exception, so the screen stays open.
                        if (((String) value).equals("Train/finish")) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        });
    }
}
