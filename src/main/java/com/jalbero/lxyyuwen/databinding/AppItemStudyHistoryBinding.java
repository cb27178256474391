/*
 * Declares the abstract binding for a study-history row: it holds the nullable
 * MyStudyHistoryItemViewModel that AppItemStudyHistoryBindingImpl reads in each binding pass,
 * while setVm, implemented there, stores the model, marks it dirty and schedules a rebind.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.study.MyStudyHistoryItemViewModel;

/**
 * Base binding for the app_item_study_history layout, holding the row's MyStudyHistoryItemViewModel.
 */
public abstract class AppItemStudyHistoryBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected MyStudyHistoryItemViewModel mVm;

  protected AppItemStudyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MyStudyHistoryItemViewModel Vm);
}
