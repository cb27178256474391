/*
 * Declares the binding type for the wrong-list row layout. It holds the bindable view model and
 * leaves setVm to a subclass. Every inflate and bind factory ends in ViewDataBinding with
 * R.layout.account_item_wrong_list. The forms without a component pass DataBindingUtil's default
 * component.
 */
package com.jalbero.library_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.R;
import com.jalbero.library_account.wrongList.AccountWrongItemViewModel;

public abstract class AccountItemWrongListBinding extends ViewDataBinding {
  /**
   * Written through the subclass's setVm and returned as-is by getVm.
   */
  @Bindable
  protected AccountWrongItemViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the concrete binding will listen to.
   */
  protected AccountItemWrongListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AccountWrongItemViewModel vm);

  @Nullable
  public AccountWrongItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountItemWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root. If it is false, root is only
    // used for layout parameters.
    return ViewDataBinding.<AccountItemWrongListBinding>inflateInternal(inflater, R.layout.account_item_wrong_list, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemWrongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the row is inflated detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AccountItemWrongListBinding>inflateInternal(inflater, R.layout.account_item_wrong_list, null, false, component);
  }

  public static AccountItemWrongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemWrongListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of account_item_wrong_list for the lookup to yield this binding
    // type. The result is cast to it.
    return (AccountItemWrongListBinding)bind(component, view, R.layout.account_item_wrong_list);
  }
}
