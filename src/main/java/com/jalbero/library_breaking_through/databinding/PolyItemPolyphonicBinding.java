/*
 * Declares the abstract binding for one polyphonic option row. It holds the bound
 * PolyItemViewModel in a bindable field and leaves storing it, and pushing its values into the
 * views, to the concrete subclass.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_breaking_through.PolyItemViewModel;

/**
 * Base binding of the poly_item_polyphonic layout (variable viewModel).
 */
public abstract class PolyItemPolyphonicBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected PolyItemViewModel mViewModel;

    protected PolyItemPolyphonicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PolyItemViewModel ViewModel);
}
