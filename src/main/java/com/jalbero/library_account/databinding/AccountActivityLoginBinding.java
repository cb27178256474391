/*
 * Declares the login screen's shared views and the mViewModel slot. gouxuan is an id-mapped
 * ImageView with no bound expression, and mViewModel is filled by setViewModel, which the subclass
 * implements.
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

import com.jalbero.library_account.login.LoginViewModel;

/**
 * Base binding for the account_activity_login layout: its toolbar, the agreement box gouxuan and the LoginViewModel.
 */
public abstract class AccountActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final TextView tvToolbarCenter;

  @NonNull
  public final TextView tvToolbarRight;

  /**
   * The subclass binds nothing to this view; code holding the binding reaches it through this
   * field.
   */
  @NonNull
  public final ImageView gouxuan;

  /**
   * Null is allowed here. Tab selection then falls to the second tab, because a null codeTab
   * unboxes to false.
   */
  @Bindable
  @Nullable
  protected LoginViewModel mViewModel;

  protected AccountActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout toolbar
      , ImageView ivToolbar
      , TextView tvToolbarCenter
      , TextView tvToolbarRight
      , ImageView gouxuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ivToolbar = ivToolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
    this.gouxuan = gouxuan;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
