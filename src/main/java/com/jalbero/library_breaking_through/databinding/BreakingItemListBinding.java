/*
 * Declares the binding type held for one leaderboard row, with one bindable ListItemViewModel that
 * the Impl subclass stores and binds.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_breaking_through.list.ListItemViewModel;

/**
 * Base binding of the breaking_item_list layout (variable viewModel).
 */
public abstract class BreakingItemListBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected ListItemViewModel mViewModel;

    /**
     * The count passed up sizes the base class's table of observed fields.
     */
    protected BreakingItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ListItemViewModel ViewModel);
}
