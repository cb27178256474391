/*
 * Builds one paged order list that merges three order sources, each fetched through a named
 * network event and turned on response into header, item and footer rows in the observable list.
 * One shared page index drives all three requests, and a per-source flag stops a source once it
 * returns fewer than 10 orders or reports no data. Payment responses open the pay route with the
 * price, title and image values set beforehand. Deletions first queue the rows to drop, then send
 * a request, and remove those rows when the matching messenger event arrives.
 */
package com.jalbero.library_account.order.page;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.AlbumOrder;
import com.jalbero.library_base.model.GoodsOrder;
import com.jalbero.library_base.model.OrderList;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.OrderUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.wight.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PageViewModel extends BaseNetViewModel {

    /**
     * Each row view model is bound to the row layout through the vm binding variable; the list
     * below holds the header, item and footer rows of all loaded orders in arrival order.
     */
    public ItemBinding<PageTopItemVIewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.account_item_page_top);
    public final ObservableArrayList<PageTopItemVIewModel> list = new ObservableArrayList<>();
    /**
     * Filled in onCreate with the callback that asks for the next page.
     */
    public final ObservableField<LoadMoreRecyclerView.LoadMoreCallBack> loadMore = new ObservableField<>();

    /**
     * Shared by all three sources: a load-more request asks every still-open source for the same
     * page number.
     */
    private int pageIndex = 1;
    private boolean hasDate = false;
    /**
     * Each flag stays true until its source returns fewer than 10 orders or reports no data;
     * requestMyOrders skips a source whose flag is false.
     */
    private boolean hasMoreKejian = true;
    private boolean hasMoreAlbum = true;
    private boolean hasMoreGoods = true;
    /**
     * Starts at 0 until setType maps a known string; an unknown string leaves the previous value
     * in place.
     */
    private int type ;
    /**
     * These price, title, subtitle, image and pay type values are only copied into the pay route's
     * extras when a pay response arrives, so they must be set before that.
     */
    private double oldJiage;
    private double newJiage;
    private String title;
    private String subTitle;

    private String image;
    private String payType;
    /**
     * Rows queued by addDeleteItem for the order whose id is held in deleteId; they leave the list
     * only after the delete succeeds.
     */
    private List<PageTopItemVIewModel> deleteItems = new ArrayList<>();
    private String deleteId ;

    public PageViewModel(Application application) {
        super(application);
    }

    /**
     * Strings are matched ignoring case; each call also requests the current page of all open
     * sources, appending to the list without clearing it.
     */
    public void setType(String type) {
        // -2 means all orders: no type filter is sent
        if(type.equalsIgnoreCase("ALL")){
            this.type = -2;
        }
        if(type.equalsIgnoreCase("payed")){
            this.type = 1 ;
        }

        if(type.equalsIgnoreCase("un_pay")){
            this.type = 0 ;
        }
        if(type.equalsIgnoreCase("canceled")){
            this.type = -1 ;
        }

        requestMyOrders();
    }

    public void setOldJiage(double oldJiage) {
        this.oldJiage = oldJiage;
    }

    public void setNewJiage(double newJiage) {
        this.newJiage = newJiage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Starts again from the first page of every source, with the list emptied.
     */
    public void resetRequest(){
        pageIndex = 1 ;
        list.clear();
        hasMoreKejian = hasMoreAlbum = hasMoreGoods = true;
        requestMyOrders();
    }
    /**
     * Sends one request per source still flagged as having more, all with the same page and
     * filter, and shows the loading dialog only when at least one was sent; results arrive later
     * through responseChange or noDate.
     */
    public void requestMyOrders() {
        boolean requst=false;
        if(hasMoreKejian){
            requestKejianOrder();
            requst = true ;
        }

        if(hasMoreAlbum){
            requestAlbumOrder();
            requst = true ;
        }

        if(hasMoreGoods){
            requestGoodsOrder();
            requst = true;
        }

        if(requst){
            showDialog();
        }


    }

    private void requestGoodsOrder() {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        // Example: type -1 sends type=-1, while -2 leaves the key out.
        if(type > -2){
            map.put("type",String.valueOf(type));
        }
        map.put("page", String.valueOf(pageIndex));
        sendNetEvent("REQUEST_GOODS_ORDERS", map);
    }

    private void requestAlbumOrder() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        if(type > -2){
            map.put("type",String.valueOf(type));
        }
        map.put("page", String.valueOf(pageIndex));
        // This request goes out under the REQUEST_KEJIAN_ORDERS event, which responseChange reads
        // back as AlbumOrder data.
        sendNetEvent("REQUEST_KEJIAN_ORDERS", map);
    }

    private void requestKejianOrder() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        if(type > -2){
            map.put("type",String.valueOf(type));
        }
        map.put("page", String.valueOf(pageIndex));
        // This source uses REQUEST_MY_ORDERS, read back as OrderList data.
        sendNetEvent("REQUEST_MY_ORDERS", map);

    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        if (eventName.equalsIgnoreCase("REQUEST_MY_ORDERS")) {
            hasMoreKejian = false;
        }
        if (eventName.equalsIgnoreCase("REQUEST_GOODS_ORDERS")) {
            hasMoreGoods = false;
        }

        if (eventName.equalsIgnoreCase("REQUEST_KEJIAN_ORDERS")) {
            hasMoreAlbum = false;
        }

        if(eventName.equalsIgnoreCase("REQUEST_DELETE_ORDER") || eventName.equalsIgnoreCase("REQUEST_DELETE_GOODS_ORDER") || eventName.equalsIgnoreCase("REQUEST_DELETE_ALBUM_ORDER")){
            if(!TextUtils.isEmpty(deleteId)){
                    if(deleteItems!=null && deleteItems.size() > 0){
                        deleteItems.clear();
                    }
            }
        }


        if(eventName.equalsIgnoreCase("PAY_KEJIAN") || eventName.equalsIgnoreCase("request_pay_wechat") || eventName.equalsIgnoreCase("REQUEST_PAY_GOODS")){
                ToastUtils.showShort(msg);
        }
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_MY_ORDERS")) {
            OrderList orderList = (OrderList) response.getT();
            List<OrderList.Date> data = orderList.getData();
            for (OrderList.Date date : data) {
                OrderUtils.setOrderType(date);
                list.add(new PageTopItemVIewModel(this, date, date.getShijian() ,getTypeText(date.getZhuangtai())));
                // With no address object the item row gets an empty image and the getMacadd value
                // as its name.
                list.add(new PageTopItemVIewModel(
                        this,
                        date,
                        date.getAdderssurl() == null ? "" : GlideUtils.getImageUrl(date.getAdderssurl().getImgurl()),
                        date.getAdderssurl() == null ? date.getMacadd() : date.getAdderssurl().getFilename(),
                        date.getJiage(), "1"));
                list.add(new PageTopItemVIewModel(
                        this,
                        date,
                        date.getJiage(), "1", true,date.getId()));
            }
            // A page of fewer than 10 orders is taken as the last one; example: 7 orders close
            // this source, 10 leave it open for the next load-more.
            if (data == null || data.size() < 10) {
                this.hasMoreKejian = false;
            }
        }

        if (response.getEventName().equalsIgnoreCase("REQUEST_KEJIAN_ORDERS")) {
            AlbumOrder orderList = (AlbumOrder) response.getT();
            for (AlbumOrder.Data date : orderList.getData()) {
                // The album create_time is a timestamp formatted as yyyy-MM-dd HH:mm:ss, and the
                // numeric type is turned into a string before getTypeText.
                list.add(new PageTopItemVIewModel(this, date, StringUtils.timeStamp2Date(date.getCreate_time() ,"yyyy-MM-dd HH:mm:ss"),getTypeText(""+date.getType())));
                double total = 0;
                if (date.getAlbum() != null) {
                    list.add(new PageTopItemVIewModel(
                            this,
                            date,
                            GlideUtils.getImageUrl(date.getAlbum().getPoster()),
                            date.getAlbum().getTitle(),
                            date.getAlbum().getPrice(),"1"));
                    // The footer amount is the album price, or 0.0 when the order has no album;
                    // the double becomes text by concatenation, so 0 turns into "0.0".
                    total += Double.valueOf(date.getAlbum().getPrice());
                }
                list.add(new PageTopItemVIewModel(
                        this,
                        date,
                        total + "", "1",true,date.getId()));
            }
            if (orderList.getData() == null || orderList.getData().size() < 10)
                this.hasMoreAlbum = false;
        }
        if (response.getEventName().equalsIgnoreCase("REQUEST_GOODS_ORDERS")) {
            GoodsOrder orderList = (GoodsOrder) response.getT();
            for (GoodsOrder.Data date : orderList.getData()) {
                list.add(new PageTopItemVIewModel(this, date, date.getCreate_time(),getTypeText(""+date.getOrder_status())));
                double total = 0;
                if (date.getGoods() != null) {
                    for (GoodsOrder.Data.GoodsBean ad : date.getGoods()) {
                        list.add(new PageTopItemVIewModel(this,
                                date,
                                GlideUtils.getImageUrl(ad.getOriginal_h5_img()),
                                ad.getGoods_name(),
                                ad.getShop_price(),"1"));
                        // Example: goods priced "10" and "5.5" give a footer amount of "15.5"; a
                        // price that is not a number makes Double.valueOf throw out of this
                        // handler.
                        total += Double.valueOf(ad.getShop_price());
                    }
                }
                // Goods footers carry the numeric order_id as a string, the id later passed to
                // deletion.
                list.add(new PageTopItemVIewModel(
                        this,
                        date,
                        total + "", "1",true,""+date.getOrder_id()));
            }
            if (orderList.getData() == null || orderList.getData().size() < 10)
                this.hasMoreGoods = false;

        }


        // The three pay events share one handler: the response payload and the fields set earlier
        // become extras of the /pay/pay route.
        if (response.getEventName().equalsIgnoreCase("PAY_KEJIAN") || response.getEventName().equalsIgnoreCase("request_pay_wechat") || response.getEventName().equalsIgnoreCase("REQUEST_PAY_GOODS")) {
            try {
                PayRequest payRequest = (PayRequest) response.getT();
                ARouter.getInstance()
                        .build("/pay/pay")
                        .withParcelable("Date", payRequest.getData())
                        .withDouble("old", oldJiage)
                        .withDouble("new", newJiage)
                        .withCharSequence("title", title)
                        .withCharSequence("subTitle", subTitle)
                        .withCharSequence("image", image)
                        .withCharSequence("type", payType)
                        .navigation();
            }catch (Exception e){
                // A payload that is not a PayRequest, or any failure while building the route,
                // only shows the response message.
                ToastUtils.showShort(response.getMsg());

            }
        }


        // Rows are removed only when addDeleteItem has recorded an id and queued at least one row.
        if((response.getEventName().equalsIgnoreCase("REQUEST_DELETE_ORDER") || response.getEventName().equalsIgnoreCase("REQUEST_DELETE_GOODS_ORDER") || response.getEventName().equalsIgnoreCase("REQUEST_DELETE_ALBUM_ORDER"))){
            if(!TextUtils.isEmpty(deleteId)){
                    if(deleteItems!=null && deleteItems.size() > 0){
                        dismissDialog();
                        // the items are removed from the list by the "deleteOrder_list" messenger event,
                        // sent by token: a closed detail page unregisters the name's own listeners
                        Messenger.getDefault().send(deleteId,"deleteOrder_list");
                    }
            }
        }
    }

    /**
     * Empty or "0" gives the first label, "1" the second, and any other value, such as "-1", the
     * third.
     */
    private String getTypeText(String type) {
        if (TextUtils.isEmpty(type) ||"0".equalsIgnoreCase(type))
            return "未支付";
        return "1".equalsIgnoreCase(type) ? "已支付" : "已取消";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Load-more asks for the next page only while some source is open; the page number rises
        // for all sources, and finished ones are then skipped.
        loadMore.set(new LoadMoreRecyclerView.LoadMoreCallBack() {
            @Override
            public void loadMore() {
                if (hasMoreAlbum || hasMoreGoods || hasMoreKejian) {
                    pageIndex = pageIndex + 1;
                    requestMyOrders();
                }

            }
        });


        // Handles the id broadcast after a successful delete: when it matches deleteId ignoring
        // case, every queued row is removed and the queue emptied; a payload that is not a String
        // is caught and ignored.
        addMessengerEvent("deleteOrder_list", new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String type, Object o) {
                switch (type){
                    case "deleteOrder_list":
                        try {
                            String cardId = (String) o ;
                            if(cardId.equalsIgnoreCase(deleteId)){
                                for (PageTopItemVIewModel deleteItem : deleteItems) {
                                    list.remove(deleteItem);
                                }
                                deleteItems.clear();
                            }
                        }catch (Exception e){
                        }

                        break;
                }
            }
        });

        addUnCheckedEvent("REQUEST_DELETE_ORDER");
        addUnCheckedEvent("REQUEST_DELETE_GOODS_ORDER");
    }

    /**
     * Goods orders send the id under orderid, the other two sources under id; fromUrl is compared
     * ignoring case, and the dialog is shown on every call.
     */
    public void deleteOrder(String deleteId,String fromUrl) {
        ArrayMap<String, String> map = new ArrayMap<>();
        if(fromUrl.equalsIgnoreCase("kejian")){
            map.put("id", deleteId);
            sendNetEvent("REQUEST_DELETE_ORDER", map);
        }

        if(fromUrl.equalsIgnoreCase("goods")){
            map.put("orderid", deleteId);
            sendNetEvent("REQUEST_DELETE_GOODS_ORDER", map);
        }
        if(fromUrl.equalsIgnoreCase("album")){
            map.put("id", deleteId);
            sendNetEvent("REQUEST_DELETE_ALBUM_ORDER", map);
        }
        showDialog();
    }

    /**
     * Called once per row of the order being deleted, before deleteOrder, since the success path
     * acts only on a non-empty queue; the second argument becomes deleteId and is compared with
     * the broadcast id.
     */
    public void addDeleteItem(PageTopItemVIewModel itemVIewModel,String fromType) {
        deleteItems.add(itemVIewModel);
        this.deleteId = fromType ;
    }
}
