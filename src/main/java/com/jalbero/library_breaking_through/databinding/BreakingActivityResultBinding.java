/*
 * Declares the binding type for the result page, carrying the BreakingThroughResultViewModel that
 * the concrete subclass reads while binding; setViewModel hands it in.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_breaking_through.result.BreakingThroughResultViewModel;

/**
 * Base binding of the breaking_activity_result layout (variable viewModel).
 */
public abstract class BreakingActivityResultBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called; the subclass reads it on each binding pass.
     */
    @Bindable
    @Nullable
    protected BreakingThroughResultViewModel mViewModel;

    protected BreakingActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BreakingThroughResultViewModel ViewModel);
}
