/*
 * Abstract binding for jsb_activity_daily_list, typed to JsbDailyListViewModel; the implementation
 * does the view lookups and binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.dailyList.JsbDailyListViewModel;

/**
 * Binding of the jsb_activity_daily_list layout.
 */
public abstract class JsbActivityDailyListBinding extends JsbDataBinding<JsbDailyListViewModel> {
  protected JsbActivityDailyListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
