/*
 * Turns one GoodsOrder.Data into the text and flags of an order row, all computed once in the
 * constructor. The data is kept so the open and delete commands can read the order's id and status
 * later, when the row is tapped.
 */
package com.jalbero.module_market.order;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.GoodsOrder;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

import java.util.Locale;

/**
 * One order of the list: its first goods, the item count and total. A tap opens the order; a
 * cancelled order can be deleted (MarketOrderActivity asks first).
 */
public class MarketOrderItemViewModel extends ItemViewModel<MarketOrderViewModel> {
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> total = new ObservableField<>();
    public final ObservableField<Boolean> canDelete = new ObservableField<>();
    private final GoodsOrder.Data data;

    public MarketOrderItemViewModel(MarketOrderViewModel viewModel, GoodsOrder.Data data) {
        super(viewModel);
        this.data = data;
        // The first goods gives the image and the name, so an order with no goods throws
        // IndexOutOfBoundsException here.
        GoodsOrder.Data.GoodsBean first = data.getGoods().get(0);
        // count sums quantities, not kinds. Goods with nums 1 and 3 give a count of 4, while the
        // size is 2.
        int count = 0;
        for (GoodsOrder.Data.GoodsBean goods : data.getGoods()) {
            count += goods.getGoods_num();
        }
        time.set(data.getCreate_time());
        status.set(MarketOrderViewModel.statusText(data.getOrder_status()));
        image.set(GlideUtils.getShopImageUrl(first.getOriginal_h5_img()));
        // With two kinds the title reads the first name followed by 等2种商品; with one kind it is
        // just that name.
        title.set(data.getGoods().size() > 1 ? first.getGoods_name() + " 等" + data.getGoods().size() + "种商品" : first.getGoods_name());
        // For example, a count of 4 and a total_amount of 35 give 共4件商品 合计：¥35.00.
        total.set(String.format(Locale.CHINA, "共%d件商品 合计：¥%.2f", count, data.getTotal_amount()));
        canDelete.set(data.getOrder_status() == -1);
    }

    public final BindingCommand open = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Id and status both go as strings. MarketOrderDetailViewModel.setType parses a status
            // string with Integer.parseInt.
            ARouter.getInstance().build("/Market/orderDetail")
                    .withString("id", "" + data.getOrder_id())
                    .withString("type", "" + data.getOrder_status())
                    .navigation();
        }
    });
    public final BindingCommand delete = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sends the id as text under the Market_delete_list token instead of calling the
            // server from the row.
            Messenger.getDefault().send("" + data.getOrder_id(), "Market_delete_list");
        }
    });
}
