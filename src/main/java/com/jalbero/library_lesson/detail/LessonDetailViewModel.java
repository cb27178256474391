/*
 * Backs a lesson detail screen that can be filled from an album (setData), from a shop goods item
 * (setLikeData) or from a bare goods id (setLikeId). Each entry point fills the observable header
 * fields and posts message 1 to uiHandler, whose sendRequest fetches either the album's lesson
 * list or the goods detail. responseChange stores each reply and posts message 2, so setListDate
 * rebuilds the bound lists. A non-null data field selects the album branch throughout; otherwise
 * goodsBean, then like, supplies the goods id. goPay opens a player, starts a payment or routes to
 * login, and pay-status replies update the shared User and LessonTemp state and the button label.
 */
package com.jalbero.library_lesson.detail;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.LessonTemp;
import com.jalbero.library_base.model.CheckOrder;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.ProLesson;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.model.requestModel.BuyVideoLesson;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_lesson.lessonAudio.LessonAudioConfig;
import com.jalbero.library_lesson.lessonPlay.LessonPlayConfig;
import com.jalbero.library_lesson.wight.CustomerDialog;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LessonDetailViewModel extends BaseNetViewModel {

    //加载数据
    public final ObservableArrayList<ItemViewModel> dateList = new ObservableArrayList<>();

    /**
     * Binds each entry of dateList to the lesson_item_lesson layout through the BR.viewModel
     * variable.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.lesson_item_lesson);

    public final ObservableField<String> hostImage  = new ObservableField<>();
    public final ObservableField<String> title  = new ObservableField<>();
    public final ObservableField<String> nowPrice  = new ObservableField<>();
    public final ObservableField<String> oldPrice  = new ObservableField<>();
    public final ObservableField<String> buyNum  = new ObservableField<>();
    /**
     * Stays null until setListDate finds more than three items, and toShowAll ignores taps while
     * it is null.
     */
    public final ObservableField<Boolean> showAll = new ObservableField<>();
    /**
     * Visibility of the show-all toggle, hidden in onCreate and made visible only by setListDate.
     */
    public final ObservableField<Integer> buttonShow = new ObservableField<>();
    public final ObservableField<String> button  = new ObservableField<>();
    public final ObservableField<String> payText  = new ObservableField<>();
    /**
     * Holds a View visibility constant for the default placeholder; setData writes 0, the value of
     * View.VISIBLE.
     */
    public final ObservableField<Integer> showDefualt = new ObservableField<>();
    public final ObservableField<Integer> showOld = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<Boolean> line = new ObservableField<>();
    /**
     * Visibility of the free-preview strip: GONE for free items and also when setListDate finds no
     * free preview entries.
     */
    public final ObservableField<Integer> freeShow = new ObservableField<>();

    /**
     * Binds each free-preview entry to lesson_item_lesson_free through the BR.vm variable.
     */
    public final ItemBinding<LessonFreeItemViewModel> freeBinding = ItemBinding.of(BR.vm, R.layout.lesson_item_lesson_free);

    public final ObservableArrayList<LessonFreeItemViewModel> freeList = new ObservableArrayList<>();


    /**
     * Non-null only for the album source; its presence picks the album branch in sendRequest,
     * checkPayStatus, setPayText, goPay, the pay reply and setListDate.
     */
    private ProLesson.Data data;

    /**
     * Set from the goods detail reply by setDetailData; when present it is preferred over like as
     * the source of the goods id.
     */
    private YourLikeDetail.Data.GoodsBean goodsBean;

    private YourLike.Data like;

    /**
     * Album lesson list reply; goPay does nothing until either this or detail has arrived.
     */
    private ProLessonList list;

    private YourLikeDetail detail;

    private CustomerDialog customerDialog;

    /**
     * Used by sendRequest only when both data and like are null.
     */
    private String likeId;

    /**
     * Recomputed from the price each time a source is applied, so it always reflects the most
     * recent of setData, setLikeData or setDetailData.
     */
    boolean isFree = false;

    public LessonDetailViewModel(@NonNull Application application) {
        super(application);
        line.set(true);
    }

    /**
     * Fills the header from an album and registers it with LessonPlayConfig before the lesson list
     * is requested.
     */
    public void setData(ProLesson.Data data) {
        this.data = data;
        LessonPlayConfig.getLessonPlayConfig().setProLesson(data);
        hostImage.set(GlideUtils.getImageUrl(data.getPoster()));
        title.set(data.getTitle());
        showDefualt.set(0);
        // Parsed as a double so "0" and "0.00" both count as free; a non-numeric price makes
        // parseDouble throw NumberFormatException. Example: "0.00" gives 0.0, nowPrice becomes
        // "免费" and the old price is hidden, while "99" gives "¥  99".
        double Price = Double.parseDouble(data.getPrice());
        isFree = Price == 0;
        nowPrice.set(isFree ? "免费" : "¥  " + data.getPrice());
        oldPrice.set(!isFree ? "¥  " + data.getPrice() : "免费");
        showOld.set(isFree ? View.INVISIBLE : View.VISIBLE);
        LogUtils.e("free", "is free :" + isFree+ ","+Price+","+data.getPrice());
        LessonTemp.getInstance().setThisFree(isFree);
        freeShow.set(isFree ? View.GONE : View.VISIBLE);
        buyNum.set(data.getBuy_num() + "人购买");
        showDialog();
        button.set("展示全部");
        // Posting message 1 runs sendRequest on a later pass of the handler's looper, after every
        // field above has been set.
        uiHandler.sendEmptyMessage(1);
        setPayText();
    }

    /**
     * Fills the header from a goods item; unlike the album path, the old price shows the market
     * price rather than the shop price.
     */
    public void setLikeData(YourLike.Data like) {
        sendClickEvent(String.valueOf(like.getGoods_id()));
        this.like = like;
        hostImage.set(GlideUtils.getImageUrl(like.getOriginal_h5_img()));
        title.set(like.getGoods_name());

        double Price = Double.parseDouble(like.getShop_price());
        isFree = Price == 0;
        LogUtils.e("free", "is free :" + isFree+ ","+Price+","+like.getShop_price());
        nowPrice.set(isFree ? "免费" : "¥  " + like.getShop_price());
        oldPrice.set(!isFree ? "¥  " + like.getMarket_price() : "免费");
        showOld.set(isFree ? View.INVISIBLE : View.VISIBLE);
        LessonTemp.getInstance().setThisFree(isFree);
        freeShow.set(isFree ? View.GONE : View.VISIBLE);
        buyNum.set(like.getVirtual_sales_sum() + "人购买");
        showDialog();
        button.set("展示全部");
        if (!TextUtils.isEmpty(like.getMobile_content())) {
            // Replaces each literal "<\/p><p>" sequence with "<br/>", so "a<\/p><p>b" becomes
            // "a<br/>b" and paragraphs render as line breaks.
            String mContent = like.getMobile_content().replace("<\\/p><p>", "<br/>");
            content.set(mContent);
            // A description is present, so the default placeholder is hidden.
            showDefualt.set(View.GONE);
        } else {
            showDefualt.set(View.VISIBLE);
        }
        uiHandler.sendEmptyMessage(1);
        setPayText();
    }

    /**
     * Shared by both goods entry points to report the goods id under REQUEST_CLICK_SHOP.
     */
    private void sendClickEvent(String id) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", id);
        sendNetEvent("REQUEST_CLICK_SHOP", map);
    }

    /**
     * The album branch wins whenever data is set; the two requests use different keys, album_id
     * versus id.
     */
    private void sendRequest() {
        ArrayMap<String, String> map = new ArrayMap<>();

        if (data != null) {
            map.put("album_id", data.getId());
            map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
            sendNetEvent("request_lesson_list", map);
        } else {
            // A like object takes priority over likeId; its numeric goods id is turned into a
            // string by concatenation.
            map.put("id", like == null ? likeId : "" + like.getGoods_id());
            map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
            sendNetEvent("REQUEST_YOUR_LIKE_DETAIL", map);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        buttonShow.set(View.GONE);

    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        if (!isFree) {
            checkPayStatus();
            setPayText();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.v("wx", "onResume");
        if (User.getInstance().hasUser()) {
            // Only the goods source is rechecked on resume, and only once the detail reply has set
            // goodsBean.
            if (goodsBean != null) {

                checkPayStatus();
            }
        }
    }

    /**
     * Chooses "立即购买" when a purchase is still needed and "立即学习" otherwise; ownership comes from
     * User.hasLesson, and logged-out users see buy for any paid item.
     */
    private void setPayText() {
        if (User.getInstance().hasUser()) {
            if (data != null) {
                if (!User.getInstance().hasLesson(data.getId()) && !isFree)
                    payText.set("立即购买");
                else
                    payText.set("立即学习");

            } else {
                // The goods id comes from goodsBean when the detail has arrived, otherwise from
                // like.
                if (!User.getInstance().hasLesson(goodsBean == null ? like.getGoods_id() + "" : goodsBean.getGoods_id() + "") && !isFree)
                    payText.set("立即购买");
                else
                    payText.set("立即学习");
            }
        } else {
            if (isFree)
                payText.set("立即学习");
            else
                payText.set("立即购买");
        }
    }

    private void checkPayStatus() {
        // Without any source there is no id to check, so no request is sent.
        if (data == null && goodsBean == null && like == null) {
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();

        // The goods check sends the goods id under "id"; the album check sends album_id.
        if (data == null) {
            map.put("id", goodsBean == null ? like.getGoods_id() + "" : goodsBean.getGoods_id() + "");
            map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
            sendNetEvent("request_pay_status_goods", map);
        } else {
            map.put("album_id", data.getId());
            map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
            sendNetEvent("request_pay_status", map);
        }
    }

    @Override
    protected String setPageName() {
        return this.toString();
    }

    /**
     * Handles the pay/learn button according to price, login state and ownership.
     */
    public final BindingCommand goPay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Taps before any list reply are ignored, so goLessonItem and goLikeItem can rely on
            // list or detail being set.
            if (list == null && detail == null) {
                return;
            }
            if (isFree) {
                if (data == null) {
                    goLikeItem();
                    return;
                }
                goLessonItem();
            } else {
                if (User.getInstance().hasUser()) {
                    if (data == null) {
                        // By operator precedence this reads (owned || isFree) ? "" : goods id, so
                        // an empty id means the user may already play the item.
                        String id =User.getInstance().hasLesson(goodsBean == null ? like.getGoods_id() + "" : goodsBean.getGoods_id() + "") || isFree ? "" : goodsBean == null ? like.getGoods_id() + "" : goodsBean.getGoods_id() + "";
                        if (TextUtils.isEmpty(id)) {
                            goLikeItem();
                            return;
                        }
                        String token = SPUtils.getInstance("sp_token").getString("access_token");
                        BuyVideoLesson buyVideoLesson = new BuyVideoLesson(id, token);
                        //接口调用提交
                        ArrayMap<String, String> map = new ArrayMap<>();
                        map.put("id", buyVideoLesson.getAlbum_id());
                        // The goods payment request also sends the device as "android".
                        map.put("device", "android");
                        showDialog();
                        sendNetEvent("REQUEST_PAY_GOODS", map);
                    } else {
                        //判断是否购买过
                        if (User.getInstance().hasLesson(data.getId()) || isFree) {
                            goLessonItem();
                            return;
                        }
                        String id = data.getId();
                        String token = SPUtils.getInstance("sp_token").getString("access_token");
                        BuyVideoLesson buyVideoLesson = new BuyVideoLesson(id, token);
                        //接口调用提交
                        ArrayMap<String, String> map = new ArrayMap<>();
                        map.put("album_id", buyVideoLesson.getAlbum_id());
                        showDialog();
                        sendNetEvent("request_pay_wechat", map);
                    }
                } else {
                    // A logged-out user tapping a paid item is routed to the login screen.
                    ARouter.getInstance().build("/account/login").navigation();
                }
            }

        }
    });

    /**
     * An empty video_id on the first lesson means an audio album, which opens the audio player at
     * index 0; otherwise the whole list is registered and the video player opens on the first
     * lesson with the total count.
     */
    private void goLessonItem() {
        if (TextUtils.isEmpty(list.getData().get(0).getVideo_id())) {
            LessonAudioConfig.getConfig().setIndex(0);
            ARouter.getInstance()
                    .build("/lesson/audio")
                    .navigation();
            return;
        }
        LessonPlayConfig.getLessonPlayConfig().setProLessonList(list.getData());
        ARouter.getInstance()
                .build("/lesson/play")
                .withParcelable("Date", list.getData().get(0))
                .withCharSequence("title", title.get())
                .withInt("counts", list.getData().size())
                .navigation();
    }

    /**
     * Returns silently unless the detail reply holds a non-empty list.
     */
    private void goLikeItem() {
        if (detail == null) {
            return;
        }
        if (detail.getData() == null || detail.getData().getList() == null || detail.getData().getList().size() == 0) {
            return;
        }
        // The suffix test is case-sensitive, so "a.mp3" opens the audio player while "a.MP3" opens
        // the video player.
        if (detail.getData().getList().get(0).getPath().endsWith(".mp3") || detail.getData().getList().get(0).getPath().endsWith(".wav")) {
            //进入音频播放
            LessonAudioConfig.getConfig().setIndex(0);
            ARouter.getInstance()
                    .build("/lesson/audio")
                    .navigation();
        } else {
            LessonPlayConfig.getLessonPlayConfig().setYourLikeList(detail.getData().getList());
            ARouter.getInstance()
                    .build("/lesson/play")
                    .withParcelable("like", detail.getData().getList().get(0))
                    .withCharSequence("title", title.get())
                    .withDouble("price", Double.parseDouble(detail.getData().getGoods().getShop_price()))
                    .withInt("counts", detail.getData().getList().size())
                    .navigation();
        }

    }


    /**
     * Toggles between expanded and collapsed, broadcasts the new state under "reset_height" and
     * flips the label between "收起" and "展示全部".
     */
    public final BindingCommand toShowAll = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            if (showAll.get() == null)
                return;
            showAll.set(!showAll.get());
            Messenger.getDefault().send(showAll.get(), "reset_height");
            if (showAll.get()) {
                button.set("收起");
            } else {
                button.set("展示全部");
            }
        }
    });

    /**
     * Does nothing until setCustomerDialog has supplied a dialog.
     */
    public final BindingCommand showCustomer = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (customerDialog != null) {
                customerDialog.show();
            }
        }
    });

    /**
     * Dispatches on the event name; some names are compared exactly and others with
     * equalsIgnoreCase.
     */
    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("request_lesson_list")) {
            list = (ProLessonList) response.getT();
            if (list == null) {
                return;
            }
            // The list is shared through LessonTemp before message 2 rebuilds the screen lists.
            LessonTemp.getInstance().setProLessonList(list.getData());
            uiHandler.sendEmptyMessage(2);
        }
        if (response.getEventName().equalsIgnoreCase("REQUEST_YOUR_LIKE_DETAIL")) {
            detail = (YourLikeDetail) response.getT();
            // A reply without goods data is dropped, leaving detail set but the screen unchanged.
            if (detail == null || detail.getData() == null || detail.getData().getGoods() == null) {
                return;
            }
            LessonPlayConfig.getLessonPlayConfig().setGoodsBean(detail.getData().getGoods());
            // Only an audio first entry registers the list and detail with LessonAudioConfig.
            if (detail.getData() != null && detail.getData().getList() != null && detail.getData().getList().size() > 0) {
                if (detail.getData().getList().get(0).getPath().endsWith(".mp3") || detail.getData().getList().get(0).getPath().endsWith(".wav")) {
                    LessonAudioConfig.getConfig().setDailyList(detail.getData().getList());
                    LessonAudioConfig.getConfig().setThisLesson(detail);
                }
            }
            // Sets goodsBean before checkPayStatus runs, so the status check takes the goods id
            // from the fresh detail.
            setDetailData(detail.getData().getGoods());
            double Price = Double.parseDouble(detail.getData().getGoods().getShop_price());
            LessonTemp.getInstance().setThisFree(Price == 0);
            LessonTemp.getInstance().setYourLikeListBean(detail.getData().getList());
            checkPayStatus();
            uiHandler.sendEmptyMessage(2);
        }
        // Both payment replies open the pay screen, passing the same price as both old and new.
        if (response.getEventName().equals("request_pay_wechat") || response.getEventName().equalsIgnoreCase("REQUEST_PAY_GOODS")) {
            PayRequest payRequest = (PayRequest) response.getT();
            if (data != null) {
                ARouter.getInstance().build("/pay/pay")
                        .withParcelable("Date", payRequest.getData())
                        .withDouble("old", Double.parseDouble(data.getPrice()))
                        .withDouble("new", Double.parseDouble(data.getPrice()))
                        .withCharSequence("title", data.getTitle())
                        .withCharSequence("subTitle", data.getDescription())
                        .withCharSequence("image", data.getPoster())
                        .withCharSequence("type", "kecheng")
                        .navigation();
            } else {
                ARouter.getInstance().build("/pay/pay")
                        .withParcelable("Date", payRequest.getData())
                        .withDouble("old", Double.parseDouble(goodsBean.getShop_price()))
                        .withDouble("new", Double.parseDouble(goodsBean.getShop_price()))
                        .withCharSequence("title", goodsBean.getGoods_h5_name())
                        .withCharSequence("subTitle", goodsBean.getGoods_intro())
                        .withCharSequence("image", goodsBean.getOriginal_h5_img())
                        .navigation();
            }
        }
        if (response.getEventName().equals("request_pay_status")) {
            CheckOrder checkOrder = (CheckOrder) response.getT();
            // A pay_status of 1 records the album as owned and marks it free in LessonTemp;
            // setPayText then reads that ownership.
            if (checkOrder.getData().getPay_status() == 1) {
                User.getInstance().addHasLesson(checkOrder.getData().getId());
                LessonTemp.getInstance().setThisFree(true);
            }
            setPayText();
        }
        if (response.getEventName().equals("request_pay_status_goods")) {
            // The goods id is recorded as owned without reading the reply body.
            User.getInstance().addHasLesson(goodsBean.getGoods_id());
            LessonTemp.getInstance().setThisFree(true);
            setPayText();
        }
    }

    /**
     * Replaces the header with the goods fields from the detail reply; unlike setLikeData, the
     * description is stored without the paragraph replacement.
     */
    private void setDetailData(YourLikeDetail.Data.GoodsBean data) {
        goodsBean = data;
        hostImage.set(GlideUtils.getImageUrl(data.getOriginal_h5_img()));
        double Price = Double.parseDouble(data.getShop_price());
        isFree = Price == 0;
        title.set(data.getGoods_name());
        nowPrice.set(isFree ? "免费" : "¥  " + data.getShop_price());
        oldPrice.set(!isFree ? "¥  " + data.getMarket_price() : "免费");
        showOld.set(isFree ? View.INVISIBLE : View.VISIBLE);
        freeShow.set(isFree ? View.GONE : View.VISIBLE);
        LogUtils.e("free", "is free :" + isFree+ ","+Price+","+data.getShop_price());

        buyNum.set(data.getVirtual_sales_sum() + "人购买");
        button.set("展示全部");
        if (!TextUtils.isEmpty(data.getMobile_content())) {
            content.set(data.getMobile_content());
            showDefualt.set(View.GONE);
        } else {
            showDefualt.set(View.VISIBLE);
        }
        setPayText();
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        if (eventName.equalsIgnoreCase("REQUEST_PAY_GOODS") || eventName.equalsIgnoreCase("request_pay_wechat")) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * An album lesson counts as free when its price string parses to 0.
     */
    private boolean isFreeData(ProLessonList.Data data) {
        double Price = Double.parseDouble(data.getPrice());
        return Price == 0;
    }

    /**
     * A goods list entry counts as free when is_free equals 1.
     */
    private boolean isFreeData(YourLikeDetail.Data.ListBean data) {
        return data.getIs_free() == 1;
    }

    /**
     * Message 1 sends the request, 2 rebuilds the lists and 3 broadcasts a collapsed height reset;
     * returning false leaves the message to the Handler's own handleMessage as well.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    sendRequest();
                    break;
                case 2:
                    setListDate();
                    break;
                case 3:
                    Messenger.getDefault().send(false, "reset_height");
                    break;
            }
            return false;
        }
    });

    /**
     * Clears both lists and rebuilds them from the album list when it is set, otherwise from the
     * goods detail; each item gets a 1-based position i.
     */
    private void setListDate() {
        freeList.clear();
        dateList.clear();
        if (list != null) {
            int i = 0;
            for (ProLessonList.Data item : list.getData()) {
                ++i;
                // Each album lesson takes the album poster as its image.
                item.setImage(data.getPoster());
                //免费视频添加到头部
                if (!isFree) {
                    if (isFreeData(item)) {
                        LessonFreeItemViewModel item1 = new LessonFreeItemViewModel(this, item, list.getData().size(), title.get(), list.getData());
                        freeList.add(item1);
                    }
                }
                if (isFree) {
                    // When the whole item is free, every entry is marked free; album entries take
                    // the string "1", goods entries the int 1.
                    item.setIs_free("1");
                }
                LessonItemViewModel itemViewModel = new LessonItemViewModel(this, item, data.getId(), i, list.getData().size(), title.get(), list.getData());
                dateList.add(itemViewModel);
            }
        } else {
            int i = 0;
            for (YourLikeDetail.Data.ListBean item : detail.getData().getList()) {
                ++i;
                if (!isFree) {
                    if (isFreeData(item)) {
                        LessonFreeItemViewModel item1 = new LessonFreeItemViewModel(this, item, detail.getData().getList().size(), title.get(), detail.getData().getList());
                        freeList.add(item1);
                    }
                }
                if (isFree) {
                    item.setIs_free(1);
                }
                LessonItemViewModel itemViewModel = new LessonItemViewModel(this, item, goodsBean.getGoods_id() + "", i, detail.getData().getList().size(), title.get(), detail.getData().getList());
                // Goods entries also carry the shop price, which album entries do not get.
                itemViewModel.setPrice(detail.getData().getGoods().getShop_price());
                dateList.add(itemViewModel);
            }
        }
        if (freeList.size() == 0) {
            freeShow.set(View.GONE);
        }
        // More than three entries show the toggle in the collapsed state, and 500 ms later message
        // 3 resets the height. Example: four lessons show the toggle, while three leave it hidden
        // and showAll unchanged.
        if (dateList.size() > 3) {
            buttonShow.set(View.VISIBLE);
            showAll.set(false);
            uiHandler.sendEmptyMessageDelayed(3, 500);
        }
    }



    public void setCustomerDialog(CustomerDialog dialog) {
        customerDialog = dialog;
    }

    /**
     * Goods source known only by id: reports the click, then requests the detail, which
     * sendRequest sends with likeId when data and like are both null.
     */
    public void setLikeId(String id) {
        this.likeId = id;
        sendClickEvent(id);
        showDialog();
        uiHandler.sendEmptyMessage(1);
    }
}
