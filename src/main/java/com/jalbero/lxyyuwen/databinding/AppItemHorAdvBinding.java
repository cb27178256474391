/*
 * Declares the binding type for a layout with one nullable variable, a StoreHorAdvItemViewModel.
 * The generated subclass reads the model from mVm when it binds.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.store.StoreHorAdvItemViewModel;

/**
 * Base binding for the app_item_hor_adv layout, holding the advert's StoreHorAdvItemViewModel.
 */
public abstract class AppItemHorAdvBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected StoreHorAdvItemViewModel mVm;

  protected AppItemHorAdvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation below stores the model, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setVm(@Nullable StoreHorAdvItemViewModel Vm);
}
