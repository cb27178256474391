/*
 * Declares the vm field and the abstract setVm, so callers can hold this type while
 * SentenceActivityListBindingImpl does the binding.
 */
package com.jalbero.module_metaphoricalsentence.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_metaphoricalsentence.list.SentenceListViewModel;

/**
 * Base binding of the sentence_activity_list layout (variable vm).
 */
public abstract class SentenceActivityListBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected SentenceListViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass will register.
     */
    protected SentenceActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable SentenceListViewModel Vm);
}
