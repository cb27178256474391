/*
 * Declares the views of train_activity_form that code can reach by field, plus the slot for a
 * TrainFormViewModel. TrainActivityFormBindingImpl supplies the views from the layout and turns
 * the model into view state.
 */
package com.jalbero.module_offline_training.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_offline_training.form.TrainFormViewModel;

/**
 * Base binding for the train_activity_form layout: its views with ids and the TrainFormViewModel.
 */
public abstract class TrainActivityFormBinding extends ViewDataBinding {
  /**
   * ivToolbar, toolbar, tvToolbarCenter and tvToolbarRight have ids but no bound expression. The
   * other six views are set by the bindings.
   */
  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView trainFormEmpty;

  @NonNull
  public final RecyclerView trainFormList;

  @NonNull
  public final TextView trainLastWeek;

  @NonNull
  public final TextView trainNextWeek;

  @NonNull
  public final TextView trainWeekEnd;

  @NonNull
  public final TextView trainWeekStart;

  @NonNull
  public final TextView tvToolbarCenter;

  @NonNull
  public final TextView tvToolbarRight;

  /**
   * Null until setVm, or setVariable with BR.vm, runs. The binding then reads every field of the
   * model from here.
   */
  @Bindable
  @Nullable
  protected TrainFormViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass watches, 5 for this layout. The views
   * arrive already cast, in the order of the fields.
   */
  protected TrainActivityFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivToolbar
      , RelativeLayout toolbar
      , TextView trainFormEmpty
      , RecyclerView trainFormList
      , TextView trainLastWeek
      , TextView trainNextWeek
      , TextView trainWeekEnd
      , TextView trainWeekStart
      , TextView tvToolbarCenter
      , TextView tvToolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.trainFormEmpty = trainFormEmpty;
    this.trainFormList = trainFormList;
    this.trainLastWeek = trainLastWeek;
    this.trainNextWeek = trainNextWeek;
    this.trainWeekEnd = trainWeekEnd;
    this.trainWeekStart = trainWeekStart;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  public abstract void setVm(@Nullable TrainFormViewModel Vm);
}
