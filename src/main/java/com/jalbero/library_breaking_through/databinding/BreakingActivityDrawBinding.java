/*
 * Declares the binding type for the breaking_activity_draw layout, carrying the DrawViewModel that
 * the concrete subclass reads when it binds views; setViewModel hands the model in.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_breaking_through.draw.DrawViewModel;

/**
 * Base binding of the breaking_activity_draw layout (variable viewModel).
 */
public abstract class BreakingActivityDrawBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called; the subclass reads it on each binding pass.
     */
    @Bindable
    @Nullable
    protected DrawViewModel mViewModel;

    protected BreakingActivityDrawBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DrawViewModel ViewModel);
}
