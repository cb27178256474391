/*
 * Declares the binding type for one course row; it stores the CourseListItemViewModel in
 * mViewModel, and the subclass's setViewModel marks it dirty and schedules a rebind.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.courseList.CourseListItemViewModel;

/**
 * Base binding for the lesson_course_item layout, holding the page's CourseListItemViewModel.
 */
public abstract class LessonCourseItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected CourseListItemViewModel mViewModel;

  protected LessonCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CourseListItemViewModel ViewModel);
}
