/*
 * Declares the list, the title strip and the top view of the layout, set once by the constructor.
 * It also declares the JsbHomeViewModel field that a subclass assigns in setVm.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.lxyyuwen.jsb.JsbHomeViewModel;

/**
 * Base binding for the app_fragment_jsb layout: the views JsbHomeFragment looks up and the
 * JsbHomeViewModel.
 */
public abstract class AppFragmentJsbBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View top;

  @Bindable
  @Nullable
  protected JsbHomeViewModel mVm;

  /**
   * The three views arrive in the order list, titleLayout, top. The subclass passes them from
   * bindings slots 4, 5 and 6.
   */
  protected AppFragmentJsbBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView list
      , LinearLayout titleLayout
      , View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleLayout = titleLayout;
    this.top = top;
  }

  public abstract void setVm(@Nullable JsbHomeViewModel Vm);
}
