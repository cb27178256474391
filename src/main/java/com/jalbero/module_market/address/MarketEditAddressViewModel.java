/*
 * Holds one address form and runs two server exchanges through sendNetEvent; each reply comes back
 * into responseChange under its event name. Region picking is a chain: each choice requests the
 * children of the chosen id and shows them in a new dialog, until the third choice fixes the
 * district. Saving packs the form into one JSON string sent with the user's token, and a reply for
 * that event closes the screen.
 */
package com.jalbero.module_market.address;

import android.app.AlertDialog;
import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.ProvinceCityDistrict;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds an address, or edits the one passed as JSON. The region is picked province, city, then
 * district, each from the shop's list; the shop checks the fields and says what is missing.
 */
public class MarketEditAddressViewModel extends BaseNetViewModel {
    public final ObservableField<String> consignee = new ObservableField<>();
    public final ObservableField<String> mobile = new ObservableField<>();
    public final ObservableField<String> region = new ObservableField<>();
    public final ObservableField<String> street = new ObservableField<>();
    /**
     * Stays 0 unless an existing address is loaded, so a new address is sent with address_id 0.
     */
    private int addressId;
    /**
     * Region id sent on save. It is set from the loaded address or by the third pick, and a chain
     * the user abandons leaves it unchanged.
     */
    private int district;
    /**
     * Names chosen so far in the current chain; its size tells showRegions which level the next
     * dialog is for.
     */
    private final List<String> picked = new ArrayList<>();

    public MarketEditAddressViewModel(Application application) {
        super(application);
    }

    public final BindingCommand pickRegion = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Each chain starts empty, so names from an abandoned chain are dropped; parent 0
            // opens the first level.
            picked.clear();
            requestRegions(0);
        }
    });

    public final BindingCommand save = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            JsonObject json = new JsonObject();
            json.addProperty("address_id", addressId);
            json.addProperty("consignee", consignee.get());
            json.addProperty("mobile", mobile.get());
            json.addProperty("district", district);
            json.addProperty("address", street.get());
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("access-token", User.getInstance().getToken());
            params.put("json", json.toString());
            showDialog();
            sendNetEvent("REQUEST_MARKET_EDIT_ADDRESS", params);
        }
    });

    public void setAddress(String json) {
        // Null or empty JSON means a new address: only the title is set, and addressId and
        // district stay 0.
        if (TextUtils.isEmpty(json)) {
            toolbarCenter.set("新增收货地址");
            return;
        }
        toolbarCenter.set("编辑收货地址");
        ShippingAddress.Data data = new Gson().fromJson(json, ShippingAddress.Data.class);
        addressId = data.getAddress_id();
        district = data.getDistrict();
        consignee.set(data.getConsignee());
        mobile.set(data.getMobile());
        // The three names joined by single spaces, the same form showRegions builds from the
        // picked names.
        region.set(data.getProvince_name() + " " + data.getCity_name() + " " + data.getDistrict_name());
        street.set(data.getAddress());
    }

    private void requestRegions(int parentId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("parent_id", "" + parentId);
        showDialog();
        sendNetEvent("REQUEST_MARKET_PRO_CITY_AREA", params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        // Replies are told apart only by the event name that was passed to sendNetEvent.
        switch (netResponse.getEventName()) {
            case "REQUEST_MARKET_PRO_CITY_AREA":
                showRegions(((ProvinceCityDistrict) netResponse.getT()).getData());
                break;
            case "REQUEST_MARKET_EDIT_ADDRESS":
                ToastUtils.showShort("保存成功");
                finish();
                break;
            default:
                break;
        }
    }

    private void showRegions(final List<ProvinceCityDistrict.Data> regions) {
        String[] names = new String[regions.size()];
        // Names keep the order of regions, so the dialog's index "which" also indexes regions.
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).getName();
        }
        new AlertDialog.Builder(baseReactiveActivity).setItems(names, (dialog, which) -> {
            picked.add(names[which]);
            // Worked chain: picking A gives size 1 and requests A's children, and picking B gives
            // 2 and requests B's children. Picking C gives 3, sets district to C's id and sets
            // region to "A B C".
            if (picked.size() < 3) {
                requestRegions(regions.get(which).getId());
            } else {
                district = regions.get(which).getId();
                region.set(TextUtils.join(" ", picked));
            }
        }).show();
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // Shows the server's message when a request returns no data.
        ToastUtils.showShort(msg);
    }
}
