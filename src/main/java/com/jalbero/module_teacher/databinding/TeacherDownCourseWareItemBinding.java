/*
 * Base class for one courseware row binding: it holds only the row's view model, and its subclass
 * owns the row views and implements setVm.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.course_ware.DownCourseWareItemViewModel;

/**
 * Base binding for the teacher_down_course_ware_item layout.
 */
public abstract class TeacherDownCourseWareItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected DownCourseWareItemViewModel mVm;

  /**
   * No view has an id, so no view handle is passed here.
   */
  protected TeacherDownCourseWareItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DownCourseWareItemViewModel Vm);
}
