/*
 * Loads the user's addresses with REQUEST_MARKET_ADDRESS in onCreate and sends the requests that
 * change them. responseChange treats that event as the list: it stores the whole answer as JSON in
 * the Address preference and rebuilds the rows. Any other answer reaching it starts a fresh load.
 * The edit and delete events are registered with addUnCheckedEvent before the first request. A
 * chosen row goes back through setResult and the page closes, while add and edit open
 * /Market/editAddress, with the row as JSON for edit.
 */
package com.jalbero.module_market.address;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The user's addresses. A chosen one goes back to the calling page as JSON under "json"; the list
 * reloads whenever an address is saved or deleted, and keeps the checkout's cached copy current.
 */
public class MarketAddressViewModel extends BaseNetViewModel {
    public final ObservableArrayList<MarketAddressItemViewModel> list = new ObservableArrayList<>();
    public final ItemBinding<MarketAddressItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.market_item_address);

    public MarketAddressViewModel(Application application) {
        super(application);
    }

    public final BindingCommand add = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/Market/editAddress").navigation();
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        toolbarCenter.set("收货地址");
        addUnCheckedEvent("REQUEST_MARKET_EDIT_ADDRESS");
        addUnCheckedEvent("REQUEST_DELETE_ADDRESS");
        requestAddresses();
    }

    private ArrayMap<String, String> tokenParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The token here comes from User, not from the sp_token preference.
        params.put("access-token", User.getInstance().getToken());
        return params;
    }

    private void requestAddresses() {
        showDialog();
        sendNetEvent("REQUEST_MARKET_ADDRESS", tokenParams());
    }

    void choose(ShippingAddress.Data data) {
        // The caller reads the tapped address from the "json" extra.
        baseReactiveActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("json", new Gson().toJson(data)));
        finish();
    }

    void edit(ShippingAddress.Data data) {
        ARouter.getInstance().build("/Market/editAddress").withString("json", new Gson().toJson(data)).navigation();
    }

    void delete(ShippingAddress.Data data) {
        ArrayMap<String, String> params = tokenParams();
        // Concatenation turns the numeric id into the string the parameter map needs.
        params.put("address_id", "" + data.getAddress_id());
        sendNetEvent("REQUEST_DELETE_ADDRESS", params);
    }

    void setDefault(ShippingAddress.Data data) {
        // Sends the whole address through the edit event with is_default forced to 1: an address
        // serialized with "is_default":0 goes out with "is_default":1.
        JsonObject json = new Gson().toJsonTree(data).getAsJsonObject();
        json.addProperty("is_default", 1);
        ArrayMap<String, String> params = tokenParams();
        params.put("json", json.toString());
        sendNetEvent("REQUEST_MARKET_EDIT_ADDRESS", params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        // With the constant first, a null event name falls to the else branch instead of throwing.
        if ("REQUEST_MARKET_ADDRESS".equals(netResponse.getEventName())) {
            ShippingAddress addresses = (ShippingAddress) netResponse.getT();
            // The stored copy is overwritten on every load with the full answer.
            SPUtils.getInstance("Address").put("Address", new Gson().toJson(addresses));
            // Rebuilt from scratch, in the order the answer lists them.
            list.clear();
            for (ShippingAddress.Data data : addresses.getData()) {
                list.add(new MarketAddressItemViewModel(this, data));
            }
        } else {
            // A save or delete answer starts a reload; that reload's answer takes the first
            // branch, so the loop stops there.
            requestAddresses();
        }
    }
}
