/*
 * Declares the abstract binding for the course list page. It keeps the CourseListViewModel in the
 * bindable field mVm, and the concrete subclass stores it through setVm and binds its list to the
 * RecyclerView.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.courseList.CourseListViewModel;

/**
 * Base binding for the lesson_activity_course_list layout, holding the page's CourseListViewModel.
 */
public abstract class LessonActivityCourseListBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected CourseListViewModel mVm;

  protected LessonActivityCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable CourseListViewModel Vm);
}
