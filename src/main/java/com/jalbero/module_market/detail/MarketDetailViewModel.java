/*
 * Loads one goods item's details and drives the detail page. setId sends a detail request, and
 * responseChange routes each reply by event name into the observable fields bound to the layout. A
 * ShopTypeDialog supplied by the activity collects a quantity for adding to the cart or paying at
 * once. Adding to the cart, changing the address, or closing the dialog after an address is picked
 * each send a further request, whose reply also comes back through responseChange. goods_num,
 * shipping and data are shared by the commands, dialog callbacks and response handling, so pay and
 * shipping requests use the last chosen quantity and address.
 */
package com.jalbero.module_market.detail;

import android.app.Application;
import android.content.DialogInterface;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.MarketGoodsDetail;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.model.ShippingCost;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;

public class MarketDetailViewModel extends BaseNetViewModel {
    /**
     * Holds a View visibility constant that the activity sets opposite to showToolBar when the
     * header style changes.
     */
    public final ObservableField<Integer> hideToolBar = new ObservableField<>();

    public final ObservableField<Integer> showToolBar = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> saleCount = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> carNum = new ObservableField<>();
    public final ObservableField<String> countText = new ObservableField<>();
    public final ObservableField<String> shippingPrice = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();

    public final ObservableField<Boolean> clearHtml = new ObservableField<>();
    public final ObservableField<Integer> showShopCarNum = new ObservableField<>();


    /**
     * Address picked by the user; while it is null, setDate shows the server's default address and
     * shipping price, and once it is set reloads no longer overwrite those fields.
     */
    private ShippingAddress.Data shipping;
    private ShopTypeDialog shopTypeDialog;
    private MarketGoodsDetail.Data data;
    private String id;
    /**
     * Quantity from the dialog; it starts at 1, and the dialog callbacks only accept positive
     * values.
     */
    private int goods_num = 1;
    /**
     * Blocks a second add-to-cart while one is in flight; any reply or failure clears it, whatever
     * the event.
     */
    private boolean isRequesting = false;
    /**
     * Set after a successful add-to-cart so that later detail replies update only the count,
     * address and shipping, leaving title, image, price and content as they are.
     */
    private boolean isJustRefreshShopCarNum = false;


    public MarketDetailViewModel(Application application) {
        super(application);
    }

    /**
     * A logged-in user is required before the quantity dialog opens; otherwise the login route is
     * opened instead.
     */
    public final BindingCommand clickSize = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                if (shopTypeDialog != null)
                    shopTypeDialog.show();
            } else {
                ARouter.getInstance()
                        .build("/account/login")
                        .navigation();
            }
        }
    });

    public final BindingCommand addShopCar = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                if (shopTypeDialog != null)
                    shopTypeDialog.show();
            } else {
                ARouter.getInstance()
                        .build("/account/login")
                        .navigation();
            }
        }
    });
    public final BindingCommand clickPay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                goPayPage();
            } else {
                ARouter.getInstance()
                        .build("/account/login")
                        .navigation();
            }
        }
    });

    private void goPayPage() {
        // An empty string is sent as json when no address has been chosen.
        String json = "";
        if (shipping != null)
            json = new Gson().toJson(shipping);
        else
            json = "";
        // Does nothing until a detail response with a list has arrived. shop_price must parse as
        // a double, or this throws.
        if (data == null || data.getList() == null) return;
        ARouter.getInstance()
                .build("/Market/pay")
                .withString("goods_id", id)
                .withString("goods_num", "" + goods_num)
                .withString("image", data.getList().getOriginal_h5_img())
                .withString("name", data.getList().getGoods_h5_name())
                .withString("json", json)
                .withDouble("price", Double.parseDouble(data.getList().getShop_price()))
                .navigation();

    }

    public final BindingCommand goSelectAddress = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance()
                    .build("/Market/address")
                    .navigation();
        }
    });


    public final BindingCommand goSopCar = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                ARouter.getInstance()
                        .build("/Market/shopCar")
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/account/login")
                        .navigation();
            }
        }
    });

    public void setId(String id) {
        this.id = id;
        // Setting the id starts loading at once, and the same id is later sent by pay and shipping
        // requests.
        sendRequest();
    }

    private void sendRequest() {
        showDialog();
        ArrayMap<String, String> body = new ArrayMap<>();
        body.put("goods_id", id);
        // The token is added only for a logged-in user; hasLogin resends this request after login
        // so the reply reflects the logged-in state.
        if (User.getInstance().hasUser())
            body.put("access-token", User.getInstance().getToken());
        sendNetEvent("REQUEST_MARKET_GOODS_DETAIL", body);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        // Cleared before routing, for every event, so a detail or shipping reply also releases the
        // add-to-cart guard.
        isRequesting = false;
        switch (netResponse.getEventName()) {
            case "REQUEST_MARKET_GOODS_DETAIL":
                MarketGoodsDetail marketGoodsDetail = (MarketGoodsDetail) netResponse.getT();
                if (marketGoodsDetail != null && marketGoodsDetail.getData() != null) {
                    setDate(marketGoodsDetail.getData());
                }
                break;
            case "REQUEST_MARKET_ADD_SHOP_CAR":
                ToastUtils.showShort("添加购物车成功");
                isJustRefreshShopCarNum = true;
                if (shopTypeDialog != null)
                    shopTypeDialog.dismiss();
                //刷新
                sendRequest();
                break;
            case "REQUEST_MARKET_COST_SHIPPING":
                ShippingCost shippingCost = (ShippingCost) netResponse.getT();
                if (shippingCost != null) {
                    try {
                        if (shippingCost.getData() != null) {
                            int cost = shippingCost.getData().getShippingprice();
                            // The cost is shown as a whole number followed by the unit suffix,
                            // e.g. 12 becomes 12元.
                            shippingPrice.set(cost + "元");
                        }

                    } catch (Exception e) {
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // A failure also releases the add-to-cart guard, so the user can try again.
        isRequesting = false;
        switch (eventName) {
            case "REQUEST_MARKET_ADD_SHOP_CAR":
                ToastUtils.showShort("添加购物车失败，请检查网络");
                break;

        }
    }


    @Override
    protected void hasLogin() {
        super.hasLogin();
        sendRequest();
    }

    private void setDate(MarketGoodsDetail.Data data) {
        this.data = data;
        //展示数据
        if (shopTypeDialog != null) {
            if (data != null && data.getList() != null) {
                // The dialog is refreshed on every detail reply, including the reload after an
                // add-to-cart, so its limit follows the latest store count.
                shopTypeDialog.setImage(GlideUtils.getShopImageUrl(data.getList().getOriginal_img()));
                shopTypeDialog.setMaxNum(data.getList().getStore_count());
            }
        }
        if (data != null && data.getList() != null) {
            if (data.getList() != null && !isJustRefreshShopCarNum) {
                title.set(data.getList().getGoods_h5_name());
                toolbarCenter.set(data.getList().getGoods_h5_name());
                image.set(GlideUtils.getShopImageUrl(data.getList().getOriginal_img()));
                price.set("¥ " + data.getList().getShop_price());

                // Shows the larger of real and virtual sales, e.g. 3 real and 50 virtual gives 50.
                saleCount.set("已售 " + Math.max(data.getList().getSales_sum(), data.getList().getVirtual_sales_sum()));
                content.set(data.getList().getMobile_content());
            }
            if (shipping == null)
                address.set("配送至：" + data.getAddress());
            // Counts above 99 are capped in the text, e.g. 120 shows 99+ while 7 shows 7.
            carNum.set(data.getCart_num() > 99 ? "99+" : "" + data.getCart_num());
            if (shipping == null)
                shippingPrice.set(data.getShipping_price() + "元");
            // Uses the current goods_num, which the dialog may have changed since the first load.
            countText.set("默认规格 x" + goods_num);
        }
    }

    public void setTypeDialog(ShopTypeDialog shopTypeDialog) {
        this.shopTypeDialog = shopTypeDialog;
        this.shopTypeDialog.setCarClick(new ShopTypeDialog.ShopCarClick() {
            @Override
            public void joinShopCar(int shopNum) {
                // Non-positive quantities from the dialog are ignored, leaving goods_num and the
                // page unchanged.
                if (shopNum > 0) {
                    goods_num = shopNum;
                    addToShopCar();
                }
            }

            @Override
            public void numChange(int shopNum) {
                if (shopNum > 0) {
                    goods_num = shopNum;
                    countText.set("默认规格 x" + shopNum);
                }
            }

            @Override
            public void payNow(int shopNum) {
                if (shopNum > 0) {
                    goods_num = shopNum;
                    goPayPage();
                }

            }
        });
        this.shopTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭的时候更新运费
                if (shipping != null) {
                    requestShippingPrice(shipping.getAddress_id());
                }
            }
        });
    }

    private void addToShopCar() {
        // Does nothing while another add is pending or before details have loaded, since the goods
        // id comes from the detail reply.
        if (isRequesting) return;
        if (data == null || data.getList() == null) return;
        isRequesting = true;
        JsonObject bodyJson = new JsonObject();
        bodyJson.addProperty("goods_id", data.getList().getGoods_id());
        bodyJson.addProperty("goods_num", goods_num);

        ArrayMap<String, String> body = new ArrayMap<>();
        // The goods id and quantity travel together as one JSON string under the key json.
        body.put("json", bodyJson.toString());
        showDialog();
        sendNetEvent("REQUEST_MARKET_ADD_SHOP_CAR", body);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // carNum starts at 0 so the cart badge has text before the first detail reply.
        clearHtml.set(false);
        carNum.set("0");

    }

    public void changeAddress(ShippingAddress.Data data) {
        this.shipping = data;
        // Builds the line from province, city and district names separated by spaces, so data must
        // not be null.
        address.set("配送至：" + data.getProvince_name() + " " + data.getCity_name() + " " + data.getDistrict_name());
        requestShippingPrice(data.getAddress_id());
    }

    private void requestShippingPrice(int address_id) {
        ArrayMap<String, String> body = new ArrayMap<>();
        body.put("access-token", User.getInstance().getToken());
        body.put("address_id", address_id + "");
        // Uses the page's goods id and the current goods_num, so the cost matches the quantity
        // last chosen in the dialog.
        body.put("goods_id", id + "");
        body.put("goods_num", goods_num + "");
        showDialog();
        sendNetEvent("REQUEST_MARKET_COST_SHIPPING", body);
    }
}
