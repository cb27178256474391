/*
 * Backs the payment result screen. setUiDateModel copies the order code, date, address, contact
 * and shipping text into bound fields, then builds one row per cart item and totals the item
 * prices. The commands copy the order code to the clipboard and send a no-content message to the
 * "MarketBaseActivity" target. myOrder first opens the order list route, then sends that message.
 * finish is overridden to send the same message.
 */
package com.jalbero.module_market.pay;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.model.ShopCar;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;

import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 描述：
 * 1.商品item显示
 * 2.总价格
 * 3.收货人和物流费用
 * 4.复制订单号
 * 5.返回首页 我的订单
 */
public class MarketPayResultViewModel extends BaseNetViewModel {
    /**
     * Filled from the order code; copyOrderId copies whatever this holds, including null if
     * setUiDateModel never ran.
     */
    public final ObservableField<String> orderId = new ObservableField<>();
    public final ObservableField<String> orderData = new ObservableField<>();
    public final ObservableField<String> totalPrice = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> contact = new ObservableField<>();
    public final ObservableField<String> shippingCost = new ObservableField<>();
    public final ObservableArrayList<MarketPayItemViewModel> goodsList = new ObservableArrayList<>();
    /**
     * Rows bind to variable vm in the same item layout the checkout screen uses.
     */
    public final ItemBinding<MarketPayItemViewModel> goodsBinding = ItemBinding.of(BR.vm, R.layout.market_item_goods_pay);


    public final BindingCommand copyOrderId = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The clipboard service is taken from the activity ActivityManager reports as current,
            // not from the Application context.
            ClipboardManager cm = (ClipboardManager) ActivityManager.Instance().currentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", orderId.get()));
            ToastUtils.showShort("您的订单号已复制");
        }
    });
    public final BindingCommand onBack = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // onBack and backHome send the identical message, so both buttons act the same.
            Messenger.getDefault().sendNoMsgToTarget("MarketBaseActivity");
        }
    });
    public final BindingCommand backHome = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsgToTarget("MarketBaseActivity");
        }
    });
    public final BindingCommand myOrder = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The order screen is routed to before the message is sent.
            ARouter.getInstance().build("/Market/order").navigation();
            Messenger.getDefault().sendNoMsgToTarget("MarketBaseActivity");

        }
    });

    public MarketPayResultViewModel(Application application) {
        super(application);
    }

    public void setUiDateModel(MarketPayUiDateModel uiDateModel) {
        // A null model leaves every field unset and the list empty.
        if (uiDateModel == null) {
            return;
        }
        orderId.set(uiDateModel.getOrderCode());
        orderData.set(uiDateModel.getDate());
        address.set(uiDateModel.getAddress());
        contact.set(uiDateModel.getContact());
        // This is the text already formatted on the checkout screen, e.g. "8.0元", so it is shown
        // as received.
        shippingCost.set(uiDateModel.getShippingPrice());
        // The total comes from the items alone, as unit price times count, and excludes shipping.
        // For example, 12.5 x 2 plus 3.0 x 1 shows "28.00元". A shop_price that is not a number
        // throws NumberFormatException. Rows are appended, so a second call lists the items twice.
        double allPrice = 0;
        for (ShopCar.Data.CartBean cartBean : uiDateModel.getCartBeans()) {
            goodsList.add(new MarketPayItemViewModel(this).setSingleDate(cartBean.getOriginal_h5_img(),
                    cartBean.getGoods_name(), "" + cartBean.getGoods_num(), Double.parseDouble(cartBean.getShop_price())));
            allPrice = allPrice + Double.parseDouble(cartBean.getShop_price()) * cartBean.getGoods_num();
        }
        totalPrice.set(String.format(Locale.CHINA, "%.2f元", allPrice));

    }

    @Override
    public void finish() {
        // Replaces the base finish with the same message the back buttons send.
        Messenger.getDefault().sendNoMsgToTarget("MarketBaseActivity");
    }
}
