/*
 * Declares the grade row binding. Unlike the other rows, its variable is named viewModel, so
 * callers set it through BR.viewModel and setViewModel rather than vm.
 */
package com.jalbero.library_account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.selectGradle.SelectGradleItemViewModel;

/**
 * Base binding for the account_item_gradle layout, holding the row's SelectGradleItemViewModel.
 */
public abstract class AccountItemGradleBinding extends ViewDataBinding {
  /**
   * Nullable. A null model leaves the text empty and the row unselected.
   */
  @Bindable
  @Nullable
  protected SelectGradleItemViewModel mViewModel;

  protected AccountItemGradleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SelectGradleItemViewModel viewModel);
}
