/*
 * Declares the binding type held for the practice-pager screen, with one bindable
 * BreakingThroughVPViewModel that the Impl subclass stores and binds.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_breaking_through.BreakingThroughVPViewModel;

/**
 * Base binding of the breaking_activity_vp layout (variable viewModel).
 */
public abstract class BreakingActivityVpBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected BreakingThroughVPViewModel mViewModel;

    /**
     * The count passed up sizes the base class's table of observed fields; the Impl passes 7.
     */
    protected BreakingActivityVpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BreakingThroughVPViewModel ViewModel);
}
