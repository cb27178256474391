/*
 * Drives checkout. Either setSingleDate or setListDate fills the item rows and the goods total.
 * Then either the shipping cost is requested for a known addressId, or a default address is found
 * first from the "Address" preferences cache or from the network. Replies arrive in
 * responseChange, keyed by event name. An address reply picks an address and asks for shipping. A
 * shipping reply updates the totals. A pay reply builds a WeChat Pay request. addressId, goodsId,
 * goodsNum, goods_money and shipping_price are shared by all these steps and sent with the pay
 * request. hasPayed then packages the shown values for MarketPayResultActivity.
 */
package com.jalbero.module_market.pay;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.model.ShippingCost;
import com.jalbero.library_base.model.ShopCar;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 类描述：商品支付
 */
public class MarketPayViewModel extends BaseNetViewModel {

    public final ObservableArrayList<MarketPayItemViewModel> goodsList = new ObservableArrayList<>();
    public final ItemBinding<MarketPayItemViewModel> goodsBinding = ItemBinding.of(BR.vm, R.layout.market_item_goods_pay);
    public final ObservableField<String> totalPrice = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> contact = new ObservableField<>();
    public final ObservableField<String> shippingCost = new ObservableField<>();
    /**
     * Stays 0 until a shipping-cost reply arrives, so paying earlier sends zero shipping.
     */
    private double shipping_price;//运费
    /**
     * Sum of unit price times count over the current list; setListDate resets it before summing.
     */
    private double goods_money;//商品价格
    private int goodsNum;
    /**
     * A positive value means single-product mode. Cart mode sets -1, and the default 0 also counts
     * as cart mode in pay and requestShippingCost.
     */
    private int goodsId;
    /**
     * Zero until an address is chosen; pay refuses to proceed while it is not positive.
     */
    private int addressId;
    /**
     * The list last given to setListDate; hasPayed passes it to the result screen.
     */
    private List<ShopCar.Data.CartBean> cartBeanList=new ArrayList<>();

    //新的数据传入的规则   readme
    //1.接收传过来的地址  信物，取地址设置到界面最上方，取信物的地址ID
    //2.接收传过来的信息   遍历取出信息，设置到list中进行展示
    //3.请求网络获取默认收货地址
    //4.请求网络获取运费
    //5.设置商品价格、运费、总价到界面显示
    //6.点击进入地址可以获取地址ID
    private String orderCode;
    /**
     * orderCode and orderDate are filled only from the pay reply and are read only in hasPayed.
     */
    private String orderDate;
    public MarketPayViewModel(Application application) {
        super(application);
    }

    public final BindingCommand goAddress = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Request code 10 is matched in MarketPayActivity.onActivityResult, which feeds the
            // pick back through resetAddress.
            ARouter.getInstance().build("/Market/address").navigation(baseReactiveActivity, 10);

        }
    });


    public final BindingCommand pay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (addressId <= 0) {
                ToastUtils.showShort("请选择收货地址");
                return;
            }
            MarketPayModel marketPayModel;
            // Type 1 carries the product id and count. The four-argument type 2 form carries only
            // address, shipping and goods money.
            if (goodsId > 0) {
                marketPayModel = new MarketPayModel(goodsId, goodsNum, addressId, shipping_price,
                        goods_money, 1);
            } else {
                marketPayModel = new MarketPayModel(addressId, shipping_price, goods_money, 2);

            }

            showDialog();
            ArrayMap<String, String> body = new ArrayMap<>();
            body.put("json", new Gson().toJson(marketPayModel));
            // The whole order travels as one "json" field; the reply returns under the same event
            // name.
            sendNetEvent("REQUEST_MARKET_GOODS_PAY", body);
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        // Both events are handled in responseChange by reloading the address list.
        addUnCheckedEvent("REQUEST_MARKET_EDIT_ADDRESS");
        addUnCheckedEvent("REQUEST_DELETE_ADDRESS");
    }

    /**
     * 请求地址列表数据
     */
    private void requestShippingAddress() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", User.getInstance().getToken());
        showDialog();
        sendNetEvent("REQUEST_MARKET_ADDRESS", params);
    }


    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        String eventName = netResponse.getEventName();
        switch (eventName) {
            case "REQUEST_MARKET_ADDRESS": {
                ShippingAddress shippingAddress = (ShippingAddress) netResponse.getT();
                if (shippingAddress != null && shippingAddress.getData() != null) {
                    // The whole response is cached as JSON in the "Address" preferences file, so
                    // setDefaultShippingAddress can skip the network next time.
                    SPUtils.getInstance("Address").put("Address", new Gson().toJson(shippingAddress));
                    setAddressDate(shippingAddress);
                }
                break;
            }

            case "REQUEST_MARKET_COST_SHIPPING": {
                ShippingCost shippingCost = (ShippingCost) netResponse.getT();
                if (shippingCost != null) {
                    try {
                        if (shippingCost.getData() != null) {
                            shipping_price = shippingCost.getData().getShippingprice();
                            // Two decimals, as the cart shows: 8.0 and 59.7 show "67.70元".
                            totalPrice.set(String.format(Locale.CHINA, "%.2f元", shipping_price + goods_money));
                            // Unlike the total, this is raw double text: 8 shows "8.0元".
                            this.shippingCost.set(shipping_price + "元");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            }

            case "REQUEST_MARKET_GOODS_PAY": {
                PayRequest payRequest = (PayRequest) netResponse.getT();
                if (payRequest != null && payRequest.getData() != null) {
                    PayRequest.Data data = payRequest.getData();
                            //调起微信支付的方法：
                            PayReq payReq = new PayReq();
                            payReq.appId = "YOUR_WECHAT_APP_ID";
                            payReq.partnerId = data.getPartnerid();
                            payReq.prepayId = data.getPrepayid();
                            payReq.nonceStr = data.getNoncestr();
                            payReq.timeStamp = data.getTimestamp();
                            payReq.packageValue = "Sign=WXPay";
                            payReq.sign = data.getSign();
                             orderCode = data.getOrder_sn();
                             // The server timestamp is formatted with a Chinese year-month-day
                             // hour:minute pattern for the result screen.
                             orderDate=StringUtils.timeStamp2Date(data.getTimestamp(),"yyyy年MM月dd日 HH:mm");
                    LxyApplication.application.getApi().sendReq(payReq);
                }

                break;
            }

            // After an address is edited or deleted, the list is refetched. That picks the default
            // again and requests the cost again.
            case "REQUEST_MARKET_EDIT_ADDRESS":
            case "REQUEST_DELETE_ADDRESS": {
                requestShippingAddress();
                break;
            }


            default:
                break;
        }

    }

    private void setAddressDate(ShippingAddress shippingAddress) {
        // The first entry is taken as a fallback. The first entry with is_default == 1 then wins
        // and returns at once. For [A, B(default)], B is shown and the cost is requested once. An
        // empty list changes nothing but still requests the cost if an earlier addressId is
        // positive.
        for (int i = 0; i < shippingAddress.getData().size(); i++) {
            ShippingAddress.Data data = shippingAddress.getData().get(i);
            if (i == 0) {
                address.set(data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + data.getAddress());
                contact.set(data.getMobile() + "  " + data.getConsignee());

                addressId = data.getAddress_id();
            }
            //找到默认的地址
            if (data.getIs_default() == 1) {
                address.set(data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + data.getAddress());
                contact.set(data.getMobile() + "  " + data.getConsignee());
                addressId = data.getAddress_id();
                requestShippingCost();
                return;
            }
        }
        if (addressId > 0) {
            requestShippingCost();
        }

    }

    private void requestShippingCost() {
        ArrayMap<String, String> body = new ArrayMap<>();
        body.put("access-token", User.getInstance().getToken());
        body.put("address_id", "" + addressId);
        // Single-product mode adds the product and count; cart mode sends only the token and
        // address.
        if (goodsId > 0) {
            body.put("goods_id", "" + this.goodsId);
            body.put("goods_num", "" + this.goodsNum);
        }
        showDialog();
        sendNetEvent("REQUEST_MARKET_COST_SHIPPING", body);
    }

    //设置单个数据
    public void setSingleDate(String id, String count, String imageurl, String name, double shipping_price) {
        // The last parameter, despite its name, is the unit price. Count "3" at 19.9 gives 59.7.
        // Non-numeric id or count throws NumberFormatException.
        goodsId = Integer.parseInt(id);
        goodsNum = Integer.parseInt(count);
        goods_money = goodsNum * shipping_price;
        ShopCar.Data.CartBean cartBean = new ShopCar.Data.CartBean();
        cartBean.setGoods_num(goodsNum);
        cartBean.setGoods_id(goodsId);
        cartBean.setOriginal_h5_img(imageurl);
        cartBean.setGoods_h5_name(name);
        cartBean.setGoods_name(name);
        // Stored as text because setListDate parses shop_price back: 19.9 becomes "19.9".
        cartBean.setShop_price(shipping_price + "");
        List<ShopCar.Data.CartBean> cartBeans = new ArrayList<>();
        cartBeans.add(cartBean);
        // true keeps the positive goodsId so the order is sent as a single product.
        setListDate(cartBeans, true);
    }

    private void setDefaultShippingAddress() {
        String addressJson = SPUtils.getInstance("Address").getString("Address");
        // A missing cache goes to the network; the reply is cached in responseChange.
        if (TextUtils.isEmpty(addressJson)) {
            requestShippingAddress();
        } else {
            try {
                ShippingAddress shippingAddress = new Gson().fromJson(addressJson, ShippingAddress.class);
                setAddressDate(shippingAddress);
            } catch (Exception e) {
                // An unreadable cache is cleared and refetched rather than retried.
                SPUtils.getInstance("Address").clear();
                requestShippingAddress();
            }
        }
    }

    @Override
    protected void noDate(String requestErrorEvent, String message) {
        super.noDate(requestErrorEvent, message);
        // A failed address fetch stays silent; every other failed event shows its message.
        if (requestErrorEvent.equalsIgnoreCase("REQUEST_MARKET_ADDRESS")) {
        } else {
            ToastUtils.showShort(message);
        }
    }

    //设置多个商品的数据
    public void setListDate(List<ShopCar.Data.CartBean> list,boolean isSingleGoods) {
        // goods_money restarts at 0, but goodsList is only appended, so a second call duplicates
        // the rows.
        goods_money=0;
        if(!isSingleGoods)
        {
            goodsId=-1;
        }
        cartBeanList=list;
      for(ShopCar.Data.CartBean cartBean:list) {
          goodsList.add(new MarketPayItemViewModel(this).setSingleDate(cartBean.getOriginal_h5_img(),
                  cartBean.getGoods_name(), "" + cartBean.getGoods_num(), Double.parseDouble(cartBean.getShop_price())));
          // For 12.5 × 2 and 3.0 × 1 this gives 28.0. A non-numeric shop_price throws
          // NumberFormatException.
          goods_money += Double.parseDouble(cartBean.getShop_price())*cartBean.getGoods_num();
      }
        // An address set earlier through setAddress goes straight to the cost request; otherwise
        // the default address is resolved first.
        if (addressId > 0) {
            requestShippingCost();
        } else {
            setDefaultShippingAddress();
        }

    }

    //重新设置地址
    public void resetAddress(ShippingAddress.Data data) {
      // Unlike setAddress, this requests the shipping cost at once, since the items are already
      // loaded.
      addressId=data.getAddress_id();
        address.set(data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + data.getAddress());
        contact.set(data.getMobile() + "  " + data.getConsignee());
        addressId = data.getAddress_id();
        if (addressId > 0) {
            requestShippingCost();
        }
    }

    //初始化设置默认地址
    public void setAddress(ShippingAddress.Data data) {
              // No cost request here; the setListDate call that follows makes it.
              addressId=data.getAddress_id();
        address.set(data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + data.getAddress());
        contact.set(data.getMobile() + "  " + data.getConsignee());
        addressId = data.getAddress_id();

    }

    @Override
    protected void hasPayed() {
        super.hasPayed();
        ToastUtils.showShort("支付成功！");
        // Snapshot of the text as displayed, so shipping keeps its "元" suffix; orderCode and
        // orderDate come from the pay reply.
        MarketPayUiDateModel dateModel =new MarketPayUiDateModel(address.get(),contact.get(),cartBeanList,shippingCost.get(),orderCode,orderDate);
        Bundle bundle = new Bundle();
        bundle.putString("json",new Gson().toJson(dateModel));
        // MarketPayResultActivity reads this "json" extra.
        startActivity(MarketPayResultActivity.class,bundle);
    }
}
