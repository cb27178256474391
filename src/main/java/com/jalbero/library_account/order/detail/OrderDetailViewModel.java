/*
 * Drives an order detail screen for three kinds of order, chosen by a type string ("kejian",
 * "goods" or "album"). setType must be called before setId, because setId calls requestDetail,
 * which reads type to pick the detail request. responseChange stores the reply in one of three
 * data fields, fills the bound observable fields through setOrderDate, and starts a two-hour
 * payment countdown through getCountDown. The pay, delete and pay-screen helpers check those data
 * fields in a fixed order (course order, then album, then goods) to decide which id and which
 * request apply. Detail is re-requested on every resume and when a "cutDown0" message arrives.
 */
package com.jalbero.library_account.order.detail;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.AlbumOrderDetail;
import com.jalbero.library_base.model.GoodsOrderDetail;
import com.jalbero.library_base.model.OrderDetail;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.OrderUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailViewModel extends BaseNetViewModel {
    /**
     * Order id passed in through setId and sent as the "id" parameter of the detail request.
     */
    private String id;
    /**
     * Order kind from setType; requestDetail compares it case-insensitively, and it is also passed
     * on to the pay screen.
     */
    private String type;
    /**
     * Only the field matching the detail reply is filled, so the other two stay null unless
     * another kind of reply arrives.
     */
    private OrderDetail.Data detail;
    private GoodsOrderDetail.Data goodsOrder;
    private AlbumOrderDetail.Data albumOrder;
    public final ObservableField<String> typeText = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> totalPrice = new ObservableField<>();
    /**
     * Holds a drawable resource id for the status icon, not a colour.
     */
    public final ObservableField<Integer> typeRes = new ObservableField<>();
    public final ObservableField<String> countDown = new ObservableField<>();
    /**
     * Holds a View visibility constant (VISIBLE or GONE); setOrderDate and getCountDown both write
     * it.
     */
    public final ObservableField<Integer> countDownShow = new ObservableField<>();
    public final ObservableField<String> orderId = new ObservableField<>();
    public final ObservableField<String> orderData = new ObservableField<>();
    public final ObservableField<String> orderMethod = new ObservableField<>();
    public final ObservableField<String> counts = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> backColor = new ObservableField<>();
    /**
     * Also holds a View visibility constant; only an unpaid order (status "0") makes the pay
     * control visible.
     */
    public final ObservableField<Integer> payShow = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();

    public OrderDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Opens the contact screen through the ARouter path; no order data is passed.
     */
    public final BindingCommand onCustomer = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/account/contact").navigation();
        }
    });

    /**
     * Sends the pay request that matches the loaded order: "orderid" for a course order, "orderid"
     * plus device "android" for goods, and "album_id" for an album. The reply is handled in
     * responseChange.
     */
    public final BindingCommand clickPay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ArrayMap<String, String> params = new ArrayMap<>();
            if (detail != null) {
                params.put("orderid", detail.getId() + "");
                sendNetEvent("PAY_KEJIAN", params);
            }
            if (goodsOrder != null) {
                params.put("orderid", goodsOrder.getOrder_id() + "");
                params.put("device", "android");
                sendNetEvent("REQUEST_PAY_GOODS", params);
            }
            if (albumOrder != null) {
                params.put("album_id", albumOrder.getId() + "");
                sendNetEvent("request_pay_wechat", params);
            }
        }
    });

    /**
     * Copies the order number currently shown, which is the macadd or order_sn value set by
     * setOrderDate, to the clipboard of the current activity, then shows a toast.
     */
    public final BindingCommand copyOrderId = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ClipboardManager clipboard = (ClipboardManager) ActivityManager.Instance().currentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", orderId.get());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("您的订单号已复制");
        }
    });

    /**
     * Does not call the server itself. It picks the order id (course, else album, else goods) and
     * sends it to the "deleteOrder_list" target; the server delete is done by deleteOrders.
     */
    public final BindingCommand deleteOrder = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String listPosition;
            if (detail == null) {
                if (albumOrder == null) {
                    listPosition = goodsOrder.getOrder_id() + "";
                } else {
                    listPosition = albumOrder.getId() + "";
                }
            } else {
                listPosition = detail.getId() + "";
            }
            Messenger.getDefault().sendToTarget(listPosition, "deleteOrder_list");
        }
    });

    /**
     * Sends the delete request that matches the loaded order kind: course and album orders use
     * "id", goods orders use "orderid". It then shows the loading dialog. The success handling in
     * responseChange closes the screen.
     */
    public void deleteOrders(String position) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (detail != null) {
            params.put("id", detail.getId() + "");
            sendNetEvent("REQUEST_DELETE_ORDER", params);
        }
        if (goodsOrder != null) {
            params.put("orderid", goodsOrder.getOrder_id() + "");
            sendNetEvent("REQUEST_DELETE_GOODS_ORDER", params);
        }
        if (albumOrder != null) {
            params.put("id", albumOrder.getId() + "");
            sendNetEvent("REQUEST_DELETE_ALBUM_ORDER", params);
        }
        showDialog();
    }

    /**
     * Copies one order's values into the bound fields. type is the status code, id is the order
     * number to display, and time is already formatted as "yyyy-MM-dd HH:mm:ss".
     */
    public void setOrderDate(String type, String price, String id, String time, String method, String title, String image) {
        this.payShow.set(View.GONE);
        this.image.set(GlideUtils.getImageUrl(image));
        // Status "0" (unpaid) shows the countdown and the pay control, "1" (paid) hides both, and
        // any other value, including an empty one, is shown as cancelled.
        switch (type) {
            case "0":
                typeText.set("未支付");
                typeRes.set(R.mipmap.icon_warning_white);
                countDownShow.set(View.VISIBLE);
                this.payShow.set(View.VISIBLE);
                break;
            case "1":
                typeText.set("已支付");
                countDownShow.set(View.GONE);
                this.payShow.set(View.GONE);
                typeRes.set(R.mipmap.icon_payed);
                break;
            default:
                typeText.set("已取消");
                countDownShow.set(View.GONE);
                this.payShow.set(View.GONE);
                typeRes.set(R.mipmap.icon_warning_white);
                break;
        }
        backColor.set(Color.WHITE);
        // The same price fills both the unit and total fields, because the count is always shown
        // as "X1".
        this.price.set("¥" + price);
        this.totalPrice.set("¥" + price);
        this.counts.set("X" + "1");
        orderId.set(id);
        orderData.set(time);
        orderMethod.set(method);
        this.title.set(title);
    }

    // Shows the remaining part of a two-hour payment window, counted from the order time
    private void getCountDown(String date) {
        // Uses the same pattern the album branch of responseChange formats with, so album times
        // built there parse here.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime;
        Date orderTime;
        try {
            orderTime = df.parse(date);
            currentTime = new Date(System.currentTimeMillis());
            // An order time later than the device clock would give more than two hours left, so
            // the countdown is hidden instead.
            if (orderTime.after(currentTime)) {
                LogUtils.e("data", "after" + orderTime.toString() + "," + currentTime.toString());
                countDownShow.set(View.GONE);
                return;
            }
            long order = orderTime.getTime();
            long current = currentTime.getTime();
            long countDown = current - order;
            LogUtils.e("data", order + "," + current + "," + countDown);
            // 7,200,000 ms is two hours. Example: an order at 10:00:00 checked at 11:30:00 has
            // 5,400,000 ms elapsed, which leaves 1,800,000 ms for the countdown text.
            countDown = 7200000 - countDown;
            if (countDown <= 0) {
                countDownShow.set(View.GONE);
                return;
            }
            OrderUtils.setCutDownTextView(this.countDown, countDown);
        } catch (Exception e) {
            LogUtils.e("exception", e.getMessage());
            countDownShow.set(View.GONE);
        }
    }

    /**
     * Formats a millisecond span as hours, minutes and seconds and leaves out zero parts. Example:
     * 3,725,000 gives 1 hour, 125,000/60,000 = 2 minutes and 5 seconds, so "1时2分5秒". 3,605,000
     * gives "1时5秒", and anything under 1,000 gives an empty string.
     */
    private String getDifference(long ms) {
        StringBuilder dif = new StringBuilder();
        int d = (int) (ms / (1000 * 60 * 60));
        int m = (int) ((ms % (1000 * 60 * 60)) / (1000 * 60));
        int s = (int) ((ms % (1000 * 60)) / (1000));
        if (d > 0) {
            dif.append(d);
            dif.append("时");
        }
        if (m > 0) {
            dif.append(m);
            dif.append("分");
        }
        if (s > 0) {
            dif.append(s);
            dif.append("秒");
        }
        return dif.toString();
    }

    @Override
    public void onStop() {
        // Clears the countdown kept by OrderUtils while the screen is not visible.
        super.onStop();
        OrderUtils.clearCutDown();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Listens under the "cutDownDown" key; a "cutDown0" value, compared case-insensitively,
        // re-requests the detail. A payload that is not a String is caught and printed.
        addMessengerEvent("cutDownDown", new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object params) {
                switch (key) {
                    case "cutDownDown":
                        try {
                            String list = (String) params;
                            if ("cutDown0".equalsIgnoreCase(list)) {
                                requestDetail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the detail each time the screen comes back, so a status changed elsewhere
        // shows up.
        requestDetail();
    }

    @Override
    protected void noDate(String name, String msg) {
        super.noDate(name, msg);
        // Only the pay, detail and delete events of this screen show the server's message as a
        // toast.
        if (name.equalsIgnoreCase("PAY_KEJIAN")
                || name.equalsIgnoreCase("request_pay_wechat")
                || name.equalsIgnoreCase("REQUEST_PAY_GOODS")
                || name.equalsIgnoreCase("REQUEST_ORDER_DETAIL")
                || name.equalsIgnoreCase("REQUEST_GOODS_ORDER_DETAIL")
                || name.equalsIgnoreCase("REQUEST_ALBUM_ORDER_DETAIL")
                || name.equalsIgnoreCase("REQUEST_DELETE_ORDER")
                || name.equalsIgnoreCase("REQUEST_DELETE_ALBUM_ORDER")
                || name.equalsIgnoreCase("REQUEST_DELETE_GOODS_ORDER")) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    protected void responseChange(NetResponse t) {
        super.responseChange(t);
        if (t.getEventName().equalsIgnoreCase("REQUEST_ORDER_DETAIL")) {
            detail = ((OrderDetail) t.getT()).getData();
            // The payment method reads "App微信支付" when device is exactly "android" (case-sensitive)
            // or "ios" (any case), and "其他支付" for anything else, including null.
            setOrderDate(detail.getZhuangtai() + "", detail.getJiage() + "", detail.getMacadd(),
                    detail.getShijian(), !"android".equals(detail.getDevice()) && !"ios".equalsIgnoreCase(detail.getDevice()) ? "其他支付" : "App微信支付",
                    detail.getKejian().getFilename(), detail.getKejian().getImgurl());
            getCountDown(detail.getShijian());
        }
        if (t.getEventName().equalsIgnoreCase("REQUEST_GOODS_ORDER_DETAIL")) {
            goodsOrder = ((GoodsOrderDetail) t.getT()).getData();
            // Title and image come from the first goods entry, so a goods order needs at least one
            // entry in getGoods.
            setOrderDate(goodsOrder.getOrder_status() + "", goodsOrder.getGoods_price() + "", goodsOrder.getOrder_sn(),
                    goodsOrder.getCreate_time(), !"android".equals(goodsOrder.getDevice()) && !"ios".equalsIgnoreCase(goodsOrder.getDevice()) ? "其他支付" : "App微信支付",
                    goodsOrder.getGoods().get(0).getGoods_h5_name(), goodsOrder.getGoods().get(0).getOriginal_h5_img());
            getCountDown(goodsOrder.getCreate_time());
        }
        if (t.getEventName().equalsIgnoreCase("REQUEST_ALBUM_ORDER_DETAIL")) {
            albumOrder = ((AlbumOrderDetail) t.getT()).getData();
            // create_time is read as seconds and multiplied by 1000 for Date, then formatted so
            // that setOrderDate and getCountDown get the same text form as the other two kinds.
            Date date1 = new Date(albumOrder.getCreate_time() * 1000);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = df.format(date1);
            setOrderDate(albumOrder.getType() + "", albumOrder.getOrder_price() + "", albumOrder.getOrder_sn(),
                    date, !"android".equals(albumOrder.getDevice()) && !"ios".equalsIgnoreCase(albumOrder.getDevice()) ? "其他支付" : "App微信支付",
                    albumOrder.getAlbum_name(), albumOrder.getResource_id());
            getCountDown(date);
        }
        // A successful delete of any kind takes the order off the list, as a delete there does
        // (sent by token, which reaches the list's view models and not this screen's question),
        // and closes the screen.
        if (t.getEventName().equalsIgnoreCase("REQUEST_DELETE_ORDER")
                || t.getEventName().equalsIgnoreCase("REQUEST_DELETE_ALBUM_ORDER")
                || t.getEventName().equalsIgnoreCase("REQUEST_DELETE_GOODS_ORDER")) {
            // Uses the same course, album, goods order as the deleteOrder command, so the id sent
            // matches the one the list was given.
            String id = detail != null ? detail.getId() + "" : albumOrder != null ? albumOrder.getId() + "" : goodsOrder.getOrder_id() + "";
            Messenger.getDefault().send(id, "deleteOrder");
            Messenger.getDefault().send(id, "deleteOrder_list");
            ToastUtils.showShort("删除成功");
            finish();
        }
        // Any of the three pay replies opens the pay screen. The price is passed as both "old" and
        // "new", and title, subtitle and image come from whichever order is loaded.
        if (t.getEventName().equalsIgnoreCase("PAY_KEJIAN") || t.getEventName().equalsIgnoreCase("request_pay_wechat") || t.getEventName().equalsIgnoreCase("REQUEST_PAY_GOODS")) {
            try {
                PayRequest payRequest = (PayRequest) t.getT();
                ARouter
                        .getInstance()
                        .build("/pay/pay")
                        .withParcelable("Date", payRequest.getData())
                        .withDouble("old", Double.valueOf(getJiage()))
                        .withDouble("new", Double.valueOf(getJiage()))
                        .withCharSequence("title", getTitle())
                        .withCharSequence("subTitle", getSubTile())
                        .withCharSequence("image", getImage())
                        .withCharSequence("type", type)
                        .navigation();
            } catch (Exception e) {
                // A reply that is not a PayRequest, or a price that fails to parse, shows the
                // server message instead of opening the pay screen.
                LogUtils.e("exception", e.getMessage());
                ToastUtils.showShort(t.getMsg());
            }
        }
    }

    /**
     * Returns the course image URL, else the album resource_id, else the first goods image; the
     * same fallback order is used by the three helpers below.
     */
    private CharSequence getImage() {
        return detail== null? albumOrder== null?goodsOrder.getGoods().get(0).getOriginal_h5_img():albumOrder.getResource_id():detail.getKejian().getImgurl() + "";
    }

    private CharSequence getSubTile() {

        return detail== null? albumOrder== null?goodsOrder.getGoods().get(0).getGoods_name():albumOrder.getAuthor():detail.getKejian().getBookname() + "";
    }

    private CharSequence getTitle() {
        return detail== null? albumOrder== null?goodsOrder.getGoods().get(0).getGoods_h5_name():albumOrder.getAlbum_name():detail.getKejian().getFilename() + "";
    }

    private String getJiage() {
        // Returns the price as a string for the pay screen; the course price is converted to a
        // string by appending "".
        return detail== null? albumOrder== null?goodsOrder.getGoods_price():albumOrder.getOrder_price():detail.getJiage()+"";
    }

    /**
     * Stores the id and requests the detail at once, so type must already be set.
     */
    public void setId(String id) {
        this.id = id;
        requestDetail();
    }

    public void requestDetail() {
        ArrayMap<String, String> params = new ArrayMap<>();
        SPUtils spUtils = SPUtils.getInstance("sp_token");
        // Every detail request carries the access token read from the "sp_token" preferences.
        params.put("access-token", spUtils.getString("access_token"));
        // The three checks are independent; a type matching none of them sends no request, but the
        // loading dialog is still shown.
        if (type.equalsIgnoreCase("kejian")) {
            params.put("id", id);
            sendNetEvent("REQUEST_ORDER_DETAIL", params);
        }
        if (type.equalsIgnoreCase("goods")) {
            params.put("id", id);
            sendNetEvent("REQUEST_GOODS_ORDER_DETAIL", params);
        }
        if (type.equalsIgnoreCase("album")) {
            params.put("id", id);
            sendNetEvent("REQUEST_ALBUM_ORDER_DETAIL", params);
        }
        showDialog();
    }


    /**
     * Only stores the value; it must be called before setId or onResume, since requestDetail reads
     * type without a null check.
     */
    public void setType(String type) {
        this.type = type;
    }
}
