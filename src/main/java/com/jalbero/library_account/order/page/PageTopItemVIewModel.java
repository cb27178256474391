/*
 * One row of an order list, built as a header (time, status, delete button), a content row (image,
 * title, price, count) or a footer (total and pay button) for an album, goods or kejian order.
 * Each constructor sets exactly one of album, goods and date, records orderId and orderType, and
 * ends by calling init. The delete commands send an id and type message to the showDeleteDialog
 * messenger token. The callback that init registers under deleteOrder passes this row to
 * PageViewModel.addDeleteItem when the id it receives matches the row's id. The pay command fills
 * the PageViewModel pay dialog and sends a network event chosen by orderType.
 */
package com.jalbero.library_account.order.page;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jalbero.library_account.order.detail.OrderDetailActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.AlbumOrder;
import com.jalbero.library_base.model.GoodsOrder;
import com.jalbero.library_base.model.OrderList;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

public class PageTopItemVIewModel extends ItemViewModel {

    /**
     * The owning list view model, cast from the constructor argument; every constructor does this
     * cast, so passing any other BaseViewModel throws ClassCastException.
     */
    private PageViewModel pageViewModel;
    /**
     * Only one of album, goods and date is non-null per instance; every lookup tests date first,
     * then album, and falls back to goods.
     */
    private AlbumOrder.Data album;
    private GoodsOrder.Data goods;
    private OrderList.Date date;

    /**
     * orderType is always one of the literals "album", "goods" or "kejian", set by the constructor
     * that was used.
     */
    private String orderId, orderType;

    /**
     * The visibility fields hold View.VISIBLE or View.GONE; showTop, showContent and showBottom
     * choose which of the three row layouts this item shows.
     */
    public final ObservableField<Integer> showTop = new ObservableField<>();

    public final ObservableField<String> data = new ObservableField<>();

    public final ObservableField<String> type = new ObservableField<>();

    public final ObservableField<Integer> showDelete = new ObservableField<>();

    /**
     * Resolves the id from whichever source object is set and asks for confirmation through the
     * showDeleteDialog token instead of deleting directly; for example, a goods order with order
     * id 42 sends "42,goods".
     */
    public final BindingCommand clickDelete = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String id;
            if (date == null) {
                if (album == null) {
                    id = goods.getOrder_id() + "";
                } else {
                    id = album.getId();
                }
            } else {
                id = date.getId();
            }
            String msg = id + "," + orderType;
            LogUtils.e("delete", "send msg " + orderType + "," + id);
            Messenger.getDefault().sendToTarget(msg, "showDeleteDialog");
        }
    });

    public final ObservableField<Integer> showContent = new ObservableField<>();

    public final ObservableField<String> imgUrl = new ObservableField<>();

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> price = new ObservableField<>();

    public final ObservableField<String> counts = new ObservableField<>();

    public final ObservableField<Integer> showBottom = new ObservableField<>();

    public final ObservableField<String> priceTotal = new ObservableField<>();

    public final ObservableField<String> countsTotal = new ObservableField<>();

    public final ObservableField<Integer> showPay = new ObservableField<>();

    public final ObservableField<String> zhuangtai = new ObservableField<>();

    /**
     * Builds and sends the same id,type message as clickDelete.
     */
    public final BindingCommand deleteClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String id;
            if (date == null) {
                if (album == null) {
                    id = goods.getOrder_id() + "";
                } else {
                    id = album.getId();
                }
            } else {
                id = date.getId();
            }
            String msg = id + "," + orderType;
            LogUtils.e("delete", "send msg " + orderType + "," + id);
            Messenger.getDefault().sendToTarget(msg, "showDeleteDialog");
        }
    });

    /**
     * Builds and sends the same id,type message as clickDelete, for the delete button bound in the
     * footer layout.
     */
    public final BindingCommand bottomDelete = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String id;
            if (date == null) {
                if (album == null) {
                    id = goods.getOrder_id() + "";
                } else {
                    id = album.getId();
                }
            } else {
                id = date.getId();
            }
            String msg = id + "," + orderType;
            LogUtils.e("delete", "send msg " + orderType + "," + id);
            Messenger.getDefault().sendToTarget(msg, "showDeleteDialog");
        }
    });

    /**
     * Fills the page's pay dialog from this order's image, title and subtitle, with priceNum as
     * both the new and the old price, shows the dialog, then sends one network request. Only the
     * footer constructors set id and priceNum, so on other rows id stays null and priceNum stays
     * 0.
     */
    public final BindingCommand clickPay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pageViewModel.setImage(getImage());
            pageViewModel.setNewJiage(priceNum);
            pageViewModel.setOldJiage(priceNum);
            pageViewModel.setTitle(getTitle());
            pageViewModel.setSubTitle(getSubTitle());
            pageViewModel.setPayType(orderType);
            pageViewModel.showDialog();
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            // orderType is always one of the three literals, so exactly one of these
            // case-insensitive branches runs.
            if (orderType.equalsIgnoreCase("kejian")) {
                arrayMap.put("orderid", id);
                pageViewModel.sendNetEvent("PAY_KEJIAN", arrayMap);
            }
            if (orderType.equalsIgnoreCase("goods")) {
                arrayMap.put("orderid", id);
                arrayMap.put("device", "android");
                pageViewModel.sendNetEvent("REQUEST_PAY_GOODS", arrayMap);
            }
            // Album payments send the id under the key album_id rather than orderid.
            if (orderType.equalsIgnoreCase("album")) {
                arrayMap.put("album_id", id);
                pageViewModel.sendNetEvent("request_pay_wechat", arrayMap);
            }

        }
    });

    /**
     * Set only by the three footer constructors, from their id and price arguments.
     */
    private String id;
    private double priceNum;

    /**
     * Opens OrderDetailActivity with the order id and type as the extras "id" and "type".
     */
    public final BindingCommand detailClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("id", orderId);
            bundle.putString("type", orderType);
            pageViewModel.startActivity(OrderDetailActivity.class, bundle);
        }
    });

    /**
     * Content row for an album order: header and footer are hidden, and price and counts get
     * prefixes, so "9.9" and "2" display as "¥9.9" and "X2". data must be non-null, because its id
     * is read at once.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, AlbumOrder.Data data, String img, String title,
                                String price, String counts) {
        super(viewModel);
        pageViewModel = (PageViewModel) viewModel;
        album = data;
        showTop.set(View.GONE);
        showBottom.set(View.GONE);
        orderId = album.getId();
        orderType = "album";

        this.showContent.set(View.VISIBLE);

        this.imgUrl.set(GlideUtils.getImageUrl(img));

        this.title.set(title);

        this.price.set("¥" + price);

        this.counts.set("X" + counts);

        init();
    }

    /**
     * Header row for an album order, showing the time, the status text and the delete button while
     * hiding content and footer.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, AlbumOrder.Data data, String time, String zhuangtai) {
        super(viewModel);
        pageViewModel = (PageViewModel) viewModel;
        album = data;
        this.showTop.set(View.VISIBLE);
        this.showBottom.set(View.GONE);
        orderId = album.getId();
        orderType = "album";
        showContent.set(View.GONE);

        this.data.set(time);

        this.type.set(zhuangtai);

        this.showDelete.set(View.VISIBLE);

        init();
    }

    /**
     * Content row for a goods order; the numeric order id is turned into a string for orderId.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, GoodsOrder.Data data, String img, String title,
                                String price, String counts) {
        super(viewModel);
        pageViewModel = (PageViewModel) viewModel;
        goods = data;
        showTop.set(View.GONE);

        orderId = "" + goods.getOrder_id();
        orderType = "goods";
        showBottom.set(View.GONE);
        this.showContent.set(View.VISIBLE);

        this.imgUrl.set(GlideUtils.getImageUrl(img));

        this.title.set(title);

        this.price.set("¥" + price);

        this.counts.set("X" + counts);

        init();
    }

    /**
     * Header row for a goods order, with the same visibility as the album header.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, GoodsOrder.Data data, String time, String zhuangtai) {
        super(viewModel);
        pageViewModel = (PageViewModel) viewModel;
        goods = data;
        this.showTop.set(View.VISIBLE);

        this.showBottom.set(View.GONE);

        orderId = "" + goods.getOrder_id() + "";
        orderType = "goods";

        this.showContent.set(View.GONE);

        this.data.set(time);

        this.type.set(zhuangtai);

        this.showDelete.set(View.VISIBLE);

        init();
    }

    /**
     * Header row for a kejian order, whose source is an OrderList.Date.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, OrderList.Date data, String time, String zhuangtai) {
        super(viewModel);
        pageViewModel = (PageViewModel) viewModel;
        date = data;
        orderId = date.getId();
        orderType = "kejian";
        this.showTop.set(View.VISIBLE);

        this.showBottom.set(View.GONE);

        this.showContent.set(View.GONE);

        this.data.set(time);

        this.type.set(zhuangtai);

        this.showDelete.set(View.VISIBLE);

        init();
    }

    /**
     * Content row for a kejian order, formatting price and count like the other content rows.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, OrderList.Date data, String img, String title,
                                String price, String counts) {
        super(viewModel);
        pageViewModel = (PageViewModel) viewModel;
        date = data;
        showTop.set(View.GONE);

        orderId = date.getId();
        orderType = "kejian";
        showBottom.set(View.GONE);
        this.showContent.set(View.VISIBLE);

        this.imgUrl.set(GlideUtils.getImageUrl(img));

        this.title.set(title);

        this.price.set("¥" + price);

        this.counts.set("X" + counts);

        init();
    }

    /**
     * Footer row for an album order; id is the order id later sent by clickPay, and price must be
     * numeric text.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, AlbumOrder.Data data, String price, String
            counts, boolean temp, String id) {
        super(viewModel);
        this.id = id;
        pageViewModel = (PageViewModel) viewModel;
        album = data;
        showTop.set(View.GONE);

        showBottom.set(View.VISIBLE);
        orderId = album.getId();
        orderType = "album";
        this.showContent.set(View.GONE);
        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException for null.
        priceNum = Double.valueOf(price);
        this.priceTotal.set("¥" + price);
        // Album type "1" picks the label 实付款 and any other value picks 应付款; for example, counts
        // "3" with type "1" gives "共3项，实付款：".
        this.countsTotal.set("共" + counts + "项，" + ("1".equalsIgnoreCase(data.getType()) ? "实付款"
                : "应付款") + "：");

        // Only type "0" shows the pay button, so a type other than "0" or "1" gets the 应付款 label
        // but no pay button.
        if ("0".equalsIgnoreCase(data.getType())) {
            showPay.set(View.VISIBLE);
        } else {
            showPay.set(View.GONE);
        }
        init();
    }

    /**
     * Footer row for a goods order, keyed on the integer order status: 1 picks 实付款 and 0 shows the
     * pay button.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, GoodsOrder.Data data, String price, String
            counts, boolean temp, String id) {
        super(viewModel);
        this.id = id;
        pageViewModel = (PageViewModel) viewModel;
        goods = data;
        showTop.set(View.GONE);
        showBottom.set(View.VISIBLE);
        orderId = "" + goods.getOrder_id();
        orderType = "goods";
        this.showContent.set(View.GONE);
        priceNum = Double.valueOf(price);
        this.priceTotal.set("¥" + price);

        this.countsTotal.set("共" + counts + "项，" + (data.getOrder_status() == 1 ? "实付款"
                : "应付款") + "：");

        if ((goods.getOrder_status() == 0)) {
            showPay.set(View.VISIBLE);
        } else {
            showPay.set(View.GONE);
        }
        init();
    }

    /**
     * Footer row for a kejian order, keyed on the getZhuangtai string: "1" picks 实付款 and "0" shows
     * the pay button.
     */
    public PageTopItemVIewModel(BaseViewModel viewModel, OrderList.Date data, String price, String
            counts, boolean temp, String id) {
        super(viewModel);
        this.id = id;
        pageViewModel = (PageViewModel) viewModel;
        date = data;
        orderId = date.getId();
        orderType = "kejian";
        this.showTop.set(View.GONE);

        this.showBottom.set(View.VISIBLE);

        this.showContent.set(View.GONE);

        priceNum = Double.valueOf(price);

        this.priceTotal.set("¥" + price);

        this.countsTotal.set("共" + counts + "项，" + ("1".equalsIgnoreCase(data.getZhuangtai()) ? "实付款"
                : "应付款") + "：");

        if ("0".equalsIgnoreCase(data.getZhuangtai())) {
            showPay.set(View.VISIBLE);
        } else {
            showPay.set(View.GONE);
        }

        init();
    }

    /**
     * 获取项目副标题
     */
    private String getSubTitle() {
        // Goods orders read the first goods entry, so an empty goods list throws
        // IndexOutOfBoundsException here.
        if (date == null) {
            if (album == null) {
                return goods.getGoods().get(0).getGoods_name();
            } else {
                return album.getAlbum().getDescription();
            }
        } else {
            return date.getAdderssurl().getUsername();
        }
    }

    /**
     * 获取项目标题
     */
    private String getTitle() {
        // Follows the same date, album, goods order as getSubTitle; goods orders again use the
        // first entry.
        if (date == null) {
            if (album == null) {
                return goods.getGoods().get(0).getGoods_h5_name();
            } else {
                return album.getAlbum_name();
            }
        } else {
            return date.getAdderssurl().getFilename();
        }
    }

    /**
     * 获取项目图片
     */
    private String getImage() {
        // Supplies the pay dialog image: the first goods entry's h5 image, the album's resource
        // id, or the date's getAddressurl value.
        if (date == null) {
            if (album == null) {
                return goods.getGoods().get(0).getOriginal_h5_img();
            } else {
                return album.getResource_id();
            }
        } else {
            return date.getAddressurl();
        }
    }

    /**
     * Registers a deleteOrder callback for this row. It is called last in each constructor,
     * because the callback reads album, goods and date. Header, content and footer rows built from
     * the same order share an id, so one matching message passes each of them to addDeleteItem.
     */
    private void init() {
        pageViewModel.addMessengerEvent("deleteOrder", new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String s, Object o) {
                LogUtils.e("delete", "top item callback " + o);
                String id;
                if (date == null) {
                    if (album == null) {
                        id = goods.getOrder_id() + "";
                    } else {
                        id = album.getId();
                    }
                } else {
                    id = date.getId();
                }
                try {
                    // The payload is cast to String; a null or non-String payload throws and the
                    // empty catch drops it, so only a case-insensitive id match reaches
                    // addDeleteItem.
                    if (((String) o).equalsIgnoreCase(id)) {
                        pageViewModel.addDeleteItem(PageTopItemVIewModel.this, id);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
