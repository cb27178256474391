/*
 * Abstract base for the list-row binding: it keeps the bound SentenceListItemViewModel in mVm and
 * leaves storing it and rebinding to SentenceItemListBindingImpl.
 */
package com.jalbero.module_metaphoricalsentence.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_metaphoricalsentence.list.SentenceListItemViewModel;

/**
 * Base binding of the sentence_item_list layout (variable vm).
 */
public abstract class SentenceItemListBinding extends ViewDataBinding {
    /**
     * May stay null; the subclass then passes null to every view.
     */
    @Bindable
    @Nullable
    protected SentenceListItemViewModel mVm;

    /**
     * _localFieldCount is how many observables the subclass can register;
     * SentenceItemListBindingImpl passes 3.
     */
    protected SentenceItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable SentenceListItemViewModel Vm);
}
