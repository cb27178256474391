/*
 * Declares the binding type for a layout with one nullable variable, an AppModelMoreItemViewModel.
 * The generated subclass reads the model from mVm when it binds.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.more.AppModelMoreItemViewModel;

/**
 * Base binding for the app_item_model_more layout, holding the row's AppModelMoreItemViewModel.
 */
public abstract class AppItemModelMoreBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected AppModelMoreItemViewModel mVm;

  protected AppItemModelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation below stores the model, flags it dirty and schedules a rebind; null is
   * allowed.
   */
  public abstract void setVm(@Nullable AppModelMoreItemViewModel Vm);
}
