/*
 * Pins the 主题阅读 binding to JsbZtydViewModel; the constructor passes component, root view and slot
 * count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.ztyd.JsbZtydViewModel;

/**
 * Binding of the jsb_activity_ztyd layout.
 */
public abstract class JsbActivityZtydBinding extends JsbDataBinding<JsbZtydViewModel> {
  protected JsbActivityZtydBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
