/*
 * Abstract binding whose subclass, TrainItemTitleBindingImpl, writes the view model into mVm in
 * setVm and reads it back in executeBindings to fill icon, text and click.
 */
package com.jalbero.module_offline_training.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_offline_training.home.TrainHomeTitleItemViewModel;

/**
 * Base binding for the train_item_title layout, holding the tile's TrainHomeTitleItemViewModel.
 */
public abstract class TrainItemTitleBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected TrainHomeTitleItemViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass watches; the Impl passes 2, for res and
   * title.
   */
  protected TrainItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable TrainHomeTitleItemViewModel Vm);
}
