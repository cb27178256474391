/*
 * Data binding class for the daily list detail layout. It holds final references to the layout's
 * views that have ids and the bindable vm variable. Its static factories either inflate the layout
 * or bind a view that is already inflated. A concrete subclass supplies setVm.
 */
package com.jalbero.module_jsb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_res.wight.SelectImageView;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.dailyList.JsbDailyListDetailViewModel;

public abstract class JsbActivityDailyListDetailBinding extends ViewDataBinding {
  @NonNull
  public final SelectImageView back;

  @NonNull
  public final TextView buy;

  @NonNull
  public final SelectImageView host;

  @NonNull
  public final View right;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  /**
   * Backing field returned by getVm; it is null until a view model is set.
   */
  @Bindable
  protected JsbDailyListDetailViewModel mVm;

  /**
   * Stores the views passed in by the subclass; the local field count goes to ViewDataBinding.
   */
  protected JsbActivityDailyListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectImageView back, TextView buy, SelectImageView host, View right,
      NestedScrollView scrollView, TextView title, RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buy = buy;
    this.host = host;
    this.right = right;
    this.scrollView = scrollView;
    this.title = title;
    this.top = top;
  }

  /**
   * Implemented by the generated subclass, which links the view model to the layout's expressions.
   */
  public abstract void setVm(@Nullable JsbDailyListDetailViewModel vm);

  @Nullable
  public JsbDailyListDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the component overload, passing the default binding component from
   * DataBindingUtil.
   */
  @NonNull
  public static JsbActivityDailyListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated

  public static JsbActivityDailyListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates jsb_activity_daily_list_detail and casts the result; attachToRoot decides whether
    // the new view is added to root.
    return ((JsbActivityDailyListDetailBinding)ViewDataBinding.<JsbActivityDailyListDetailBinding>inflateInternal(inflater, R.layout.jsb_activity_daily_list_detail, root, attachToRoot, component)); }

  @NonNull
  public static JsbActivityDailyListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated

  public static JsbActivityDailyListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and without attaching, so the caller must add the
    // root view itself.
    return ((JsbActivityDailyListDetailBinding)ViewDataBinding.<JsbActivityDailyListDetailBinding>inflateInternal(inflater, R.layout.jsb_activity_daily_list_detail, null, false, component)); }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static JsbActivityDailyListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JsbActivityDailyListDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding create the binding for this layout.
    return (JsbActivityDailyListDetailBinding)bind(component, view, R.layout.jsb_activity_daily_list_detail);
  }
}
