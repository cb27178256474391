/*
 * Holds the typed toolbar views of the model-more layout and the bound AppModelMoreViewModel,
 * which a concrete subclass fills in. The views arrive once through the constructor and never
 * change afterwards. Subclasses must implement setVm to store the model and schedule a rebind.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.more.AppModelMoreViewModel;

/**
 * Base binding for the app_activity_model_more layout: the toolbar views that BaseReactiveActivity
 * looks up and the AppModelMoreViewModel.
 */
public abstract class AppActivityModelMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvToolbarCenter;

  @NonNull
  public final TextView tvToolbarRight;

  /**
   * Stays null until setVm assigns it. The subclass reads it when it applies the bindings.
   */
  @Bindable
  @Nullable
  protected AppModelMoreViewModel mVm;

  protected AppActivityModelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivToolbar
      , RelativeLayout toolbar
      , TextView tvToolbarCenter
      , TextView tvToolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  public abstract void setVm(@Nullable AppModelMoreViewModel Vm);
}
