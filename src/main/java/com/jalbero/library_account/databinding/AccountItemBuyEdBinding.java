/*
 * Declares the purchased-item row binding around a single nullable view model. Its setter,
 * implemented in the subclass, is how a list adapter or caller supplies the row's data.
 */
package com.jalbero.library_account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.buyed.AccountBuyEdItemViewModel;

/**
 * Base binding for the account_item_buy_ed layout, holding the row's AccountBuyEdItemViewModel.
 */
public abstract class AccountItemBuyEdBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected AccountBuyEdItemViewModel mVm;

  protected AccountItemBuyEdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AccountBuyEdItemViewModel vm);
}
