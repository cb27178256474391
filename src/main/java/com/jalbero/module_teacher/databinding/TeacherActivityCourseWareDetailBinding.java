/*
 * Declares the typed views of the courseware detail layout and the slot for its vm variable. Those
 * views are the toolbar parts and the FrameLayout that CourseWareDetailActivity fills with its
 * fragment. The concrete subclass locates the views, passes them to the constructor, and
 * implements setVm to mark the binding dirty and schedule a rebind.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.course_ware.CourseWareDetailViewModel;

/**
 * Base binding for the teacher_activity_course_ware_detail layout.
 */
public abstract class TeacherActivityCourseWareDetailBinding extends ViewDataBinding {
  /**
   * The FrameLayout that carries R.id.container, where the activity adds CourseWareFragment.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.ImageView ivToolbar;

  @NonNull
  public final android.widget.RelativeLayout toolbar;

  @NonNull
  public final android.widget.TextView tvToolbarCenter;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  /**
   * Null until setVm is called.
   */
  @Bindable
  @Nullable
  protected CourseWareDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views arrive already
   * cast.
   */
  protected TeacherActivityCourseWareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout container
      , android.widget.ImageView ivToolbar
      , android.widget.RelativeLayout toolbar
      , android.widget.TextView tvToolbarCenter
      , android.widget.TextView tvToolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setVm(@Nullable CourseWareDetailViewModel Vm);
}
