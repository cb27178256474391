/*
 * Declares the JJReadItemViewModel variable for one reading-video row; no view is exposed by id,
 * so the constructor only passes through to ViewDataBinding.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.jj_read.JJReadItemViewModel;

/**
 * Base binding for the teacher_jj_read_item layout.
 */
public abstract class TeacherJjReadItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected JJReadItemViewModel mVm;

  protected TeacherJjReadItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores vm, sets its dirty bit and requests a rebind.
   */
  public abstract void setVm(@Nullable JJReadItemViewModel Vm);
}
