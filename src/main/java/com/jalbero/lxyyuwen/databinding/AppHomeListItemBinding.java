/*
 * Declares the abstract binding for a home list row: it holds a nullable HomeNewListItemViewModel
 * in a bindable field, and the concrete binding implements setVm to store it and schedule a
 * rebind.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.home.HomeNewListItemViewModel;

/**
 * Base binding for the app_home_list_item layout, holding the row's HomeNewListItemViewModel.
 */
public abstract class AppHomeListItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected HomeNewListItemViewModel mVm;

  protected AppHomeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable HomeNewListItemViewModel Vm);
}
