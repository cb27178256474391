/*
 * Binding base for a type item row. Unlike the other item bindings here, it extends
 * ViewDataBinding directly and keeps its MarketTypeItemViewModel in a bindable, nullable field set
 * through setVm.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_market.type.MarketTypeItemViewModel;

public abstract class MarketItemTypeBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected MarketTypeItemViewModel mVm;

    protected MarketItemTypeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable MarketTypeItemViewModel Vm);
}
