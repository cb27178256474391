/*
 * Declares the two views found by id and the SearchListViewModel variable of the search-list
 * binding; the concrete subclass adds setVm and the rebinding logic.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.search.SearchListViewModel;

/**
 * Base binding for the teacher_fragment_search_list layout.
 */
public abstract class TeacherFragmentSearchListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout content;

  /**
   * Swipe-refresh wrapper; the subclass drives its spinner from vm.refreshing.
   */
  @NonNull
  public final com.jalbero.library_res.wight.LxySwipeRefreshLayout refresh;

  /**
   * The subclass stores the view model here; when it is null, every bound expression reads null.
   */
  @Bindable
  @Nullable
  protected SearchListViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass can watch; the subclass passes 2.
   */
  protected TeacherFragmentSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout content
      , com.jalbero.library_res.wight.LxySwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.refresh = refresh;
  }

  /**
   * The subclass marks the bindings dirty and schedules a rebind; it does not update the views at
   * once.
   */
  public abstract void setVm(@Nullable SearchListViewModel Vm);
}
