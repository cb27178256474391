/*
 * Declares the binding type callers hold for a lesson row, keeping its view model in a nullable
 * bindable field that a subclass stores and turns into view updates.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.detail.LessonItemViewModel;

/**
 * Base binding for the lesson_item_lesson layout, holding the page's LessonItemViewModel.
 */
public abstract class LessonItemLessonBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonItemViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass can watch at once.
   */
  protected LessonItemLessonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LessonItemViewModel ViewModel);
}
