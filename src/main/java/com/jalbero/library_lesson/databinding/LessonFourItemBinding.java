/*
 * Declares the binding type for one course row of the four-part page; it stores the
 * LessonFourItemViewModel in mVm, and the subclass's setVm marks it dirty and schedules a rebind.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.four.LessonFourItemViewModel;

/**
 * Base binding for the lesson_four_item layout, holding the page's LessonFourItemViewModel.
 */
public abstract class LessonFourItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonFourItemViewModel mVm;

  protected LessonFourItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LessonFourItemViewModel Vm);
}
