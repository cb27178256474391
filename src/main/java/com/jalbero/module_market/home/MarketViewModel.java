/*
 * View model that adds nothing to BaseNetViewModel beyond passing the Application to its
 * constructor.
 */
package com.jalbero.module_market.home;

import android.app.Application;

import com.jalbero.library_base.api.BaseNetViewModel;

public class MarketViewModel extends BaseNetViewModel {
    public MarketViewModel(Application application) {
        super(application);
    }
}
