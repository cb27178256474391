/*
 * Loads one goods order by id and keeps its observable fields in step with the server. setId
 * starts the detail request, and responseChange fills status, address, money and the goods rows.
 * Later responses for shipping, cancel, delete and pay each update part of that state. goods and
 * shipping are held as doubles so showMoney can rebuild all three money lines whenever either
 * changes. Every request carries the user's access token and opens the progress dialog first.
 */
package com.jalbero.module_market.order;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.GoodsOrderDetail;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.model.ShippingCost;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;
import com.jalbero.module_market.pay.MarketPayItemViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * One goods order. An unpaid order can be cancelled, sent to another address (with the shipping
 * quoted again) and paid again; a cancelled one can be deleted. Cancel, delete and the address pick
 * go through MarketOrderDetailActivity (Market_cancel, Market_delete, GO_ADDRESS).
 */
public class MarketOrderDetailViewModel extends BaseNetViewModel {
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> contact = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> orderSn = new ObservableField<>();
    public final ObservableField<String> createTime = new ObservableField<>();
    public final ObservableField<String> goodsMoney = new ObservableField<>();
    public final ObservableField<String> shippingCost = new ObservableField<>();
    public final ObservableField<String> totalPrice = new ObservableField<>();
    public final ObservableField<Boolean> unpaid = new ObservableField<>();
    public final ObservableField<Boolean> cancelled = new ObservableField<>();
    public final ObservableArrayList<MarketPayItemViewModel> goodsList = new ObservableArrayList<>();
    /**
     * Each goods row inflates market_item_goods_pay and receives its MarketPayItemViewModel as the
     * vm variable.
     */
    public final ItemBinding<MarketPayItemViewModel> goodsBinding = ItemBinding.of(BR.vm, R.layout.market_item_goods_pay);
    /**
     * The order id as given to setId. Requests send it as text, but pay parses it with
     * Integer.parseInt, so it must be a decimal integer.
     */
    private String id;
    /**
     * Address sent with a re-pay. It is set from the loaded order and replaced by changeAddress.
     */
    private int addressId;
    /**
     * The goods amount and shipping fee, shown after the ¥ sign; showMoney formats both and their
     * sum.
     */
    private double goods;
    private double shipping;

    public MarketOrderDetailViewModel(Application application) {
        super(application);
        toolbarCenter.set("订单详情");
    }

    public final BindingCommand cancel = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsg("Market_cancel");
        }
    });
    public final BindingCommand delete = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsg("Market_delete");
        }
    });
    public final BindingCommand goAddress = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsg("GO_ADDRESS");
        }
    });
    /**
     * Pays again with the current address and fee. The json param carries addressId, the numeric
     * order id and whatever shipping fee the last response set, so a changed address goes along
     * with the payment. The answer is handled under REQUEST_MARKET_GOODS_PAY in responseChange.
     */
    public final BindingCommand pay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ArrayMap<String, String> params = orderParams();
            params.put("json", new Gson().toJson(new MarketOrderChangeAddressRePay(addressId, Integer.parseInt(id), shipping)));
            showDialog();
            sendNetEvent("REQUEST_MARKET_GOODS_PAY", params);
        }
    });

    /** The order's status (0 unpaid, -1 cancelled) as the list knew it, until the order arrives. */
    public void setType(String type) {
        // Integer.parseInt throws NumberFormatException when type is not numeric.
        showStatus(Integer.parseInt(type));
    }

    public void setId(String id) {
        this.id = id;
        // The id must be stored before the request, because requestDetail reads it into the
        // params.
        requestDetail();
    }

    /**
     * Status 1 and 2 leave both flags false. Status -1 sets only cancelled and gets statusText's
     * default text; 0 sets only unpaid.
     */
    private void showStatus(int orderStatus) {
        status.set(MarketOrderViewModel.statusText(orderStatus));
        unpaid.set(orderStatus == 0);
        cancelled.set(orderStatus == -1);
    }

    /**
     * Builds a new map on each call, so the parameters of one request never reach another; the
     * token comes from the shared User instance.
     */
    private ArrayMap<String, String> orderParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", User.getInstance().getToken());
        return params;
    }

    /**
     * The detail request sends the id under the key id, while cancel and delete send it under
     * orderid.
     */
    private void requestDetail() {
        ArrayMap<String, String> params = orderParams();
        params.put("id", id);
        showDialog();
        sendNetEvent("REQUEST_GOODS_ORDER_DETAIL", params);
    }

    private void sendOrderEvent(String event) {
        ArrayMap<String, String> params = orderParams();
        params.put("orderid", id);
        showDialog();
        sendNetEvent(event, params);
    }

    public void cancelOrders() {
        sendOrderEvent("REQUEST_CANCEL_GOODS_ORDER");
    }

    public void deleteOrders() {
        sendOrderEvent("REQUEST_DELETE_GOODS_ORDER");
    }

    /**
     * The shown contact and address change at once, before the server quotes shipping; the new fee
     * only lands when REQUEST_MARKET_COST_SHIPPING comes back. Here the address is joined from
     * province, city, district and street, while a loaded order shows the server's single address
     * string.
     */
    public void changeAddress(ShippingAddress.Data data) {
        addressId = data.getAddress_id();
        contact.set(data.getConsignee() + "  " + data.getMobile());
        address.set(data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + data.getAddress());
        ArrayMap<String, String> params = orderParams();
        params.put("address_id", "" + addressId);
        params.put("orderid", id);
        showDialog();
        sendNetEvent("REQUEST_MARKET_COST_SHIPPING", params);
    }

    /**
     * Locale.CHINA keeps the dot as the decimal mark. For example, goods 12.5 and shipping 8 give
     * ¥12.50, ¥8.00 and a total of ¥20.50.
     */
    private void showMoney() {
        goodsMoney.set(String.format(Locale.CHINA, "商品金额：¥%.2f", goods));
        shippingCost.set(String.format(Locale.CHINA, "运费：¥%.2f", shipping));
        totalPrice.set(String.format(Locale.CHINA, "实付款：¥%.2f", goods + shipping));
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        switch (netResponse.getEventName()) {
            case "REQUEST_GOODS_ORDER_DETAIL":
                // Replaces every shown field with the server's copy, including the status first
                // taken from setType and any address picked earlier.
                GoodsOrderDetail.Data data = ((GoodsOrderDetail) netResponse.getT()).getData();
                showStatus(data.getOrder_status());
                addressId = data.getAddress_id();
                contact.set(data.getConsignee() + "  " + data.getMobile());
                address.set(data.getAddress());
                orderSn.set("订单编号：" + data.getOrder_sn());
                createTime.set("下单时间：" + data.getCreate_time());
                // Both prices arrive as strings. Double.parseDouble throws on null or non-numeric
                // text.
                goods = Double.parseDouble(data.getGoods_price());
                shipping = Double.parseDouble(data.getShipping_price());
                showMoney();
                // The list is cleared first, so a reload after cancelling does not add the goods
                // twice. Each row's price is parsed from shop_price the same way.
                goodsList.clear();
                for (GoodsOrderDetail.Data.GoodsBean bean : data.getGoods()) {
                    goodsList.add(new MarketPayItemViewModel(this).setSingleDate(bean.getOriginal_h5_img(),
                            bean.getGoods_name(), "" + bean.getGoods_num(), Double.parseDouble(bean.getShop_price())));
                }
                break;
            case "REQUEST_MARKET_COST_SHIPPING":
                // Only the fee changes and goods stays as loaded, so the total becomes goods plus
                // the new fee.
                shipping = ((ShippingCost) netResponse.getT()).getData().getShippingprice();
                showMoney();
                break;
            case "REQUEST_CANCEL_GOODS_ORDER":
                // Reloads the whole order rather than patching fields, so the status, flags and
                // money all come from the server.
                requestDetail();
                break;
            case "REQUEST_DELETE_GOODS_ORDER":
                // A deleted order has nothing left to show, so the screen closes.
                finish();
                break;
            case "REQUEST_MARKET_GOODS_PAY":
                PayRequest.Data pay = ((PayRequest) netResponse.getT()).getData();
                // Builds the WeChat SDK pay request from the server's prepay data and signature,
                // then hands it to the app-wide api held by LxyApplication.
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = pay.getPartnerid();
                payReq.prepayId = pay.getPrepayid();
                payReq.nonceStr = pay.getNoncestr();
                payReq.timeStamp = pay.getTimestamp();
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = pay.getSign();
                LxyApplication.application.getApi().sendReq(payReq);
                break;
            default:
                break;
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // Shows the server's message as a toast for any event that returns no data, after the base
        // handling.
        ToastUtils.showShort(msg);
    }
}
