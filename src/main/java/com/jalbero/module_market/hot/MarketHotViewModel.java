/*
 * View model for the hot goods screen. setId sets the toolbar title and sends the
 * REQUEST_MARKET_ADV_GOODS_LIST event with an adv_id parameter, and responseChange turns the
 * returned MarketHotList into item view models in list. listBinding inflates market_item_hot for
 * each item and binds it to BR.vm.
 */
package com.jalbero.module_market.hot;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.MarketHotList;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MarketHotViewModel extends BaseNetViewModel {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableArrayList<MarketHotItemViewModel> list = new ObservableArrayList<>();
    public final ItemBinding<MarketHotItemViewModel> listBinding = ItemBinding.of(BR.vm,R.layout.market_item_hot);
    public MarketHotViewModel(Application application) {
        super(application);
    }

    public void setId(String id,String title) {
        toolbarCenter.set(title);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("adv_id", id);
        // showDialog is called before the request is sent.
        showDialog();
        sendNetEvent("REQUEST_MARKET_ADV_GOODS_LIST",params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        switch (netResponse.getEventName()) {
            case "REQUEST_MARKET_ADV_GOODS_LIST":
                MarketHotList list1 = (MarketHotList) netResponse.getT();
                // Cleared before the null check, so a missing response or missing data leaves an
                // empty list rather than the previous rows.
                list.clear();
                if (list1 == null || list1.getData() == null) return;
                for (MarketHotList.Date date : list1.getData()) {
                    // Each item receives this view model as its parent.
                    list.add(new MarketHotItemViewModel(this).setDate(date));
                }
                break;
        }
    }
}
