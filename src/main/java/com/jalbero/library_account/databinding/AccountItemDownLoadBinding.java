/*
 * Declares the download row binding with one nullable view model. The subclass holds the seven
 * views and implements setVm, so that setting the model triggers a rebind.
 */
package com.jalbero.library_account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.downLoad.AccountDownLoadItemViewModel;

/**
 * Base binding for the account_item_down_load layout, holding the row's AccountDownLoadItemViewModel.
 */
public abstract class AccountItemDownLoadBinding extends ViewDataBinding {
  /**
   * Read once per binding pass into a local.
   */
  @Bindable
  @Nullable
  protected AccountDownLoadItemViewModel mVm;

  protected AccountItemDownLoadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AccountDownLoadItemViewModel vm);
}
