/*
 * Declares the binding type callers hold for a liked-course row, keeping its view model in the
 * nullable bindable field mVm that a subclass stores and turns into view updates.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.likeList.LessonLikeMoreItemViewModel;

/**
 * Base binding for the lesson_item_like_more layout, holding the page's LessonLikeMoreItemViewModel.
 */
public abstract class LessonItemLikeMoreBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonLikeMoreItemViewModel mVm;

  protected LessonItemLikeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, in which case the subclass binds null values to the row's views.
   */
  public abstract void setVm(@Nullable LessonLikeMoreItemViewModel Vm);
}
