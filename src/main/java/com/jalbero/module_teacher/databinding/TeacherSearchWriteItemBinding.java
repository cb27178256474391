/*
 * Declares the nullable, bindable vm for one writing search row and the abstract setter the
 * implementing binding fills in. The constructor only forwards the binding component, the root
 * view and the count of observed fields to ViewDataBinding.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.search.SearchWriteItemViewModel;

/**
 * Base binding for the teacher_search_write_item layout.
 */
public abstract class TeacherSearchWriteItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected SearchWriteItemViewModel mVm;

  protected TeacherSearchWriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SearchWriteItemViewModel Vm);
}
