/*
 * Declares the binding type callers hold for a player list row, keeping its view model in the
 * nullable bindable field mVm that a subclass stores and turns into view updates.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.lessonPlay.LessonPlayItemViewModel;

/**
 * Base binding for the lesson_item_play layout, holding the page's LessonPlayItemViewModel.
 */
public abstract class LessonItemPlayBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonPlayItemViewModel mVm;

  protected LessonItemPlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, in which case the subclass binds null values to the row.
   */
  public abstract void setVm(@Nullable LessonPlayItemViewModel Vm);
}
