/*
 * Abstract base for the option-row binding: it keeps the bound SentenceTopicItemViewModel in mVm
 * and leaves storing it and rebinding to SentenceItemTopicBindingImpl.
 */
package com.jalbero.module_metaphoricalsentence.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_metaphoricalsentence.topic.SentenceTopicItemViewModel;

/**
 * Base binding of the sentence_item_topic layout (variable vm).
 */
public abstract class SentenceItemTopicBinding extends ViewDataBinding {
    /**
     * May stay null; the subclass then gives every view its null or default value.
     */
    @Bindable
    @Nullable
    protected SentenceTopicItemViewModel mVm;

    /**
     * _localFieldCount is how many observables the subclass can register;
     * SentenceItemTopicBindingImpl passes 5.
     */
    protected SentenceItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable SentenceTopicItemViewModel Vm);
}
