/*
 * Row model for one purchased item that turns a tap into router navigation. It is filled by one of
 * three setDate overloads, chosen by the kind of order. Each overload sets the bound image, title,
 * subtitle and count fields and keeps its source object. click checks the stored sources in order
 * and builds a route from whichever is set. If more than one source is set, the last one checked
 * decides the route.
 */
package com.jalbero.library_account.buyed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.GoodsOrder;
import com.jalbero.library_base.model.MyKejianOrder;
import com.jalbero.library_base.model.TingdanOrder;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class AccountBuyEdItemViewModel extends ItemViewModel<AccountBuyEdViewModel> {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ObservableField<String> qishu = new ObservableField<>();
    /**
     * Visibility of the count. It is VISIBLE by default and hidden only by the courseware
     * overload.
     */
    public final ObservableField<Integer> showQishu = new ObservableField<>();

    private GoodsOrder.Data.GoodsBean goodsOrderData;
    private TingdanOrder.Data orderListDate;
    private MyKejianOrder.Data kejianOrder;
    /**
     * Chooses the route for orderListDate rows: true goes to /jsb/dailyListDetail, false to
     * /jsb/zjxkDetail.
     */
    private boolean isTingdan = false;
    /**
     * Chooses the route for kejianOrder rows: true goes to /jsb/msklDetail, and false chooses a
     * route by which content link is present.
     */
    private boolean isMskl = false;

    public AccountBuyEdItemViewModel(@NonNull AccountBuyEdViewModel viewModel) {
        super(viewModel);
        showQishu.set(View.VISIBLE);
    }


    public AccountBuyEdItemViewModel setDate(GoodsOrder.Data.GoodsBean goodsBean) {
        goodsOrderData = goodsBean;
        // Image paths pass through GlideUtils.getImageUrl before they are bound.
        image.set(GlideUtils.getImageUrl(goodsBean.getOriginal_h5_img()));
        title.set(goodsBean.getGoods_h5_name());
        sub.set(goodsBean.getGoods_name());
        // The numeric count is turned into text by concatenating it with an empty string.
        qishu.set(goodsBean.getColumns_count() + "");

        return this;
    }

    public AccountBuyEdItemViewModel setDate(MyKejianOrder.Data kejianOrder, boolean isMskl) {
        this.isMskl = isMskl;
        this.kejianOrder = kejianOrder;
        image.set(GlideUtils.getImageUrl(kejianOrder.getAdderssurl().getImgurl()));
        title.set(kejianOrder.getAdderssurl().getFilename());
        sub.set(kejianOrder.getAdderssurl().getUsername());
        qishu.set(kejianOrder.getAdderssurl().getSort() + "");
        showQishu.set(View.GONE);
        return this;
    }

    public AccountBuyEdItemViewModel setDate(TingdanOrder.Data orderListDate, boolean isTingdan) {
        this.orderListDate = orderListDate;
        this.isTingdan = isTingdan;
        image.set(GlideUtils.getImageUrl(this.orderListDate.getAlbum().getPoster()));
        title.set(this.orderListDate.getAlbum_name());
        sub.set(this.orderListDate.getAuthor());
        // Unlike the other overloads, the count is set without concatenation, so getColumns_count
        // must already return a String.
        qishu.set(this.orderListDate.getAlbum().getColumns_count());
        return this;
    }


    public final BindingCommand click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter aRouter = ARouter.getInstance();
            // Stays null when no source is set, or when a non-mskl courseware row has neither a
            // writing nor a courseware link. The tap then does nothing.
            Postcard postcard = null;
            if (goodsOrderData != null) {
                // The course detail receives the item as a YourLike.Data parcelable under the key
                // like.
                postcard = aRouter.build("/lesson/detail")
                        .withParcelable("like", transFormData(goodsOrderData));

            }
            if (orderListDate != null) {
                postcard = aRouter.build(isTingdan ? "/jsb/dailyListDetail" : "/jsb/zjxkDetail")
                        .withCharSequence("id", orderListDate.getAlbum_id());
            }
            if (kejianOrder != null) {
                if (isMskl) {
                    postcard = aRouter.build("/jsb/msklDetail")
                            .withCharSequence("title", title.get())
                            .withCharSequence("id", kejianOrder.getAdderssurl().getId() + "");
                } else {
                    String lxyxiezi = kejianOrder.getAdderssurl().getLxyxiezi();
                    String kejianurl = kejianOrder.getAdderssurl().getKejianurl();
                    String kelievideo = kejianOrder.getAdderssurl().getKelievideo();
                    if (!TextUtils.isEmpty(lxyxiezi)) {
                        postcard = aRouter.build("/teacher/write")
                                .withCharSequence("title", title.get())
                                .withCharSequence("bookid", kejianOrder.getAdderssurl().getId() + "");
                    }
                    // When both a writing link and a courseware URL are present, this later check
                    // replaces the route, so the courseware detail wins.
                    if (!TextUtils.isEmpty(kejianurl)) {
                        postcard = aRouter.build("/teacher/courseDetail")
                                .withCharSequence("id", kejianOrder.getAdderssurl().getId() + "")
                                .withCharSequence("title", kejianOrder.getAdderssurl().getFilename());
                    }
                    if (!TextUtils.isEmpty(kelievideo)) {
                    }
                }

            }
            if (postcard != null) {
                postcard.navigation();
            }
        }
    });

    /**
     * Copies the fields the course detail reads from an order item into a fresh YourLike.Data.
     */
    public YourLike.Data transFormData(GoodsOrder.Data.GoodsBean goodsBean) {
        YourLike.Data data = new YourLike.Data();
        // parseInt throws NumberFormatException when goods_id is null or not a whole number, such
        // as "12a". The exception escapes the click handler.
        data.setGoods_id(Integer.parseInt(goodsBean.getGoods_id()));
        data.setGoods_h5_name(goodsBean.getGoods_h5_name());
        data.setGoods_name(goodsBean.getGoods_name());
        data.setOriginal_h5_img(goodsBean.getOriginal_h5_img());
        data.setShop_price(goodsBean.getShop_price());
        return data;
    }
}
