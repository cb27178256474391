/*
 * onCreate titles the page and loads the cart. Item models call edit, and its reply triggers a
 * reload; a REQUEST_MARKET_GOODS_PAY reply, registered in onCreate but not sent here, triggers one
 * too. Each cart load rebuilds the item list and recomputes the total and the item count. A
 * no-data reply for the cart resets them to zero. settle hands the last loaded lines to the pay
 * page as a JSON string.
 */
package com.jalbero.module_market.shopcar;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.ShopCar;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The cart: its lines with their counts, the goods total and item count, and the checkout of the
 * whole cart. It reloads after every count change and after an order empties it.
 */
public class MarketShopCarViewModel extends BaseNetViewModel {
    public final ObservableArrayList<MarketShopCarItemViewModel> list = new ObservableArrayList<>();
    public final ItemBinding<MarketShopCarItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.market_item_shop_car);
    public final ObservableField<String> totalPrice = new ObservableField<>();
    public final ObservableField<String> settleText = new ObservableField<>();
    /**
     * Holds the lines of the last load; settle serializes exactly these, so it reflects the last
     * reload, not an edit still in flight.
     */
    private List<ShopCar.Data.CartBean> cartBeans = new ArrayList<>();

    public MarketShopCarViewModel(Application application) {
        super(application);
    }

    public final BindingCommand settle = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // With no loaded lines, a toast is shown and nothing opens.
            if (cartBeans.isEmpty()) {
                ToastUtils.showShort("购物车是空的");
                return;
            }
            // Gson turns the whole list into a JSON array string, passed as the extra "JsonArray".
            ARouter.getInstance().build("/Market/pay").withString("JsonArray", new Gson().toJson(cartBeans)).navigation();
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        toolbarCenter.set("购物车");
        addUnCheckedEvent("REQUEST_MARKET_GOODS_PAY");
        requestCart();
    }

    /**
     * Builds a new map on each call, so edit can add its keys without touching other requests.
     */
    private ArrayMap<String, String> tokenParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", User.getInstance().getToken());
        return params;
    }

    private void requestCart() {
        showDialog();
        sendNetEvent("REQUEST_MARKET_SHOP_CAR", tokenParams());
    }

    /**
     * Sends the new absolute count, not a delta; the cart is then reloaded in responseChange.
     */
    void edit(int goodsId, int count) {
        ArrayMap<String, String> params = tokenParams();
        params.put("goods_id", "" + goodsId);
        params.put("goods_num", "" + count);
        showDialog();
        sendNetEvent("REQUEST_MARKET_EDIT_SHOP_CAR", params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        switch (netResponse.getEventName()) {
            case "REQUEST_MARKET_SHOP_CAR":
                // cartBeans is replaced before the rebuild, so settle and the list always come
                // from the same reply.
                cartBeans = ((ShopCar) netResponse.getT()).getData().getCartList();
                list.clear();
                double total = 0;
                int count = 0;
                for (ShopCar.Data.CartBean cartBean : cartBeans) {
                    list.add(new MarketShopCarItemViewModel(this, cartBean));
                    // Each line adds its price, parsed from text, times its count; e.g. "12.5"
                    // with 2 adds 25.0 to the total and 2 to the count. The count is the sum of
                    // the quantities, not the number of lines.
                    total += Double.parseDouble(cartBean.getShop_price()) * cartBean.getGoods_num();
                    count += cartBean.getGoods_num();
                }
                // Rounded to two decimals; e.g. a total of 37.456 shows as 37.46.
                totalPrice.set(String.format(Locale.CHINA, "合计：¥%.2f", total));
                settleText.set("结算(" + count + ")");
                break;
            case "REQUEST_MARKET_EDIT_SHOP_CAR":
            case "REQUEST_MARKET_GOODS_PAY":
                // Reloading after an edit or a payment refreshes the lines and totals from the
                // server.
                requestCart();
                break;
            default:
                break;
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // Only a cart load with no data clears the screen. The message toast below shows for every
        // event that reaches noDate.
        if ("REQUEST_MARKET_SHOP_CAR".equals(eventName)) {
            cartBeans = new ArrayList<>();
            list.clear();
            totalPrice.set(String.format(Locale.CHINA, "合计：¥%.2f", 0.0));
            settleText.set("结算(0)");
        }
        ToastUtils.showShort(msg);
    }
}
