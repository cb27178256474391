/*
 * Declares the abstract binding for a study tile: it holds the nullable MyStudyTitleItemViewModel
 * that AppItemStudyTitleBindingImpl reads in each binding pass, while setVm, implemented there,
 * stores the model, marks it dirty and schedules a rebind.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.study.MyStudyTitleItemViewModel;

/**
 * Base binding for the app_item_study_title layout, holding the tile's MyStudyTitleItemViewModel.
 */
public abstract class AppItemStudyTitleBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected MyStudyTitleItemViewModel mVm;

  protected AppItemStudyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MyStudyTitleItemViewModel Vm);
}
