/*
 * Holds the typed references the purchased-items screen needs from its layout: the root
 * RelativeLayout and the view model. Subclasses must supply the view model's setter so that
 * binding can react to it.
 */
package com.jalbero.library_account.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.buyed.AccountBuyEdViewModel;

/**
 * Base binding for the account_fragment_buy_ed layout: its root content (where the empty view goes) and the AccountBuyEdViewModel.
 */
public abstract class AccountFragmentBuyEdBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never null. The subclass finds this view by its id.
   */
  @NonNull
  public final RelativeLayout content;

  @Bindable
  @Nullable
  protected AccountBuyEdViewModel mVm;

  protected AccountFragmentBuyEdBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setVm(@Nullable AccountBuyEdViewModel vm);
}
