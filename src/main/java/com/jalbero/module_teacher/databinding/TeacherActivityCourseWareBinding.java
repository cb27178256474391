/*
 * Declares the typed view handles of the courseware list layout and the slot for its vm variable.
 * A concrete subclass locates the views in the inflated layout and hands them to the constructor.
 * setVm is abstract so that the subclass can mark its bindings dirty and schedule a rebind
 * whenever the variable changes.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.course_ware.CourseWareViewModel;

/**
 * Base binding for the teacher_activity_course_ware layout.
 */
public abstract class TeacherActivityCourseWareBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottom;

  @NonNull
  public final android.widget.ImageView ivToolbar;

  @NonNull
  public final android.widget.RelativeLayout toolbar;

  @NonNull
  public final android.widget.TextView tvToolbarCenter;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  /**
   * The current view model; it is null until setVm is called, and the subclass reads it at bind
   * time.
   */
  @Bindable
  @Nullable
  protected CourseWareViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass tracks for change callbacks; the view
   * arguments arrive already cast from the layout.
   */
  protected TeacherActivityCourseWareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View bottom
      , android.widget.ImageView ivToolbar
      , android.widget.RelativeLayout toolbar
      , android.widget.TextView tvToolbarCenter
      , android.widget.TextView tvToolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  public abstract void setVm(@Nullable CourseWareViewModel Vm);
}
