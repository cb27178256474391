package com.jalbero.lxyyuwen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.lxyyuwen.store.StoreViewModel;

/**
 * Base binding for the app_fragment_store layout: the top bar and the goods list that StoreFragment
 * looks up, and the StoreViewModel.
 */
public abstract class AppFragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout top;

  @Bindable
  @Nullable
  protected StoreViewModel mViewModel;

  protected AppFragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView list
      , LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable StoreViewModel ViewModel);
}
