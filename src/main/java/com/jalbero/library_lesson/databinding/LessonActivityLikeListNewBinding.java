/*
 * Declares the binding type for the like-list layout: it keeps the view model in mVm and leaves
 * setVm to the subclass, which marks it dirty and schedules a rebind.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.likeList.LessonLikeListViewModel;

/**
 * Base binding for the lesson_activity_like_list_new layout, holding the page's LessonLikeListViewModel.
 */
public abstract class LessonActivityLikeListNewBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonLikeListViewModel mVm;

  protected LessonActivityLikeListNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LessonLikeListViewModel Vm);
}
