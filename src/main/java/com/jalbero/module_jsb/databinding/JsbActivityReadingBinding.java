/*
 * Pins the 讲讲阅读 binding to JsbReadingViewModel; the constructor forwards the binding component,
 * root view and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.reading.JsbReadingViewModel;

/**
 * Binding of the jsb_activity_reading layout.
 */
public abstract class JsbActivityReadingBinding extends JsbDataBinding<JsbReadingViewModel> {
  protected JsbActivityReadingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
