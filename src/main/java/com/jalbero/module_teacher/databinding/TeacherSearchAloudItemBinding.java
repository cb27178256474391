/*
 * Declares the SearchAloudItemViewModel variable for one read-aloud search row; no view is exposed
 * by id, so the constructor only forwards to ViewDataBinding.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.search.SearchAloudItemViewModel;

/**
 * Base binding for the teacher_search_aloud_item layout.
 */
public abstract class TeacherSearchAloudItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected SearchAloudItemViewModel mVm;

  protected TeacherSearchAloudItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores vm, marks its bit and requests a rebind.
   */
  public abstract void setVm(@Nullable SearchAloudItemViewModel Vm);
}
