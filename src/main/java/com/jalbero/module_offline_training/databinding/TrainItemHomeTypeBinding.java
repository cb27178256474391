/*
 * Abstract binding whose subclass, TrainItemHomeTypeBindingImpl, writes the view model into mVm in
 * setVm and reads it back in executeBindings to fill the views.
 */
package com.jalbero.module_offline_training.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_offline_training.home.TrainHomeTypeItemViewModel;

/**
 * Base binding for the train_item_home_type layout, holding the counter's TrainHomeTypeItemViewModel.
 */
public abstract class TrainItemHomeTypeBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected TrainHomeTypeItemViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass watches; the Impl passes 2, for counts
   * and title.
   */
  protected TrainItemHomeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable TrainHomeTypeItemViewModel Vm);
}
