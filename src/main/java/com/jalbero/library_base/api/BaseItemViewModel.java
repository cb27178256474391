/*
 * Generic row model whose owner must be a BaseNetViewModel; it adds nothing to ItemViewModel.
 */
package com.jalbero.library_base.api;

import com.jalbero.library_mvvm.base.ItemViewModel;

public class BaseItemViewModel<VM extends BaseNetViewModel> extends ItemViewModel<VM> {
    public BaseItemViewModel(VM viewModel) {
        super(viewModel);
    }
}
