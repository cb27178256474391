/*
 * Declares the nullable, bindable vm for one reading search row and the abstract setter the
 * implementing binding fills in. The constructor only forwards the binding component, the root
 * view and the count of observed fields to ViewDataBinding.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.search.SearchReadItemViewModel;

/**
 * Base binding for the teacher_search_read_item layout.
 */
public abstract class TeacherSearchReadItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected SearchReadItemViewModel mVm;

  protected TeacherSearchReadItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SearchReadItemViewModel Vm);
}
