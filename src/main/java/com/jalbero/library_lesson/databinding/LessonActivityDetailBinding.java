/*
 * Declares the abstract binding for the course detail page. It keeps the LessonDetailViewModel in
 * the bindable field mViewModel, and the concrete subclass stores it through setViewModel and
 * pushes its values into the views.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.detail.LessonDetailViewModel;

/**
 * Base binding for the lesson_activity_detail layout, holding the page's LessonDetailViewModel.
 */
public abstract class LessonActivityDetailBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonDetailViewModel mViewModel;

  protected LessonActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LessonDetailViewModel ViewModel);
}
