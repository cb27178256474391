/*
 * Declares the binding type for the lesson playing page: it keeps a nullable view model reference,
 * and a subclass stores it and refreshes the views.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.lesson.LessonLessonViewModel;

/**
 * Base binding for the lesson_activity_lesson layout, holding the page's LessonLessonViewModel.
 */
public abstract class LessonActivityLessonBinding extends ViewDataBinding {
  /**
   * Marked bindable so that notifyPropertyChanged for the vm id reaches this binding's listeners.
   */
  @Bindable
  @Nullable
  protected LessonLessonViewModel mVm;

  protected LessonActivityLessonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LessonLessonViewModel Vm);
}
