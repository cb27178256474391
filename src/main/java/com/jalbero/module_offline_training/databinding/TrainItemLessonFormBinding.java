/*
 * Abstract binding whose subclass, TrainItemLessonFormBindingImpl, writes the view model into mVm
 * in setVm and reads it back in executeBindings to fill the row's texts.
 */
package com.jalbero.module_offline_training.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_offline_training.form.TrainFormItemViewModel;

/**
 * Base binding for the train_item_lesson_form layout, holding the lesson's TrainFormItemViewModel.
 */
public abstract class TrainItemLessonFormBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected TrainFormItemViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass watches; the Impl passes 5, one per text
   * field.
   */
  protected TrainItemLessonFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable TrainFormItemViewModel Vm);
}
