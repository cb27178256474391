/*
 * Declares the binding type for a layout with one nullable variable, a JsbTitleItemViewModel. The
 * generated subclass reads the model from mVm when it binds.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.jsb.JsbTitleItemViewModel;

/**
 * Base binding for the app_item_jsb_home_title layout, holding the tile's JsbTitleItemViewModel.
 */
public abstract class AppItemJsbHomeTitleBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected JsbTitleItemViewModel mVm;

  protected AppItemJsbHomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation below stores the model, flags it dirty and schedules a rebind; null is
   * allowed.
   */
  public abstract void setVm(@Nullable JsbTitleItemViewModel Vm);
}
