package com.jalbero.library_mvvm.base;

import androidx.annotation.NonNull;

/**
 * View model of one list item; it reaches its page through viewModel.
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
