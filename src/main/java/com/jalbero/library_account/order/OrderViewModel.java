/*
 * Adds nothing to BaseNetViewModel; it only passes the Application to the parent constructor.
 */
package com.jalbero.library_account.order;

import android.app.Application;

import com.jalbero.library_base.api.BaseNetViewModel;

public class OrderViewModel extends BaseNetViewModel {
    public OrderViewModel(Application application) {
        super(application);
    }
}
