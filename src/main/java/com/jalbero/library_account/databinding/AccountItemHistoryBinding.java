/*
 * Declares the study-history row binding with one nullable view model. The subclass spreads the
 * model over eight views, and its setter schedules the rebind.
 */
package com.jalbero.library_account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.studyHistory.AccountStudyHistoryItemViewModel;

/**
 * Base binding for the account_item_history layout, holding the row's AccountStudyHistoryItemViewModel.
 */
public abstract class AccountItemHistoryBinding extends ViewDataBinding {
  /**
   * Read once into a local at the start of each binding pass.
   */
  @Bindable
  @Nullable
  protected AccountStudyHistoryItemViewModel mVm;

  protected AccountItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AccountStudyHistoryItemViewModel vm);
}
