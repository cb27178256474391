/*
 * Holds one display row for an ordered item, with image, name, count and price as bindable
 * strings. The same row type is used by the checkout and result screens.
 */
package com.jalbero.module_market.pay;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;

/**
 * 类描述：商品ViewMode
 */
public class MarketPayItemViewModel extends ItemViewModel<BaseNetViewModel> {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> counts = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();

    public MarketPayItemViewModel(BaseNetViewModel viewModel) {
        super(viewModel);

    }

    /**
     * Returns this so callers can build and add a row in one expression. The price uses plain
     * double concatenation, so 12.5 shows "¥ 12.5" and 3 shows "¥ 3.0"; count 2 shows "X 2".
     */
    public MarketPayItemViewModel setSingleDate(String image, String name, String count, double price) {
        this.image.set(GlideUtils.getShopImageUrl(image));
        this.name.set(name);
        this.counts.set("X " + count);
        this.price.set("¥ " + price);
        return this;
    }
}
