/*
 * Shows one order's details through a view model bound to the layout as BR.vm. initData copies the
 * "id" and "type" extras into the view model and registers three messenger events. Its callback
 * either confirms a delete or cancel and then calls the view model, or opens the address picker.
 * The chosen address comes back through onActivityResult under request code 10, is parsed from
 * JSON and passed to changeAddress.
 */
package com.jalbero.module_market.order;

import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.MaterialDialogUtils;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityOrderDetailBinding;

@Route(path = "/Market/orderDetail")
public class MarketOrderDetailActivity extends BaseReactiveActivity<MarketActivityOrderDetailBinding, MarketOrderDetailViewModel> {

    private String orderId, type;
    private MarketOrderDetailViewModel orderDetailViewModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_order_detail;
    }


    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        // viewModel is provided by the base class once super.initData() has run; the field keeps
        // it reachable from the anonymous callbacks below.
        orderDetailViewModel = viewModel;
        // With no extras, the view model gets neither id nor type, and the later delete, cancel
        // and address calls run with whatever it holds by default.
        if (bundle != null) {
            orderId = bundle.getString("id");
            type = bundle.getString("type");
            orderDetailViewModel.setType(type);
            orderDetailViewModel.setId(orderId);
        }

        addMessengerEvent("Market_delete");
        addMessengerEvent("Market_cancel");
        addMessengerEvent("GO_ADDRESS");
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String s, Object msg) {
                LogUtils.e("marketOrderDetail", "get message " + s + "," + msg);
                switch (s) {

                    case "Market_delete":
                        LogUtils.e("marketOrderDetail", "get message  DELETE_ORDER ");
                        try {
                            // A message that is not a String throws here and is caught below, so
                            // no dialog opens. deleteOrders takes no argument, so it acts on the
                            // order whose id was set on the view model in initData.
                            String id = (String) msg;
                            MaterialDialogUtils.showBasicDialog(MarketOrderDetailActivity.this, "确认删除？")
                                    .positiveText("删除")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            orderDetailViewModel.deleteOrders();
                                        }
                                    })
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "Market_cancel":
                        LogUtils.e("marketOrderDetail", "get message  CANCEL_ORDER ");
                        try {
                            String id = (String) msg;
                            MaterialDialogUtils.showBasicDialog(MarketOrderDetailActivity.this, "确认取消订单？")
                                    .positiveText("确认")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Like deleteOrders, cancelOrders takes no id and
                                            // works on the order set in initData.
                                            orderDetailViewModel.cancelOrders();

                                        }
                                    })
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "GO_ADDRESS":
                        LogUtils.e("marketOrderDetail", "get message  GO_ADDRESS ");
                        try {
                            // Request code 10 must match the check in onActivityResult, or the
                            // chosen address is ignored.
                            ARouter.getInstance().build("/Market/address").navigation(MarketOrderDetailActivity.this, 10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or cancelled with a result other than RESULT_OK,
        // leave the order's address unchanged.
        if (resultCode == RESULT_OK && requestCode == 10) {
            // A result without a "json" extra is ignored, so changeAddress is called only with a
            // parsed address.
            if (data != null && data.getStringExtra("json") != null) {
                String json = data.getStringExtra("json");
                // The picker returns the address as JSON, which Gson maps onto
                // ShippingAddress.Data before it is handed on.
                ShippingAddress.Data address = new Gson().fromJson(json, ShippingAddress.Data.class);
                orderDetailViewModel.changeAddress(address);
            }
        }
    }
}
