/*
 * Ties the jsb_item_daily_list binding to JsbDailyListItemViewModel; the constructor hands its
 * arguments to JsbDataBinding unchanged, and JsbItemDailyListBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.dailyList.JsbDailyListItemViewModel;

/**
 * Binding of the jsb_item_daily_list layout.
 */
public abstract class JsbItemDailyListBinding extends JsbDataBinding<JsbDailyListItemViewModel> {
  protected JsbItemDailyListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
