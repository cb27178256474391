/*
 * Declares the binding type held for a literacy question page, with one bindable
 * BreakingPracticeViewModel that the Impl subclass stores and binds.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_breaking_through.BreakingPracticeViewModel;

/**
 * Base binding of the breaking_literacy_practice layout (variable viewModel).
 */
public abstract class BreakingLiteracyPracticeBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected BreakingPracticeViewModel mViewModel;

    /**
     * The count passed up sizes the base class's table of observed fields; the Impl passes 13.
     */
    protected BreakingLiteracyPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BreakingPracticeViewModel ViewModel);
}
