/*
 * Declares the abstract binding for a course card: it holds the nullable CourseItemViewModel that
 * AppItemYourLikeBindingImpl reads in each binding pass, while setViewModel, implemented there,
 * stores the model, marks it dirty and schedules a rebind.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.home.CourseItemViewModel;

/**
 * Base binding for the app_item_your_like layout, holding the card's CourseItemViewModel.
 */
public abstract class AppItemYourLikeBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected CourseItemViewModel mViewModel;

  protected AppItemYourLikeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CourseItemViewModel ViewModel);
}
