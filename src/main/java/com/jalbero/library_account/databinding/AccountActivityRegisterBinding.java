/*
 * Declares the binding contract for the register screen. It exposes the four toolbar views passed
 * in by the subclass and holds an optional RegisterViewModel in mViewModel, which the subclass
 * sets through setViewModel.
 */
package com.jalbero.library_account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.register.RegisterViewModel;

/**
 * Base binding for the account_activity_register layout: its toolbar and the RegisterViewModel.
 */
public abstract class AccountActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final TextView tvToolbarCenter;

  @NonNull
  public final TextView tvToolbarRight;

  @Bindable
  @Nullable
  protected RegisterViewModel mViewModel;

  /**
   * The four views are final, so the subclass must resolve them from its mapped view array before
   * calling this constructor.
   */
  protected AccountActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout toolbar
      , ImageView ivToolbar
      , TextView tvToolbarCenter
      , TextView tvToolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ivToolbar = ivToolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
