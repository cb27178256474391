/*
 * Declares the binding type for the lesson play layout; it stores the LessonPlayViewModel in mVm
 * while the subclass supplies setVm, which marks the model dirty and schedules a rebind.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.lessonPlay.LessonPlayViewModel;

/**
 * Base binding for the lesson_activity_play layout, holding the page's LessonPlayViewModel.
 */
public abstract class LessonActivityPlayBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonPlayViewModel mVm;

  protected LessonActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LessonPlayViewModel Vm);
}
