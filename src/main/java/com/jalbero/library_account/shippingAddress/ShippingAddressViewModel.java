/*
 * Exposes the state a list screen binds to: an integer noDateShow, an observable dateList of row
 * models and an itemBinding. onCreate adds nothing beyond the base class behaviour.
 */
package com.jalbero.library_account.shippingAddress;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ShippingAddressViewModel extends BaseNetViewModel {

    public ShippingAddressViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String setPageName() {
        return getClass().getCanonicalName();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Observable Integer, so a bound view receives null until a value is set.
     */
    public final ObservableField<Integer> noDateShow = new ObservableField<>();

    public final ObservableArrayList<ItemViewModel> dateList = new ObservableArrayList<>();
    /**
     * Unlike the other list view models, this is not initialised at declaration, so it stays null
     * until assigned.
     */
    public ItemBinding<ItemViewModel> itemBinding;
}
