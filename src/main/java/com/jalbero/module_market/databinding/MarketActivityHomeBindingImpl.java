/*
 * Gives the home screen a binding with nothing to apply: only the root is mapped, zero fields are
 * observed, and bind does nothing.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_market.home.MarketViewModel;

/**
 * market_activity_home has no expressions.
 */
public class MarketActivityHomeBindingImpl extends MarketActivityHomeBinding {

    public MarketActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        views(bindingComponent, root, 1);
        invalidateAll();
    }

    @Override
    protected void bind(MarketViewModel vm) {
    }
}
