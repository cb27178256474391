/*
 * Declares the binding type held for one option of a picture-book question, with one bindable
 * DrawPracticeItemViewModel that the Impl subclass stores and binds.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_breaking_through.draw.DrawPracticeItemViewModel;

/**
 * Base binding of the breaking_draw_item layout (variable viewModel).
 */
public abstract class BreakingDrawItemBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected DrawPracticeItemViewModel mViewModel;

    protected BreakingDrawItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the view model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable DrawPracticeItemViewModel ViewModel);
}
