/*
 * Declares the binding type for a course page: it keeps a nullable view model reference and leaves
 * storing it, and refreshing the views, to a concrete subclass.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.four.LessonFourViewModel;

/**
 * Base binding for the lesson_activity_four layout, holding the page's LessonFourViewModel.
 */
public abstract class LessonActivityFourBinding extends ViewDataBinding {
  /**
   * Marked bindable so that notifyPropertyChanged for the vm id reaches this binding's listeners.
   */
  @Bindable
  @Nullable
  protected LessonFourViewModel mVm;

  protected LessonActivityFourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LessonFourViewModel Vm);
}
