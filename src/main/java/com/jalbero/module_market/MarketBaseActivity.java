/*
 * Base for market activities that close themselves when a messenger event named
 * "MarketBaseActivity" arrives. initData passes that name to addMessengerEvent and installs a
 * callback. On a matching event, the callback asks closeHandler to finish the activity half a
 * second later.
 */
package com.jalbero.module_market;

import android.os.Handler;
import android.os.Message;

import androidx.databinding.ViewDataBinding;

import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;

public abstract class MarketBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseReactiveActivity<V, VM> {

    /**
     * Calls finish for any message it receives. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler closeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            finish();
            return false;
        }
    });

    @Override
    public void initData() {
        super.initData();
        addMessengerEvent("MarketBaseActivity");
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String event, Object value) {
                LogUtils.e("market ","base get msg "+event+","+value);
                // Event names match ignoring case, and an activity that is already destroyed
                // schedules nothing.
                if (event.equalsIgnoreCase("MarketBaseActivity")&&!isDestroyed()){
                    closeHandler.sendEmptyMessageDelayed(0,500L);
                }
            }
        });
    }

}
