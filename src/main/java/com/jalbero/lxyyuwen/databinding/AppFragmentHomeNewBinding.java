/*
 * Declares the views of the home fragment layout as public final references, set once through the
 * constructor. It also declares the HomeViewModel slot that a concrete subclass assigns through
 * setViewModel. Code that holds the binding reaches the banner, the gradient background, the
 * refresh layout and its header, the scroll view, the search bar and the three sub text views
 * directly through these fields, without looking them up by id.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_base.ui.gradient.DefineBanner;
import com.jalbero.library_res.wight.GradientView;
import com.jalbero.library_res.wight.MyRefreshLayout;
import com.jalbero.library_res.wight.SelectedLayout;
import com.jalbero.lxyyuwen.home.HomeViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Base binding for the app_fragment_home_new layout: its id views and the HomeViewModel.
 */
public abstract class AppFragmentHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final DefineBanner banner;

  @NonNull
  public final GradientView bgTop;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SelectedLayout search;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView sub2;

  @NonNull
  public final TextView sub3;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View whiteView;

  /**
   * Stays null until setViewModel assigns it. Bindings that read it must handle a null model.
   */
  @Bindable
  @Nullable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. It is the number of observables the
   * subclass tracks, not a count of views. The eleven views follow in the same order as the
   * fields.
   */
  protected AppFragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , DefineBanner banner
      , GradientView bgTop
      , ClassicsHeader header
      , MyRefreshLayout refreshLayout
      , NestedScrollView scrollView
      , SelectedLayout search
      , TextView sub
      , TextView sub2
      , TextView sub3
      , View toolbar
      , View whiteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bgTop = bgTop;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.search = search;
    this.sub = sub;
    this.sub2 = sub2;
    this.sub3 = sub3;
    this.toolbar = toolbar;
    this.whiteView = whiteView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel ViewModel);
}
