/*
 * Declares the views that every download list binding exposes, including content, an id-mapped
 * RelativeLayout, together with the mVm slot. The generated subclass supplies the located views
 * and implements setVm.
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

import com.jalbero.library_account.downLoad.AccountDownLoadViewModel;

/**
 * Base binding for the account_activity_down_load_list layout: its toolbar, the content holding the list, and the AccountDownLoadViewModel.
 */
public abstract class AccountActivityDownLoadListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final TextView tvToolbarCenter;

  @NonNull
  public final TextView tvToolbarRight;

  /**
   * The subclass binds no expression to this view. It is located by id only, so code holding the
   * binding can reach it through this field.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * Null is allowed here. The list then receives a null item binding and a null list, and the
   * select bar shows, because a null visibility unboxes to 0, which is View.VISIBLE.
   */
  @Bindable
  @Nullable
  protected AccountDownLoadViewModel mVm;

  protected AccountActivityDownLoadListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout toolbar
      , ImageView ivToolbar
      , TextView tvToolbarCenter
      , TextView tvToolbarRight
      , RelativeLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ivToolbar = ivToolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
    this.content = content;
  }

  public abstract void setVm(@Nullable AccountDownLoadViewModel vm);
}
