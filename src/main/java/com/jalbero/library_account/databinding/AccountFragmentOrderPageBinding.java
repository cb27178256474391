/*
 * Declares the page-of-orders binding with only the view model slot. Subclasses hold the views and
 * implement setVm, which marks the binding dirty and schedules a rebind.
 */
package com.jalbero.library_account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.order.page.PageViewModel;

/**
 * Base binding for the account_fragment_order_page layout, holding the PageViewModel.
 */
public abstract class AccountFragmentOrderPageBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected PageViewModel mVm;

  protected AccountFragmentOrderPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PageViewModel vm);
}
