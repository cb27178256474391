/*
 * Declares the views of train_activity_home that code can reach by field, plus the slot for a
 * TrainHomeViewModel. TrainActivityHomeBindingImpl supplies the views and binds the model to them.
 */
package com.jalbero.module_offline_training.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_offline_training.home.TrainHomeViewModel;

/**
 * Base binding for the train_activity_home layout: its views with ids and the TrainHomeViewModel.
 */
public abstract class TrainActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbar;

  /**
   * The toolbar here is a platform Toolbar, unlike the form layout's RelativeLayout. It and the
   * other three toolbar views carry no bound expression.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * trainTypes, trainTitles and trainLessons each get their own list and item binding from the
   * model.
   */
  @NonNull
  public final RecyclerView trainLessons;

  @NonNull
  public final TextView trainMore;

  @NonNull
  public final TextView trainNoLesson;

  @NonNull
  public final RecyclerView trainTitles;

  @NonNull
  public final TextView trainTotalPay;

  @NonNull
  public final RecyclerView trainTypes;

  @NonNull
  public final TextView tvToolbarCenter;

  @NonNull
  public final TextView tvToolbarRight;

  /**
   * Null until setVm, or setVariable with BR.vm, runs.
   */
  @Bindable
  @Nullable
  protected TrainHomeViewModel mVm;

  /**
   * _localFieldCount is 6 here, one for each observable the subclass registers.
   */
  protected TrainActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivToolbar
      , Toolbar toolbar
      , RecyclerView trainLessons
      , TextView trainMore
      , TextView trainNoLesson
      , RecyclerView trainTitles
      , TextView trainTotalPay
      , RecyclerView trainTypes
      , TextView tvToolbarCenter
      , TextView tvToolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.trainLessons = trainLessons;
    this.trainMore = trainMore;
    this.trainNoLesson = trainNoLesson;
    this.trainTitles = trainTitles;
    this.trainTotalPay = trainTotalPay;
    this.trainTypes = trainTypes;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  /**
   * Callers may also go through setVariable, which accepts only the id BR.vm (1).
   */
  public abstract void setVm(@Nullable TrainHomeViewModel Vm);
}
