/*
 * Declares the SearchEssayItemViewModel variable for one essay search row; no view is exposed by
 * id, so the constructor only forwards to ViewDataBinding.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.search.SearchEssayItemViewModel;

/**
 * Base binding for the teacher_search_essay_item layout.
 */
public abstract class TeacherSearchEssayItemBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected SearchEssayItemViewModel mVm;

  protected TeacherSearchEssayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores vm, marks its bit and requests a rebind.
   */
  public abstract void setVm(@Nullable SearchEssayItemViewModel Vm);
}
