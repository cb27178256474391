/*
 * Declares the binding contract for the order detail screen: subclasses hold an optional
 * OrderDetailViewModel in mVm and implement setVm to store it and refresh the views.
 */
package com.jalbero.library_account.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.order.detail.OrderDetailViewModel;

/**
 * Base binding for the account_activity_order_detail layout, holding the OrderDetailViewModel.
 */
public abstract class AccountActivityOrderDetailBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected OrderDetailViewModel mVm;

  protected AccountActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed; the implementation then binds every view from absent values.
   */
  public abstract void setVm(@Nullable OrderDetailViewModel vm);
}
