/*
 * Declares the typed toolbar views of the reading-video layout and the slot for its variable.
 * Unlike the courseware layouts, the variable here is named viewModel, so hosts must use
 * BR.viewModel. The concrete subclass locates the views, passes them in, and implements
 * setViewModel to schedule a rebind.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.jj_read.JJReadViewModel;

/**
 * Base binding for the teacher_activity_jj_read layout.
 */
public abstract class TeacherActivityJjReadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivToolbar;

  @NonNull
  public final android.widget.RelativeLayout toolbar;

  @NonNull
  public final android.widget.TextView tvToolbarCenter;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  /**
   * Null until setViewModel is called; it is read at bind time.
   */
  @Bindable
  @Nullable
  protected JJReadViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the four toolbar views
   * arrive already cast.
   */
  protected TeacherActivityJjReadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivToolbar
      , android.widget.RelativeLayout toolbar
      , android.widget.TextView tvToolbarCenter
      , android.widget.TextView tvToolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable JJReadViewModel ViewModel);
}
