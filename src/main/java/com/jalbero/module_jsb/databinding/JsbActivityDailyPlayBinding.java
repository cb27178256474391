/*
 * Pins the daily-play binding to JsbDailyPlayViewModel; the constructor hands the binding
 * component, root view and slot count unchanged to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.dailyList.JsbDailyPlayViewModel;

/**
 * Binding of the jsb_activity_daily_play layout.
 */
public abstract class JsbActivityDailyPlayBinding extends JsbDataBinding<JsbDailyPlayViewModel> {
  protected JsbActivityDailyPlayBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
