/*
 * Declares the binding type for a layout with one nullable variable, a LiveItemViewModel. The
 * generated subclass reads the model from mVm when it binds.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.live.LiveItemViewModel;

/**
 * Base binding for the app_item_live layout, holding the row's LiveItemViewModel.
 */
public abstract class AppItemLiveBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LiveItemViewModel mVm;

  protected AppItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation below stores the model, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setVm(@Nullable LiveItemViewModel Vm);
}
