/*
 * Shows one order's details through data binding, with OrderDetailViewModel bound to the layout
 * variable vm. The order id and type come from the launching intent's extras and are handed to the
 * view model in initData. A "deleteOrder_list" messenger event opens a confirmation dialog;
 * accepting it asks the view model to delete the received ids. A "com.lxy.pay" broadcast makes the
 * view model reload the detail. The receiver registered in initData is released in onDestroy.
 */
package com.jalbero.library_account.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityOrderDetailBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.MaterialDialogUtils;

public class OrderDetailActivity extends BaseReactiveActivity<AccountActivityOrderDetailBinding, OrderDetailViewModel> {
    private String type;
    private BroadcastReceiver pay;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lays the content out full screen under a transparent status bar, with light rather than
        // dark status-bar icons.
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    public void initData() {
        super.initData();
        LogUtils.e("initData", "detail activity init");
        Bundle extras = this.getIntent().getExtras();
        // Held in a local variable so the anonymous dialog callback and broadcast receiver below
        // can capture it.
        OrderDetailViewModel viewModel = (OrderDetailViewModel) this.viewModel;
        // Without extras, neither id nor type is set on the view model, and the type field stays
        // null.
        if (extras != null) {
            String id = extras.getString("id");
            type = extras.getString("type");
            viewModel.setType(type);
            viewModel.setId(id);
        }
        addMessengerEvent("deleteOrder_list");
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String token, final Object obj) {
                switch (token) {
                    case "deleteOrder_list":
                        try {
                            // The whole string goes to deleteOrders unchanged. A non-String obj
                            // throws ClassCastException, which is caught and printed below.
                            final String ids = (String) obj;
                            MaterialDialogUtils.showBasicDialog(OrderDetailActivity.this, "确认删除？")
                                    .positiveText("删除")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            viewModel.deleteOrders(ids);
                                        }
                                    })
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        // 创建广播接收器，与相应的 intentFilter
        IntentFilter filter = new IntentFilter();
        // Same action that OrderActivity listens on, so one broadcast refreshes both the order
        // list pages and this detail.
        filter.addAction("com.lxy.pay");
        pay = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.v("wx", "收到消息");
                viewModel.requestDetail();
            }
        };
        registerReceiver(pay, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, so any failure here is
            // swallowed during teardown.
            if (pay != null) unregisterReceiver(pay);
        } catch (Exception e){}
    }
}
