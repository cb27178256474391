/*
 * Pins the unit essay list binding to JsbJJZWViewModel; the constructor forwards component, root
 * view and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.jjzw.JsbJJZWViewModel;

/**
 * Binding of the jsb_activity_jjzw layout.
 */
public abstract class JsbActivityJjzwBinding extends JsbDataBinding<JsbJJZWViewModel> {
  protected JsbActivityJjzwBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
