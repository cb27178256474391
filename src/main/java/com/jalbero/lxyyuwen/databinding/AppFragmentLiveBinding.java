/*
 * Declares the abstract binding for a live page layout, which stores a nullable LiveViewModel in a
 * bindable field and leaves it to a concrete subclass to implement setVm.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.live.LiveViewModel;

/**
 * Base binding for the app_fragment_live layout, holding its LiveViewModel.
 */
public abstract class AppFragmentLiveBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LiveViewModel mVm;

  protected AppFragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LiveViewModel Vm);
}
