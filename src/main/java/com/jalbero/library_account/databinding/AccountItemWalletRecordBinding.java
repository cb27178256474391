/*
 * Abstract binding for one wallet record row; a subclass implements setVm to keep the row's
 * AccountWalletRecordItemViewModel in mVm for the layout's expressions.
 */
package com.jalbero.library_account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.wallet.AccountWalletRecordItemViewModel;

/**
 * Base binding for the account_item_wallet_record layout, holding the row's
 * AccountWalletRecordItemViewModel.
 */
public abstract class AccountItemWalletRecordBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected AccountWalletRecordItemViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the layout watches.
   */
  protected AccountItemWalletRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AccountWalletRecordItemViewModel vm);
}
