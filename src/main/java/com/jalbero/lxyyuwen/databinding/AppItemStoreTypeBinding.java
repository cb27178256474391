/*
 * Declares the abstract binding type for a store-type row: it holds the nullable
 * StoreTypeItemViewModel that AppItemStoreTypeBindingImpl reads in each binding pass, and
 * setViewModel, implemented there, stores the model, marks it dirty and schedules a rebind.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.store.StoreTypeItemViewModel;

/**
 * Base binding for the app_item_store_type layout, holding the entry's StoreTypeItemViewModel.
 */
public abstract class AppItemStoreTypeBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected StoreTypeItemViewModel mViewModel;

  protected AppItemStoreTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StoreTypeItemViewModel ViewModel);
}
