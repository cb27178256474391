/*
 * Declares the binding type callers hold for a free-preview row, keeping its view model in the
 * nullable bindable field mVm that a subclass stores and turns into view updates.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.detail.LessonFreeItemViewModel;

/**
 * Base binding for the lesson_item_lesson_free layout, holding the page's LessonFreeItemViewModel.
 */
public abstract class LessonItemLessonFreeBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonFreeItemViewModel mVm;

  protected LessonItemLessonFreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, in which case the subclass binds a null title and click command.
   */
  public abstract void setVm(@Nullable LessonFreeItemViewModel Vm);
}
