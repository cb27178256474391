/*
 * Declares the JJWriteItemViewModel variable for one writing item; no view is exposed by id, so
 * the constructor only forwards to ViewDataBinding.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.jj_write.JJWriteItemViewModel;

/**
 * Base binding for the teacher_jj_write_item layout.
 */
public abstract class TeacherJjWriteItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected JJWriteItemViewModel mVm;

  protected TeacherJjWriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores vm, marks its bit and requests a rebind.
   */
  public abstract void setVm(@Nullable JJWriteItemViewModel Vm);
}
