/*
 * Abstract binding for an order row that holds the nullable PageTopItemVIewModel the layout reads;
 * AccountItemPageTopBindingImpl implements setVm to store it and request a rebind.
 */
package com.jalbero.library_account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.order.page.PageTopItemVIewModel;

/**
 * Base binding for the account_item_page_top layout, holding the row's PageTopItemVIewModel.
 */
public abstract class AccountItemPageTopBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected PageTopItemVIewModel mVm;

  /**
   * localFieldCount is how many observables the subclass may register, 13 in
   * AccountItemPageTopBindingImpl.
   */
  protected AccountItemPageTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PageTopItemVIewModel vm);
}
